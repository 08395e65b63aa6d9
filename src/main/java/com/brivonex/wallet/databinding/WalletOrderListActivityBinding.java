/*
 * Binds the wallet_order_list_activity layout, a SmartRefreshLayout root that holds one
 * RecyclerView. inflate passes the inflated root to bind. bind needs only the rv_list lookup, so
 * it checks and throws inline without the labelled block that the other bindings use.
 */
package com.brivonex.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.brivonex.wallet.R;

public final class WalletOrderListActivityBinding implements ViewBinding {
  @NonNull
  public final SmartRefreshLayout rootView;

  @NonNull
  public final RecyclerView rvList;

  public WalletOrderListActivityBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull RecyclerView rvList) {
    this.rootView = rootView;
    this.rvList = rvList;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WalletOrderListActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WalletOrderListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params, and a null parent with attachToParent true throws at
    // addView below.
    View root = inflater.inflate(R.layout.wallet_order_list_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WalletOrderListActivityBinding bind(@NonNull View rootView) {
    // findChildViewById searches below the root, so rv_list cannot be the root itself.
    int id = R.id.rv_list;
    RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
    if (rvList == null) {
      // The message carries the resource name of rv_list, so a missing list fails here and not at
      // its first use.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // This throws ClassCastException if the root is not a SmartRefreshLayout.
    return new WalletOrderListActivityBinding((SmartRefreshLayout) rootView, rvList);
  }
}
