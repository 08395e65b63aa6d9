/*
 * Holds typed references to the views of the activity_activity_setting_sign layout, rooted at a
 * RelativeLayout, including two nested bindings for included layouts. inflate creates the tree and
 * passes it to bind, which finds each required child by id in order. share_text_layout and
 * title_bar are found as plain views and then handed to LayoutActivitySettingBinding.bind and
 * TopLayoutBinding.bind. A missing view makes bind throw a NullPointerException naming its id.
 */
package com.brivonex.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivonex.doctor.R;

public final class ActivityActivitySettingSignBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView cancelApplicationBt;

  @NonNull
  public final TextView consultNumber;

  @NonNull
  public final ImageView ivShadow;

  @NonNull
  public final ImageView loadImage;

  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final RelativeLayout settingNumberLayout;

  /**
   * Binding of the layout included at share_text_layout; its own views are reached through this
   * object.
   */
  @NonNull
  public final LayoutActivitySettingBinding shareTextLayout;

  @NonNull
  public final TextView singUpBt;

  /**
   * Binding of the layout included at title_bar.
   */
  @NonNull
  public final TopLayoutBinding titleBar;

  @NonNull
  public final TextView topHint;

  private ActivityActivitySettingSignBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView cancelApplicationBt, @NonNull TextView consultNumber,
      @NonNull ImageView ivShadow, @NonNull ImageView loadImage, @NonNull RelativeLayout rlBottom,
      @NonNull RelativeLayout settingNumberLayout,
      @NonNull LayoutActivitySettingBinding shareTextLayout, @NonNull TextView singUpBt,
      @NonNull TopLayoutBinding titleBar, @NonNull TextView topHint) {
    this.rootView = rootView;
    this.cancelApplicationBt = cancelApplicationBt;
    this.consultNumber = consultNumber;
    this.ivShadow = ivShadow;
    this.loadImage = loadImage;
    this.rlBottom = rlBottom;
    this.settingNumberLayout = settingNumberLayout;
    this.shareTextLayout = shareTextLayout;
    this.singUpBt = singUpBt;
    this.titleBar = titleBar;
    this.topHint = topHint;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityActivitySettingSignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityActivitySettingSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters; attachment is left to addView below, so bind always
    // receives the inflated root.
    View root = inflater.inflate(R.layout.activity_activity_setting_sign, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityActivitySettingSignBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup, so the error after a break can name the missing view.
    missingId: {
      id = R.id.cancel_application_bt;
      TextView cancelApplicationBt = ViewBindings.findChildViewById(rootView, id);
      if (cancelApplicationBt == null) {
        break missingId;
      }

      id = R.id.consult_number;
      TextView consultNumber = ViewBindings.findChildViewById(rootView, id);
      if (consultNumber == null) {
        break missingId;
      }

      id = R.id.ivShadow;
      ImageView ivShadow = ViewBindings.findChildViewById(rootView, id);
      if (ivShadow == null) {
        break missingId;
      }

      id = R.id.load_image;
      ImageView loadImage = ViewBindings.findChildViewById(rootView, id);
      if (loadImage == null) {
        break missingId;
      }

      id = R.id.rl_bottom;
      RelativeLayout rlBottom = ViewBindings.findChildViewById(rootView, id);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.setting_number_layout;
      RelativeLayout settingNumberLayout = ViewBindings.findChildViewById(rootView, id);
      if (settingNumberLayout == null) {
        break missingId;
      }

      id = R.id.share_text_layout;
      // Found as a plain View and bound separately. If LayoutActivitySettingBinding.bind throws,
      // that exception passes straight out of this method without the missing-id message below.
      View shareTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareTextLayout == null) {
        break missingId;
      }
      LayoutActivitySettingBinding binding_shareTextLayout = LayoutActivitySettingBinding.bind(shareTextLayout);

      id = R.id.sing_up_bt;
      TextView singUpBt = ViewBindings.findChildViewById(rootView, id);
      if (singUpBt == null) {
        break missingId;
      }

      id = R.id.title_bar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // Same two-step pattern as share_text_layout: find the include's root, then build its own
      // binding.
      TopLayoutBinding binding_titleBar = TopLayoutBinding.bind(titleBar);

      id = R.id.top_hint;
      TextView topHint = ViewBindings.findChildViewById(rootView, id);
      if (topHint == null) {
        break missingId;
      }

      // rootView is cast to RelativeLayout; a root of another type throws ClassCastException.
      return new ActivityActivitySettingSignBinding((RelativeLayout) rootView, cancelApplicationBt,
          consultNumber, ivShadow, loadImage, rlBottom, settingNumberLayout,
          binding_shareTextLayout, singUpBt, binding_titleBar, topHint);
    }
    // If top_hint is absent, for example, id still holds R.id.top_hint and the message names that
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
