/*
 * Holds typed references to the views of the outpatient_details_activity layout, so callers can
 * use them without repeated id lookups. Either inflate overload builds the view tree and hands it
 * to bind. bind finds each required child by id, stops at the first one that is absent and throws
 * a NullPointerException naming it; otherwise it passes every found view to the constructor. The
 * object is only a set of final references, so a change to the layout's ids or view types must be
 * mirrored in the fields, the bind lookups and the constructor arguments, which all follow the
 * same order.
 */
package com.brivonex.outpatient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLTextView;
import com.brivonex.outpatient.R;

/**
 * 问诊详情
 */
public final class OutpatientDetailsActivityBinding implements ViewBinding {
  /**
   * The inflated root. The cast in bind requires the layout's top-level element to be a
   * ConstraintLayout, and getRoot returns this field.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final BLConstraintLayout clDetailsBond;

  @NonNull
  public final BLConstraintLayout clDetailsInfo;

  @NonNull
  public final BLConstraintLayout clDetailsOutpatient;

  /**
   * Not looked up by id: bind assigns the root view itself here, so this field and rootView refer
   * to the same object.
   */
  @NonNull
  public final ConstraintLayout clHospitalContainer;

  @NonNull
  public final FrameLayout flBottomContainer;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDetailsAppointmentTime;

  @NonNull
  public final TextView tvDetailsAppointmentTitle;

  @NonNull
  public final TextView tvDetailsBaseInfo;

  @NonNull
  public final TextView tvDetailsBaseTitle;

  @NonNull
  public final TextView tvDetailsBond;

  @NonNull
  public final TextView tvDetailsBondTitle;

  @NonNull
  public final TextView tvDetailsHospital;

  @NonNull
  public final TextView tvDetailsHospitalAddress;

  @NonNull
  public final TextView tvDetailsHospitalTitle;

  @NonNull
  public final TextView tvDetailsInfo;

  /**
   * Typed as plain View, so bind accepts any view class under this id, unlike the TextView fields.
   */
  @NonNull
  public final View tvDetailsLine;

  @NonNull
  public final TextView tvDetailsOutpatient;

  @NonNull
  public final TextView tvDetailsPhone;

  @NonNull
  public final TextView tvDetailsPhoneTitle;

  @NonNull
  public final TextView tvDetailsSpecificAddress;

  @NonNull
  public final TextView tvHospitalAddressTitle;

  /**
   * Declared as BLTextView rather than TextView, so the layout must use that class for this id, or
   * the assignment from findChildViewById in bind fails with a ClassCastException.
   */
  @NonNull
  public final BLTextView tvNotArrival;

  /**
   * Plain View like tvDetailsLine, so any view class is accepted under this id.
   */
  @NonNull
  public final View tvOutpatientLine;

  @NonNull
  public final TextView tvSpecificAddressTitle;

  @NonNull
  public final BLTextView tvSubmit;

  @NonNull
  public final TextView tvTipArrival;

  /**
   * Stores the views exactly as given, with no checks. bind is the path that guarantees each
   * argument was found, so a direct caller must supply non-null views itself.
   */
  public OutpatientDetailsActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull BLConstraintLayout clDetailsBond, @NonNull BLConstraintLayout clDetailsInfo,
      @NonNull BLConstraintLayout clDetailsOutpatient,
      @NonNull ConstraintLayout clHospitalContainer, @NonNull FrameLayout flBottomContainer,
      @NonNull TextView tvCancel, @NonNull TextView tvDetailsAppointmentTime,
      @NonNull TextView tvDetailsAppointmentTitle, @NonNull TextView tvDetailsBaseInfo,
      @NonNull TextView tvDetailsBaseTitle, @NonNull TextView tvDetailsBond,
      @NonNull TextView tvDetailsBondTitle, @NonNull TextView tvDetailsHospital,
      @NonNull TextView tvDetailsHospitalAddress, @NonNull TextView tvDetailsHospitalTitle,
      @NonNull TextView tvDetailsInfo, @NonNull View tvDetailsLine,
      @NonNull TextView tvDetailsOutpatient, @NonNull TextView tvDetailsPhone,
      @NonNull TextView tvDetailsPhoneTitle, @NonNull TextView tvDetailsSpecificAddress,
      @NonNull TextView tvHospitalAddressTitle, @NonNull BLTextView tvNotArrival,
      @NonNull View tvOutpatientLine, @NonNull TextView tvSpecificAddressTitle,
      @NonNull BLTextView tvSubmit, @NonNull TextView tvTipArrival) {
    this.rootView = rootView;
    this.clDetailsBond = clDetailsBond;
    this.clDetailsInfo = clDetailsInfo;
    this.clDetailsOutpatient = clDetailsOutpatient;
    this.clHospitalContainer = clHospitalContainer;
    this.flBottomContainer = flBottomContainer;
    this.tvCancel = tvCancel;
    this.tvDetailsAppointmentTime = tvDetailsAppointmentTime;
    this.tvDetailsAppointmentTitle = tvDetailsAppointmentTitle;
    this.tvDetailsBaseInfo = tvDetailsBaseInfo;
    this.tvDetailsBaseTitle = tvDetailsBaseTitle;
    this.tvDetailsBond = tvDetailsBond;
    this.tvDetailsBondTitle = tvDetailsBondTitle;
    this.tvDetailsHospital = tvDetailsHospital;
    this.tvDetailsHospitalAddress = tvDetailsHospitalAddress;
    this.tvDetailsHospitalTitle = tvDetailsHospitalTitle;
    this.tvDetailsInfo = tvDetailsInfo;
    this.tvDetailsLine = tvDetailsLine;
    this.tvDetailsOutpatient = tvDetailsOutpatient;
    this.tvDetailsPhone = tvDetailsPhone;
    this.tvDetailsPhoneTitle = tvDetailsPhoneTitle;
    this.tvDetailsSpecificAddress = tvDetailsSpecificAddress;
    this.tvHospitalAddressTitle = tvHospitalAddressTitle;
    this.tvNotArrival = tvNotArrival;
    this.tvOutpatientLine = tvOutpatientLine;
    this.tvSpecificAddressTitle = tvSpecificAddressTitle;
    this.tvSubmit = tvSubmit;
    this.tvTipArrival = tvTipArrival;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OutpatientDetailsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached root: with parent null and attachToParent false, no parent is touched.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OutpatientDetailsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout parameters come from it. Attaching is always
    // left to the explicit addView below, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.outpatient_details_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Inflation and lookup are split, so bind can also wrap a view tree that was inflated
    // elsewhere.
    return bind(root);
  }

  @NonNull
  public static OutpatientDetailsActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported after the block.
    int id;
    // A break from this labeled block skips the return and falls through to the error path, with
    // id still holding the id of the view that was not found.
    missingId: {
      id = R.id.cl_details_bond;
      // Searches beneath rootView for the id. A missing view yields null rather than an exception,
      // and the check below turns that into a break.
      BLConstraintLayout clDetailsBond = ViewBindings.findChildViewById(rootView, id);
      if (clDetailsBond == null) {
        break missingId;
      }

      id = R.id.cl_details_info;
      BLConstraintLayout clDetailsInfo = ViewBindings.findChildViewById(rootView, id);
      if (clDetailsInfo == null) {
        break missingId;
      }

      id = R.id.cl_details_outpatient;
      BLConstraintLayout clDetailsOutpatient = ViewBindings.findChildViewById(rootView, id);
      if (clDetailsOutpatient == null) {
        break missingId;
      }

      // No lookup and no id update here, because the root is reused as the hospital container. A
      // failure at the next lookup still reports fl_bottom_container, since id is set again before
      // it.
      ConstraintLayout clHospitalContainer = (ConstraintLayout) rootView;

      id = R.id.fl_bottom_container;
      FrameLayout flBottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (flBottomContainer == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_details_appointment_time;
      TextView tvDetailsAppointmentTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailsAppointmentTime == null) {
        break missingId;
      }

      id = R.id.tv_details_appointment_title;
      TextView tvDetailsAppointmentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailsAppointmentTitle == null) {
        break missingId;
      }

      id = R.id.tv_details_base_info;
      TextView tvDetailsBaseInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailsBaseInfo == null) {
        break missingId;
      }

      id = R.id.tv_details_base_title;
      TextView tvDetailsBaseTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailsBaseTitle == null) {
        break missingId;
      }

      id = R.id.tv_details_bond;
      TextView tvDetailsBond = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailsBond == null) {
        break missingId;
      }

      id = R.id.tv_details_bond_title;
      TextView tvDetailsBondTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailsBondTitle == null) {
        break missingId;
      }

      id = R.id.tv_details_hospital;
      TextView tvDetailsHospital = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailsHospital == null) {
        break missingId;
      }

      id = R.id.tv_details_hospital_address;
      TextView tvDetailsHospitalAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailsHospitalAddress == null) {
        break missingId;
      }

      id = R.id.tv_details_hospital_title;
      TextView tvDetailsHospitalTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailsHospitalTitle == null) {
        break missingId;
      }

      id = R.id.tv_details_info;
      TextView tvDetailsInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailsInfo == null) {
        break missingId;
      }

      id = R.id.tv_details_line;
      View tvDetailsLine = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailsLine == null) {
        break missingId;
      }

      id = R.id.tv_details_outpatient;
      TextView tvDetailsOutpatient = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailsOutpatient == null) {
        break missingId;
      }

      id = R.id.tv_details_phone;
      TextView tvDetailsPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailsPhone == null) {
        break missingId;
      }

      id = R.id.tv_details_phone_title;
      TextView tvDetailsPhoneTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailsPhoneTitle == null) {
        break missingId;
      }

      id = R.id.tv_details_specific_address;
      TextView tvDetailsSpecificAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailsSpecificAddress == null) {
        break missingId;
      }

      id = R.id.tv_hospital_address_title;
      TextView tvHospitalAddressTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHospitalAddressTitle == null) {
        break missingId;
      }

      id = R.id.tv_not_arrival;
      BLTextView tvNotArrival = ViewBindings.findChildViewById(rootView, id);
      if (tvNotArrival == null) {
        break missingId;
      }

      id = R.id.tv_outpatient_line;
      View tvOutpatientLine = ViewBindings.findChildViewById(rootView, id);
      if (tvOutpatientLine == null) {
        break missingId;
      }

      id = R.id.tv_specific_address_title;
      TextView tvSpecificAddressTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecificAddressTitle == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      BLTextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tv_tip_arrival;
      TextView tvTipArrival = ViewBindings.findChildViewById(rootView, id);
      if (tvTipArrival == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The unchecked cast of rootView throws a
      // ClassCastException if the root is not a ConstraintLayout, which none of the lookups above
      // tests.
      return new OutpatientDetailsActivityBinding((ConstraintLayout) rootView, clDetailsBond,
          clDetailsInfo, clDetailsOutpatient, clHospitalContainer, flBottomContainer, tvCancel,
          tvDetailsAppointmentTime, tvDetailsAppointmentTitle, tvDetailsBaseInfo, tvDetailsBaseTitle,
          tvDetailsBond, tvDetailsBondTitle, tvDetailsHospital, tvDetailsHospitalAddress,
          tvDetailsHospitalTitle, tvDetailsInfo, tvDetailsLine, tvDetailsOutpatient,
          tvDetailsPhone, tvDetailsPhoneTitle, tvDetailsSpecificAddress, tvHospitalAddressTitle,
          tvNotArrival, tvOutpatientLine, tvSpecificAddressTitle, tvSubmit, tvTipArrival);
    }
    // Example: if cl_details_bond is found but cl_details_info is not, id still holds
    // R.id.cl_details_info, and getResourceName turns it into the full package:id/name string used
    // in the message. Only the first missing view in lookup order is ever reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
