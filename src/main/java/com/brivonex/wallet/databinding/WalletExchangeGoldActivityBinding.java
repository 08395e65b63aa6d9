/*
 * Binds typed view references to the wallet_exchange_gold_activity layout. Either inflate overload
 * builds the tree from that layout and passes its root to bind. bind looks up every required child
 * by id, in a fixed order, and calls the constructor only when all of them are found; otherwise it
 * throws a NullPointerException naming the first id it could not find. The constructor sets each
 * field once, and getRoot returns the root LinearLayout of the same tree.
 */
package com.brivonex.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLImageView;
import com.noober.background.view.BLTextView;
import com.brivonex.wallet.R;

/**
 * Each public field is non-null once a binding exists through bind, because bind reaches the
 * constructor only after every lookup has succeeded, so callers can use the fields without null
 * checks.
 */
public final class WalletExchangeGoldActivityBinding implements ViewBinding {
  /**
   * The same object that getRoot returns, typed as LinearLayout because bind casts the root view
   * to that class.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText etNumber;

  @NonNull
  public final BLImageView ivArrow;

  @NonNull
  public final LinearLayoutCompat llAccountCredited;

  @NonNull
  public final LinearLayoutCompat llExpectedAccount;

  @NonNull
  public final LinearLayoutCompat llOrder;

  @NonNull
  public final LinearLayoutCompat llTotalTaxes;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final ScrollView svInfo;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvExpectedAccount;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvMinMoney;

  @NonNull
  public final TextView tvOrderNum;

  @NonNull
  public final TextView tvRemainingSum;

  @NonNull
  public final BLTextView tvSign;

  @NonNull
  public final TextView tvTaxes;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final BLTextView tvTotal;

  /**
   * Stores the views exactly as given and does not check them; only bind verifies that each one
   * was found, so direct callers must pass views from one matching tree.
   */
  public WalletExchangeGoldActivityBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etNumber, @NonNull BLImageView ivArrow,
      @NonNull LinearLayoutCompat llAccountCredited, @NonNull LinearLayoutCompat llExpectedAccount,
      @NonNull LinearLayoutCompat llOrder, @NonNull LinearLayoutCompat llTotalTaxes,
      @NonNull RecyclerView rvList, @NonNull ScrollView svInfo, @NonNull TextView tvAccount,
      @NonNull TextView tvError, @NonNull TextView tvExpectedAccount, @NonNull TextView tvHint,
      @NonNull TextView tvMinMoney, @NonNull TextView tvOrderNum, @NonNull TextView tvRemainingSum,
      @NonNull BLTextView tvSign, @NonNull TextView tvTaxes, @NonNull TextView tvTip,
      @NonNull BLTextView tvTotal) {
    this.rootView = rootView;
    this.etNumber = etNumber;
    this.ivArrow = ivArrow;
    this.llAccountCredited = llAccountCredited;
    this.llExpectedAccount = llExpectedAccount;
    this.llOrder = llOrder;
    this.llTotalTaxes = llTotalTaxes;
    this.rvList = rvList;
    this.svInfo = svInfo;
    this.tvAccount = tvAccount;
    this.tvError = tvError;
    this.tvExpectedAccount = tvExpectedAccount;
    this.tvHint = tvHint;
    this.tvMinMoney = tvMinMoney;
    this.tvOrderNum = tvOrderNum;
    this.tvRemainingSum = tvRemainingSum;
    this.tvSign = tvSign;
    this.tvTaxes = tvTaxes;
    this.tvTip = tvTip;
    this.tvTotal = tvTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attach, so the inflated root gets no layout params from a parent view.
   */
  @NonNull
  public static WalletExchangeGoldActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WalletExchangeGoldActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent only supplies layout params for the root and
    // the view is added by hand below; bind therefore always receives the layout's own root rather
    // than parent.
    View root = inflater.inflate(R.layout.wallet_exchange_gold_activity, parent, false);
    // parent must be non-null whenever attachToParent is true, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WalletExchangeGoldActivityBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it still holds the id of the view that was
    // not found.
    int id;
    // Any failed lookup breaks out of this block to the error path after it, and only reaching the
    // end of the block returns a binding; because the lookups run in the order shown, the first
    // missing id in that order is the one reported.
    missingId: {
      id = R.id.et_number;
      EditText etNumber = ViewBindings.findChildViewById(rootView, id);
      if (etNumber == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      BLImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ll_account_credited;
      LinearLayoutCompat llAccountCredited = ViewBindings.findChildViewById(rootView, id);
      if (llAccountCredited == null) {
        break missingId;
      }

      id = R.id.ll_expected_account;
      LinearLayoutCompat llExpectedAccount = ViewBindings.findChildViewById(rootView, id);
      if (llExpectedAccount == null) {
        break missingId;
      }

      id = R.id.ll_order;
      LinearLayoutCompat llOrder = ViewBindings.findChildViewById(rootView, id);
      if (llOrder == null) {
        break missingId;
      }

      id = R.id.ll_total_taxes;
      LinearLayoutCompat llTotalTaxes = ViewBindings.findChildViewById(rootView, id);
      if (llTotalTaxes == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.sv_info;
      ScrollView svInfo = ViewBindings.findChildViewById(rootView, id);
      if (svInfo == null) {
        break missingId;
      }

      id = R.id.tv_account;
      TextView tvAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvAccount == null) {
        break missingId;
      }

      id = R.id.tv_error;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tv_expected_account;
      TextView tvExpectedAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvExpectedAccount == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_min_money;
      TextView tvMinMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMinMoney == null) {
        break missingId;
      }

      id = R.id.tv_order_num;
      TextView tvOrderNum = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNum == null) {
        break missingId;
      }

      id = R.id.tv_remaining_sum;
      TextView tvRemainingSum = ViewBindings.findChildViewById(rootView, id);
      if (tvRemainingSum == null) {
        break missingId;
      }

      id = R.id.tv_sign;
      BLTextView tvSign = ViewBindings.findChildViewById(rootView, id);
      if (tvSign == null) {
        break missingId;
      }

      id = R.id.tv_taxes;
      TextView tvTaxes = ViewBindings.findChildViewById(rootView, id);
      if (tvTaxes == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_total;
      BLTextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; a root of any other type fails
      // here with ClassCastException.
      return new WalletExchangeGoldActivityBinding((LinearLayout) rootView, etNumber, ivArrow,
          llAccountCredited, llExpectedAccount, llOrder, llTotalTaxes, rvList, svInfo, tvAccount,
          tvError, tvExpectedAccount, tvHint, tvMinMoney, tvOrderNum, tvRemainingSum, tvSign,
          tvTaxes, tvTip, tvTotal);
    }
    // For example, if tv_hint were absent, id would still hold R.id.tv_hint and the message would
    // end with its package-qualified resource name in the form package:id/tv_hint.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
