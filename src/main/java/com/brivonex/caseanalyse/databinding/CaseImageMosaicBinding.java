/*
 * Wraps case_image_mosaic, a FrameLayout root holding an ImageView, a ProgressBar and a TextView.
 * inflate builds the tree and bind resolves the three children in order, throwing on the first id
 * that is missing. The binding keeps only these fixed references.
 */
package com.brivonex.caseanalyse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivonex.caseanalyse.R;

public final class CaseImageMosaicBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final TextView mosaicLogos;

  /**
   * Accepts the views without checks; bind is the only path shown that validates them.
   */
  public CaseImageMosaicBinding(@NonNull FrameLayout rootView, @NonNull ImageView image,
      @NonNull ProgressBar loading, @NonNull TextView mosaicLogos) {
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
  public static CaseImageMosaicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CaseImageMosaicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; the view is attached by the addView below when
    // requested, and requesting it with a null parent throws.
    View root = inflater.inflate(R.layout.case_image_mosaic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CaseImageMosaicBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by resource name.
    int id;
    // The block exits either by returning a full binding or by breaking to the error path; it has
    // no other outcome.
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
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

      // The cast requires the layout root to be a FrameLayout; otherwise ClassCastException is
      // thrown after the lookups.
      return new CaseImageMosaicBinding((FrameLayout) rootView, image, loading, mosaicLogos);
    }
    // Because id is reassigned before each lookup, the name resolved here is that of the first
    // child found null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
