/*
 * Gives typed access to the study_identity_activity layout: a ConstraintLayout root with a
 * department row, a list, four text views and a BLTextView from the com.noober.background library.
 * Callers either inflate it, which routes the new view tree into bind, or call bind directly on a
 * tree they already hold. bind checks the seven required child ids in a fixed order. It then
 * either builds the binding or throws, naming the first id that is absent. Nothing is shared
 * between instances.
 */
package com.brivonex.study.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLTextView;
import com.brivonex.study.R;

public final class StudyIdentityActivityBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llDepartment;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvDepartment;

  @NonNull
  public final TextView tvDepartmentName;

  @NonNull
  public final TextView tvIdentity;

  @NonNull
  public final TextView tvIdentityTip;

  /**
   * Declared as BLTextView, so the child with id tv_next must be that type or a subclass; the
   * generic result of findChildViewById is cast to it when assigned.
   */
  @NonNull
  public final BLTextView tvNext;

  public StudyIdentityActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llDepartment, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvDepartment, @NonNull TextView tvDepartmentName,
      @NonNull TextView tvIdentity, @NonNull TextView tvIdentityTip, @NonNull BLTextView tvNext) {
    this.rootView = rootView;
    this.llDepartment = llDepartment;
    this.recyclerView = recyclerView;
    this.tvDepartment = tvDepartment;
    this.tvDepartmentName = tvDepartmentName;
    this.tvIdentity = tvIdentity;
    this.tvIdentityTip = tvIdentityTip;
    this.tvNext = tvNext;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StudyIdentityActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudyIdentityActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params during inflation; attaching happens below on request
    // and then needs a non-null parent.
    View root = inflater.inflate(R.layout.study_identity_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudyIdentityActivityBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is named in the exception.
    int id;
    missingId: {
      id = R.id.ll_department;
      LinearLayout llDepartment = ViewBindings.findChildViewById(rootView, id);
      if (llDepartment == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_department;
      TextView tvDepartment = ViewBindings.findChildViewById(rootView, id);
      if (tvDepartment == null) {
        break missingId;
      }

      id = R.id.tv_department_name;
      TextView tvDepartmentName = ViewBindings.findChildViewById(rootView, id);
      if (tvDepartmentName == null) {
        break missingId;
      }

      id = R.id.tv_identity;
      TextView tvIdentity = ViewBindings.findChildViewById(rootView, id);
      if (tvIdentity == null) {
        break missingId;
      }

      id = R.id.tv_identity_tip;
      TextView tvIdentityTip = ViewBindings.findChildViewById(rootView, id);
      if (tvIdentityTip == null) {
        break missingId;
      }

      id = R.id.tv_next;
      // Only a null result breaks out; a view with this id that is not a BLTextView throws
      // ClassCastException on assignment instead of reaching the exception below.
      BLTextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other type throws
      // ClassCastException here, after all child lookups have succeeded.
      return new StudyIdentityActivityBinding((ConstraintLayout) rootView, llDepartment,
          recyclerView, tvDepartment, tvDepartmentName, tvIdentity, tvIdentityTip, tvNext);
    }
    // getResourceName turns the numeric id into its resource name, for example one ending in
    // id/tv_identity_tip when that is the first id not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
