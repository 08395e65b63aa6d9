/*
 * Inflates the consult_diagnose_activity layout, or wraps one already inflated, and hands out its
 * root and fourteen child views as final fields. Both inflate overloads end in bind, which looks
 * up each view by id in a fixed order. It builds the binding only when every lookup succeeds, and
 * otherwise throws with the name of the first id it could not find. A binding never changes after
 * it is built, so callers read the fields directly.
 */
package com.garlelin.consult.databinding;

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
import com.garlelin.consult.R;

/**
 * Binding for R.layout.consult_diagnose_activity: the root LinearLayout and the views the screen uses, looked up by id.
 */
public final class ConsultDiagnoseActivityBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which returns it typed as a LinearLayout so callers
   * can use the layout's own methods.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvPatientTitle;

  @NonNull
  public final TextView tvPatientInfo;

  @NonNull
  public final TextView tvDiagnose;

  @NonNull
  public final LinearLayout llResult;

  @NonNull
  public final TextView tvResult;

  @NonNull
  public final LinearLayout llHospitalName;

  @NonNull
  public final TextView tvHospital;

  @NonNull
  public final LinearLayout llTime;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvImgTip;

  @NonNull
  public final RecyclerView rvImg;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvNext;

  private ConsultDiagnoseActivityBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTitle, @NonNull TextView tvPatientTitle, @NonNull TextView tvPatientInfo, @NonNull TextView tvDiagnose, @NonNull LinearLayout llResult, @NonNull TextView tvResult, @NonNull LinearLayout llHospitalName, @NonNull TextView tvHospital, @NonNull LinearLayout llTime, @NonNull TextView tvTime, @NonNull TextView tvImgTip, @NonNull RecyclerView rvImg, @NonNull TextView tvRemark, @NonNull TextView tvNext) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.tvPatientTitle = tvPatientTitle;
    this.tvPatientInfo = tvPatientInfo;
    this.tvDiagnose = tvDiagnose;
    this.llResult = llResult;
    this.tvResult = tvResult;
    this.llHospitalName = llHospitalName;
    this.tvHospital = tvHospital;
    this.llTime = llTime;
    this.tvTime = tvTime;
    this.tvImgTip = tvImgTip;
    this.rvImg = rvImg;
    this.tvRemark = tvRemark;
    this.tvNext = tvNext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConsultDiagnoseActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without layout params from a container and is not
    // attached, so the caller adds it, for example through setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConsultDiagnoseActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed here, so the parent only supplies layout params and the view is added
    // by hand below. A true attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.consult_diagnose_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConsultDiagnoseActivityBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it still names the view that was not found.
    int id;
    // Each lookup breaks out of this labeled block at its first miss, and only a complete set of
    // views reaches the constructor call at the end.
    missingId: {
      id = R.id.tv_title;
      // findChildViewById searches the views below rootView, not rootView itself.
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_patient_title;
      TextView tvPatientTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPatientTitle == null) {
        break missingId;
      }

      id = R.id.tv_patient_info;
      TextView tvPatientInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvPatientInfo == null) {
        break missingId;
      }

      id = R.id.tv_diagnose;
      TextView tvDiagnose = ViewBindings.findChildViewById(rootView, id);
      if (tvDiagnose == null) {
        break missingId;
      }

      id = R.id.ll_result;
      LinearLayout llResult = ViewBindings.findChildViewById(rootView, id);
      if (llResult == null) {
        break missingId;
      }

      id = R.id.tv_result;
      TextView tvResult = ViewBindings.findChildViewById(rootView, id);
      if (tvResult == null) {
        break missingId;
      }

      id = R.id.ll_hospital_name;
      LinearLayout llHospitalName = ViewBindings.findChildViewById(rootView, id);
      if (llHospitalName == null) {
        break missingId;
      }

      id = R.id.tv_hospital;
      TextView tvHospital = ViewBindings.findChildViewById(rootView, id);
      if (tvHospital == null) {
        break missingId;
      }

      id = R.id.ll_time;
      LinearLayout llTime = ViewBindings.findChildViewById(rootView, id);
      if (llTime == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_img_tip;
      TextView tvImgTip = ViewBindings.findChildViewById(rootView, id);
      if (tvImgTip == null) {
        break missingId;
      }

      id = R.id.rv_img;
      RecyclerView rvImg = ViewBindings.findChildViewById(rootView, id);
      if (rvImg == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout. Any other root type fails here
      // with a ClassCastException instead of the missing-id message.
      return new ConsultDiagnoseActivityBinding((LinearLayout) rootView, tvTitle, tvPatientTitle, tvPatientInfo, tvDiagnose, llResult, tvResult, llHospitalName, tvHospital, llTime, tvTime, tvImgTip, rvImg, tvRemark, tvNext);
    }
    // Turns the numeric id into its package:id/name resource name. If tv_hospital were absent, for
    // example, the message would end in :id/tv_hospital.
    String missingId = rootView.getResources().getResourceName(id);
    // Because bind fails here, a layout that lacks a required id is caught at bind time, before
    // any field could be read as null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
