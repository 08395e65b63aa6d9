/*
 * Ties the forgotten password layout to typed references for its root and eight child views: three
 * input fields, two action texts and three plain views. inflate builds the layout and passes the
 * root to bind. bind looks up each child by ID in a fixed order, throws at the first absent one,
 * and otherwise builds the binding from every view it found.
 */
package com.brivonex.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLTextView;
import com.brivonex.commres.edittext.EditTextClear;
import com.brivonex.login.R;

public final class LoginForgetPwdBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final EditTextClear etPassword;

    @NonNull
    public final EditTextClear etPhoneNum;

    @NonNull
    public final EditTextClear etSmsCode;

    @NonNull
    public final BLTextView tvNext;

    @NonNull
    public final BLTextView tvSmsCode;

    @NonNull
    public final View viewLine1;

    @NonNull
    public final View viewLine2;

    @NonNull
    public final View viewLine3;

    /**
     * Assigns each argument to its matching final field. Nothing here checks for null, so only
     * bind guarantees the views are present.
     */
    public LoginForgetPwdBinding(@NonNull ConstraintLayout rootView,
            @NonNull EditTextClear etPassword, @NonNull EditTextClear etPhoneNum,
            @NonNull EditTextClear etSmsCode, @NonNull BLTextView tvNext,
            @NonNull BLTextView tvSmsCode, @NonNull View viewLine1, @NonNull View viewLine2,
            @NonNull View viewLine3) {
        this.rootView = rootView;
        this.etPassword = etPassword;
        this.etPhoneNum = etPhoneNum;
        this.etSmsCode = etSmsCode;
        this.tvNext = tvNext;
        this.tvSmsCode = tvSmsCode;
        this.viewLine1 = viewLine1;
        this.viewLine2 = viewLine2;
        this.viewLine3 = viewLine3;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LoginForgetPwdBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and no attachment, the root is returned detached and gets no layout
        // parameters from any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LoginForgetPwdBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against the parent without attaching returns the root rather than the parent,
        // and still applies the root's layout attributes as parameters for that parent.
        View root = inflater.inflate(R.layout.login_forget_pwd, parent, false);
        if (attachToParent) {
            // Requires parent to be non-null whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LoginForgetPwdBinding bind(@NonNull View rootView) {
        // Leaves the block with the ID of the first missing child view.
        int id;
        missingId: {
            // The lookups run in the order of the constructor's arguments. For example, if
            // et_password is found but et_phone_num and view_line_3 are not, the break happens at
            // et_phone_num and view_line_3 is never checked.
            id = R.id.et_password;
            EditTextClear etPassword = ViewBindings.findChildViewById(rootView, id);
            if (etPassword == null) {
                break missingId;
            }

            id = R.id.et_phone_num;
            EditTextClear etPhoneNum = ViewBindings.findChildViewById(rootView, id);
            if (etPhoneNum == null) {
                break missingId;
            }

            id = R.id.et_sms_code;
            EditTextClear etSmsCode = ViewBindings.findChildViewById(rootView, id);
            if (etSmsCode == null) {
                break missingId;
            }

            id = R.id.tv_next;
            BLTextView tvNext = ViewBindings.findChildViewById(rootView, id);
            if (tvNext == null) {
                break missingId;
            }

            id = R.id.tv_sms_code;
            BLTextView tvSmsCode = ViewBindings.findChildViewById(rootView, id);
            if (tvSmsCode == null) {
                break missingId;
            }

            id = R.id.view_line_1;
            View viewLine1 = ViewBindings.findChildViewById(rootView, id);
            if (viewLine1 == null) {
                break missingId;
            }

            id = R.id.view_line_2;
            View viewLine2 = ViewBindings.findChildViewById(rootView, id);
            if (viewLine2 == null) {
                break missingId;
            }

            id = R.id.view_line_3;
            View viewLine3 = ViewBindings.findChildViewById(rootView, id);
            if (viewLine3 == null) {
                break missingId;
            }

            // Only reached once all eight children are found; the root must be a ConstraintLayout
            // for the cast to work.
            return new LoginForgetPwdBinding((ConstraintLayout) rootView, etPassword, etPhoneNum,
                    etSmsCode, tvNext, tvSmsCode, viewLine1, viewLine2, viewLine3);
        }
        // Resolves the ID left by the break into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
