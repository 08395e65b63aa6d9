/*
 * Inflates or wraps the consult_prescription_tip_fragment layout and holds typed references to its
 * LinearLayout root and its single RecyclerView. Both inflate overloads end in bind, which looks
 * up the list by ID and throws a NullPointerException naming the ID if it is absent.
 */
package com.garlelin.consult.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlelin.consult.R;

public final class ConsultPrescriptionTipFragmentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvPrescription;

  public ConsultPrescriptionTipFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvPrescription) {
    this.rootView = rootView;
    this.rvPrescription = rvPrescription;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConsultPrescriptionTipFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConsultPrescriptionTipFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while the attach flag is false lets the inflater size the root with the
    // parent's layout params without attaching it. Attaching, when asked, is done separately by
    // addView, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.consult_prescription_tip_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConsultPrescriptionTipFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rv_prescription;
      RecyclerView rvPrescription = ViewBindings.findChildViewById(rootView, id);
      if (rvPrescription == null) {
        break missingId;
      }

      return new ConsultPrescriptionTipFragmentBinding((LinearLayout) rootView, rvPrescription);
    }
    // id still holds the ID whose lookup failed, so the message gives the resource name of
    // rv_prescription.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
