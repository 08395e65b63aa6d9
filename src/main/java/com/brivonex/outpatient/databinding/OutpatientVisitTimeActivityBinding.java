/*
 * Binds the visit-time picker layout: a ConstraintLayout root that holds a LinearLayout of three
 * WheelView columns, plus cancel and submit text views. inflate builds the tree from the layout
 * resource and hands the root to bind. bind looks up six children by id and returns the binding,
 * or throws naming the first id it did not find.
 */
package com.brivonex.outpatient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.contrarywind.view.WheelView;
import com.brivonex.outpatient.R;

/**
 * 出诊时间选择器的ViewBinding
 * </p>
 */
public final class OutpatientVisitTimeActivityBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llWheelView;

  @NonNull
  /**
   * 取消
   * </p>
   */
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  /**
   * 周几
   * </p>
   */
  public final WheelView wvData;

  @NonNull
  public final WheelView wvQuantum;

  @NonNull
  public final WheelView wvTag;

  public OutpatientVisitTimeActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llWheelView, @NonNull TextView tvCancel, @NonNull TextView tvSubmit,
      @NonNull WheelView wvData, @NonNull WheelView wvQuantum, @NonNull WheelView wvTag) {
    this.rootView = rootView;
    this.llWheelView = llWheelView;
    this.tvCancel = tvCancel;
    this.tvSubmit = tvSubmit;
    this.wvData = wvData;
    this.wvQuantum = wvQuantum;
    this.wvTag = wvTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OutpatientVisitTimeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is detached and the caller must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OutpatientVisitTimeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // During inflation the parent only supplies layout parameters. The view is attached afterwards
    // when attachToParent is true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.outpatient_visit_time_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OutpatientVisitTimeActivityBinding bind(@NonNull View rootView) {
    // Leaving the block means the view with the current id was not found
    int id;
    // Lookups run in the order ll_wheelView, tv_cancel, tv_submit, wv_data, wv_quantum, wv_tag. id
    // is set before each one, so a break leaves id on the first view that was missing.
    missingId: {
      id = R.id.ll_wheelView;
      LinearLayout llWheelView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llWheelView == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.wv_data;
      WheelView wvData = (WheelView) ViewBindings.findChildViewById(rootView, id);
      if (wvData == null) {
        break missingId;
      }

      id = R.id.wv_quantum;
      WheelView wvQuantum = (WheelView) ViewBindings.findChildViewById(rootView, id);
      if (wvQuantum == null) {
        break missingId;
      }

      id = R.id.wv_tag;
      WheelView wvTag = (WheelView) ViewBindings.findChildViewById(rootView, id);
      if (wvTag == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed. The root is cast, so a root that is not a
      // ConstraintLayout throws ClassCastException.
      return new OutpatientVisitTimeActivityBinding((ConstraintLayout) rootView, llWheelView,
          tvCancel, tvSubmit, wvData, wvQuantum, wvTag);
    }
    // The name has the form package:id/entry, for example com.brivonex.outpatient:id/wv_tag.
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName turns the numeric id into a readable name for the message, so a missing
    // wv_quantum is reported by name instead of by its integer value.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
