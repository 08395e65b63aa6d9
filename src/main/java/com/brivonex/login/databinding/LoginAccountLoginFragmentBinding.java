/*
 * Ties the account login layout to typed references for its root and twelve child views, so
 * callers reach them without looking them up. Both inflate overloads create the layout and pass
 * its root to bind. bind looks up each required child by ID, stops at the first one that is
 * missing and throws; otherwise it builds the binding. The fields are final and set once in the
 * constructor, so a binding built through bind holds every view or is not created at all.
 */
package com.brivonex.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLTextView;
import com.brivonex.commres.edittext.EditTextClear;
import com.brivonex.login.R;

public final class LoginAccountLoginFragmentBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final CheckBox cbPassword;

    @NonNull
    public final EditTextClear etPassword;

    @NonNull
    public final EditTextClear etPhoneNum;

    @NonNull
    public final ImageView ivProtocol;

    @NonNull
    public final BLTextView tvForgetPassword;

    @NonNull
    public final BLTextView tvLogin;

    @NonNull
    public final TextView tvProtocol;

    @NonNull
    public final TextView tvSecondTitle;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvToSms;

    @NonNull
    public final View viewLine1;

    @NonNull
    public final View viewLine2;

    /**
     * Only stores the views it is given and does no lookup or check of its own; bind is the path
     * that ensures each view was found.
     */
    public LoginAccountLoginFragmentBinding(@NonNull ConstraintLayout rootView,
            @NonNull CheckBox cbPassword, @NonNull EditTextClear etPassword,
            @NonNull EditTextClear etPhoneNum, @NonNull ImageView ivProtocol,
            @NonNull BLTextView tvForgetPassword, @NonNull BLTextView tvLogin,
            @NonNull TextView tvProtocol, @NonNull TextView tvSecondTitle,
            @NonNull TextView tvTitle, @NonNull TextView tvToSms, @NonNull View viewLine1,
            @NonNull View viewLine2) {
        this.rootView = rootView;
        this.cbPassword = cbPassword;
        this.etPassword = etPassword;
        this.etPhoneNum = etPhoneNum;
        this.ivProtocol = ivProtocol;
        this.tvForgetPassword = tvForgetPassword;
        this.tvLogin = tvLogin;
        this.tvProtocol = tvProtocol;
        this.tvSecondTitle = tvSecondTitle;
        this.tvTitle = tvTitle;
        this.tvToSms = tvToSms;
        this.viewLine1 = viewLine1;
        this.viewLine2 = viewLine2;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LoginAccountLoginFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's own layout attributes get no container to produce layout
        // parameters from, and the view stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LoginAccountLoginFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the root's layout attributes become layout parameters for
        // it. Attachment is false here so that inflate returns the new root rather than the
        // parent, and attaching happens separately below.
        View root = inflater.inflate(R.layout.login_account_login_fragment, parent, false);
        if (attachToParent) {
            // A true attachToParent needs a non-null parent, because addView is called on it
            // directly.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LoginAccountLoginFragmentBinding bind(@NonNull View rootView) {
        // Leaves the block with the ID of the first missing child view.
        int id;
        missingId: {
            // The lookups run in this fixed order, and that order decides which ID gets reported
            // when several are absent. For example, if cb_password exists but et_password and
            // tv_login do not, the break happens at et_password, and only that name appears in the
            // message.
            id = R.id.cb_password;
            CheckBox cbPassword = ViewBindings.findChildViewById(rootView, id);
            if (cbPassword == null) {
                break missingId;
            }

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

            id = R.id.iv_protocol;
            ImageView ivProtocol = ViewBindings.findChildViewById(rootView, id);
            if (ivProtocol == null) {
                break missingId;
            }

            id = R.id.tv_forget_password;
            BLTextView tvForgetPassword = ViewBindings.findChildViewById(rootView, id);
            if (tvForgetPassword == null) {
                break missingId;
            }

            id = R.id.tv_login;
            BLTextView tvLogin = ViewBindings.findChildViewById(rootView, id);
            if (tvLogin == null) {
                break missingId;
            }

            id = R.id.tv_protocol;
            TextView tvProtocol = ViewBindings.findChildViewById(rootView, id);
            if (tvProtocol == null) {
                break missingId;
            }

            id = R.id.tv_second_title;
            TextView tvSecondTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSecondTitle == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_to_sms;
            TextView tvToSms = ViewBindings.findChildViewById(rootView, id);
            if (tvToSms == null) {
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

            // Reached only when all twelve lookups returned views; the unchecked cast of the root
            // happens here.
            return new LoginAccountLoginFragmentBinding((ConstraintLayout) rootView, cbPassword,
                    etPassword, etPhoneNum, ivProtocol, tvForgetPassword, tvLogin, tvProtocol,
                    tvSecondTitle, tvTitle, tvToSms, viewLine1, viewLine2);
        }
        // Turns the numeric ID that the break left behind into its full resource name, so the
        // message names the view instead of showing a number.
        String missingId = rootView.getResources().getResourceName(id);
        // Signals the missing view as a NullPointerException, with the resource name appended to a
        // fixed prefix.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
