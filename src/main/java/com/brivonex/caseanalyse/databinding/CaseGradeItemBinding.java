/*
 * Wraps the case_grade_item layout, whose root is itself the only bound view, a TextView. bind
 * needs no child lookups; it checks and casts the root.
 */
package com.brivonex.caseanalyse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brivonex.caseanalyse.R;

public final class CaseGradeItemBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  @NonNull
  public final TextView tvGrade;

  public CaseGradeItemBinding(@NonNull TextView rootView, @NonNull TextView tvGrade) {
    this.rootView = rootView;
    this.tvGrade = tvGrade;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static CaseGradeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CaseGradeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Same inflate-then-optionally-addView order as the other bindings; a null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.case_grade_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CaseGradeItemBinding bind(@NonNull View rootView) {
    // An explicit null check is needed because no lookup runs that would otherwise fail on a null
    // root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // tvGrade and rootView are the same object. A root that is not a TextView throws
    // ClassCastException here.
    TextView tvGrade = (TextView) rootView;

    return new CaseGradeItemBinding((TextView) rootView, tvGrade);
  }
}
