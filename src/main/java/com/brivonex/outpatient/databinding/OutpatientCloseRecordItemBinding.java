/*
 * Holds the two TextViews of the outpatient_close_record_item layout beside its LinearLayout root.
 * The inflate overloads produce the view tree and call bind. bind checks both children in order,
 * tv_close_data first, and builds an instance only when both exist. Otherwise it throws a
 * NullPointerException that names the first missing ID.
 */
package com.brivonex.outpatient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivonex.outpatient.R;

public final class OutpatientCloseRecordItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvCloseData;

  @NonNull
  public final TextView tvClosePeriod;

  public OutpatientCloseRecordItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCloseData, @NonNull TextView tvClosePeriod) {
    this.rootView = rootView;
    this.tvCloseData = tvCloseData;
    this.tvClosePeriod = tvClosePeriod;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root stays detached and gets no layout params from a parent.
   */
  @NonNull
  public static OutpatientCloseRecordItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OutpatientCloseRecordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here; attaching is done by the branch below,
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.outpatient_close_record_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OutpatientCloseRecordItemBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.tv_close_data;
      TextView tvCloseData = ViewBindings.findChildViewById(rootView, id);
      if (tvCloseData == null) {
        break missingId;
      }

      id = R.id.tv_close_period;
      TextView tvClosePeriod = ViewBindings.findChildViewById(rootView, id);
      if (tvClosePeriod == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root and throws ClassCastException for any other root
      // type.
      return new OutpatientCloseRecordItemBinding((LinearLayout) rootView, tvCloseData,
          tvClosePeriod);
    }
    // If both children are missing, this reports tv_close_data, because checking stops at the
    // first failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
