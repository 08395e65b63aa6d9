/*
 * Binds a patient description card whose root is a ConstraintLayout, giving typed access to
 * nineteen descendant views. These include BL-prefixed layout and text views and a RecyclerView
 * for images. inflate builds the tree and defers to bind. bind searches for each child in
 * declaration order and throws on the first one absent, so a binding returned by bind has all
 * nineteen references non-null. Unlike the LinearLayout rows, no field here aliases the root.
 */
package com.garlelin.consult.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlelin.consult.R;
import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ConsultChatPatientDesItemBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the root to ConstraintLayout, so changing the layout's root to
   * another type makes bind throw ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final BLConstraintLayout clFirstConsultTip;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final LinearLayout llGeneReport;

  @NonNull
  public final LinearLayout llSicknessDes;

  /**
   * bind only stores the reference and sets no adapter or layout manager on this list.
   */
  @NonNull
  public final RecyclerView rvImg;

  @NonNull
  public final TextView tvDesTitle;

  @NonNull
  public final TextView tvGeneReport;

  @NonNull
  public final TextView tvHospitalDiagnosis;

  @NonNull
  public final TextView tvImgEmpty;

  @NonNull
  public final TextView tvImgTip;

  @NonNull
  public final TextView tvMedicalRecord;

  @NonNull
  public final TextView tvMedicalRecordTip;

  @NonNull
  public final TextView tvOne;

  /**
   * The three point labels are declared one, three, two, which matches the order of their resource
   * names. bind searches them in that same order.
   */
  @NonNull
  public final BLTextView tvPointOne;

  @NonNull
  public final BLTextView tvPointThree;

  @NonNull
  public final BLTextView tvPointTwo;

  @NonNull
  public final TextView tvSicknessDes;

  @NonNull
  public final TextView tvThree;

  @NonNull
  public final TextView tvTwo;

  public ConsultChatPatientDesItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull BLConstraintLayout clFirstConsultTip, @NonNull CircleImageView ivAvatar,
      @NonNull LinearLayout llGeneReport, @NonNull LinearLayout llSicknessDes,
      @NonNull RecyclerView rvImg, @NonNull TextView tvDesTitle, @NonNull TextView tvGeneReport,
      @NonNull TextView tvHospitalDiagnosis, @NonNull TextView tvImgEmpty,
      @NonNull TextView tvImgTip, @NonNull TextView tvMedicalRecord,
      @NonNull TextView tvMedicalRecordTip, @NonNull TextView tvOne,
      @NonNull BLTextView tvPointOne, @NonNull BLTextView tvPointThree,
      @NonNull BLTextView tvPointTwo, @NonNull TextView tvSicknessDes,
      @NonNull TextView tvThree, @NonNull TextView tvTwo) {
    this.rootView = rootView;
    this.clFirstConsultTip = clFirstConsultTip;
    this.ivAvatar = ivAvatar;
    this.llGeneReport = llGeneReport;
    this.llSicknessDes = llSicknessDes;
    this.rvImg = rvImg;
    this.tvDesTitle = tvDesTitle;
    this.tvGeneReport = tvGeneReport;
    this.tvHospitalDiagnosis = tvHospitalDiagnosis;
    this.tvImgEmpty = tvImgEmpty;
    this.tvImgTip = tvImgTip;
    this.tvMedicalRecord = tvMedicalRecord;
    this.tvMedicalRecordTip = tvMedicalRecordTip;
    this.tvOne = tvOne;
    this.tvPointOne = tvPointOne;
    this.tvPointThree = tvPointThree;
    this.tvPointTwo = tvPointTwo;
    this.tvSicknessDes = tvSicknessDes;
    this.tvThree = tvThree;
    this.tvTwo = tvTwo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConsultChatPatientDesItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root gets no parent layout parameters and stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConsultChatPatientDesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but without attaching lets the parent's layout parameters apply. The
    // optional addView below then does the attaching once.
    View root = inflater.inflate(R.layout.consult_chat_patient_des_item, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or addView throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConsultChatPatientDesItemBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path. id always holds
    // the identifier of the view that was not found when that path runs.
    missingId: {
      id = R.id.cl_first_consult_tip;
      // findChildViewById infers its return type from the variable. If a view with this id exists
      // but is not a BLConstraintLayout, the assignment throws ClassCastException instead of
      // yielding null.
      BLConstraintLayout clFirstConsultTip = ViewBindings.findChildViewById(rootView, id);
      if (clFirstConsultTip == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ll_gene_report;
      LinearLayout llGeneReport = ViewBindings.findChildViewById(rootView, id);
      if (llGeneReport == null) {
        break missingId;
      }

      id = R.id.ll_sickness_des;
      LinearLayout llSicknessDes = ViewBindings.findChildViewById(rootView, id);
      if (llSicknessDes == null) {
        break missingId;
      }

      // A missing rv_img stops the search here, so none of the text views after it are checked.
      id = R.id.rv_img;
      RecyclerView rvImg = ViewBindings.findChildViewById(rootView, id);
      if (rvImg == null) {
        break missingId;
      }

      id = R.id.tv_des_title;
      TextView tvDesTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDesTitle == null) {
        break missingId;
      }

      id = R.id.tv_gene_report;
      TextView tvGeneReport = ViewBindings.findChildViewById(rootView, id);
      if (tvGeneReport == null) {
        break missingId;
      }

      id = R.id.tv_hospital_diagnosis;
      TextView tvHospitalDiagnosis = ViewBindings.findChildViewById(rootView, id);
      if (tvHospitalDiagnosis == null) {
        break missingId;
      }

      id = R.id.tv_img_empty;
      TextView tvImgEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvImgEmpty == null) {
        break missingId;
      }

      id = R.id.tv_img_tip;
      TextView tvImgTip = ViewBindings.findChildViewById(rootView, id);
      if (tvImgTip == null) {
        break missingId;
      }

      id = R.id.tv_medical_record;
      TextView tvMedicalRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvMedicalRecord == null) {
        break missingId;
      }

      id = R.id.tv_medical_record_tip;
      TextView tvMedicalRecordTip = ViewBindings.findChildViewById(rootView, id);
      if (tvMedicalRecordTip == null) {
        break missingId;
      }

      id = R.id.tv_one;
      TextView tvOne = ViewBindings.findChildViewById(rootView, id);
      if (tvOne == null) {
        break missingId;
      }

      // Searches run in name order: tv_point_one, then tv_point_three, then tv_point_two. If both
      // tv_point_two and tv_point_three are missing, the message names tv_point_three, because it
      // is checked first.
      id = R.id.tv_point_one;
      BLTextView tvPointOne = ViewBindings.findChildViewById(rootView, id);
      if (tvPointOne == null) {
        break missingId;
      }

      id = R.id.tv_point_three;
      BLTextView tvPointThree = ViewBindings.findChildViewById(rootView, id);
      if (tvPointThree == null) {
        break missingId;
      }

      id = R.id.tv_point_two;
      BLTextView tvPointTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvPointTwo == null) {
        break missingId;
      }

      id = R.id.tv_sickness_des;
      TextView tvSicknessDes = ViewBindings.findChildViewById(rootView, id);
      if (tvSicknessDes == null) {
        break missingId;
      }

      id = R.id.tv_three;
      TextView tvThree = ViewBindings.findChildViewById(rootView, id);
      if (tvThree == null) {
        break missingId;
      }

      id = R.id.tv_two;
      TextView tvTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvTwo == null) {
        break missingId;
      }

      // The root is cast only after all nineteen lookups succeed. A wrong root type therefore
      // surfaces only when every child is present.
      return new ConsultChatPatientDesItemBinding((ConstraintLayout) rootView, clFirstConsultTip,
          ivAvatar, llGeneReport, llSicknessDes, rvImg, tvDesTitle, tvGeneReport,
          tvHospitalDiagnosis, tvImgEmpty, tvImgTip, tvMedicalRecord, tvMedicalRecordTip, tvOne,
          tvPointOne, tvPointThree, tvPointTwo, tvSicknessDes, tvThree, tvTwo);
    }
    // Reached only through a break. id then names the first child in lookup order that could not
    // be found, in "package:type/entry" form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
