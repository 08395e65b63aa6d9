/*
 * Binds the live_banner_image_title_num layout. inflate builds the view tree and bind resolves
 * five required children by id: an image, a title row and three text views, one of which is the
 * library BLTextView. It wraps them, with the ConstraintLayout root, in final fields that getRoot
 * and the public fields expose. A missing child aborts binding with an exception that names its
 * resource.
 */
package com.brivonex.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLTextView;
import com.brivonex.live.R;

public final class LiveBannerImageTitleNumBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivImage;

    @NonNull
    public final LinearLayout llTitle;

    @NonNull
    public final TextView tvBannerIndicator;

    @NonNull
    public final BLTextView tvBannerStatus;

    @NonNull
    public final TextView tvBannerTitle;

    public LiveBannerImageTitleNumBinding(@NonNull ConstraintLayout rootView,
                                           @NonNull ImageView ivImage, @NonNull LinearLayout llTitle,
                                           @NonNull TextView tvBannerIndicator,
                                           @NonNull BLTextView tvBannerStatus,
                                           @NonNull TextView tvBannerTitle) {
        this.rootView = rootView;
        this.ivImage = ivImage;
        this.llTitle = llTitle;
        this.tvBannerIndicator = tvBannerIndicator;
        this.tvBannerStatus = tvBannerStatus;
        this.tvBannerTitle = tvBannerTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LiveBannerImageTitleNumBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attachment, leaving placement of the root to the caller.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LiveBannerImageTitleNumBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated unattached and added manually only when attachToParent is true;
        // that path needs a non-null parent or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.live_banner_image_title_num, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LiveBannerImageTitleNumBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required child that is missing.
        int id;
        // Lookups assign id first and break on the first null, so the thrown message always names
        // the earliest missing child in this order. For example, if iv_image is present but
        // ll_title is absent, the message names ll_title even when the three text views are also
        // absent.
        missingId:
        {
            id = R.id.iv_image;
            ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
            if (ivImage == null) {
                break missingId;
            }

            id = R.id.ll_title;
            LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
            if (llTitle == null) {
                break missingId;
            }

            id = R.id.tv_banner_indicator;
            TextView tvBannerIndicator = ViewBindings.findChildViewById(rootView, id);
            if (tvBannerIndicator == null) {
                break missingId;
            }

            id = R.id.tv_banner_status;
            // Typed as BLTextView, so a plain TextView under this id passes the lookup but throws
            // ClassCastException on assignment instead of being reported as missing.
            BLTextView tvBannerStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvBannerStatus == null) {
                break missingId;
            }

            id = R.id.tv_banner_title;
            TextView tvBannerTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvBannerTitle == null) {
                break missingId;
            }

            // Requires a ConstraintLayout root; any other root type throws ClassCastException at
            // this cast.
            return new LiveBannerImageTitleNumBinding((ConstraintLayout) rootView, ivImage, llTitle,
                    tvBannerIndicator, tvBannerStatus, tvBannerTitle);
        }
        // Runs only after a break, and turns the numeric id into its resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
