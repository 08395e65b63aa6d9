/*
 * Binds the web_toolbar_view layout to typed fields: a LinearLayout root with setting and share
 * icons and a right-hand text. inflate creates the tree and passes its root to bind, which looks
 * up iv_web_setting, iv_web_share and tv_right in order. All three must exist, and the first one
 * absent ends binding with a NullPointerException naming its ID.
 */
package com.brivonex.web.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivonex.web.R;

public final class WebToolbarViewBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView ivWebSetting;

    @NonNull
    public final ImageView ivWebShare;

    @NonNull
    public final TextView tvRight;

    public WebToolbarViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivWebSetting,
            @NonNull ImageView ivWebShare, @NonNull TextView tvRight) {
        this.rootView = rootView;
        this.ivWebSetting = ivWebSetting;
        this.ivWebShare = ivWebShare;
        this.tvRight = tvRight;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WebToolbarViewBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent: the root is built unattached and returned to the caller to place.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WebToolbarViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.web_toolbar_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WebToolbarViewBinding bind(@NonNull View rootView) {
        int id;
        // Example: when iv_web_share is absent, id is R.id.iv_web_share at the break, tv_right is
        // never searched, and the message reports iv_web_share.
        missingId:
        {
            id = R.id.iv_web_setting;
            ImageView ivWebSetting = ViewBindings.findChildViewById(rootView, id);
            if (ivWebSetting == null) {
                break missingId;
            }
            id = R.id.iv_web_share;
            ImageView ivWebShare = ViewBindings.findChildViewById(rootView, id);
            if (ivWebShare == null) {
                break missingId;
            }
            id = R.id.tv_right;
            TextView tvRight = ViewBindings.findChildViewById(rootView, id);
            if (tvRight == null) {
                break missingId;
            }
            // The root is cast to LinearLayout only once every child is found.
            return new WebToolbarViewBinding((LinearLayout) rootView, ivWebSetting, ivWebShare,
                    tvRight);
        }
        // getResourceName turns the stored ID into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
