/*
 * Binds the list layout used by the appointment list fragments, whose root view is the
 * SmartRefreshLayout itself. bind takes the root as the refresh layout and only has to look up the
 * RecyclerView beneath it. inflate inflates unattached, optionally adds the root to the parent,
 * and then calls bind.
 */
package com.brivonex.outpatient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.brivonex.outpatient.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binding for R.layout.outpatient_list_fragment, whose root is itself the refresh layout (pending and history lists).
 */
public final class OutpatientListFragmentBinding implements ViewBinding {
  @NonNull
  public final SmartRefreshLayout rootView;

  /**
   * The same object as rootView, because the layout's root is the refresh layout; no child lookup
   * is made for it.
   */
  @NonNull
  public final SmartRefreshLayout refreshOutpatient;

  @NonNull
  public final RecyclerView rvOutpatient;

  public OutpatientListFragmentBinding(@NonNull SmartRefreshLayout rootView, @NonNull SmartRefreshLayout refreshOutpatient, @NonNull RecyclerView rvOutpatient) {
    this.rootView = rootView;
    this.refreshOutpatient = refreshOutpatient;
    this.rvOutpatient = rvOutpatient;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OutpatientListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OutpatientListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind always receives the layout's own root and can cast it.
    View root = inflater.inflate(R.layout.outpatient_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OutpatientListFragmentBinding bind(@NonNull View rootView) {
    // The root is cast before any lookup, so a root that is not a SmartRefreshLayout fails with
    // ClassCastException rather than the missing-view error.
    SmartRefreshLayout refreshOutpatient = (SmartRefreshLayout) rootView;

    int id;
    // Only one required child: if rv_outpatient is absent, the break leads to a
    // NullPointerException naming it.
    missingId: {
      id = R.id.rv_outpatient;
      RecyclerView rvOutpatient = ViewBindings.findChildViewById(rootView, id);
      if (rvOutpatient == null) {
        break missingId;
      }

      return new OutpatientListFragmentBinding((SmartRefreshLayout) rootView, refreshOutpatient, rvOutpatient);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
