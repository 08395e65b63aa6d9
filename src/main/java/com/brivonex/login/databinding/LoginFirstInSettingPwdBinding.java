/*
 * Ties the first-time password setup layout to typed references for its LinearLayoutCompat root
 * and four child views. inflate creates the layout and delegates to bind. bind resolves the four
 * children in order and either returns the full binding or throws on the first missing ID. Unlike
 * several other layouts in this module, the password field here is typed as a plain EditText.
 */
package com.brivonex.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivonex.login.R;

public final class LoginFirstInSettingPwdBinding implements ViewBinding {
    @NonNull
    public final LinearLayoutCompat rootView;

    @NonNull
    public final CheckBox cbEye;

    @NonNull
    public final EditText etPassword;

    @NonNull
    public final TextView tvNext;

    @NonNull
    public final TextView tvPhone;

    public LoginFirstInSettingPwdBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull CheckBox cbEye, @NonNull EditText etPassword, @NonNull TextView tvNext,
            @NonNull TextView tvPhone) {
        this.rootView = rootView;
        this.cbEye = cbEye;
        this.etPassword = etPassword;
        this.tvNext = tvNext;
        this.tvPhone = tvPhone;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static LoginFirstInSettingPwdBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LoginFirstInSettingPwdBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Leaving attachment off makes this return the inflated root, while the parent, if any,
        // still shapes its layout parameters.
        View root = inflater.inflate(R.layout.login_first_in_setting_pwd, parent, false);
        if (attachToParent) {
            // Calling with attachToParent true and a null parent fails here, since parent is
            // dereferenced directly.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LoginFirstInSettingPwdBinding bind(@NonNull View rootView) {
        // Leaves the block with the ID of the first missing child view.
        int id;
        missingId: {
            // Because cb_eye is checked first, a layout missing both cb_eye and tv_phone reports
            // only cb_eye.
            id = R.id.cb_eye;
            CheckBox cbEye = ViewBindings.findChildViewById(rootView, id);
            if (cbEye == null) {
                break missingId;
            }

            id = R.id.et_password;
            EditText etPassword = ViewBindings.findChildViewById(rootView, id);
            if (etPassword == null) {
                break missingId;
            }

            id = R.id.tv_next;
            TextView tvNext = ViewBindings.findChildViewById(rootView, id);
            if (tvNext == null) {
                break missingId;
            }

            id = R.id.tv_phone;
            TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
            if (tvPhone == null) {
                break missingId;
            }

            // All four children were found; the root must be a LinearLayoutCompat, or this cast
            // throws.
            return new LoginFirstInSettingPwdBinding((LinearLayoutCompat) rootView, cbEye,
                    etPassword, tvNext, tvPhone);
        }
        // Maps the last ID tried to its resource name so the failure message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
