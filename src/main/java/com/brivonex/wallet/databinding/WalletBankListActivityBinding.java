/*
 * Binds the wallet_bank_list_activity layout, whose root is itself a SmartRefreshLayout wrapping a
 * RecyclerView. Inflate creates the tree and hands it to bind. Bind requires only one child
 * lookup, and exposes the root twice, as rootView and as refreshLayout.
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

/**
 * A view binding class for the layout {@code R.layout.wallet_bank_list_activity}.
 *
 * @see androidx.viewbinding.ViewBinding
 */

public final class WalletBankListActivityBinding implements ViewBinding {
  @NonNull
  public final SmartRefreshLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  public WalletBankListActivityBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WalletBankListActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WalletBankListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater. When attachToParent is true, parent must be
    // non-null for the addView call.
    View root = inflater.inflate(R.layout.wallet_bank_list_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WalletBankListActivityBinding bind(@NonNull View rootView) {
    // The only child that needs a lookup. With a single id, the error path can name
    // R.id.recycler_view directly instead of tracking the last id tried.
    RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.recycler_view);
    if (recyclerView == null) {
      String missingId = rootView.getResources().getResourceName(R.id.recycler_view);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The refresh layout is the root itself, so it is obtained by cast rather than by a child
    // lookup. rootView and refreshLayout therefore refer to the same object.
    SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

    return new WalletBankListActivityBinding((SmartRefreshLayout) rootView, recyclerView,
        refreshLayout);
  }
}
