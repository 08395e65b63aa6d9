/*
 * Wraps the checking-table layout, whose root is a SmartRefreshLayout, and exposes its five image
 * views, a button text view, a tip text view and the refresh layout as typed fields. inflate
 * creates the tree and passes it to bind. bind looks up each child id in order and either builds
 * the binding or throws an exception naming the first missing id. The refresh layout is not found
 * by id: it is the root itself, so rootView and refreshLayout refer to one object.
 */
package com.brivonex.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLImageView;
import com.noober.background.view.BLTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.brivonex.wallet.R;

public final class WalletCheckingTableActivityBinding implements ViewBinding {
  @NonNull
  public final SmartRefreshLayout rootView;

  @NonNull
  public final BLImageView ivBank;

  @NonNull
  public final BLImageView ivFirstPro;

  @NonNull
  public final BLImageView ivRealName;

  @NonNull
  public final BLImageView ivSecondPro;

  @NonNull
  public final BLImageView ivSign;

  /**
   * Holds the same object as rootView, so changes made through either field affect the same view.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final BLTextView tvButton;

  @NonNull
  public final TextView tvTip;

  public WalletCheckingTableActivityBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull BLImageView ivBank, @NonNull BLImageView ivFirstPro,
      @NonNull BLImageView ivRealName, @NonNull BLImageView ivSecondPro,
      @NonNull BLImageView ivSign, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull BLTextView tvButton, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.ivBank = ivBank;
    this.ivFirstPro = ivFirstPro;
    this.ivRealName = ivRealName;
    this.ivSecondPro = ivSecondPro;
    this.ivSign = ivSign;
    this.refreshLayout = refreshLayout;
    this.tvButton = tvButton;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WalletCheckingTableActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WalletCheckingTableActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent for correct layout params but never lets the inflater attach; a
    // null parent combined with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.wallet_checking_table_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a SmartRefreshLayout, because it is cast twice: once for refreshLayout and
   * once for the root field.
   */
  @NonNull
  public static WalletCheckingTableActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that could not be found.
    int id;
    missingId: {
      id = R.id.iv_bank;
      BLImageView ivBank = ViewBindings.findChildViewById(rootView, id);
      if (ivBank == null) {
        break missingId;
      }

      id = R.id.iv_first_pro;
      BLImageView ivFirstPro = ViewBindings.findChildViewById(rootView, id);
      if (ivFirstPro == null) {
        break missingId;
      }

      id = R.id.iv_real_name;
      BLImageView ivRealName = ViewBindings.findChildViewById(rootView, id);
      if (ivRealName == null) {
        break missingId;
      }

      id = R.id.iv_second_pro;
      BLImageView ivSecondPro = ViewBindings.findChildViewById(rootView, id);
      if (ivSecondPro == null) {
        break missingId;
      }

      id = R.id.iv_sign;
      BLImageView ivSign = ViewBindings.findChildViewById(rootView, id);
      if (ivSign == null) {
        break missingId;
      }

      // This cast comes before tv_button and tv_tip are checked, so a root of another type throws
      // ClassCastException even when those views are also missing, and the missing-view message
      // never appears.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      id = R.id.tv_button;
      BLTextView tvButton = ViewBindings.findChildViewById(rootView, id);
      if (tvButton == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      return new WalletCheckingTableActivityBinding((SmartRefreshLayout) rootView, ivBank,
          ivFirstPro, ivRealName, ivSecondPro, ivSign, refreshLayout, tvButton, tvTip);
    }
    // Example: if all five image views are found but tv_button is absent, id holds R.id.tv_button
    // here, tv_tip is never looked up, and the message ends with tv_button's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
