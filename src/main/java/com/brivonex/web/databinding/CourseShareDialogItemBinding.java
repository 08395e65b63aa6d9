/*
 * Binds the course_share_dialog_item layout to typed view fields. Both inflate overloads build the
 * view tree and pass its root to bind, which looks up each required child by ID and wraps them in
 * a new holder. The root ConstraintLayout also serves as clRoot, so only the image and the
 * platform text are searched for, and a missing one ends binding with a NullPointerException
 * naming its ID.
 */
package com.brivonex.web.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivonex.web.R;

public final class CourseShareDialogItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Same object as rootView, since bind fills both from the one root view.
     */
    @NonNull
    public final ConstraintLayout clRoot;

    @NonNull
    public final ImageView ivImg;

    @NonNull
    public final TextView tvPlatform;

    public CourseShareDialogItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clRoot, @NonNull ImageView ivImg,
            @NonNull TextView tvPlatform) {
        this.rootView = rootView;
        this.clRoot = clRoot;
        this.ivImg = ivImg;
        this.tvPlatform = tvPlatform;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CourseShareDialogItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CourseShareDialogItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach set to false and adds the root by hand, so bind always gets the new
        // root itself; attachToParent may be true only with a non-null parent.
        View root = inflater.inflate(R.layout.course_share_dialog_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CourseShareDialogItemBinding bind(@NonNull View rootView) {
        // The cast comes first, so a root of another type fails with ClassCastException before any
        // lookup.
        ConstraintLayout clRoot = (ConstraintLayout) rootView;
        int id;
        missingId:
        {
            id = R.id.iv_img;
            ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
            if (ivImg == null) {
                break missingId;
            }
            id = R.id.tv_platform;
            TextView tvPlatform = ViewBindings.findChildViewById(rootView, id);
            if (tvPlatform == null) {
                break missingId;
            }
            return new CourseShareDialogItemBinding((ConstraintLayout) rootView, clRoot, ivImg,
                    tvPlatform);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
