/*
 * Wraps the views of the app_adapter_consult_case_photo layout, rooted in a RelativeLayout.
 * inflate creates the tree, and bind resolves two ImageViews, mIv and mosaicBt, and the TextView
 * mosaicImage, in that order, before building the binding. A binding holds fixed references, so a
 * different tree needs its own bind call and a new instance.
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

public final class AppAdapterConsultCasePhotoBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView mIv;

  @NonNull
  public final ImageView mosaicBt;

  @NonNull
  public final TextView mosaicImage;

  public AppAdapterConsultCasePhotoBinding(@NonNull RelativeLayout rootView, @NonNull ImageView mIv,
      @NonNull ImageView mosaicBt, @NonNull TextView mosaicImage) {
    this.rootView = rootView;
    this.mIv = mIv;
    this.mosaicBt = mosaicBt;
    this.mosaicImage = mosaicImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppAdapterConsultCasePhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppAdapterConsultCasePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is honoured by the addView call rather than by the inflater, so the parent
    // must be non-null whenever it is true.
    View root = inflater.inflate(R.layout.app_adapter_consult_case_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppAdapterConsultCasePhotoBinding bind(@NonNull View rootView) {
    int id;
    // The first null lookup jumps past the return to the exception code, with id still naming that
    // view.
    missingId: {
      id = R.id.mIv;
      ImageView mIv = ViewBindings.findChildViewById(rootView, id);
      if (mIv == null) {
        break missingId;
      }

      id = R.id.mosaicBt;
      ImageView mosaicBt = ViewBindings.findChildViewById(rootView, id);
      if (mosaicBt == null) {
        break missingId;
      }

      id = R.id.mosaicImage;
      TextView mosaicImage = ViewBindings.findChildViewById(rootView, id);
      if (mosaicImage == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout, checked only once all three
      // views are found.
      return new AppAdapterConsultCasePhotoBinding((RelativeLayout) rootView, mIv, mosaicBt,
          mosaicImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
