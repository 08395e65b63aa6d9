/*
 * Binds the two text views of the wallet_exchange_gold_platform_item layout. inflate builds the
 * tree and passes it to bind, which finds both views by id or throws a NullPointerException naming
 * the missing one; getRoot returns the LinearLayout root.
 */
package com.brivonex.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivonex.wallet.R;

public final class WalletExchangeGoldPlatformItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvPlatform;

  public WalletExchangeGoldPlatformItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvMoney, @NonNull TextView tvPlatform) {
    this.rootView = rootView;
    this.tvMoney = tvMoney;
    this.tvPlatform = tvPlatform;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WalletExchangeGoldPlatformItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WalletExchangeGoldPlatformItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.wallet_exchange_gold_platform_item, parent, false);
    // When attaching, parent must not be null; it also supplies the root's layout params during
    // inflation.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WalletExchangeGoldPlatformItemBinding bind(@NonNull View rootView) {
    int id;
    // tv_money is checked before tv_platform, so when both are absent the error names tv_money.
    missingId: {
      id = R.id.tv_money;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_platform;
      TextView tvPlatform = ViewBindings.findChildViewById(rootView, id);
      if (tvPlatform == null) {
        break missingId;
      }

      // Succeeds only when the layout root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new WalletExchangeGoldPlatformItemBinding((LinearLayout) rootView, tvMoney,
          tvPlatform);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
