/*
 * Wraps the case_department_activity layout, whose root view is itself the RecyclerView it
 * exposes, so no child lookup takes place. inflate builds the view tree and passes its root to
 * bind, which only checks for null and casts.
 */
package com.brivonex.caseanalyse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brivonex.caseanalyse.R;

public final class CaseDepartmentActivityBinding implements ViewBinding {
  @NonNull
  public final RecyclerView rootView;

  @NonNull
  public final RecyclerView ryDepartment;

  public CaseDepartmentActivityBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView ryDepartment) {
    this.rootView = rootView;
    this.ryDepartment = ryDepartment;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static CaseDepartmentActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CaseDepartmentActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true, parent must be non-null, because the root is then added to it
    // directly.
    View root = inflater.inflate(R.layout.case_department_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CaseDepartmentActivityBinding bind(@NonNull View rootView) {
    // Casting null would succeed, so this check is what keeps a null root out of the binding.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a RecyclerView throws ClassCastException here. Otherwise ryDepartment and
    // rootView end up as the same object.
    RecyclerView ryDepartment = (RecyclerView) rootView;

    return new CaseDepartmentActivityBinding((RecyclerView) rootView, ryDepartment);
  }
}
