/*
 * Binds the home_scan_code_activity layout into an object with typed fields for its root and five
 * required children, including a ZXingView scanner view. Inflation goes through the inflate
 * overloads into bind, which looks up each child in order and throws on the first one that is
 * absent. Only a complete set of views reaches the constructor, and the object holds nothing
 * beyond these references.
 */
package com.brivonex.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.noober.background.view.BLTextView;
import com.brivonex.home.R;

public final class HomeScanCodeActivityBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivFlashlight;

  @NonNull
  public final LinearLayout llFlashlight;

  @NonNull
  public final LinearLayout llLib;

  @NonNull
  public final BLTextView tvScan;

  @NonNull
  public final ZXingView zxingview;

  /**
   * Keeps the references exactly as passed; presence is only enforced by bind.
   */
  public HomeScanCodeActivityBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivFlashlight, @NonNull LinearLayout llFlashlight,
      @NonNull LinearLayout llLib, @NonNull BLTextView tvScan, @NonNull ZXingView zxingview) {
    this.rootView = rootView;
    this.ivFlashlight = ivFlashlight;
    this.llFlashlight = llFlashlight;
    this.llLib = llLib;
    this.tvScan = tvScan;
    this.zxingview = zxingview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeScanCodeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is unattached and has no container-supplied layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeScanCodeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout root that bind needs; when
    // attachToParent is true it is added manually, which requires a non-null parent.
    View root = inflater.inflate(R.layout.home_scan_code_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeScanCodeActivityBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    // Order is iv_flashlight, ll_flashlight, ll_lib, tv_scan, zxingview; since id is set just
    // before each lookup, a layout lacking both ll_lib and zxingview reports ll_lib.
    missingId: {
      id = R.id.iv_flashlight;
      ImageView ivFlashlight = ViewBindings.findChildViewById(rootView, id);
      if (ivFlashlight == null) {
        break missingId;
      }

      id = R.id.ll_flashlight;
      LinearLayout llFlashlight = ViewBindings.findChildViewById(rootView, id);
      if (llFlashlight == null) {
        break missingId;
      }

      id = R.id.ll_lib;
      LinearLayout llLib = ViewBindings.findChildViewById(rootView, id);
      if (llLib == null) {
        break missingId;
      }

      id = R.id.tv_scan;
      BLTextView tvScan = ViewBindings.findChildViewById(rootView, id);
      if (tvScan == null) {
        break missingId;
      }

      id = R.id.zxingview;
      // The view with ID zxingview must be a ZXingView, since that is the type the lookup result
      // is assigned to.
      ZXingView zxingview = ViewBindings.findChildViewById(rootView, id);
      if (zxingview == null) {
        break missingId;
      }

      // The cast fails with ClassCastException unless the root is a LinearLayout.
      return new HomeScanCodeActivityBinding((LinearLayout) rootView, ivFlashlight, llFlashlight,
          llLib, tvScan, zxingview);
    }
    // Converts the numeric ID into its resource name so the exception identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
