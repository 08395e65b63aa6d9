/*
 * Ties the login screen layout to typed references for its root and four child views. inflate
 * creates the layout and hands the root to bind. bind resolves the children in a fixed order and
 * either returns a complete binding or throws, naming the first ID it could not find. getRoot
 * returns the same root that bind received.
 */
package com.brivonex.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.brivonex.login.R;

public final class LoginActivityBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivWeChatLogin;

    @NonNull
    public final ImageView ivWeiBoLogin;

    @NonNull
    public final LinearLayoutCompat llThirdLogin;

    @NonNull
    public final ViewPager viewPager;

    public LoginActivityBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivWeChatLogin, @NonNull ImageView ivWeiBoLogin,
            @NonNull LinearLayoutCompat llThirdLogin, @NonNull ViewPager viewPager) {
        this.rootView = rootView;
        this.ivWeChatLogin = ivWeChatLogin;
        this.ivWeiBoLogin = ivWeiBoLogin;
        this.llThirdLogin = llThirdLogin;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LoginActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LoginActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout parameters for the root; attaching is left to the check
        // below, so the call returns the inflated root itself.
        View root = inflater.inflate(R.layout.login_activity, parent, false);
        if (attachToParent) {
            // A parent must be given whenever attachToParent is true, since it is used here
            // without a null check.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LoginActivityBinding bind(@NonNull View rootView) {
        // Leaves the block with the ID of the first missing child view.
        int id;
        missingId: {
            // The order of checks matters when views are missing. If ll_third_login and view_pager
            // are both absent, the loop stops at ll_third_login, so view_pager is never looked up
            // or named.
            id = R.id.iv_we_chat_login;
            ImageView ivWeChatLogin = ViewBindings.findChildViewById(rootView, id);
            if (ivWeChatLogin == null) {
                break missingId;
            }

            id = R.id.iv_wei_bo_login;
            ImageView ivWeiBoLogin = ViewBindings.findChildViewById(rootView, id);
            if (ivWeiBoLogin == null) {
                break missingId;
            }

            id = R.id.ll_third_login;
            LinearLayoutCompat llThirdLogin = ViewBindings.findChildViewById(rootView, id);
            if (llThirdLogin == null) {
                break missingId;
            }

            id = R.id.view_pager;
            ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // Only reached with all four children found; the root must be a ConstraintLayout or
            // this cast throws.
            return new LoginActivityBinding((ConstraintLayout) rootView, ivWeChatLogin,
                    ivWeiBoLogin, llThirdLogin, viewPager);
        }
        // Converts the last assigned ID into its resource name for the error text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
