/*
 * Ties the captcha dialog layout to typed references for its LinearLayout root and the single web
 * view inside it. inflate creates the layout and passes its root to bind. bind either finds the
 * web view and returns the binding, or throws, naming the ID it could not find.
 */
package com.brivonex.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivonex.login.R;

import wendu.dsbridge.DWebView;

public final class LoginBehaviorCaptchaDialogBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final DWebView webView;

    public LoginBehaviorCaptchaDialogBinding(@NonNull LinearLayout rootView,
            @NonNull DWebView webView) {
        this.rootView = rootView;
        this.webView = webView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LoginBehaviorCaptchaDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LoginBehaviorCaptchaDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent while leaving attachment off yields layout parameters for the root
        // but returns the root, not the parent.
        View root = inflater.inflate(R.layout.login_behavior_captcha_dialog, parent, false);
        if (attachToParent) {
            // Needs a non-null parent when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LoginBehaviorCaptchaDialogBinding bind(@NonNull View rootView) {
        // Leaves the block with the ID of the first missing child view.
        int id;
        missingId: {
            // Being the only required child, web_view is always the ID reported when this bind
            // fails.
            id = R.id.web_view;
            DWebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            // The root must be a LinearLayout for this cast to succeed.
            return new LoginBehaviorCaptchaDialogBinding((LinearLayout) rootView, webView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
