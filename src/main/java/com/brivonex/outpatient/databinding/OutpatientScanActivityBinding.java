/*
 * Binds the scan screen layout: a FrameLayout root holding a back button and the ZXingView camera
 * scanner. inflate inflates the layout unattached, optionally adds it to the parent, and passes
 * the root to bind. bind finds both children by id and builds the binding, or throws a
 * NullPointerException naming the first one missing.
 */
package com.brivonex.outpatient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cn.bingoogolapple.qrcode.zxing.ZXingView;
import com.brivonex.outpatient.R;

/**
 * Binding for R.layout.outpatient_scan_activity (scan a patient code), written from OutpatientScanActivity's uses.
 */
public final class OutpatientScanActivityBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ZXingView zbar;

  /**
   * Stores the views without checks; bind calls it only after both lookups succeed.
   */
  public OutpatientScanActivityBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivBack, @NonNull ZXingView zbar) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.zbar = zbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OutpatientScanActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OutpatientScanActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so the layout's own FrameLayout is the root that bind casts and stores.
    View root = inflater.inflate(R.layout.outpatient_scan_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OutpatientScanActivityBinding bind(@NonNull View rootView) {
    int id;
    // The back button is looked up first, then the scanner. id holds the id being looked for when
    // break jumps out, so a layout missing both reports iv_back.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.zbar;
      ZXingView zbar = ViewBindings.findChildViewById(rootView, id);
      if (zbar == null) {
        break missingId;
      }

      // The cast assumes the layout root is a FrameLayout; getRoot later returns this same view.
      return new OutpatientScanActivityBinding((FrameLayout) rootView, ivBack, zbar);
    }
    // Only reached by break; the resource name of the failed id goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
