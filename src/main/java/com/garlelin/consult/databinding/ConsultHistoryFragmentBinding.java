/*
 * Binds the consult_history_fragment layout, whose root is a SmartRefreshLayout holding a
 * RecyclerView. The root is exposed twice, as rootView and as refreshHistory, and both fields
 * point at the same object. Only the RecyclerView is looked up by ID, so the only ID bind can
 * report missing is rv_consulting.
 */
package com.garlelin.consult.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlelin.consult.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ConsultHistoryFragmentBinding implements ViewBinding {
  @NonNull
  public final SmartRefreshLayout rootView;

  /**
   * Same object as rootView, set from the cast at the start of bind.
   */
  @NonNull
  public final SmartRefreshLayout refreshHistory;

  @NonNull
  public final RecyclerView rvConsulting;

  public ConsultHistoryFragmentBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull SmartRefreshLayout refreshHistory, @NonNull RecyclerView rvConsulting) {
    this.rootView = rootView;
    this.refreshHistory = refreshHistory;
    this.rvConsulting = rvConsulting;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConsultHistoryFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConsultHistoryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent for its layout params but not attached; attaching waits on the flag
    // below.
    View root = inflater.inflate(R.layout.consult_history_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConsultHistoryFragmentBinding bind(@NonNull View rootView) {
    // The root view is itself the refresh layout; the remaining views are looked up by ID.
    SmartRefreshLayout refreshHistory = (SmartRefreshLayout) rootView;

    // The cast above runs before any lookup, so a root of another type throws ClassCastException
    // even when rv_consulting exists.
    int id;
    missingId: {
      id = R.id.rv_consulting;
      RecyclerView rvConsulting = ViewBindings.findChildViewById(rootView, id);
      if (rvConsulting == null) {
        break missingId;
      }

      return new ConsultHistoryFragmentBinding((SmartRefreshLayout) rootView, refreshHistory,
          rvConsulting);
    }
    // Builds the message from the full resource name of rv_consulting, the one ID tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
