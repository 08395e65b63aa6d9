/*
 * Inflates the consult_chat_electronic_prescription_item layout, whose root is a BLLinearLayout,
 * and binds a LinearLayout card (llCard) and four TextViews: tvCheck, tvDisease, tvStatus and
 * tvTime. getRoot returns the BLLinearLayout type, so callers get it without a cast. bind resolves
 * the five children in a fixed order and throws on the first missing one. The constructor runs
 * only when all five were found.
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
import com.noober.background.view.BLLinearLayout;

public final class ConsultChatElectronicPrescriptionItemBinding implements ViewBinding {
  @NonNull
  public final BLLinearLayout rootView;

  @NonNull
  public final LinearLayout llCard;

  @NonNull
  public final TextView tvCheck;

  @NonNull
  public final TextView tvDisease;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTime;

  public ConsultChatElectronicPrescriptionItemBinding(@NonNull BLLinearLayout rootView,
      @NonNull LinearLayout llCard, @NonNull TextView tvCheck, @NonNull TextView tvDisease,
      @NonNull TextView tvStatus, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.llCard = llCard;
    this.tvCheck = tvCheck;
    this.tvDisease = tvDisease;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public BLLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConsultChatElectronicPrescriptionItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConsultChatElectronicPrescriptionItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root for bind; passing true would make
    // inflate return parent. Attaching is then done by hand, which throws if parent is null.
    View root = inflater.inflate(R.layout.consult_chat_electronic_prescription_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConsultChatElectronicPrescriptionItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out and is reported by its resource name.
    int id;
    // id is reassigned before every lookup, so the exit path after the label always reads the id
    // that failed. For example, if ll_card, tv_check and tv_disease are found but tv_status is
    // not, the message names tv_status.
    missingId: {
      id = R.id.ll_card;
      LinearLayout llCard = ViewBindings.findChildViewById(rootView, id);
      if (llCard == null) {
        break missingId;
      }

      id = R.id.tv_check;
      TextView tvCheck = ViewBindings.findChildViewById(rootView, id);
      if (tvCheck == null) {
        break missingId;
      }

      id = R.id.tv_disease;
      TextView tvDisease = ViewBindings.findChildViewById(rootView, id);
      if (tvDisease == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The BLLinearLayout cast throws ClassCastException if the root in the XML is a different
      // type.
      return new ConsultChatElectronicPrescriptionItemBinding((BLLinearLayout) rootView, llCard,
          tvCheck, tvDisease, tvStatus, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
