/*
 * Holds typed references to the views of the outpatient_add_hospital_activity layout: two text
 * fields, a cancel image, an existence label and a submit text view. inflate creates the layout,
 * attaches it only when asked, and hands the root to bind. bind finds all five children by id and
 * builds the binding only if each one is found. Otherwise it throws NullPointerException naming
 * the missing id. getRoot returns the root ConstraintLayout.
 */
package com.brivonex.outpatient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivonex.outpatient.R;

public final class OutpatientAddHospitalActivityBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final EditText etHospitalAddress;

  @NonNull
  public final EditText etHospitalName;

  @NonNull
  public final ImageView tvCancel;

  @NonNull
  public final TextView tvHospitalExist;

  @NonNull
  public final TextView tvSubmit;

  public OutpatientAddHospitalActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etHospitalAddress, @NonNull EditText etHospitalName,
      @NonNull ImageView tvCancel, @NonNull TextView tvHospitalExist, @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.etHospitalAddress = etHospitalAddress;
    this.etHospitalName = etHospitalName;
    this.tvCancel = tvCancel;
    this.tvHospitalExist = tvHospitalExist;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OutpatientAddHospitalActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OutpatientAddHospitalActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; the inflater never attaches, and the check below
    // decides that.
    View root = inflater.inflate(R.layout.outpatient_add_hospital_activity, parent, false);
    // parent must be non-null on this path, since addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OutpatientAddHospitalActivityBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: a null lookup breaks to the throw after it, so id still holds the id that
    // failed.
    missingId: {
      id = R.id.et_hospital_address;
      EditText etHospitalAddress = ViewBindings.findChildViewById(rootView, id);
      if (etHospitalAddress == null) {
        break missingId;
      }

      id = R.id.et_hospital_name;
      EditText etHospitalName = ViewBindings.findChildViewById(rootView, id);
      if (etHospitalName == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      ImageView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_hospital_exist;
      TextView tvHospitalExist = ViewBindings.findChildViewById(rootView, id);
      if (tvHospitalExist == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      // Casting rootView requires the layout root to be a ConstraintLayout; otherwise this throws
      // ClassCastException after all lookups pass.
      return new OutpatientAddHospitalActivityBinding((ConstraintLayout) rootView, etHospitalAddress,
          etHospitalName, tvCancel, tvHospitalExist, tvSubmit);
    }
    // Resolves the failing id to its resource name for the message; a missing tv_submit gives a
    // name ending in id/tv_submit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
