/*
 * Wraps case_index_activity, a ConstraintLayout root with a close icon and four TextViews. Both
 * inflate overloads end in bind, which finds the five children by id in a fixed order. bind throws
 * on the first child it cannot find, so any returned binding has every field set. The fields are
 * final and refer to one inflated tree.
 */
package com.brivonex.caseanalyse.databinding;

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

import com.brivonex.caseanalyse.R;

public final class CaseIndexActivityBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvCaseHint1;

  @NonNull
  public final TextView tvCaseHint2;

  @NonNull
  public final TextView tvChooseCase;

  @NonNull
  public final TextView tvEditCase;

  /**
   * Does not validate its arguments; a binding built here directly carries whatever views it is
   * given.
   */
  public CaseIndexActivityBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClose,
      @NonNull TextView tvCaseHint1, @NonNull TextView tvCaseHint2,
      @NonNull TextView tvChooseCase, @NonNull TextView tvEditCase) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvCaseHint1 = tvCaseHint1;
    this.tvCaseHint2 = tvCaseHint2;
    this.tvChooseCase = tvChooseCase;
    this.tvEditCase = tvEditCase;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CaseIndexActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless inflation: the root has no container layout params and stays detached until the
    // caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CaseIndexActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; attaching, when asked, happens through addView so
    // that the returned root is always the layout's root.
    View root = inflater.inflate(R.layout.case_index_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CaseIndexActivityBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by resource name.
    int id;
    // Order of checks: iv_close, tv_case_hint1, tv_case_hint2, tv_choose_case, tv_edit_case. This
    // order decides which id an error reports when several are absent.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_case_hint1;
      TextView tvCaseHint1 = ViewBindings.findChildViewById(rootView, id);
      if (tvCaseHint1 == null) {
        break missingId;
      }

      id = R.id.tv_case_hint2;
      TextView tvCaseHint2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCaseHint2 == null) {
        break missingId;
      }

      id = R.id.tv_choose_case;
      TextView tvChooseCase = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseCase == null) {
        break missingId;
      }

      id = R.id.tv_edit_case;
      TextView tvEditCase = ViewBindings.findChildViewById(rootView, id);
      if (tvEditCase == null) {
        break missingId;
      }

      // Runs only when all five lookups succeed; a root that is not a ConstraintLayout throws
      // ClassCastException.
      return new CaseIndexActivityBinding((ConstraintLayout) rootView, ivClose, tvCaseHint1,
          tvCaseHint2, tvChooseCase, tvEditCase);
    }
    // For example, if both hint TextViews are missing, only tv_case_hint1 is named, since it is
    // checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
