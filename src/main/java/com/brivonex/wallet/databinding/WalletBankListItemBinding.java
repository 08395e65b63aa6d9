/*
 * Binds one bank list row from wallet_bank_list_item to typed views: a card image, card and bank
 * name texts, an edit text view and the ConstraintLayout root. Inflate creates the row and passes
 * it to bind. Bind checks the four children one by one and throws immediately on the first missing
 * view. The root is exposed under both rootView and rootLayout.
 */
package com.brivonex.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivonex.wallet.R;

/**
 * A view binding class for the layout {@code R.layout.wallet_bank_list_item}.
 *
 * @see androidx.viewbinding.ViewBinding
 */

public final class WalletBankListItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBankCard;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView tvBankCard;

  @NonNull
  public final TextView tvBankName;

  @NonNull
  public final TextView tvEdit;

  public WalletBankListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBankCard, @NonNull ConstraintLayout rootLayout,
      @NonNull TextView tvBankCard, @NonNull TextView tvBankName, @NonNull TextView tvEdit) {
    this.rootView = rootView;
    this.ivBankCard = ivBankCard;
    this.rootLayout = rootLayout;
    this.tvBankCard = tvBankCard;
    this.tvBankName = tvBankName;
    this.tvEdit = tvEdit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WalletBankListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the row root gets no layout params from a list container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WalletBankListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so parent only supplies layout params. A true attachToParent requires
    // a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.wallet_bank_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WalletBankListItemBinding bind(@NonNull View rootView) {
    // Each lookup throws right away with its own id, so the first missing view in the order
    // iv_bank_card, tv_bank_card, tv_bank_name, tv_edit is the one reported. For example, if both
    // tv_bank_card and tv_edit are absent, only tv_bank_card appears in the message.
    ImageView ivBankCard = ViewBindings.findChildViewById(rootView, R.id.iv_bank_card);
    if (ivBankCard == null) {
      String missingId = rootView.getResources().getResourceName(R.id.iv_bank_card);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root doubles as rootLayout and is cast, not looked up, so both fields hold the same
    // object. A root that is not a ConstraintLayout throws ClassCastException here, before the
    // remaining lookups run.
    ConstraintLayout rootLayout = (ConstraintLayout) rootView;

    TextView tvBankCard = ViewBindings.findChildViewById(rootView, R.id.tv_bank_card);
    if (tvBankCard == null) {
      String missingId = rootView.getResources().getResourceName(R.id.tv_bank_card);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    TextView tvBankName = ViewBindings.findChildViewById(rootView, R.id.tv_bank_name);
    if (tvBankName == null) {
      String missingId = rootView.getResources().getResourceName(R.id.tv_bank_name);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    TextView tvEdit = ViewBindings.findChildViewById(rootView, R.id.tv_edit);
    if (tvEdit == null) {
      String missingId = rootView.getResources().getResourceName(R.id.tv_edit);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Reached only after all four lookups returned non-null views, so every field of the new
    // binding is set.
    return new WalletBankListItemBinding((ConstraintLayout) rootView, ivBankCard, rootLayout,
        tvBankCard, tvBankName, tvEdit);
  }
}
