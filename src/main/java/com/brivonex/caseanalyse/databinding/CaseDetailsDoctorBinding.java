/*
 * Binds the case_details_doctor layout: a LinearLayout root with a TextView, a CircleImageView
 * from the common library and a RecyclerView, each found by ID. inflate creates the view tree and
 * passes it to bind, which resolves all three children before building the immutable holder. The
 * child IDs are the same ones CaseDetailsPatientBinding looks up, though each class inflates its
 * own layout.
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

public final class CaseDetailsDoctorBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView answerContent;

  @NonNull
  public final CircleImageView headImage;

  @NonNull
  public final RecyclerView imageRecycler;

  /**
   * Stores the four views unchecked; bind is the path that confirms each exists first.
   */
  public CaseDetailsDoctorBinding(@NonNull LinearLayout rootView,
      @NonNull TextView answerContent, @NonNull CircleImageView headImage,
      @NonNull RecyclerView imageRecycler) {
    this.rootView = rootView;
    this.answerContent = answerContent;
    this.headImage = headImage;
    this.imageRecycler = imageRecycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CaseDetailsDoctorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CaseDetailsDoctorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here. Attaching happens below and needs
    // a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.case_details_doctor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CaseDetailsDoctorBinding bind(@NonNull View rootView) {
    // Looks up each child view in turn; the first missing one is reported by its ID.
    int id;
    // Lookup order is answerContent, headImage, imageRecycler, and the first null breaks out with
    // id set to that view's ID.
    missingId: {
      id = R.id.answerContent;
      TextView answerContent = ViewBindings.findChildViewById(rootView, id);
      if (answerContent == null) {
        break missingId;
      }

      id = R.id.headImage;
      CircleImageView headImage = ViewBindings.findChildViewById(rootView, id);
      if (headImage == null) {
        break missingId;
      }

      id = R.id.imageRecycler;
      RecyclerView imageRecycler = ViewBindings.findChildViewById(rootView, id);
      if (imageRecycler == null) {
        break missingId;
      }

      // Requires a LinearLayout root; another root type throws ClassCastException here.
      return new CaseDetailsDoctorBinding((LinearLayout) rootView, answerContent, headImage,
          imageRecycler);
    }
    // Converts the failing ID to its full resource name, for example one ending in id/headImage,
    // for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
