/*
 * Holds typed references to the views of the activity_activity_details layout, rooted at a
 * LinearLayout. Both inflate overloads create the view tree and hand it to bind. bind looks up
 * each required child by id in a fixed order and stores the results through the private
 * constructor. The first lookup that finds nothing makes bind throw a NullPointerException naming
 * that id, so every field of a returned binding is non-null.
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

public final class ActivityActivityDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout commonTopLayout;

  @NonNull
  public final ImageView leftArrowImg;

  @NonNull
  public final TextView leftBackTv;

  @NonNull
  public final LinearLayout llRight;

  @NonNull
  public final ImageView loadingImage;

  @NonNull
  public final ImageView mIvTvright;

  @NonNull
  public final RefreshScrollView refreshScrollView;

  @NonNull
  public final ImageView rightLayout;

  @NonNull
  public final TextView sendText;

  @NonNull
  public final TextView shareText;

  @NonNull
  public final TextView tilteText;

  @NonNull
  public final ImageView titleImage;

  @NonNull
  public final LinearLayout titleLayout;

  /**
   * Private, so instances come only from bind after every view has been found.
   */
  private ActivityActivityDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout commonTopLayout, @NonNull ImageView leftArrowImg,
      @NonNull TextView leftBackTv, @NonNull LinearLayout llRight, @NonNull ImageView loadingImage,
      @NonNull ImageView mIvTvright, @NonNull RefreshScrollView refreshScrollView,
      @NonNull ImageView rightLayout, @NonNull TextView sendText, @NonNull TextView shareText,
      @NonNull TextView tilteText, @NonNull ImageView titleImage,
      @NonNull LinearLayout titleLayout) {
    this.rootView = rootView;
    this.commonTopLayout = commonTopLayout;
    this.leftArrowImg = leftArrowImg;
    this.leftBackTv = leftBackTv;
    this.llRight = llRight;
    this.loadingImage = loadingImage;
    this.mIvTvright = mIvTvright;
    this.refreshScrollView = refreshScrollView;
    this.rightLayout = rightLayout;
    this.sendText = sendText;
    this.shareText = shareText;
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
  public static ActivityActivityDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes from the XML are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityActivityDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters, but attachment is always false here. Attaching is done by
    // addView below, so bind always receives the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.activity_activity_details, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityActivityDetailsBinding bind(@NonNull View rootView) {
    // id always holds the id currently being looked up, so after a break it names the view that
    // was missing.
    int id;
    // Each lookup breaks out of this labeled block on null; only a full pass reaches the return.
    missingId: {
      id = R.id.common_top_layout;
      RelativeLayout commonTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (commonTopLayout == null) {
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

      id = R.id.ll_right;
      // findChildViewById searches rootView's descendants; e.g. if ll_right is absent, the block
      // exits with id equal to R.id.ll_right.
      LinearLayout llRight = ViewBindings.findChildViewById(rootView, id);
      if (llRight == null) {
        break missingId;
      }

      id = R.id.loading_image;
      ImageView loadingImage = ViewBindings.findChildViewById(rootView, id);
      if (loadingImage == null) {
        break missingId;
      }

      id = R.id.mIv_Tvright;
      ImageView mIvTvright = ViewBindings.findChildViewById(rootView, id);
      if (mIvTvright == null) {
        break missingId;
      }

      id = R.id.refreshScrollView;
      RefreshScrollView refreshScrollView = ViewBindings.findChildViewById(rootView, id);
      if (refreshScrollView == null) {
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

      id = R.id.share_text;
      TextView shareText = ViewBindings.findChildViewById(rootView, id);
      if (shareText == null) {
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

      // rootView is cast to LinearLayout, so bind throws ClassCastException if given a root of
      // another type.
      return new ActivityActivityDetailsBinding((LinearLayout) rootView, commonTopLayout,
          leftArrowImg, leftBackTv, llRight, loadingImage, mIvTvright, refreshScrollView,
          rightLayout, sendText, shareText, tilteText, titleImage, titleLayout);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message, e.g.
    // the entry title_layout when that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
