/*
 * Holds typed references to the views of the case_details_patient_first layout: a LinearLayout
 * root with four TextViews, a RecyclerView and a CircleImageView. Both inflate overloads end in
 * bind. bind finds each required child by id and builds the holder only when all six exist;
 * otherwise it throws. The fields are final, so a holder keeps pointing at one view tree for its
 * whole life.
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

public final class CaseDetailsPatientFirstBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView conditionDescription;

  @NonNull
  public final RecyclerView consultingImages;

  @NonNull
  public final TextView hopeHelp;

  @NonNull
  public final TextView mTvTip;

  @NonNull
  public final TextView mosaic;

  @NonNull
  public final CircleImageView patientPhoto;

  public CaseDetailsPatientFirstBinding(@NonNull LinearLayout rootView,
      @NonNull TextView conditionDescription, @NonNull RecyclerView consultingImages,
      @NonNull TextView hopeHelp, @NonNull TextView mTvTip, @NonNull TextView mosaic,
      @NonNull CircleImageView patientPhoto) {
    this.rootView = rootView;
    this.conditionDescription = conditionDescription;
    this.consultingImages = consultingImages;
    this.hopeHelp = hopeHelp;
    this.mTvTip = mTvTip;
    this.mosaic = mosaic;
    this.patientPhoto = patientPhoto;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CaseDetailsPatientFirstBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CaseDetailsPatientFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is kept false here so the inflater returns the inflated root instead of the
    // parent. The parent still supplies the root's layout params, and attaching is done separately
    // below.
    View root = inflater.inflate(R.layout.case_details_patient_first, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CaseDetailsPatientFirstBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its id.
    int id;
    // id is set before each lookup, so a break leaves it naming the failed view. If
    // consultingImages is absent, conditionDescription is found, id becomes R.id.consultingImages,
    // the null check breaks, and the exception names that id; later views are never looked up.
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

      id = R.id.mTvTip;
      TextView mTvTip = ViewBindings.findChildViewById(rootView, id);
      if (mTvTip == null) {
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

      // This is reached only after all six lookups succeed, and the root must be a LinearLayout or
      // the cast throws ClassCastException.
      return new CaseDetailsPatientFirstBinding((LinearLayout) rootView, conditionDescription,
          consultingImages, hopeHelp, mTvTip, mosaic, patientPhoto);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
