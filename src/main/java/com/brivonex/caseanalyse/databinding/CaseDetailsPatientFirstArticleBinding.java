/*
 * Binds the case_details_patient_first_article layout: a LinearLayout root with three TextViews, a
 * RecyclerView and a CircleImageView, each found by ID. Either inflate method inflates the layout
 * and hands the root to bind, and bind can also wrap a root inflated elsewhere. bind checks the
 * five children in a fixed order and throws a NullPointerException naming the first one absent.
 * Only after all five are found does it cast the root and build the immutable holder.
 */
package com.brivonex.caseanalyse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivonex.caseanalyse.R;
import com.brivonex.doctor.commonlibrary.widgets.CircleImageView;

public final class CaseDetailsPatientFirstArticleBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView conditionDescription;

  @NonNull
  public final RecyclerView consultingImages;

  @NonNull
  public final TextView hopeHelp;

  @NonNull
  public final TextView mosaic;

  @NonNull
  public final CircleImageView patientPhoto;

  /**
   * Parameters follow the alphabetical order of the field names, the same order bind uses; nothing
   * is validated here.
   */
  public CaseDetailsPatientFirstArticleBinding(@NonNull LinearLayout rootView,
      @NonNull TextView conditionDescription, @NonNull RecyclerView consultingImages,
      @NonNull TextView hopeHelp, @NonNull TextView mosaic,
      @NonNull CircleImageView patientPhoto) {
    this.rootView = rootView;
    this.conditionDescription = conditionDescription;
    this.consultingImages = consultingImages;
    this.hopeHelp = hopeHelp;
    this.mosaic = mosaic;
    this.patientPhoto = patientPhoto;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CaseDetailsPatientFirstArticleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CaseDetailsPatientFirstArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent, the root is inflated with layout params derived from it but left detached.
    // When attachToParent is true, the explicit add below needs that parent to be non-null.
    View root = inflater.inflate(R.layout.case_details_patient_first_article, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CaseDetailsPatientFirstArticleBinding bind(@NonNull View rootView) {
    // Looks up each child view in turn; the first missing one is reported by its ID.
    int id;
    // Suppose conditionDescription, consultingImages and hopeHelp are found but mosaic is not. The
    // break then leaves id at the mosaic ID, and patientPhoto is never looked up.
    missingId: {
      id = R.id.conditionDescription;
      TextView conditionDescription = ViewBindings.findChildViewById(rootView, id);
      if (conditionDescription == null) {
        break missingId;
      }

      id = R.id.consultingImages;
      RecyclerView consultingImages = ViewBindings.findChildViewById(rootView, id);
      if (consultingImages == null) {
        break missingId;
      }

      id = R.id.hopeHelp;
      TextView hopeHelp = ViewBindings.findChildViewById(rootView, id);
      if (hopeHelp == null) {
        break missingId;
      }

      id = R.id.mosaic;
      TextView mosaic = ViewBindings.findChildViewById(rootView, id);
      if (mosaic == null) {
        break missingId;
      }

      id = R.id.patientPhoto;
      CircleImageView patientPhoto = ViewBindings.findChildViewById(rootView, id);
      if (patientPhoto == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after all five
      // lookups have succeeded.
      return new CaseDetailsPatientFirstArticleBinding((LinearLayout) rootView,
          conditionDescription, consultingImages, hopeHelp, mosaic, patientPhoto);
    }
    // Converts the failing ID to its full resource name, such as one ending in id/mosaic in the
    // case above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
