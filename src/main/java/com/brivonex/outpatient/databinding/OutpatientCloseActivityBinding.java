/*
 * Binds the views of the outpatient_close_activity layout into typed fields so callers avoid
 * repeated lookups by ID. Either inflate overload inflates the layout and passes the new root to
 * bind. bind finds six required children below a NestedScrollView root and stores them, with the
 * root, in one immutable instance. If the layout lacks any of the six IDs, bind throws instead of
 * returning a partial binding.
 */
package com.brivonex.outpatient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLTextView;
import com.brivonex.outpatient.R;

/**
 * Every field is final and set once in the constructor, so an instance keeps pointing at the same
 * view objects for its whole life.
 */
public final class OutpatientCloseActivityBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final AppCompatImageView ivImg;

  @NonNull
  public final LinearLayout llCloseNoData;

  @NonNull
  public final RecyclerView ryClose;

  @NonNull
  public final TextView tvAddClosePeriod;

  @NonNull
  public final BLTextView tvSubmit;

  @NonNull
  public final TextView tvTipTitle;

  /**
   * Takes views that were already found and does not check them; bind is the path that guarantees
   * none is null.
   */
  public OutpatientCloseActivityBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatImageView ivImg, @NonNull LinearLayout llCloseNoData,
      @NonNull RecyclerView ryClose, @NonNull TextView tvAddClosePeriod,
      @NonNull BLTextView tvSubmit, @NonNull TextView tvTipTitle) {
    this.rootView = rootView;
    this.ivImg = ivImg;
    this.llCloseNoData = llCloseNoData;
    this.ryClose = ryClose;
    this.tvAddClosePeriod = tvAddClosePeriod;
    this.tvSubmit = tvSubmit;
    this.tvTipTitle = tvTipTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent, which leaves the root detached and without layout
   * params taken from a parent.
   */
  @NonNull
  public static OutpatientCloseActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OutpatientCloseActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater build layout params from it,
    // while the explicit addView below decides whether to attach.
    View root = inflater.inflate(R.layout.outpatient_close_activity, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OutpatientCloseActivityBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.iv_img;
      AppCompatImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.ll_close_no_data;
      LinearLayout llCloseNoData = ViewBindings.findChildViewById(rootView, id);
      if (llCloseNoData == null) {
        break missingId;
      }

      id = R.id.ry_close;
      RecyclerView ryClose = ViewBindings.findChildViewById(rootView, id);
      if (ryClose == null) {
        break missingId;
      }

      id = R.id.tv_add_close_period;
      TextView tvAddClosePeriod = ViewBindings.findChildViewById(rootView, id);
      if (tvAddClosePeriod == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      BLTextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tv_tip_title;
      TextView tvTipTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTipTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a NestedScrollView; any other root type throws
      // ClassCastException here, after all six lookups have succeeded.
      return new OutpatientCloseActivityBinding((NestedScrollView) rootView, ivImg, llCloseNoData,
          ryClose, tvAddClosePeriod, tvSubmit, tvTipTitle);
    }
    // id still holds the ID of the lookup that failed, so the resource name reported is exactly
    // the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
