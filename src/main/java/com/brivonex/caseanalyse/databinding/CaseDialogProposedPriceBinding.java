/*
 * Holds typed references to the views of the case_dialog_proposed_price layout: a LinearLayout
 * root with two EditTexts, etMax and etMin. Both inflate overloads funnel into bind, which
 * requires both fields to be present before building the holder.
 */
package com.brivonex.caseanalyse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivonex.caseanalyse.R;

public final class CaseDialogProposedPriceBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText etMax;

  @NonNull
  public final EditText etMin;

  public CaseDialogProposedPriceBinding(@NonNull LinearLayout rootView, @NonNull EditText etMax,
      @NonNull EditText etMin) {
    this.rootView = rootView;
    this.etMax = etMax;
    this.etMin = etMin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CaseDialogProposedPriceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so nothing is attached and the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CaseDialogProposedPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.case_dialog_proposed_price, parent, false);
    if (attachToParent) {
      // This is valid only with a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CaseDialogProposedPriceBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its id.
    int id;
    // et_max is checked before et_min, so if both are missing the exception names et_max; the
    // reported id is the first absent one in this order.
    missingId: {
      id = R.id.et_max;
      EditText etMax = ViewBindings.findChildViewById(rootView, id);
      if (etMax == null) {
        break missingId;
      }

      id = R.id.et_min;
      EditText etMin = ViewBindings.findChildViewById(rootView, id);
      if (etMin == null) {
        break missingId;
      }

      // Both EditTexts were found, and the root must be a LinearLayout for the cast.
      return new CaseDialogProposedPriceBinding((LinearLayout) rootView, etMax, etMin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
