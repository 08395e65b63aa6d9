/*
 * Wraps one inflated list-item layout and holds direct references to its root and ten child views,
 * so callers can read and set them without repeated lookups. Callers either inflate the layout
 * through one of the two inflate methods, which both end in bind, or pass an already inflated root
 * to bind. bind resolves every child by id and builds the instance only when all are found.
 * Otherwise it throws before any object exists, so every field of a binding returned by bind is
 * non-null.
 */
package com.brivonex.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivonex.doctor.R;
import com.brivonex.doctor.commonlibrary.widgets.CircleImageView;

public final class AdapterConsultActivityItemBinding implements ViewBinding {
  /**
   * The root as its concrete layout type. bind casts the passed view to RelativeLayout, so a root
   * of any other type fails with ClassCastException after all children were found.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView consultContent;

  @NonNull
  public final TextView consultStatus;

  @NonNull
  public final TextView consultTime;

  @NonNull
  public final RelativeLayout headPhotoLayout;

  @NonNull
  public final TextView lovingHeartNum;

  @NonNull
  public final TextView patientAge;

  @NonNull
  public final CircleImageView patientConsultPhoto;

  @NonNull
  public final TextView patientName;

  @NonNull
  public final ImageView patientSex;

  @NonNull
  public final ImageView redDot;

  /**
   * Stores the views as given with no checks; only bind guarantees that each one is present.
   */
  public AdapterConsultActivityItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView consultContent, @NonNull TextView consultStatus,
      @NonNull TextView consultTime, @NonNull RelativeLayout headPhotoLayout,
      @NonNull TextView lovingHeartNum, @NonNull TextView patientAge,
      @NonNull CircleImageView patientConsultPhoto, @NonNull TextView patientName,
      @NonNull ImageView patientSex, @NonNull ImageView redDot) {
    this.rootView = rootView;
    this.consultContent = consultContent;
    this.consultStatus = consultStatus;
    this.consultTime = consultTime;
    this.headPhotoLayout = headPhotoLayout;
    this.lovingHeartNum = lovingHeartNum;
    this.patientAge = patientAge;
    this.patientConsultPhoto = patientConsultPhoto;
    this.patientName = patientName;
    this.patientSex = patientSex;
    this.redDot = redDot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterConsultActivityItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterConsultActivityItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout parameters for the root from that container,
    // while false keeps the inflater itself from attaching it.
    View root = inflater.inflate(R.layout.adapter_consult_activity_item, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterConsultActivityItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // Each step first sets id and then looks the view up under rootView, so on a miss the break
    // leaves the block with id still naming that view. Lookups run in this fixed order, so if both
    // consult_time and red_dot are missing, only consult_time is reported.
    missingId: {
      id = R.id.consult_content;
      TextView consultContent = ViewBindings.findChildViewById(rootView, id);
      if (consultContent == null) {
        break missingId;
      }

      id = R.id.consult_status;
      TextView consultStatus = ViewBindings.findChildViewById(rootView, id);
      if (consultStatus == null) {
        break missingId;
      }

      id = R.id.consult_time;
      TextView consultTime = ViewBindings.findChildViewById(rootView, id);
      if (consultTime == null) {
        break missingId;
      }

      id = R.id.head_photo_layout;
      RelativeLayout headPhotoLayout = ViewBindings.findChildViewById(rootView, id);
      if (headPhotoLayout == null) {
        break missingId;
      }

      id = R.id.loving_heart_num;
      TextView lovingHeartNum = ViewBindings.findChildViewById(rootView, id);
      if (lovingHeartNum == null) {
        break missingId;
      }

      id = R.id.patient_age;
      TextView patientAge = ViewBindings.findChildViewById(rootView, id);
      if (patientAge == null) {
        break missingId;
      }

      id = R.id.patient_consult_photo;
      CircleImageView patientConsultPhoto = ViewBindings.findChildViewById(rootView, id);
      if (patientConsultPhoto == null) {
        break missingId;
      }

      id = R.id.patient_name;
      TextView patientName = ViewBindings.findChildViewById(rootView, id);
      if (patientName == null) {
        break missingId;
      }

      id = R.id.patient_sex;
      ImageView patientSex = ViewBindings.findChildViewById(rootView, id);
      if (patientSex == null) {
        break missingId;
      }

      id = R.id.red_dot;
      ImageView redDot = ViewBindings.findChildViewById(rootView, id);
      if (redDot == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded.
      return new AdapterConsultActivityItemBinding((RelativeLayout) rootView, consultContent,
          consultStatus, consultTime, headPhotoLayout, lovingHeartNum, patientAge,
          patientConsultPhoto, patientName, patientSex, redDot);
    }
    // getResourceName turns the numeric id into its full name, for example "<package>:id/red_dot",
    // giving the message "Missing required view with ID: <package>:id/red_dot".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
