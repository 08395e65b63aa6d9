/*
 * Inflates the consult_chat_init_diagnosis_info layout with a BLLinearLayout root and binds six
 * children: a LinearLayout card, a RecyclerView list and four TextViews (tvDisease, tvDrug,
 * tvNoData, tvPrescribeMedicine). Callers go through inflate or bind. bind checks all six in
 * declaration order before calling the constructor, so it returns a binding only when every view
 * is present. getRoot returns the root typed as BLLinearLayout.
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
import com.noober.background.view.BLLinearLayout;

public final class ConsultChatInitDiagnosisInfoBinding implements ViewBinding {
  @NonNull
  public final BLLinearLayout rootView;

  @NonNull
  public final LinearLayout llCard;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvDisease;

  @NonNull
  public final TextView tvDrug;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final TextView tvPrescribeMedicine;

  public ConsultChatInitDiagnosisInfoBinding(@NonNull BLLinearLayout rootView,
      @NonNull LinearLayout llCard, @NonNull RecyclerView rvList, @NonNull TextView tvDisease,
      @NonNull TextView tvDrug, @NonNull TextView tvNoData,
      @NonNull TextView tvPrescribeMedicine) {
    this.rootView = rootView;
    this.llCard = llCard;
    this.rvList = rvList;
    this.tvDisease = tvDisease;
    this.tvDrug = tvDrug;
    this.tvNoData = tvNoData;
    this.tvPrescribeMedicine = tvPrescribeMedicine;
  }

  @Override
  @NonNull
  public BLLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConsultChatInitDiagnosisInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConsultChatInitDiagnosisInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and attaching afterwards keeps root the layout's own view. A true
    // attachToParent with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.consult_chat_init_diagnosis_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConsultChatInitDiagnosisInfoBinding bind(@NonNull View rootView) {
    // A missing child view breaks out and is reported by its resource name.
    int id;
    // The six lookups run ll_card, then rv_list, then the four TextViews. If tv_disease is found
    // but tv_drug is not, the error names tv_drug and the earlier finds are dropped.
    missingId: {
      id = R.id.ll_card;
      LinearLayout llCard = ViewBindings.findChildViewById(rootView, id);
      if (llCard == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_disease;
      TextView tvDisease = ViewBindings.findChildViewById(rootView, id);
      if (tvDisease == null) {
        break missingId;
      }

      id = R.id.tv_drug;
      TextView tvDrug = ViewBindings.findChildViewById(rootView, id);
      if (tvDrug == null) {
        break missingId;
      }

      id = R.id.tv_no_data;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      id = R.id.tv_prescribe_medicine;
      TextView tvPrescribeMedicine = ViewBindings.findChildViewById(rootView, id);
      if (tvPrescribeMedicine == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded. The root cast still throws if the XML root is
      // not a BLLinearLayout.
      return new ConsultChatInitDiagnosisInfoBinding((BLLinearLayout) rootView, llCard, rvList,
          tvDisease, tvDrug, tvNoData, tvPrescribeMedicine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
