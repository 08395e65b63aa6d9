/*
 * Binds the case_departments_item layout, a LinearLayout root holding one TextView found by ID.
 * Either inflate method inflates the layout and passes the root to bind. bind throws a
 * NullPointerException naming the ID if the TextView is absent. The root must also be a
 * LinearLayout for the cast to succeed.
 */
package com.brivonex.caseanalyse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivonex.caseanalyse.R;

public final class CaseDepartmentsItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvDepartment;

  public CaseDepartmentsItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvDepartment) {
    this.rootView = rootView;
    this.tvDepartment = tvDepartment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CaseDepartmentsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CaseDepartmentsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent given, the root receives layout params from it while staying detached, so its
    // size attributes apply once it is placed in that parent.
    View root = inflater.inflate(R.layout.case_departments_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CaseDepartmentsItemBinding bind(@NonNull View rootView) {
    // Looks up the child view; if it is missing, it is reported by its ID.
    int id;
    // With only one lookup, any break out of this block reports tv_department.
    missingId: {
      id = R.id.tv_department;
      TextView tvDepartment = ViewBindings.findChildViewById(rootView, id);
      if (tvDepartment == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout, even though the TextView was
      // found.
      return new CaseDepartmentsItemBinding((LinearLayout) rootView, tvDepartment);
    }
    // The numeric ID becomes its full resource name, ending in id/tv_department, for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
