/*
 * Binds the consult_pending_item layout, a BLConstraintLayout root holding a circular image, a
 * plain View, an info group and several text views. inflate creates the tree and passes the root
 * to bind, which checks ten children in turn and either returns a binding holding them all or
 * throws naming the first one not found. Unlike the fragment bindings, no field aliases the root,
 * so every field besides rootView comes from a lookup.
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
import com.noober.background.view.BLTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ConsultPendingItemBinding implements ViewBinding {
  @NonNull
  public final BLConstraintLayout rootView;

  /**
   * Declared as plain View, so any view class with this ID passes the lookup without a cast
   * failure.
   */
  @NonNull
  public final View VLine;

  @NonNull
  public final CircleImageView ivHeader;

  @NonNull
  public final LinearLayout llInfo;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvPatientInfo;

  @NonNull
  public final BLTextView tvReply;

  @NonNull
  public final TextView tvSicknessDes;

  @NonNull
  public final TextView tvSicknessDesTip;

  @NonNull
  public final BLTextView tvTag;

  @NonNull
  public final TextView tvTime;

  /**
   * Takes eleven views in the order bind passes them; that call must keep the parameter order,
   * since several share the TextView type and a swap would still compile.
   */
  public ConsultPendingItemBinding(@NonNull BLConstraintLayout rootView, @NonNull View VLine,
      @NonNull CircleImageView ivHeader, @NonNull LinearLayout llInfo,
      @NonNull TextView tvCreateTime, @NonNull TextView tvPatientInfo, @NonNull BLTextView tvReply,
      @NonNull TextView tvSicknessDes, @NonNull TextView tvSicknessDesTip, @NonNull BLTextView tvTag,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.VLine = VLine;
    this.ivHeader = ivHeader;
    this.llInfo = llInfo;
    this.tvCreateTime = tvCreateTime;
    this.tvPatientInfo = tvPatientInfo;
    this.tvReply = tvReply;
    this.tvSicknessDes = tvSicknessDes;
    this.tvSicknessDesTip = tvSicknessDesTip;
    this.tvTag = tvTag;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public BLConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConsultPendingItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConsultPendingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives the layout root; when attachToParent is true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.consult_pending_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConsultPendingItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and its ID is reported.
    int id;
    missingId: {
      // VLine is tried first; if it and tv_time are both missing, VLine is the ID in the
      // exception.
      id = R.id.VLine;
      View VLine = ViewBindings.findChildViewById(rootView, id);
      if (VLine == null) {
        break missingId;
      }

      id = R.id.iv_header;
      CircleImageView ivHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.ll_info;
      LinearLayout llInfo = ViewBindings.findChildViewById(rootView, id);
      if (llInfo == null) {
        break missingId;
      }

      id = R.id.tv_create_time;
      TextView tvCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateTime == null) {
        break missingId;
      }

      id = R.id.tv_patient_info;
      TextView tvPatientInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvPatientInfo == null) {
        break missingId;
      }

      id = R.id.tv_reply;
      // The lookup returns the declared type, so a plain TextView under this ID fails the
      // assignment with ClassCastException rather than reaching the missing-ID path.
      BLTextView tvReply = ViewBindings.findChildViewById(rootView, id);
      if (tvReply == null) {
        break missingId;
      }

      id = R.id.tv_sickness_des;
      TextView tvSicknessDes = ViewBindings.findChildViewById(rootView, id);
      if (tvSicknessDes == null) {
        break missingId;
      }

      id = R.id.tv_sickness_des_tip;
      TextView tvSicknessDesTip = ViewBindings.findChildViewById(rootView, id);
      if (tvSicknessDesTip == null) {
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

      // The cast needs the root to be a BLConstraintLayout; any other root throws
      // ClassCastException here, after all ten lookups have passed.
      return new ConsultPendingItemBinding((BLConstraintLayout) rootView, VLine, ivHeader, llInfo,
          tvCreateTime, tvPatientInfo, tvReply, tvSicknessDes, tvSicknessDesTip, tvTag, tvTime);
    }
    // Only reached through a break, so id names the first lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
