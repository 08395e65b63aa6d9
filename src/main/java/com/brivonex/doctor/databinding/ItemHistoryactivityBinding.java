/*
 * Maps the item_historyactivity layout onto ten final fields: the LinearLayout root, two
 * ImageViews, a nested LinearLayout and six TextViews. inflate creates the tree and passes its
 * root to bind, and bind can also be called on a tree inflated elsewhere. bind checks the nine
 * children one by one in declaration order and calls the constructor only when every lookup has
 * returned a view. The first absent child ends the checks and causes a NullPointerException that
 * names its id.
 */
package com.brivonex.doctor.databinding;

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

import com.brivonex.doctor.R;

@SuppressWarnings("ALL")
public final class ItemHistoryactivityBinding implements ViewBinding {
  /**
   * The view handed to bind and returned by getRoot; bind casts it to LinearLayout, so a root of
   * another type fails there.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final LinearLayout layoutStatus;

  @NonNull
  public final TextView mTvMoney;

  @NonNull
  public final TextView mTvTitle;

  /**
   * Declared as ImageView, so the layout must put an ImageView under the mTvType id.
   */
  @NonNull
  public final ImageView mTvType;

  @NonNull
  public final TextView tvActionTitle;

  @NonNull
  public final TextView tvActionValues;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTime;

  public ItemHistoryactivityBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivImg,
      @NonNull LinearLayout layoutStatus, @NonNull TextView mTvMoney, @NonNull TextView mTvTitle,
      @NonNull ImageView mTvType, @NonNull TextView tvActionTitle,
      @NonNull TextView tvActionValues, @NonNull TextView tvStatus, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivImg = ivImg;
    this.layoutStatus = layoutStatus;
    this.mTvMoney = mTvMoney;
    this.mTvTitle = mTvTitle;
    this.mTvType = mTvType;
    this.tvActionTitle = tvActionTitle;
    this.tvActionValues = tvActionValues;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHistoryactivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached item with no parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHistoryactivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attaching, when asked, happens below so the
    // call still yields the item root.
    View root = inflater.inflate(R.layout.item_historyactivity, parent, false);
    // With attachToParent true the parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHistoryactivityBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order and the first missing one wins: if tv_action_values and tv_time
    // were both absent, id would still hold tv_action_values when the block is left, and only that
    // name is reported.
    missingId: {
      id = R.id.iv_img;
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.layout_status;
      LinearLayout layoutStatus = ViewBindings.findChildViewById(rootView, id);
      if (layoutStatus == null) {
        break missingId;
      }

      id = R.id.mTvMoney;
      TextView mTvMoney = ViewBindings.findChildViewById(rootView, id);
      if (mTvMoney == null) {
        break missingId;
      }

      id = R.id.mTvTitle;
      TextView mTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvTitle == null) {
        break missingId;
      }

      id = R.id.mTvType;
      ImageView mTvType = ViewBindings.findChildViewById(rootView, id);
      if (mTvType == null) {
        break missingId;
      }

      id = R.id.tv_action_title;
      TextView tvActionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvActionTitle == null) {
        break missingId;
      }

      id = R.id.tv_action_values;
      TextView tvActionValues = ViewBindings.findChildViewById(rootView, id);
      if (tvActionValues == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new ItemHistoryactivityBinding((LinearLayout) rootView, ivImg, layoutStatus, mTvMoney,
          mTvTitle, mTvType, tvActionTitle, tvActionValues, tvStatus, tvTime);
    }
    // getResourceName turns the numeric id back into its package:type/entry name, so the message
    // names the layout id rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
