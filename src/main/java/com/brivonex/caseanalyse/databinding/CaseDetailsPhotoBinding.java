/*
 * Holds typed references to the views of the case_details_photo layout: a ConstraintLayout root
 * with two ImageViews, a SquareLayout and a TextView. inflate loads the layout and hands the root
 * to bind, which may also be called on a tree that is already inflated. bind checks the four
 * required children in a fixed order and fails at the first one it cannot find.
 */
package com.brivonex.caseanalyse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivonex.caseanalyse.R;
import com.brivonex.doctor.commonlibrary.widgets.SquareLayout;

public final class CaseDetailsPhotoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivLook;

  @NonNull
  public final ImageView ivMosaicBtn;

  @NonNull
  public final SquareLayout slPhoto;

  @NonNull
  public final TextView tvMosaicImage;

  public CaseDetailsPhotoBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivLook,
      @NonNull ImageView ivMosaicBtn, @NonNull SquareLayout slPhoto,
      @NonNull TextView tvMosaicImage) {
    this.rootView = rootView;
    this.ivLook = ivLook;
    this.ivMosaicBtn = ivMosaicBtn;
    this.slPhoto = slPhoto;
    this.tvMosaicImage = tvMosaicImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CaseDetailsPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root stays detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CaseDetailsPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.case_details_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CaseDetailsPhotoBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its id.
    int id;
    // For example, if iv_look and iv_mosaic_btn are found but sl_photo is not, id is R.id.sl_photo
    // when the break runs, so that is the name reported and tv_mosaic_image is not searched.
    missingId: {
      id = R.id.iv_look;
      ImageView ivLook = ViewBindings.findChildViewById(rootView, id);
      if (ivLook == null) {
        break missingId;
      }

      id = R.id.iv_mosaic_btn;
      ImageView ivMosaicBtn = ViewBindings.findChildViewById(rootView, id);
      if (ivMosaicBtn == null) {
        break missingId;
      }

      id = R.id.sl_photo;
      SquareLayout slPhoto = ViewBindings.findChildViewById(rootView, id);
      if (slPhoto == null) {
        break missingId;
      }

      id = R.id.tv_mosaic_image;
      TextView tvMosaicImage = ViewBindings.findChildViewById(rootView, id);
      if (tvMosaicImage == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; a root of another type throws
      // ClassCastException here.
      return new CaseDetailsPhotoBinding((ConstraintLayout) rootView, ivLook, ivMosaicBtn, slPhoto,
          tvMosaicImage);
    }
    // getResourceName maps the int id back to its package:type/entry name, which is what the
    // message carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
