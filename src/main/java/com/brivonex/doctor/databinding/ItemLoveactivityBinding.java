/*
 * Wraps the item_loveactivity layout in an object whose eleven final fields are its LinearLayout
 * root and ten descendants: four ImageViews, a nested LinearLayout and five TextViews. Either
 * inflate builds the tree and forwards its root to bind, or a caller passes an existing tree to
 * bind directly. bind resolves the children in a fixed order, and a binding exists only when all
 * ten were found; otherwise a NullPointerException names the first missing id.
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
public final class ItemLoveactivityBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final ImageView ivUnread;

  @NonNull
  public final LinearLayout layoutStatus;

  @NonNull
  public final ImageView mIvRigthArrow;

  @NonNull
  public final TextView mTvTitle;

  @NonNull
  public final ImageView mTvType;

  @NonNull
  public final TextView tvActionTitle;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUnread;

  /**
   * Takes the views in the same order bind finds them and does no checks of its own, so a direct
   * caller must supply non-null views to keep the NonNull annotations true.
   */
  public ItemLoveactivityBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivImg,
      @NonNull ImageView ivUnread, @NonNull LinearLayout layoutStatus,
      @NonNull ImageView mIvRigthArrow, @NonNull TextView mTvTitle, @NonNull ImageView mTvType,
      @NonNull TextView tvActionTitle, @NonNull TextView tvStatus, @NonNull TextView tvTime,
      @NonNull TextView tvUnread) {
    this.rootView = rootView;
    this.ivImg = ivImg;
    this.ivUnread = ivUnread;
    this.layoutStatus = layoutStatus;
    this.mIvRigthArrow = mIvRigthArrow;
    this.mTvTitle = mTvTitle;
    this.mTvType = mTvType;
    this.tvActionTitle = tvActionTitle;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
    this.tvUnread = tvUnread;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLoveactivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no parent layout parameters and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLoveactivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout parameters for that parent
    // type and returns the item root rather than the parent.
    View root = inflater.inflate(R.layout.item_loveactivity, parent, false);
    // Needs a non-null parent; a null one with attachToParent true throws from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLoveactivityBinding bind(@NonNull View rootView) {
    int id;
    // Every check sets id first and then tests the result, so breaking out leaves the failing id
    // behind; with all children present, control leaves the block only through the return.
    missingId: {
      id = R.id.iv_img;
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.iv_unread;
      ImageView ivUnread = ViewBindings.findChildViewById(rootView, id);
      if (ivUnread == null) {
        break missingId;
      }

      id = R.id.layout_status;
      LinearLayout layoutStatus = ViewBindings.findChildViewById(rootView, id);
      if (layoutStatus == null) {
        break missingId;
      }

      id = R.id.mIvRigthArrow;
      ImageView mIvRigthArrow = ViewBindings.findChildViewById(rootView, id);
      if (mIvRigthArrow == null) {
        break missingId;
      }

      id = R.id.mTvTitle;
      TextView mTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvTitle == null) {
        break missingId;
      }

      id = R.id.mTvType;
      // Taken as ImageView; any other view class under this id throws ClassCastException on this
      // assignment.
      ImageView mTvType = ViewBindings.findChildViewById(rootView, id);
      if (mTvType == null) {
        break missingId;
      }

      id = R.id.tv_action_title;
      TextView tvActionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvActionTitle == null) {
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

      id = R.id.tv_unread;
      TextView tvUnread = ViewBindings.findChildViewById(rootView, id);
      if (tvUnread == null) {
        break missingId;
      }

      // All ten children were found; the root itself must be a LinearLayout for this cast to
      // succeed.
      return new ItemLoveactivityBinding((LinearLayout) rootView, ivImg, ivUnread, layoutStatus,
          mIvRigthArrow, mTvTitle, mTvType, tvActionTitle, tvStatus, tvTime, tvUnread);
    }
    // For instance, if only tv_unread is absent, the nine earlier lookups succeed, id ends as
    // tv_unread and the message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
