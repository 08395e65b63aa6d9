/*
 * Binds the consult_item_patient_img layout, whose only view is an ImageView root. bind does no
 * child lookup: it casts the root and stores it in both rootView and ivPatientImg, so the two
 * fields name the same view.
 */
package com.garlelin.consult.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garlelin.consult.R;

public final class ConsultItemPatientImgBinding implements ViewBinding {
  @NonNull
  public final ImageView rootView;

  @NonNull
  public final ImageView ivPatientImg;

  public ConsultItemPatientImgBinding(@NonNull ImageView rootView,
      @NonNull ImageView ivPatientImg) {
    this.rootView = rootView;
    this.ivPatientImg = ivPatientImg;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ConsultItemPatientImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConsultItemPatientImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with parent for its layout params but not attached; the flag below decides
    // attaching.
    View root = inflater.inflate(R.layout.consult_item_patient_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConsultItemPatientImgBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass both casts, since casting null succeeds, and the
    // binding would hold null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than ImageView throws ClassCastException here.
    ImageView ivPatientImg = (ImageView) rootView;

    return new ConsultItemPatientImgBinding((ImageView) rootView, ivPatientImg);
  }
}
