/*
 * Binds the consult_history_item layout: a BLConstraintLayout root holding a CircleImageView, two
 * linear layouts and six text views. inflate creates the tree and passes it to bind, and bind may
 * also be called on a tree that already exists. bind fetches the nine children one at a time in a
 * fixed order. It returns a binding only when every lookup succeeds; otherwise it throws
 * NullPointerException naming the first absent ID. All fields are final, so a binding never
 * switches to another tree.
 */
package com.garlelin.consult.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlelin.consult.R;
import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ConsultHistoryItemBinding implements ViewBinding {
  /**
   * The root view, which getRoot returns typed as BLConstraintLayout.
   */
  @NonNull
  public final BLConstraintLayout rootView;

  @NonNull
  public final CircleImageView ivHeader;

  @NonNull
  public final BLLinearLayout llDesc;

  @NonNull
  public final LinearLayout llPatientInfo;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvPatientInfo;

  @NonNull
  public final TextView tvSource;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final BLTextView tvTag;

  @NonNull
  public final TextView tvTime;

  /**
   * Takes the root plus the nine children in field order; nothing is checked here, so a direct
   * caller must pass non-null views itself.
   */
  public ConsultHistoryItemBinding(@NonNull BLConstraintLayout rootView,
      @NonNull CircleImageView ivHeader, @NonNull BLLinearLayout llDesc,
      @NonNull LinearLayout llPatientInfo, @NonNull TextView tvDesc,
      @NonNull TextView tvPatientInfo, @NonNull TextView tvSource, @NonNull TextView tvStatus,
      @NonNull BLTextView tvTag, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivHeader = ivHeader;
    this.llDesc = llDesc;
    this.llPatientInfo = llPatientInfo;
    this.tvDesc = tvDesc;
    this.tvPatientInfo = tvPatientInfo;
    this.tvSource = tvSource;
    this.tvStatus = tvStatus;
    this.tvTag = tvTag;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public BLConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConsultHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached tree with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConsultHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attachToRoot is false, so the addView below is the only
    // attach path.
    View root = inflater.inflate(R.layout.consult_history_item, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConsultHistoryItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Lookups go iv_header, ll_desc, ll_patient_info, tv_desc, tv_patient_info, tv_source,
    // tv_status, tv_tag, tv_time; if tv_status is absent, six lookups pass, id holds
    // R.id.tv_status at the break, and tv_tag and tv_time are never searched.
    missingId: {
      id = R.id.iv_header;
      CircleImageView ivHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.ll_desc;
      BLLinearLayout llDesc = ViewBindings.findChildViewById(rootView, id);
      if (llDesc == null) {
        break missingId;
      }

      id = R.id.ll_patient_info;
      LinearLayout llPatientInfo = ViewBindings.findChildViewById(rootView, id);
      if (llPatientInfo == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_patient_info;
      TextView tvPatientInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvPatientInfo == null) {
        break missingId;
      }

      id = R.id.tv_source;
      TextView tvSource = ViewBindings.findChildViewById(rootView, id);
      if (tvSource == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      // The found view is cast to BLTextView on assignment, so a view of another type under tv_tag
      // throws ClassCastException rather than breaking out.
      BLTextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a BLConstraintLayout.
      return new ConsultHistoryItemBinding((BLConstraintLayout) rootView, ivHeader, llDesc,
          llPatientInfo, tvDesc, tvPatientInfo, tvSource, tvStatus, tvTag, tvTime);
    }
    // Reports the full resource name of whichever ID id held at the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
