/*
 * Holds typed references for the case_user_item_disease layout: a LinearLayout root with an
 * AppCompatImageView and a TextView. bind looks up iv_sel, then tv_disease, and stops at the first
 * miss, so only one missing id is ever reported even if both are absent.
 */
package com.brivonex.caseanalyse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivonex.caseanalyse.R;

public final class CaseUserItemDiseaseBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivSel;

  @NonNull
  public final TextView tvDisease;

  public CaseUserItemDiseaseBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivSel, @NonNull TextView tvDisease) {
    this.rootView = rootView;
    this.ivSel = ivSel;
    this.tvDisease = tvDisease;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CaseUserItemDiseaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CaseUserItemDiseaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.case_user_item_disease, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CaseUserItemDiseaseBinding bind(@NonNull View rootView) {
    // The id of the last looked-up view is kept so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_sel;
      // The lookup's result type comes from the local variable. If the view under this id is not
      // an AppCompatImageView, the assignment fails with a ClassCastException rather than the
      // missing-view error.
      AppCompatImageView ivSel = ViewBindings.findChildViewById(rootView, id);
      if (ivSel == null) {
        break missingId;
      }

      id = R.id.tv_disease;
      TextView tvDisease = ViewBindings.findChildViewById(rootView, id);
      if (tvDisease == null) {
        break missingId;
      }

      return new CaseUserItemDiseaseBinding((LinearLayout) rootView, ivSel, tvDisease);
    }
    // Example: if iv_sel is found but tv_disease is not, id still holds R.id.tv_disease when
    // control breaks out, so the message names tv_disease.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
