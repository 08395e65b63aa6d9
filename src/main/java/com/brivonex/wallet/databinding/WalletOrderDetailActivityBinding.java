/*
 * Gives typed access to the eight child views of the wallet_order_detail_activity layout, whose
 * root is a ScrollView. Either inflate overload inflates the layout and passes the root to bind,
 * and bind may also be called on an existing view. bind looks up each child in a fixed order and
 * keeps the current id, so the first miss ends the block and is named in a NullPointerException.
 * Otherwise it builds the binding with all eight fields non-null.
 */
package com.brivonex.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivonex.wallet.R;

public final class WalletOrderDetailActivityBinding implements ViewBinding {
  /**
   * bind casts the root to ScrollView, so the layout's top element must be one.
   */
  @NonNull
  public final ScrollView rootView;

  /**
   * If ll_unfixed is of another class, the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final LinearLayoutCompat llUnfixed;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvCashWay;

  @NonNull
  public final TextView tvGoldNum;

  @NonNull
  public final TextView tvPlatform;

  @NonNull
  public final TextView tvSource;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTime;

  /**
   * Keeps what it is given without checks. Seven parameters are TextView, so any caller must keep
   * this exact order, because a swap still compiles.
   */
  public WalletOrderDetailActivityBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayoutCompat llUnfixed, @NonNull TextView tvAccount,
      @NonNull TextView tvCashWay, @NonNull TextView tvGoldNum, @NonNull TextView tvPlatform,
      @NonNull TextView tvSource, @NonNull TextView tvStatus, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.llUnfixed = llUnfixed;
    this.tvAccount = tvAccount;
    this.tvCashWay = tvCashWay;
    this.tvGoldNum = tvGoldNum;
    this.tvPlatform = tvPlatform;
    this.tvSource = tvSource;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static WalletOrderDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WalletOrderDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed here so the inflater returns the layout root; attaching happens in
    // the next step.
    View root = inflater.inflate(R.layout.wallet_order_detail_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WalletOrderDetailActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The lookup order is ll_unfixed, tv_account, tv_cash_way, tv_gold_num, tv_platform,
    // tv_source, tv_status, tv_time. For example, if tv_platform and tv_time are both absent, the
    // block ends at tv_platform and only it is named.
    missingId: {
      id = R.id.ll_unfixed;
      LinearLayoutCompat llUnfixed = ViewBindings.findChildViewById(rootView, id);
      if (llUnfixed == null) {
        break missingId;
      }

      id = R.id.tv_account;
      TextView tvAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvAccount == null) {
        break missingId;
      }

      id = R.id.tv_cash_way;
      TextView tvCashWay = ViewBindings.findChildViewById(rootView, id);
      if (tvCashWay == null) {
        break missingId;
      }

      id = R.id.tv_gold_num;
      TextView tvGoldNum = ViewBindings.findChildViewById(rootView, id);
      if (tvGoldNum == null) {
        break missingId;
      }

      id = R.id.tv_platform;
      TextView tvPlatform = ViewBindings.findChildViewById(rootView, id);
      if (tvPlatform == null) {
        break missingId;
      }

      id = R.id.tv_source;
      TextView tvSource = ViewBindings.findChildViewById(rootView, id);
      if (tvSource == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // This is reached only after all eight lookups return non-null.
      return new WalletOrderDetailActivityBinding((ScrollView) rootView, llUnfixed, tvAccount,
          tvCashWay, tvGoldNum, tvPlatform, tvSource, tvStatus, tvTime);
    }
    // id still holds the value set just before the failed lookup, and it is resolved to its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
