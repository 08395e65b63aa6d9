/*
 * Holds typed references to the views of the activity_love_index layout so callers reach them as
 * fields instead of repeated id lookups. Either inflate overload loads that layout and hands its
 * root to bind. bind resolves sixteen child views by id and passes them, with the root, to the
 * constructor. Code that already has the inflated view can call bind directly. Every reference is
 * final and set once, so a binding only ever points at the view tree it was built from.
 */
package com.brivonex.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivonex.doctor.R;
import com.brivonex.doctor.sdk.widgets.refreshsview.RefreshScrollView;

public final class ActivityLoveIndexBinding implements ViewBinding {
  /**
   * Root of the inflated layout and the value getRoot returns; bind casts the view it receives to
   * LinearLayout, so the layout's top element must be one.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RelativeLayout commonTopLayout;

  @NonNull
  public final RelativeLayout layoutTip;

  @NonNull
  public final ImageView leftArrowImg;

  @NonNull
  public final TextView leftBackTv;

  @NonNull
  public final ImageView mIvClose;

  @NonNull
  public final ImageView mIvLoading;

  @NonNull
  public final ImageView mIvRightSecond;

  @NonNull
  public final ImageView mIvTvright;

  @NonNull
  public final ImageView mIvrigtharrow;

  @NonNull
  public final RefreshScrollView mScrollView;

  @NonNull
  public final TextView mTvJoinTip;

  @NonNull
  public final ImageView rightLayout;

  @NonNull
  public final TextView sendText;

  @NonNull
  public final TextView tilteText;

  @NonNull
  public final ImageView titleImage;

  @NonNull
  public final LinearLayout titleLayout;

  public ActivityLoveIndexBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout commonTopLayout, @NonNull RelativeLayout layoutTip,
      @NonNull ImageView leftArrowImg, @NonNull TextView leftBackTv, @NonNull ImageView mIvClose,
      @NonNull ImageView mIvLoading, @NonNull ImageView mIvRightSecond,
      @NonNull ImageView mIvTvright, @NonNull ImageView mIvrigtharrow,
      @NonNull RefreshScrollView mScrollView, @NonNull TextView mTvJoinTip,
      @NonNull ImageView rightLayout, @NonNull TextView sendText, @NonNull TextView tilteText,
      @NonNull ImageView titleImage, @NonNull LinearLayout titleLayout) {
    this.rootView = rootView;
    this.commonTopLayout = commonTopLayout;
    this.layoutTip = layoutTip;
    this.leftArrowImg = leftArrowImg;
    this.leftBackTv = leftBackTv;
    this.mIvClose = mIvClose;
    this.mIvLoading = mIvLoading;
    this.mIvRightSecond = mIvRightSecond;
    this.mIvTvright = mIvTvright;
    this.mIvrigtharrow = mIvrigtharrow;
    this.mScrollView = mScrollView;
    this.mTvJoinTip = mTvJoinTip;
    this.rightLayout = rightLayout;
    this.sendText = sendText;
    this.tilteText = tilteText;
    this.titleImage = titleImage;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoveIndexBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have no container to be resolved against; use
    // the three-argument form when those parameters matter.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoveIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout root itself rather than
    // the parent, which is what bind needs; parent still supplies matching layout params, and
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_love_index, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoveIndexBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id in id before searching, and any null result breaks out of this
    // labelled block. id then still holds the first view that was not found, and the code after
    // the block reports it. Because the order is fixed, when several views are missing only the
    // first in this order is named.
    missingId: {
      id = R.id.common_top_layout;
      // findChildViewById searches the views below rootView, not rootView itself, and gives null
      // when no view has the id.
      RelativeLayout commonTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (commonTopLayout == null) {
        break missingId;
      }

      id = R.id.layout_tip;
      RelativeLayout layoutTip = ViewBindings.findChildViewById(rootView, id);
      if (layoutTip == null) {
        break missingId;
      }

      id = R.id.left_arrow_img;
      ImageView leftArrowImg = ViewBindings.findChildViewById(rootView, id);
      if (leftArrowImg == null) {
        break missingId;
      }

      id = R.id.left_back_tv;
      TextView leftBackTv = ViewBindings.findChildViewById(rootView, id);
      if (leftBackTv == null) {
        break missingId;
      }

      id = R.id.mIvClose;
      ImageView mIvClose = ViewBindings.findChildViewById(rootView, id);
      if (mIvClose == null) {
        break missingId;
      }

      id = R.id.mIvLoading;
      ImageView mIvLoading = ViewBindings.findChildViewById(rootView, id);
      if (mIvLoading == null) {
        break missingId;
      }

      id = R.id.mIvRightSecond;
      ImageView mIvRightSecond = ViewBindings.findChildViewById(rootView, id);
      if (mIvRightSecond == null) {
        break missingId;
      }

      id = R.id.mIv_Tvright;
      ImageView mIvTvright = ViewBindings.findChildViewById(rootView, id);
      if (mIvTvright == null) {
        break missingId;
      }

      id = R.id.mIvrigtharrow;
      ImageView mIvrigtharrow = ViewBindings.findChildViewById(rootView, id);
      if (mIvrigtharrow == null) {
        break missingId;
      }

      id = R.id.mScrollView;
      RefreshScrollView mScrollView = ViewBindings.findChildViewById(rootView, id);
      if (mScrollView == null) {
        break missingId;
      }

      id = R.id.mTvJoinTip;
      TextView mTvJoinTip = ViewBindings.findChildViewById(rootView, id);
      if (mTvJoinTip == null) {
        break missingId;
      }

      id = R.id.right_layout;
      ImageView rightLayout = ViewBindings.findChildViewById(rootView, id);
      if (rightLayout == null) {
        break missingId;
      }

      id = R.id.send_text;
      TextView sendText = ViewBindings.findChildViewById(rootView, id);
      if (sendText == null) {
        break missingId;
      }

      id = R.id.tilte_text;
      TextView tilteText = ViewBindings.findChildViewById(rootView, id);
      if (tilteText == null) {
        break missingId;
      }

      id = R.id.title_image;
      ImageView titleImage = ViewBindings.findChildViewById(rootView, id);
      if (titleImage == null) {
        break missingId;
      }

      id = R.id.title_layout;
      LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded; the cast throws ClassCastException if the
      // layout root is not a LinearLayout.
      return new ActivityLoveIndexBinding((LinearLayout) rootView, commonTopLayout, layoutTip,
          leftArrowImg, leftBackTv, mIvClose, mIvLoading, mIvRightSecond, mIvTvright,
          mIvrigtharrow, mScrollView, mTvJoinTip, rightLayout, sendText, tilteText, titleImage,
          titleLayout);
    }
    // getResourceName turns the int id into a readable package:type/entry name, for example one
    // ending in id/layout_tip when only that view is absent, so the exception says which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
