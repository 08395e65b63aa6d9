/*
 * Exposes the two views of the app_adapter_consult_details_d layout, whose root is a CardView.
 * inflate builds the tree, and bind requires llPatientInfo and patientTv below it, throwing a
 * NullPointerException that names the first one absent.
 */
package com.brivonex.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivonex.doctor.R;

public final class AppAdapterConsultDetailsDBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final LinearLayout llPatientInfo;

  @NonNull
  public final TextView patientTv;

  public AppAdapterConsultDetailsDBinding(@NonNull CardView rootView,
      @NonNull LinearLayout llPatientInfo, @NonNull TextView patientTv) {
    this.rootView = rootView;
    this.llPatientInfo = llPatientInfo;
    this.patientTv = patientTv;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AppAdapterConsultDetailsDBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppAdapterConsultDetailsDBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the addView call does, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.app_adapter_consult_details_d, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppAdapterConsultDetailsDBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The resource id is ll_patient_info while the field is llPatientInfo; search the layout by
      // the former.
      id = R.id.ll_patient_info;
      LinearLayout llPatientInfo = ViewBindings.findChildViewById(rootView, id);
      if (llPatientInfo == null) {
        break missingId;
      }

      id = R.id.patientTv;
      TextView patientTv = ViewBindings.findChildViewById(rootView, id);
      if (patientTv == null) {
        break missingId;
      }

      // The CardView cast runs only after both lookups succeed, and it throws ClassCastException
      // for any other root type.
      return new AppAdapterConsultDetailsDBinding((CardView) rootView, llPatientInfo, patientTv);
    }
    // For example, if both views are absent, only ll_patient_info is reported, since it is looked
    // up first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
