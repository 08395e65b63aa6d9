/*
 * Gives typed access to the activity_doctor_web_view layout under a LinearLayout root: a
 * RelativeLayout, five ImageViews, four TextViews, a DoctorWebView and a LinearLayout with id
 * title_layout. Both inflate overloads build the view tree and hand its root to bind, which looks
 * up eleven views in a fixed order. bind returns a binding only when all eleven exist and
 * otherwise throws, naming the first id that is missing. Once built, a binding keeps the same view
 * references, since every field is final.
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
import com.brivonex.doctor.commonlibrary.widgets.DoctorWebView;

public final class ActivityDoctorWebViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RelativeLayout commonTopLayout;

  @NonNull
  public final ImageView leftArrowClose;

  @NonNull
  public final ImageView leftArrowImg;

  @NonNull
  public final TextView leftBackTv;

  @NonNull
  public final ImageView mIvTvright;

  @NonNull
  public final DoctorWebView mWebView;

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

  public ActivityDoctorWebViewBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout commonTopLayout, @NonNull ImageView leftArrowClose,
      @NonNull ImageView leftArrowImg, @NonNull TextView leftBackTv, @NonNull ImageView mIvTvright,
      @NonNull DoctorWebView mWebView, @NonNull ImageView rightLayout,
      @NonNull TextView sendText, @NonNull TextView tilteText, @NonNull ImageView titleImage,
      @NonNull LinearLayout titleLayout) {
    this.rootView = rootView;
    this.commonTopLayout = commonTopLayout;
    this.leftArrowClose = leftArrowClose;
    this.leftArrowImg = leftArrowImg;
    this.leftBackTv = leftBackTv;
    this.mIvTvright = mIvTvright;
    this.mWebView = mWebView;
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
  public static ActivityDoctorWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached and the root's layout_ attributes are not resolved
    // against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDoctorWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the root itself; bind needs that view both to search and
    // to cast to LinearLayout.
    View root = inflater.inflate(R.layout.activity_doctor_web_view, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and then parent must be non-null, or this
      // throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDoctorWebViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups stop at the first miss, so if left_back_tv and send_text were both absent, the
      // exception would name only left_back_tv.
      id = R.id.common_top_layout;
      RelativeLayout commonTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (commonTopLayout == null) {
        break missingId;
      }

      id = R.id.left_arrow_close;
      ImageView leftArrowClose = ViewBindings.findChildViewById(rootView, id);
      if (leftArrowClose == null) {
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

      id = R.id.mIv_Tvright;
      ImageView mIvTvright = ViewBindings.findChildViewById(rootView, id);
      if (mIvTvright == null) {
        break missingId;
      }

      id = R.id.mWebView;
      // The view found under mWebView must be a DoctorWebView; the generic lookup casts to the
      // variable's type, so any other class throws ClassCastException.
      DoctorWebView mWebView = ViewBindings.findChildViewById(rootView, id);
      if (mWebView == null) {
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
      // Here title_layout must be a LinearLayout, while ActivityCurrentListBinding binds the same
      // id as a RelativeLayout, so each binding's type holds only for its own layout.
      LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout, so this binding fits only a tree whose root is that
      // type.
      return new ActivityDoctorWebViewBinding((LinearLayout) rootView, commonTopLayout,
          leftArrowClose, leftArrowImg, leftBackTv, mIvTvright, mWebView, rightLayout, sendText,
          tilteText, titleImage, titleLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
