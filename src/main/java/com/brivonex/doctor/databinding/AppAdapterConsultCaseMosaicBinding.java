/*
 * Exposes the views of the app_adapter_consult_case_mosaic layout, whose root is a FrameLayout.
 * inflate builds the tree and delegates to bind. bind requires an image PhotoView, a loading
 * ProgressBar and a mosaicLogos TextView below the root, and fails with a NullPointerException
 * naming the first one absent.
 */
package com.brivonex.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivonex.doctor.R;

import uk.co.senab.photoview.PhotoView;

public final class AppAdapterConsultCaseMosaicBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final PhotoView image;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final TextView mosaicLogos;

  public AppAdapterConsultCaseMosaicBinding(@NonNull FrameLayout rootView,
      @NonNull PhotoView image, @NonNull ProgressBar loading, @NonNull TextView mosaicLogos) {
    this.rootView = rootView;
    this.image = image;
    this.loading = loading;
    this.mosaicLogos = mosaicLogos;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppAdapterConsultCaseMosaicBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater has no container to build LayoutParams for, so the root
    // view's own layout attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppAdapterConsultCaseMosaicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; addView below does it, so a true flag needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.app_adapter_consult_case_mosaic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppAdapterConsultCaseMosaicBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id on the lookup that failed. For example, if only mosaicLogos is absent, id
    // ends as R.id.mosaicLogos and its name goes into the message.
    missingId: {
      id = R.id.image;
      PhotoView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.mosaicLogos;
      TextView mosaicLogos = ViewBindings.findChildViewById(rootView, id);
      if (mosaicLogos == null) {
        break missingId;
      }

      return new AppAdapterConsultCaseMosaicBinding((FrameLayout) rootView, image, loading,
          mosaicLogos);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
