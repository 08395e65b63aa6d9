/*
 * Ties the phone binding layout to typed references for its root and eight child views. Both
 * inflate overloads create the layout and forward the root to bind. bind checks each child ID in
 * sequence, throws at the first one missing, and otherwise passes all of them to the constructor.
 * Because every field is final, a binding never changes which views it refers to after it is
 * built.
 */
package com.brivonex.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLTextView;
import com.brivonex.commres.edittext.EditTextClear;
import com.brivonex.login.R;

public final class LoginBindPhoneBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final EditTextClear etPhoneNum;

    @NonNull
    public final EditTextClear etSmsCode;

    @NonNull
    public final TextView tvBigTitle;

    @NonNull
    public final TextView tvLittleTitle;

    @NonNull
    public final TextView tvNext;

    @NonNull
    public final BLTextView tvSmsCode;

    @NonNull
    public final View viewLine1;

    @NonNull
    public final View viewLine2;

    public LoginBindPhoneBinding(@NonNull ConstraintLayout rootView,
            @NonNull EditTextClear etPhoneNum, @NonNull EditTextClear etSmsCode,
            @NonNull TextView tvBigTitle, @NonNull TextView tvLittleTitle, @NonNull TextView tvNext,
            @NonNull BLTextView tvSmsCode, @NonNull View viewLine1, @NonNull View viewLine2) {
        this.rootView = rootView;
        this.etPhoneNum = etPhoneNum;
        this.etSmsCode = etSmsCode;
        this.tvBigTitle = tvBigTitle;
        this.tvLittleTitle = tvLittleTitle;
        this.tvNext = tvNext;
        this.tvSmsCode = tvSmsCode;
        this.viewLine1 = viewLine1;
        this.viewLine2 = viewLine2;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LoginBindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LoginBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only to derive layout parameters for the root; attachment stays off
        // so that this call returns the root view.
        View root = inflater.inflate(R.layout.login_bind_phone, parent, false);
        if (attachToParent) {
            // If attachToParent is true, parent must not be null, because addView is called on it
            // directly.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LoginBindPhoneBinding bind(@NonNull View rootView) {
        // Leaves the block with the ID of the first missing child view.
        int id;
        missingId: {
            // The checks go in the order the constructor takes its arguments. If et_sms_code and
            // tv_next are both missing, the break happens at et_sms_code, and that alone is named
            // in the exception.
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

            id = R.id.tv_big_title;
            TextView tvBigTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvBigTitle == null) {
                break missingId;
            }

            id = R.id.tv_little_title;
            TextView tvLittleTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvLittleTitle == null) {
                break missingId;
            }

            id = R.id.tv_next;
            // findChildViewById is generic, so the declared type here fixes the cast. If the view
            // with this ID is not a TextView, the assignment throws a ClassCastException instead
            // of the missing-view error.
            TextView tvNext = ViewBindings.findChildViewById(rootView, id);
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

            // Reached only when all eight lookups succeed; the root itself must be a
            // ConstraintLayout.
            return new LoginBindPhoneBinding((ConstraintLayout) rootView, etPhoneNum, etSmsCode,
                    tvBigTitle, tvLittleTitle, tvNext, tvSmsCode, viewLine1, viewLine2);
        }
        // Looks up the readable resource name for the ID held at the moment of the break.
        String missingId = rootView.getResources().getResourceName(id);
        // Fails with a NullPointerException whose message carries that name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
