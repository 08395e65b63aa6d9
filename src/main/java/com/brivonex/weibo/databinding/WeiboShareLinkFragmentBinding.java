/*
 * Finds and holds the views of weibo_share_link_fragment: a photo with a title text and a content
 * text. inflate builds the layout and hands its root to bind. bind looks up the three views in
 * turn and returns a binding only when all are found; otherwise it throws.
 */
package com.brivonex.weibo.databinding;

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
import com.brivonex.weibo.R;

/** Typed references to the views of weibo_share_link_fragment. */
public final class WeiboShareLinkFragmentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivSquarePhoto;

    @NonNull
    public final TextView tvSquareTitle;

    @NonNull
    public final TextView tvSquareContent;

    private WeiboShareLinkFragmentBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivSquarePhoto, @NonNull TextView tvSquareTitle, @NonNull TextView tvSquareContent) {
        this.rootView = rootView;
        this.ivSquarePhoto = ivSquarePhoto;
        this.tvSquareTitle = tvSquareTitle;
        this.tvSquareContent = tvSquareContent;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WeiboShareLinkFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WeiboShareLinkFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching keeps the returned view the layout's own root, with the
        // parent only lending layout params; attaching is then done by hand and needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.weibo_share_link_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WeiboShareLinkFragmentBinding bind(@NonNull View rootView) {
        // id keeps the last id looked up, so after a break it names the first view not found.
        int id;
        missingId:
        {
            // Order matters for the message: with the photo present but tv_square_title absent,
            // the lookup stops there and id is R.id.tv_square_title.
            id = R.id.iv_square_photo;
            ImageView ivSquarePhoto = ViewBindings.findChildViewById(rootView, id);
            if (ivSquarePhoto == null) {
                break missingId;
            }
            id = R.id.tv_square_title;
            TextView tvSquareTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSquareTitle == null) {
                break missingId;
            }
            id = R.id.tv_square_content;
            TextView tvSquareContent = ViewBindings.findChildViewById(rootView, id);
            if (tvSquareContent == null) {
                break missingId;
            }
            // Casts the root to LinearLayout, so a root of any other type fails here, after the
            // lookups.
            return new WeiboShareLinkFragmentBinding((LinearLayout) rootView, ivSquarePhoto, tvSquareTitle, tvSquareContent);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
