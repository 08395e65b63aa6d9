/*
 * Gives typed access to the three TextViews of the outpatient_close_item layout, whose root is a
 * ConstraintLayout. inflate creates the views and passes the root to bind. bind looks the children
 * up in a fixed order and either returns a complete instance or throws for the first ID it cannot
 * find. The one-argument inflate gives a detached root, and the three-argument one inflates
 * against a given parent.
 */
package com.brivonex.outpatient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivonex.outpatient.R;

public final class OutpatientCloseItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvCloseData;

  @NonNull
  public final TextView tvCloseDelete;

  @NonNull
  public final TextView tvClosePeriod;

  /**
   * Stores the given views as they are; only bind checks that each one exists.
   */
  public OutpatientCloseItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvCloseData, @NonNull TextView tvCloseDelete,
      @NonNull TextView tvClosePeriod) {
    this.rootView = rootView;
    this.tvCloseData = tvCloseData;
    this.tvCloseDelete = tvCloseDelete;
    this.tvClosePeriod = tvClosePeriod;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OutpatientCloseItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OutpatientCloseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only to build layout params; attaching is left to the
    // branch below, so it happens once and only when asked for.
    View root = inflater.inflate(R.layout.outpatient_close_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OutpatientCloseItemBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.tv_close_data;
      TextView tvCloseData = ViewBindings.findChildViewById(rootView, id);
      if (tvCloseData == null) {
        break missingId;
      }

      id = R.id.tv_close_delete;
      TextView tvCloseDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvCloseDelete == null) {
        break missingId;
      }

      id = R.id.tv_close_period;
      TextView tvClosePeriod = ViewBindings.findChildViewById(rootView, id);
      if (tvClosePeriod == null) {
        break missingId;
      }

      // Reached only when all three lookups found a view; the cast fails if the layout's root is
      // not a ConstraintLayout.
      return new OutpatientCloseItemBinding((ConstraintLayout) rootView, tvCloseData,
          tvCloseDelete, tvClosePeriod);
    }
    // Each lookup sets id before it searches, so id names the first view that was missing when the
    // block was left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
