/*
 * Binds an item layout rooted at a BLConstraintLayout that holds thirteen required children, among
 * them a CircleImageView and several BL-prefixed views. inflate builds the tree from
 * R.layout.consult_consulting_item, and bind resolves each child by ID in a fixed order before
 * calling the constructor. A returned binding therefore has every field set. The three-argument
 * inflate lets a caller pass a parent so the root gets matching layout params, while inflation
 * itself never attaches.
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
import com.noober.background.view.BLImageView;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Each binding holds references into one inflated tree; binding a second tree gives a separate
 * instance, and nothing is shared between instances.
 */
public final class ConsultConsultingItemBinding implements ViewBinding {
  /**
   * getRoot returns this field; bind fills it by casting the view it is given.
   */
  @NonNull
  public final BLConstraintLayout rootView;

  @NonNull
  public final CircleImageView ivHeader;

  @NonNull
  public final BLImageView ivStatus;

  @NonNull
  public final BLLinearLayout llDesc;

  @NonNull
  public final LinearLayout llNewInfo;

  @NonNull
  public final LinearLayout llPatientInfo;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvNewInfo;

  @NonNull
  public final TextView tvPatientInfo;

  @NonNull
  public final BLTextView tvReply;

  @NonNull
  public final TextView tvSource;

  @NonNull
  public final BLTextView tvTag;

  @NonNull
  public final TextView tvTime;

  public ConsultConsultingItemBinding(@NonNull BLConstraintLayout rootView,
      @NonNull CircleImageView ivHeader, @NonNull BLImageView ivStatus,
      @NonNull BLLinearLayout llDesc, @NonNull LinearLayout llNewInfo,
      @NonNull LinearLayout llPatientInfo, @NonNull TextView tvDesc, @NonNull TextView tvEndTime,
      @NonNull TextView tvNewInfo, @NonNull TextView tvPatientInfo, @NonNull BLTextView tvReply,
      @NonNull TextView tvSource, @NonNull BLTextView tvTag, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivHeader = ivHeader;
    this.ivStatus = ivStatus;
    this.llDesc = llDesc;
    this.llNewInfo = llNewInfo;
    this.llPatientInfo = llPatientInfo;
    this.tvDesc = tvDesc;
    this.tvEndTime = tvEndTime;
    this.tvNewInfo = tvNewInfo;
    this.tvPatientInfo = tvPatientInfo;
    this.tvReply = tvReply;
    this.tvSource = tvSource;
    this.tvTag = tvTag;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public BLConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConsultConsultingItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root gets no layout params from a container and is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConsultConsultingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflated root rather than the parent is returned and
    // passed to bind; a parent, when given, only shapes the root's layout params.
    View root = inflater.inflate(R.layout.consult_consulting_item, parent, false);
    // Attaching is done here instead of by the inflater, so attachToParent true with a null parent
    // throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConsultConsultingItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Every lookup writes its ID to id before searching, so after a break id names exactly the
    // child that was not found.
    missingId: {
      // Lookups run in field order: if iv_status and tv_time are both absent, only iv_status is
      // reported.
      id = R.id.iv_header;
      CircleImageView ivHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.iv_status;
      BLImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.ll_desc;
      BLLinearLayout llDesc = ViewBindings.findChildViewById(rootView, id);
      if (llDesc == null) {
        break missingId;
      }

      id = R.id.ll_new_info;
      LinearLayout llNewInfo = ViewBindings.findChildViewById(rootView, id);
      if (llNewInfo == null) {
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

      id = R.id.tv_end_time;
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_new_info;
      TextView tvNewInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvNewInfo == null) {
        break missingId;
      }

      id = R.id.tv_patient_info;
      TextView tvPatientInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvPatientInfo == null) {
        break missingId;
      }

      id = R.id.tv_reply;
      BLTextView tvReply = ViewBindings.findChildViewById(rootView, id);
      if (tvReply == null) {
        break missingId;
      }

      id = R.id.tv_source;
      TextView tvSource = ViewBindings.findChildViewById(rootView, id);
      if (tvSource == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      BLTextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the given view is not a BLConstraintLayout, even
      // after all thirteen children were found.
      return new ConsultConsultingItemBinding((BLConstraintLayout) rootView, ivHeader, ivStatus,
          llDesc, llNewInfo, llPatientInfo, tvDesc, tvEndTime, tvNewInfo, tvPatientInfo, tvReply,
          tvSource, tvTag, tvTime);
    }
    // The numeric ID is turned into its resource name so the exception message shows the layout's
    // ID rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
