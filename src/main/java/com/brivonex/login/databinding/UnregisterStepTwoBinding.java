/*
 * Binds the unregister_step_two layout, a ConstraintLayout root with six required children: an
 * inner ConstraintLayout, an ImageView, a RecyclerView, a BLTextView and two TextViews. inflate
 * builds the tree, and bind resolves the ids from cl_tip through tv_title. It throws a
 * NullPointerException for the first absent id and builds the binding only when all six are
 * present.
 */
package com.brivonex.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLTextView;
import com.brivonex.login.R;

public final class UnregisterStepTwoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clTip;

  @NonNull
  public final ImageView ivStatusIcon;

  @NonNull
  public final RecyclerView rvStep;

  @NonNull
  public final TextView tvSmallTitle;

  @NonNull
  public final BLTextView tvSureNext;

  @NonNull
  public final TextView tvTitle;

  /**
   * Arguments follow field order; unlike bind, this rejects no nulls.
   */
  public UnregisterStepTwoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTip, @NonNull ImageView ivStatusIcon,
      @NonNull RecyclerView rvStep, @NonNull TextView tvSmallTitle, @NonNull BLTextView tvSureNext,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clTip = clTip;
    this.ivStatusIcon = ivStatusIcon;
    this.rvStep = rvStep;
    this.tvSmallTitle = tvSmallTitle;
    this.tvSureNext = tvSureNext;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UnregisterStepTwoBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached and without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UnregisterStepTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but false gives the root parent-derived layout params while deferring
    // attachment to addView.
    View root = inflater.inflate(R.layout.unregister_step_two, parent, false);
    // Needs a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UnregisterStepTwoBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so leaving the block early reports the missing one.
    int id;
    missingId: {
      // cl_tip, tv_small_title and tv_title also appear in unregister_step_three; R.id values are
      // app-wide, so one constant finds the matching view in whichever tree is searched.
      id = R.id.cl_tip;
      ConstraintLayout clTip = ViewBindings.findChildViewById(rootView, id);
      if (clTip == null) {
        break missingId;
      }

      id = R.id.iv_status_icon;
      ImageView ivStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivStatusIcon == null) {
        break missingId;
      }

      id = R.id.rv_step;
      RecyclerView rvStep = ViewBindings.findChildViewById(rootView, id);
      if (rvStep == null) {
        break missingId;
      }

      id = R.id.tv_small_title;
      TextView tvSmallTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSmallTitle == null) {
        break missingId;
      }

      id = R.id.tv_sure_next;
      BLTextView tvSureNext = ViewBindings.findChildViewById(rootView, id);
      if (tvSureNext == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new UnregisterStepTwoBinding((ConstraintLayout) rootView, clTip, ivStatusIcon, rvStep,
          tvSmallTitle, tvSureNext, tvTitle);
    }
    // If rv_step and tv_sure_next were both absent, rv_step would be the id reported, because it
    // is looked up earlier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
