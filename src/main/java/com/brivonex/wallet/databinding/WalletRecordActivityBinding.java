/*
 * Binds the wallet record screen's views to typed fields, so callers reach them without their own
 * lookups. Either inflate method creates the layout and passes its root to bind, or a caller
 * passes an already inflated root to bind directly. bind finds each required child by id and
 * builds the binding only when all eight are present; otherwise it throws, naming the first id it
 * could not find.
 */
package com.brivonex.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.brivonex.wallet.R;

public final class WalletRecordActivityBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView ivAll;

  @NonNull
  public final ImageView ivCoin;

  @NonNull
  public final LinearLayout llAll;

  @NonNull
  public final LinearLayout llCoin;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvRecord;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvCoin;

  public WalletRecordActivityBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageView ivAll, @NonNull ImageView ivCoin, @NonNull LinearLayout llAll,
      @NonNull LinearLayout llCoin, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView rvRecord, @NonNull TextView tvAll, @NonNull TextView tvCoin) {
    this.rootView = rootView;
    this.ivAll = ivAll;
    this.ivCoin = ivCoin;
    this.llAll = llAll;
    this.llCoin = llCoin;
    this.refreshLayout = refreshLayout;
    this.rvRecord = rvRecord;
    this.tvAll = tvAll;
    this.tvCoin = tvCoin;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static WalletRecordActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // The layout is inflated with no parent and no attachment, so the root's layout_* attributes
    // have no container to be resolved against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WalletRecordActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is fixed to false here, so the parent only supplies layout params and
    // attaching is done below with addView; parent must therefore be non-null whenever
    // attachToParent is true, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.wallet_record_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WalletRecordActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // Lookups run in this fixed order and id is overwritten before each one, so if both iv_all
      // and rv_record are absent, the exception names iv_all.
      id = R.id.iv_all;
      ImageView ivAll = ViewBindings.findChildViewById(rootView, id);
      if (ivAll == null) {
        break missingId;
      }

      id = R.id.iv_coin;
      ImageView ivCoin = ViewBindings.findChildViewById(rootView, id);
      if (ivCoin == null) {
        break missingId;
      }

      id = R.id.ll_all;
      LinearLayout llAll = ViewBindings.findChildViewById(rootView, id);
      if (llAll == null) {
        break missingId;
      }

      id = R.id.ll_coin;
      LinearLayout llCoin = ViewBindings.findChildViewById(rootView, id);
      if (llCoin == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_record;
      RecyclerView rvRecord = ViewBindings.findChildViewById(rootView, id);
      if (rvRecord == null) {
        break missingId;
      }

      id = R.id.tv_all;
      TextView tvAll = ViewBindings.findChildViewById(rootView, id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.tv_coin;
      TextView tvCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvCoin == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; the cast throws ClassCastException if the
      // given root is not a LinearLayoutCompat.
      return new WalletRecordActivityBinding((LinearLayoutCompat) rootView, ivAll, ivCoin, llAll,
          llCoin, refreshLayout, rvRecord, tvAll, tvCoin);
    }
    // Turns the numeric id into its package:type/name resource string for the message, so a layout
    // lacking rv_record reports that entry name after the prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
