/*
 * Wraps the case_grade_dialog layout: a ConstraintLayout root with a RecyclerView, a cancel
 * TextView and a plain View. The inflate overloads and bind follow the same path as the other
 * bindings. Children are found by id and validated once, then exposed as final fields.
 */
package com.brivonex.caseanalyse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivonex.caseanalyse.R;

public final class CaseGradeDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvGrade;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final View viewGrade;

  public CaseGradeDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvGrade, @NonNull TextView tvCancel, @NonNull View viewGrade) {
    this.rootView = rootView;
    this.rvGrade = rvGrade;
    this.tvCancel = tvCancel;
    this.viewGrade = viewGrade;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CaseGradeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CaseGradeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent only controls the later addView; the inflater itself never attaches. This
    // keeps the returned view the layout root in both cases.
    View root = inflater.inflate(R.layout.case_grade_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CaseGradeDialogBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by resource name.
    int id;
    // Three lookups happen in the order rv_grade, tv_cancel, view_grade. The first null one ends
    // the block.
    missingId: {
      id = R.id.rv_grade;
      RecyclerView rvGrade = ViewBindings.findChildViewById(rootView, id);
      if (rvGrade == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.view_grade;
      // Typed only as View, so any widget carrying this id passes the lookup; no narrower type is
      // assumed.
      View viewGrade = ViewBindings.findChildViewById(rootView, id);
      if (viewGrade == null) {
        break missingId;
      }

      // Reached only when all three lookups are non-null; the root must be a ConstraintLayout or
      // the cast throws.
      return new CaseGradeDialogBinding((ConstraintLayout) rootView, rvGrade, tvCancel, viewGrade);
    }
    // Reports the id of the first missing child found by the order above, not a list of every
    // missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
