/*
 * Finds and holds the single image view of weibo_share_image_fragment: inflate builds the layout
 * and hands its root to bind, which returns a binding when iv_share is found below the root and
 * throws otherwise.
 */
package com.brivonex.weibo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.brivonex.weibo.R;

/** Typed references to the views of weibo_share_image_fragment. */
public final class WeiboShareImageFragmentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivShare;

    private WeiboShareImageFragmentBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivShare) {
        this.rootView = rootView;
        this.ivShare = ivShare;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WeiboShareImageFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WeiboShareImageFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so inflate returns the layout's own root; the parent only lends
        // layout params, and is added to by hand when attachToParent is true, which then needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.weibo_share_image_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WeiboShareImageFragmentBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // The root is cast to LinearLayout below, so the layout's root must be one.
            id = R.id.iv_share;
            ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
            if (ivShare == null) {
                break missingId;
            }
            return new WeiboShareImageFragmentBinding((LinearLayout) rootView, ivShare);
        }
        // Reached only when iv_share is missing; the message gives its resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
