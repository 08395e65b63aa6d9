/*
 * Binds a layout whose root is itself a SmartRefreshLayout that holds one required RecyclerView.
 * inflate builds the tree from R.layout.consult_consulting_fragment, and bind checks that single
 * child before constructing the binding.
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

public final class ConsultConsultingFragmentBinding implements ViewBinding {
  @NonNull
  public final SmartRefreshLayout rootView;

  /**
   * This field and rootView refer to the same object, since bind fills both from the one root
   * view.
   */
  @NonNull
  public final SmartRefreshLayout refreshConsulting;

  @NonNull
  public final RecyclerView rvConsulting;

  public ConsultConsultingFragmentBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull SmartRefreshLayout refreshConsulting, @NonNull RecyclerView rvConsulting) {
    this.rootView = rootView;
    this.refreshConsulting = refreshConsulting;
    this.rvConsulting = rvConsulting;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConsultConsultingFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConsultConsultingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false and attaching happens by hand below, so attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.consult_consulting_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConsultConsultingFragmentBinding bind(@NonNull View rootView) {
    // The cast comes before any child lookup, so a root of another type fails with
    // ClassCastException rather than the missing-view message.
    SmartRefreshLayout refreshConsulting = (SmartRefreshLayout) rootView;

    int id;
    missingId: {
      id = R.id.rv_consulting;
      RecyclerView rvConsulting = ViewBindings.findChildViewById(rootView, id);
      if (rvConsulting == null) {
        break missingId;
      }

      return new ConsultConsultingFragmentBinding((SmartRefreshLayout) rootView, refreshConsulting,
          rvConsulting);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
