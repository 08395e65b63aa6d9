/*
 * Gives typed access to the root and two BLTextView children of the home_scan_code_fail_activity
 * layout. The inflate overloads create the root and hand it to bind, which checks both children
 * before constructing the object. The object only returns these references.
 */
package com.brivonex.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLTextView;
import com.brivonex.home.R;

public final class HomeScanCodeFailActivityBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final BLTextView tvTip;

  @NonNull
  public final BLTextView tvUrl;

  /**
   * Assigns the references without checks; bind is where their presence is confirmed.
   */
  public HomeScanCodeFailActivityBinding(@NonNull LinearLayout rootView,
      @NonNull BLTextView tvTip, @NonNull BLTextView tvUrl) {
    this.rootView = rootView;
    this.tvTip = tvTip;
    this.tvUrl = tvUrl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeScanCodeFailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the root is not attached and gets no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeScanCodeFailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing true here would return the parent instead of the layout root, so attaching is done
    // afterwards; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.home_scan_code_fail_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeScanCodeFailActivityBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    // tv_tip is looked up before tv_url, so when both are missing the message names tv_tip.
    missingId: {
      id = R.id.tv_tip;
      BLTextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_url;
      BLTextView tvUrl = ViewBindings.findChildViewById(rootView, id);
      if (tvUrl == null) {
        break missingId;
      }

      // A root of any type other than LinearLayout throws ClassCastException at this cast.
      return new HomeScanCodeFailActivityBinding((LinearLayout) rootView, tvTip, tvUrl);
    }
    // The message carries the resource name of the missing ID, not its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
