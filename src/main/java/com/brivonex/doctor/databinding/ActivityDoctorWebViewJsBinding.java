/*
 * Binds the views of the activity_doctor_web_view_js layout to typed fields, so callers reach the
 * title bar, image views, text views, load-status view and web view without their own ID lookups.
 * Either inflate overload creates the view tree and hands it to bind. bind looks up fifteen child
 * views by ID and passes them, with the root cast to LinearLayout, to the constructor. The binding
 * holds only final view references and keeps no other state. A layout missing any of the fifteen
 * IDs makes bind throw instead of returning a partial binding.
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
import com.brivonex.doctor.sdk.widgets.LoadStatusView;
import com.brivonex.doctor.commonlibrary.widgets.DoctorWebView;

public final class ActivityDoctorWebViewJsBinding implements ViewBinding {
  /**
   * Same object bind received, held as the layout's root and returned unchanged by getRoot.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RelativeLayout commonTopLayout;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView leftArrowClose;

  @NonNull
  public final ImageView leftArrowImg;

  @NonNull
  public final TextView leftBackTv;

  @NonNull
  public final ImageView loadImage;

  @NonNull
  public final LoadStatusView loadView;

  @NonNull
  public final ImageView mIvTvright;

  @NonNull
  public final DoctorWebView mWebView;

  @NonNull
  public final ImageView rightLayout;

  @NonNull
  public final TextView sendText;

  @NonNull
  public final TextView shareBt;

  @NonNull
  public final TextView tilteText;

  @NonNull
  public final ImageView titleImage;

  @NonNull
  public final LinearLayout titleLayout;

  /**
   * Only stores the references and does no lookup or null check of its own, so the non-null fields
   * rely on the caller; bind confirms each view exists before calling this.
   */
  public ActivityDoctorWebViewJsBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout commonTopLayout, @NonNull ImageView image,
      @NonNull ImageView leftArrowClose, @NonNull ImageView leftArrowImg,
      @NonNull TextView leftBackTv, @NonNull ImageView loadImage, @NonNull LoadStatusView loadView,
      @NonNull ImageView mIvTvright, @NonNull DoctorWebView mWebView,
      @NonNull ImageView rightLayout, @NonNull TextView sendText, @NonNull TextView shareBt,
      @NonNull TextView tilteText, @NonNull ImageView titleImage,
      @NonNull LinearLayout titleLayout) {
    this.rootView = rootView;
    this.commonTopLayout = commonTopLayout;
    this.image = image;
    this.leftArrowClose = leftArrowClose;
    this.leftArrowImg = leftArrowImg;
    this.leftBackTv = leftBackTv;
    this.loadImage = loadImage;
    this.loadView = loadView;
    this.mIvTvright = mIvTvright;
    this.mWebView = mWebView;
    this.rightLayout = rightLayout;
    this.sendText = sendText;
    this.shareBt = shareBt;
    this.tilteText = tilteText;
    this.titleImage = titleImage;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Calls the three-argument inflate with no parent and attachToParent false, so the returned root
   * is detached and the caller must place getRoot() somewhere itself.
   */
  @NonNull
  public static ActivityDoctorWebViewJsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDoctorWebViewJsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false, so parent only supplies the root's layout parameters.
    // Attaching is done separately below so that bind always receives the layout's own top view
    // rather than the parent, which is what inflating with attachToRoot true would return.
    View root = inflater.inflate(R.layout.activity_doctor_web_view_js, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDoctorWebViewJsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its ID is reported in the exception below.
    int id;
    // Labelled block: each null lookup breaks out with id still holding the ID that failed, while
    // full success returns from inside, so the code after the block runs only when a view is
    // missing.
    missingId: {
      // Lookup order decides which ID is reported: if both leftBackTv and loadView are absent, the
      // exception names left_back_tv and the lookups after it never run.
      id = R.id.common_top_layout;
      RelativeLayout commonTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (commonTopLayout == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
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

      id = R.id.loadImage;
      ImageView loadImage = ViewBindings.findChildViewById(rootView, id);
      if (loadImage == null) {
        break missingId;
      }

      id = R.id.loadView;
      LoadStatusView loadView = ViewBindings.findChildViewById(rootView, id);
      if (loadView == null) {
        break missingId;
      }

      id = R.id.mIv_Tvright;
      ImageView mIvTvright = ViewBindings.findChildViewById(rootView, id);
      if (mIvTvright == null) {
        break missingId;
      }

      id = R.id.mWebView;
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

      id = R.id.shareBt;
      TextView shareBt = ViewBindings.findChildViewById(rootView, id);
      if (shareBt == null) {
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

      // The cast throws ClassCastException if rootView is not a LinearLayout, even when every
      // child was found.
      return new ActivityDoctorWebViewJsBinding((LinearLayout) rootView, commonTopLayout, image,
          leftArrowClose, leftArrowImg, leftBackTv, loadImage, loadView, mIvTvright, mWebView,
          rightLayout, sendText, shareBt, tilteText, titleImage, titleLayout);
    }
    // getResourceName turns the integer ID into its package:type/entry name, so the message names
    // the view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
