/*
 * Binds the wallet_auto_clear layout to typed fields: a LinearLayoutCompat root, a toggle button
 * and a top tip text view. The inflate overloads build the view tree and pass it to bind. Bind can
 * also be called directly on a view inflated elsewhere. It looks up each required child by id and
 * throws as soon as one is absent, so a returned binding always has every field non-null.
 */
package com.brivonex.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivonex.wallet.R;

/**
 * A view binding class for the layout {@code R.layout.wallet_auto_clear}.
 *
 * @see androidx.viewbinding.ViewBinding
 */

public final class WalletAutoClearBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final ToggleButton tbAutoClear;

  @NonNull
  public final TextView tvTopTip;

  public WalletAutoClearBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ToggleButton tbAutoClear, @NonNull TextView tvTopTip) {
    this.rootView = rootView;
    this.tbAutoClear = tbAutoClear;
    this.tvTopTip = tvTopTip;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static WalletAutoClearBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WalletAutoClearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets parent supply layout params only. Attaching happens
    // by hand below, which requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.wallet_auto_clear, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WalletAutoClearBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, used in the error message when a view is missing
    int id;
    // The labeled block sends every failed lookup to one shared error path. Lookups run in order,
    // and id keeps the last one tried, so if tv_top_tip is missing, its resource name ends up in
    // the message.
    missingId: {
      id = R.id.tb_auto_clear;
      ToggleButton tbAutoClear = ViewBindings.findChildViewById(rootView, id);
      if (tbAutoClear == null) {
        break missingId;
      }

      id = R.id.tv_top_tip;
      TextView tvTopTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTopTip == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayoutCompat; any other root type throws
      // ClassCastException here.
      return new WalletAutoClearBinding((LinearLayoutCompat) rootView, tbAutoClear, tvTopTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
