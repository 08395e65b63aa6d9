/*
 * Wraps the case_effect_activity layout, whose root is a ConstraintLayout holding two FrameLayouts
 * and four ImageViews. The inflate path and the direct bind path both end in bind. bind checks the
 * six ids in a fixed order and either builds a fully populated binding or throws on the first id
 * it cannot find. No binding is returned with a partial set of fields.
 */
package com.brivonex.caseanalyse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivonex.caseanalyse.R;

public final class CaseEffectActivityBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flAfter;

  @NonNull
  public final FrameLayout flBefor;

  @NonNull
  public final ImageView ivAfter;

  @NonNull
  public final ImageView ivBefor;

  @NonNull
  public final ImageView ivPlace1;

  @NonNull
  public final ImageView ivPlace2;

  /**
   * Assigns the fields without validation; a binding with null fields can only come from calling
   * this constructor directly instead of through bind.
   */
  public CaseEffectActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flAfter, @NonNull FrameLayout flBefor, @NonNull ImageView ivAfter,
      @NonNull ImageView ivBefor, @NonNull ImageView ivPlace1, @NonNull ImageView ivPlace2) {
    this.rootView = rootView;
    this.flAfter = flAfter;
    this.flBefor = flBefor;
    this.ivAfter = ivAfter;
    this.ivBefor = ivBefor;
    this.ivPlace1 = ivPlace1;
    this.ivPlace2 = ivPlace2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CaseEffectActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a parentless inflate: the returned root is detached and has no layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CaseEffectActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached even when attachToParent is true, so that bind always
    // receives the layout's own root rather than the parent it was attached to.
    View root = inflater.inflate(R.layout.case_effect_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CaseEffectActivityBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by resource name.
    int id;
    // The labeled block gives a single exit for failures. Each break skips the constructor call
    // and falls through to the exception below with id still set.
    missingId: {
      id = R.id.fl_after;
      FrameLayout flAfter = ViewBindings.findChildViewById(rootView, id);
      if (flAfter == null) {
        break missingId;
      }

      id = R.id.fl_befor;
      FrameLayout flBefor = ViewBindings.findChildViewById(rootView, id);
      if (flBefor == null) {
        break missingId;
      }

      id = R.id.iv_after;
      ImageView ivAfter = ViewBindings.findChildViewById(rootView, id);
      if (ivAfter == null) {
        break missingId;
      }

      id = R.id.iv_befor;
      ImageView ivBefor = ViewBindings.findChildViewById(rootView, id);
      if (ivBefor == null) {
        break missingId;
      }

      // The two placeholder images are looked up last. If only iv_place2 is absent, all five
      // earlier lookups succeed before the break.
      id = R.id.iv_place1;
      ImageView ivPlace1 = ViewBindings.findChildViewById(rootView, id);
      if (ivPlace1 == null) {
        break missingId;
      }

      id = R.id.iv_place2;
      ImageView ivPlace2 = ViewBindings.findChildViewById(rootView, id);
      if (ivPlace2 == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after every child
      // lookup has already succeeded.
      return new CaseEffectActivityBinding((ConstraintLayout) rootView, flAfter, flBefor, ivAfter,
          ivBefor, ivPlace1, ivPlace2);
    }
    // Converts the numeric id into its resource name, so the message names the view rather than an
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
