/*
 * Binds the outpatient_close_period_activity layout, a ConstraintLayout holding an ImageView, two
 * text views and two WheelView pickers, into one immutable object. Control runs from inflate
 * through bind, which resolves the five children in order and builds the instance only when all of
 * them exist. Code that uses the binding gets the root from getRoot() and works with the wheels
 * and other views through the public fields. Those fields never change after construction.
 */
package com.brivonex.outpatient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.contrarywind.view.WheelView;
import com.noober.background.view.BLTextView;
import com.brivonex.outpatient.R;

public final class OutpatientClosePeriodActivityBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPeriodClose;

  @NonNull
  public final BLTextView tvAddPeriod;

  @NonNull
  public final TextView tvPeriodTitle;

  @NonNull
  public final WheelView wvData;

  @NonNull
  public final WheelView wvQuantum;

  /**
   * No null or type checks happen here; bind supplies views it has already resolved.
   */
  public OutpatientClosePeriodActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivPeriodClose, @NonNull BLTextView tvAddPeriod,
      @NonNull TextView tvPeriodTitle, @NonNull WheelView wvData, @NonNull WheelView wvQuantum) {
    this.rootView = rootView;
    this.ivPeriodClose = ivPeriodClose;
    this.tvAddPeriod = tvAddPeriod;
    this.tvPeriodTitle = tvPeriodTitle;
    this.wvData = wvData;
    this.wvQuantum = wvQuantum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OutpatientClosePeriodActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OutpatientClosePeriodActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root parent-derived layout params;
    // attaching happens only in the branch below.
    View root = inflater.inflate(R.layout.outpatient_close_period_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OutpatientClosePeriodActivityBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.iv_period_close;
      ImageView ivPeriodClose = ViewBindings.findChildViewById(rootView, id);
      if (ivPeriodClose == null) {
        break missingId;
      }

      id = R.id.tv_add_period;
      BLTextView tvAddPeriod = ViewBindings.findChildViewById(rootView, id);
      if (tvAddPeriod == null) {
        break missingId;
      }

      id = R.id.tv_period_title;
      TextView tvPeriodTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPeriodTitle == null) {
        break missingId;
      }

      id = R.id.wv_data;
      // findChildViewById is generic, so a view with this ID that is not a WheelView makes the
      // implicit cast throw ClassCastException rather than yield null.
      WheelView wvData = ViewBindings.findChildViewById(rootView, id);
      if (wvData == null) {
        break missingId;
      }

      id = R.id.wv_quantum;
      WheelView wvQuantum = ViewBindings.findChildViewById(rootView, id);
      if (wvQuantum == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed, so the constructor never receives a null view
      // from this path.
      return new OutpatientClosePeriodActivityBinding((ConstraintLayout) rootView, ivPeriodClose,
          tvAddPeriod, tvPeriodTitle, wvData, wvQuantum);
    }
    // The message carries the full resource name of the first ID not found, for example a layout
    // without wv_quantum reports that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
