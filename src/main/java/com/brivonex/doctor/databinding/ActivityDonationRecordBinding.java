/*
 * Binds the activity_donation_record layout, a LinearLayout root holding a RefreshScrollView and
 * an ImageView, to typed fields. inflate creates the tree and passes it to bind. bind finds both
 * children by ID in that order and constructs the binding, or throws naming the first ID it could
 * not find.
 */
package com.brivonex.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivonex.doctor.R;
import com.brivonex.doctor.sdk.widgets.refreshsview.RefreshScrollView;

public final class ActivityDonationRecordBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RefreshScrollView donationRecordScroll;

  @NonNull
  public final ImageView loadingImage;

  public ActivityDonationRecordBinding(@NonNull LinearLayout rootView,
      @NonNull RefreshScrollView donationRecordScroll, @NonNull ImageView loadingImage) {
    this.rootView = rootView;
    this.donationRecordScroll = donationRecordScroll;
    this.loadingImage = loadingImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDonationRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDonationRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here; attaching is done by hand below so that bind
    // always receives the layout's own root.
    View root = inflater.inflate(R.layout.activity_donation_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDonationRecordBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its ID is reported in the exception below.
    int id;
    missingId: {
      // Looked up first, so if both views are missing the exception names donation_record_scroll.
      id = R.id.donation_record_scroll;
      RefreshScrollView donationRecordScroll = ViewBindings.findChildViewById(rootView, id);
      if (donationRecordScroll == null) {
        break missingId;
      }

      id = R.id.loading_image;
      ImageView loadingImage = ViewBindings.findChildViewById(rootView, id);
      if (loadingImage == null) {
        break missingId;
      }

      // rootView must be a LinearLayout for this cast to succeed.
      return new ActivityDonationRecordBinding((LinearLayout) rootView, donationRecordScroll,
          loadingImage);
    }
    // Reached only through a break, so id holds the ID of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
