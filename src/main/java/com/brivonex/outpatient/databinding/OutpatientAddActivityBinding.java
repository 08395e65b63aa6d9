/*
 * Holds typed references to the views of the outpatient_add_activity layout: text fields, check
 * rows, tag labels and a submit view. inflate creates the layout, adds it to the parent only on
 * request, and passes the root to bind. bind first takes the root itself as the container, then
 * looks up the remaining sixteen children by id. It returns a binding only when all of them exist.
 * A missing child raises NullPointerException that names that view's resource id. getRoot returns
 * the top-level ConstraintLayout.
 */
package com.brivonex.outpatient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLTextView;
import com.brivonex.commres.edittext.EditTextClear;
import com.brivonex.outpatient.R;

public final class OutpatientAddActivityBinding implements ViewBinding {
  /**
   * The ConstraintLayout that bind received; any other root type fails the cast when the binding
   * is built.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The same object as rootView: bind fills both fields from the view it is given, so this
   * container is the layout's own top-level ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout clAddContainer;

  /**
   * Typed as the project's EditTextClear, so the view found under this id must be of that class.
   */
  @NonNull
  public final EditTextClear etHospitalAddress;

  @NonNull
  public final EditTextClear etHospitalSpecificLocation;

  @NonNull
  public final EditText etSourceNumber;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final LinearLayout llCheckHospital;

  @NonNull
  public final LinearLayout llCheckNumber;

  @NonNull
  public final LinearLayout llCheckTime;

  @NonNull
  public final TextView tvData;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvHospitalAddressTag;

  @NonNull
  public final TextView tvSourceNumberTag;

  @NonNull
  public final BLTextView tvSubmit;

  @NonNull
  public final TextView tvVisitHospital;

  @NonNull
  public final TextView tvVisitHospitalTag;

  @NonNull
  public final TextView tvVisitTime;

  @NonNull
  public final TextView tvVisitTimeTag;

  public OutpatientAddActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clAddContainer, @NonNull EditTextClear etHospitalAddress,
      @NonNull EditTextClear etHospitalSpecificLocation, @NonNull EditText etSourceNumber,
      @NonNull ImageView ivCancel, @NonNull LinearLayout llCheckHospital,
      @NonNull LinearLayout llCheckNumber, @NonNull LinearLayout llCheckTime,
      @NonNull TextView tvData, @NonNull TextView tvEmpty, @NonNull TextView tvHospitalAddressTag,
      @NonNull TextView tvSourceNumberTag, @NonNull BLTextView tvSubmit,
      @NonNull TextView tvVisitHospital, @NonNull TextView tvVisitHospitalTag,
      @NonNull TextView tvVisitTime, @NonNull TextView tvVisitTimeTag) {
    this.rootView = rootView;
    this.clAddContainer = clAddContainer;
    this.etHospitalAddress = etHospitalAddress;
    this.etHospitalSpecificLocation = etHospitalSpecificLocation;
    this.etSourceNumber = etSourceNumber;
    this.ivCancel = ivCancel;
    this.llCheckHospital = llCheckHospital;
    this.llCheckNumber = llCheckNumber;
    this.llCheckTime = llCheckTime;
    this.tvData = tvData;
    this.tvEmpty = tvEmpty;
    this.tvHospitalAddressTag = tvHospitalAddressTag;
    this.tvSourceNumberTag = tvSourceNumberTag;
    this.tvSubmit = tvSubmit;
    this.tvVisitHospital = tvVisitHospital;
    this.tvVisitHospitalTag = tvVisitHospitalTag;
    this.tvVisitTime = tvVisitTime;
    this.tvVisitTimeTag = tvVisitTimeTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OutpatientAddActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut that inflates with no parent and no attachment; the caller is left to place the
    // returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OutpatientAddActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params here; attaching is decided by the flag
    // below, not by the inflater.
    View root = inflater.inflate(R.layout.outpatient_add_activity, parent, false);
    // parent must not be null when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OutpatientAddActivityBinding bind(@NonNull View rootView) {
    // Always holds the id of the lookup in progress, so the error path after the block can report
    // which view was absent.
    int id;
    // Labelled block: any null lookup breaks to the throw after it; the return inside runs only
    // when every lookup succeeds.
    missingId: {
      // Cast without a lookup, because the container is the root itself; a root that is not a
      // ConstraintLayout throws ClassCastException here, before any child is checked.
      ConstraintLayout clAddContainer = (ConstraintLayout) rootView;

      id = R.id.et_hospital_address;
      // Returns null when no view with this id exists among rootView's children, which sends
      // control to the error path.
      EditTextClear etHospitalAddress = ViewBindings.findChildViewById(rootView, id);
      if (etHospitalAddress == null) {
        break missingId;
      }

      id = R.id.et_hospital_specificLocation;
      EditTextClear etHospitalSpecificLocation = ViewBindings.findChildViewById(rootView, id);
      if (etHospitalSpecificLocation == null) {
        break missingId;
      }

      id = R.id.et_source_number;
      EditText etSourceNumber = ViewBindings.findChildViewById(rootView, id);
      if (etSourceNumber == null) {
        break missingId;
      }

      id = R.id.iv_cancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.ll_check_hospital;
      LinearLayout llCheckHospital = ViewBindings.findChildViewById(rootView, id);
      if (llCheckHospital == null) {
        break missingId;
      }

      id = R.id.ll_check_number;
      LinearLayout llCheckNumber = ViewBindings.findChildViewById(rootView, id);
      if (llCheckNumber == null) {
        break missingId;
      }

      id = R.id.ll_check_time;
      LinearLayout llCheckTime = ViewBindings.findChildViewById(rootView, id);
      if (llCheckTime == null) {
        break missingId;
      }

      id = R.id.tv_data;
      TextView tvData = ViewBindings.findChildViewById(rootView, id);
      if (tvData == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_hospital_address_tag;
      TextView tvHospitalAddressTag = ViewBindings.findChildViewById(rootView, id);
      if (tvHospitalAddressTag == null) {
        break missingId;
      }

      id = R.id.tv_source_number_tag;
      TextView tvSourceNumberTag = ViewBindings.findChildViewById(rootView, id);
      if (tvSourceNumberTag == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      BLTextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tv_visit_hospital;
      TextView tvVisitHospital = ViewBindings.findChildViewById(rootView, id);
      if (tvVisitHospital == null) {
        break missingId;
      }

      id = R.id.tv_visit_hospital_tag;
      TextView tvVisitHospitalTag = ViewBindings.findChildViewById(rootView, id);
      if (tvVisitHospitalTag == null) {
        break missingId;
      }

      id = R.id.tv_visit_time;
      TextView tvVisitTime = ViewBindings.findChildViewById(rootView, id);
      if (tvVisitTime == null) {
        break missingId;
      }

      id = R.id.tv_visit_time_tag;
      TextView tvVisitTimeTag = ViewBindings.findChildViewById(rootView, id);
      if (tvVisitTimeTag == null) {
        break missingId;
      }

      // rootView is passed twice in effect, once as the root and once as clAddContainer, so both
      // fields refer to one view.
      return new OutpatientAddActivityBinding((ConstraintLayout) rootView, clAddContainer,
          etHospitalAddress, etHospitalSpecificLocation, etSourceNumber, ivCancel, llCheckHospital,
          llCheckNumber, llCheckTime, tvData, tvEmpty, tvHospitalAddressTag, tvSourceNumberTag,
          tvSubmit, tvVisitHospital, tvVisitHospitalTag, tvVisitTime, tvVisitTimeTag);
    }
    // Looks up the entry name for the failing id, for example one ending in id/tv_visit_time_tag
    // if that view is absent, and appends it to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
