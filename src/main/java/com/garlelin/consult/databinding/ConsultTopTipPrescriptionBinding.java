/*
 * Binds the consult_top_tip_prescription layout, which is a single RecyclerView used as the root,
 * so bind only casts and needs no child lookups.
 */
package com.garlelin.consult.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garlelin.consult.R;

public final class ConsultTopTipPrescriptionBinding implements ViewBinding {
  @NonNull
  public final RecyclerView rootView;

  @NonNull
  public final RecyclerView rvTopTip;

  public ConsultTopTipPrescriptionBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView rvTopTip) {
    this.rootView = rootView;
    this.rvTopTip = rvTopTip;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ConsultTopTipPrescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConsultTopTipPrescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.consult_top_tip_prescription, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConsultTopTipPrescriptionBinding bind(@NonNull View rootView) {
    // A null root is rejected up front with a NullPointerException whose message is rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // rvTopTip and rootView refer to the same RecyclerView, so getRoot and the field are
    // interchangeable. A root of any other type throws ClassCastException here.
    RecyclerView rvTopTip = (RecyclerView) rootView;

    return new ConsultTopTipPrescriptionBinding((RecyclerView) rootView, rvTopTip);
  }
}
