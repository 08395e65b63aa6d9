/*
 * Binds the case_details_patient layout to a holder with a LinearLayout root, a TextView, a
 * CircleImageView and a RecyclerView. Its field names and child IDs are identical to those of
 * CaseDetailsDoctorBinding. inflate turns the layout into a view tree and forwards the root to
 * bind. bind looks up the three children by ID and throws a NullPointerException naming the first
 * one it cannot find.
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

public final class CaseDetailsPatientBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView answerContent;

  @NonNull
  public final CircleImageView headImage;

  @NonNull
  public final RecyclerView imageRecycler;

  /**
   * Assigns the views without checks, in the same order bind finds them.
   */
  public CaseDetailsPatientBinding(@NonNull LinearLayout rootView,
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
  public static CaseDetailsPatientBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CaseDetailsPatientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Using parent for inflation without attaching gives the root layout params sized for that
    // parent. If attachToParent is true, parent has to be non-null for the add below.
    View root = inflater.inflate(R.layout.case_details_patient, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CaseDetailsPatientBinding bind(@NonNull View rootView) {
    // Looks up each child view in turn; the first missing one is reported by its ID.
    int id;
    // Each null result breaks out with id naming the absent view. If answerContent is found but
    // imageRecycler is not, the message names imageRecycler.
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

      // A root that is not a LinearLayout throws ClassCastException here.
      return new CaseDetailsPatientBinding((LinearLayout) rootView, answerContent, headImage,
          imageRecycler);
    }
    // The numeric ID is resolved to its full resource name so the exception identifies the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
