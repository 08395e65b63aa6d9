/*
 * Wraps the cash-detail layout so callers get typed references to its LinearLayout root and
 * fourteen child views. Callers either inflate the layout through one of the inflate overloads,
 * which pass the new tree to bind, or hand an existing tree straight to bind. bind looks up every
 * required id in a fixed order and builds the instance only when each lookup succeeds; otherwise
 * it throws an exception naming the first id it could not find. All fields are final, so a binding
 * keeps pointing at the same views for its whole life.
 */
package com.brivonex.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLImageView;
import com.brivonex.wallet.R;

public final class WalletCashDetailActivityBinding implements ViewBinding {
  /**
   * The view that bind received, cast to LinearLayout; getRoot returns this same object.
   */
  @NonNull
  public final LinearLayout rootView;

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
  public final TextView tvAccount;

  @NonNull
  public final TextView tvCashNum;

  @NonNull
  public final TextView tvCashTime;

  @NonNull
  public final TextView tvExpectedAccount;

  @NonNull
  public final TextView tvOrderNum;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTaxes;

  @NonNull
  public final TextView tvType;

  /**
   * Stores each reference as given without checking it; going through bind is what ensures that
   * none of them is null.
   */
  public WalletCashDetailActivityBinding(@NonNull LinearLayout rootView,
      @NonNull BLImageView ivArrow, @NonNull LinearLayoutCompat llAccountCredited,
      @NonNull LinearLayoutCompat llExpectedAccount, @NonNull LinearLayoutCompat llOrder,
      @NonNull LinearLayoutCompat llTotalTaxes, @NonNull RecyclerView rvList,
      @NonNull TextView tvAccount, @NonNull TextView tvCashNum, @NonNull TextView tvCashTime,
      @NonNull TextView tvExpectedAccount, @NonNull TextView tvOrderNum, @NonNull TextView tvStatus,
      @NonNull TextView tvTaxes, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.llAccountCredited = llAccountCredited;
    this.llExpectedAccount = llExpectedAccount;
    this.llOrder = llOrder;
    this.llTotalTaxes = llTotalTaxes;
    this.rvList = rvList;
    this.tvAccount = tvAccount;
    this.tvCashNum = tvCashNum;
    this.tvCashTime = tvCashTime;
    this.tvExpectedAccount = tvExpectedAccount;
    this.tvOrderNum = tvOrderNum;
    this.tvStatus = tvStatus;
    this.tvTaxes = tvTaxes;
    this.tvType = tvType;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, so callers can use root-specific methods
   * without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attaching; without a parent,
   * LayoutInflater has no container to build layout params from, so the root's own layout
   * attributes are not applied until it is added somewhere.
   */
  @NonNull
  public static WalletCashDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WalletCashDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout params that match it, but false stops the
    // inflater from attaching it; attaching happens below, and only when the caller asks for it.
    View root = inflater.inflate(R.layout.wallet_cash_detail_activity, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout, or the cast at construction throws ClassCastException, though
   * only after every lookup has succeeded.
   */
  @NonNull
  public static WalletCashDetailActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that could not be found.
    int id;
    // Each break skips the return at the end of the block, so the code after the block runs only
    // when a lookup failed, and id then holds that view's id.
    missingId: {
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
      // Example: if iv_arrow and the two earlier LinearLayoutCompat views are found but ll_order
      // is not, the break leaves id equal to R.id.ll_order, and the later views are never
      // searched.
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

      id = R.id.tv_account;
      TextView tvAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvAccount == null) {
        break missingId;
      }

      id = R.id.tv_cash_num;
      TextView tvCashNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCashNum == null) {
        break missingId;
      }

      id = R.id.tv_cash_time;
      TextView tvCashTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCashTime == null) {
        break missingId;
      }

      id = R.id.tv_expected_account;
      TextView tvExpectedAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvExpectedAccount == null) {
        break missingId;
      }

      id = R.id.tv_order_num;
      TextView tvOrderNum = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNum == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_taxes;
      TextView tvTaxes = ViewBindings.findChildViewById(rootView, id);
      if (tvTaxes == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      return new WalletCashDetailActivityBinding((LinearLayout) rootView, ivArrow,
          llAccountCredited, llExpectedAccount, llOrder, llTotalTaxes, rvList, tvAccount, tvCashNum,
          tvCashTime, tvExpectedAccount, tvOrderNum, tvStatus, tvTaxes, tvType);
    }
    // getResourceName turns the numeric id into its full resource name, so the message identifies
    // the missing view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
