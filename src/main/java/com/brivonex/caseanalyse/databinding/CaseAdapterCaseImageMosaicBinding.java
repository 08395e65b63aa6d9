/*
 * Ties the views of the case_adapter_case_image_mosaic layout (a FrameLayout holding a PhotoView,
 * a ProgressBar and a TextView) to typed fields. Inflating or binding either gives all three
 * children or throws NullPointerException naming the first id that is missing.
 */
package com.brivonex.caseanalyse.databinding;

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

import com.brivonex.caseanalyse.R;

import uk.co.senab.photoview.PhotoView;

public final class CaseAdapterCaseImageMosaicBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final PhotoView image;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final TextView mosaicLogos;

  public CaseAdapterCaseImageMosaicBinding(@NonNull FrameLayout rootView,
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
  public static CaseAdapterCaseImageMosaicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CaseAdapterCaseImageMosaicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so the returned binding wraps the layout root; attaching
    // to parent, when requested, happens on the next line and needs a non-null parent.
    View root = inflater.inflate(R.layout.case_adapter_case_image_mosaic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CaseAdapterCaseImageMosaicBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order: image, then loading, then mosaicLogos. The first missing
    // one ends the block with id still set to it.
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

      // Casting to FrameLayout throws ClassCastException if the layout root is some other type.
      return new CaseAdapterCaseImageMosaicBinding((FrameLayout) rootView, image, loading,
          mosaicLogos);
    }
    // getResourceName turns the int id into a readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
