/*
 * Gives typed access to the dialog_number_selector layout: two TextViews and a wheel view beneath
 * a LinearLayout root. Inflation and binding share one path, since both inflate methods finish by
 * calling bind. The constructor only stores the references bind found.
 */
package com.brivonex.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivonex.doctor.R;
import com.brivonex.doctor.sdk.widgets.wheel.BrivoNexWheelView;

/**
 * Binds R.layout.dialog_number_selector. The selector_num view must be a BrivoNexWheelView, or the
 * typed assignment in bind throws ClassCastException.
 */
public final class DialogNumberSelectorBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView selectorMTvCancle;

  @NonNull
  public final TextView selectorMTvOk;

  @NonNull
  public final BrivoNexWheelView selectorNum;

  public DialogNumberSelectorBinding(@NonNull LinearLayout rootView,
      @NonNull TextView selectorMTvCancle, @NonNull TextView selectorMTvOk,
      @NonNull BrivoNexWheelView selectorNum) {
    this.rootView = rootView;
    this.selectorMTvCancle = selectorMTvCancle;
    this.selectorMTvOk = selectorMTvOk;
    this.selectorNum = selectorNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNumberSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNumberSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only for layout params. Attachment happens below, so the inflated
    // root, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.dialog_number_selector, parent, false);
    if (attachToParent) {
      // Requires a non-null parent, because addView is called on it directly when attachToParent
      // is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNumberSelectorBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the error.
    int id;
    // Lookups run in field order and stop at the first miss, so one call reports only one missing
    // view even when several are absent. For example, a tree lacking both selector_mTvOk and
    // selector_num reports selector_mTvOk.
    missingId: {
      id = R.id.selector_mTvCancle;
      TextView selectorMTvCancle = ViewBindings.findChildViewById(rootView, id);
      if (selectorMTvCancle == null) {
        break missingId;
      }

      id = R.id.selector_mTvOk;
      TextView selectorMTvOk = ViewBindings.findChildViewById(rootView, id);
      if (selectorMTvOk == null) {
        break missingId;
      }

      id = R.id.selector_num;
      BrivoNexWheelView selectorNum = ViewBindings.findChildViewById(rootView, id);
      if (selectorNum == null) {
        break missingId;
      }

      return new DialogNumberSelectorBinding((LinearLayout) rootView, selectorMTvCancle,
          selectorMTvOk, selectorNum);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
