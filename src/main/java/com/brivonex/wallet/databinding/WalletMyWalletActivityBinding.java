/*
 * Holds typed references to the views of the wallet_my_wallet_activity layout, so callers use
 * fields instead of repeated id lookups. Callers get an instance from an inflate overload, which
 * inflates the layout and passes its root to bind, or they call bind directly on a view that is
 * already inflated. bind looks up fifteen child views in a fixed order and throws if any is
 * missing, so every field of a returned binding is non-null. All fields are final and are set once
 * by the constructor.
 */
package com.brivonex.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLTextView;
import com.brivonex.wallet.R;

public final class WalletMyWalletActivityBinding implements ViewBinding {
  /**
   * bind casts the passed view to NestedScrollView, so the layout's top element must be one, or
   * bind fails with ClassCastException.
   */
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final FrameLayout flNotifyContainer;

  @NonNull
  public final LinearLayout llBank;

  @NonNull
  public final LinearLayout llManager;

  @NonNull
  public final LinearLayout llRecord;

  @NonNull
  public final TextView tvBindBankTip;

  @NonNull
  public final TextView tvFreezeGoldCount;

  @NonNull
  public final TextView tvFreezeTitle;

  @NonNull
  public final TextView tvGoldCoinsRemaining;

  @NonNull
  public final TextView tvGoldCoinsRemainingTitle;

  @NonNull
  public final TextView tvGoldCoinsTodayTitle;

  @NonNull
  public final TextView tvGoldCoinsTotalTitle;

  @NonNull
  public final TextView tvTodayGold;

  @NonNull
  public final TextView tvTotalGold;

  @NonNull
  public final BLTextView tvWithdrawal;

  @NonNull
  public final View viewLine;

  /**
   * Stores the given views without checking them, so only bind guarantees non-null fields. The
   * arguments must follow this order, because many parameters share the TextView type and a
   * swapped pair would still compile.
   */
  public WalletMyWalletActivityBinding(@NonNull NestedScrollView rootView,
      @NonNull FrameLayout flNotifyContainer, @NonNull LinearLayout llBank,
      @NonNull LinearLayout llManager, @NonNull LinearLayout llRecord,
      @NonNull TextView tvBindBankTip, @NonNull TextView tvFreezeGoldCount,
      @NonNull TextView tvFreezeTitle, @NonNull TextView tvGoldCoinsRemaining,
      @NonNull TextView tvGoldCoinsRemainingTitle, @NonNull TextView tvGoldCoinsTodayTitle,
      @NonNull TextView tvGoldCoinsTotalTitle, @NonNull TextView tvTodayGold,
      @NonNull TextView tvTotalGold, @NonNull BLTextView tvWithdrawal, @NonNull View viewLine) {
    this.rootView = rootView;
    this.flNotifyContainer = flNotifyContainer;
    this.llBank = llBank;
    this.llManager = llManager;
    this.llRecord = llRecord;
    this.tvBindBankTip = tvBindBankTip;
    this.tvFreezeGoldCount = tvFreezeGoldCount;
    this.tvFreezeTitle = tvFreezeTitle;
    this.tvGoldCoinsRemaining = tvGoldCoinsRemaining;
    this.tvGoldCoinsRemainingTitle = tvGoldCoinsRemainingTitle;
    this.tvGoldCoinsTodayTitle = tvGoldCoinsTodayTitle;
    this.tvGoldCoinsTotalTitle = tvGoldCoinsTotalTitle;
    this.tvTodayGold = tvTodayGold;
    this.tvTotalGold = tvTotalGold;
    this.tvWithdrawal = tvWithdrawal;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static WalletMyWalletActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WalletMyWalletActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater. parent only supplies layout params, and
    // attaching is done by hand below, so the inflater returns the layout root and not the parent.
    View root = inflater.inflate(R.layout.wallet_my_wallet_activity, parent, false);
    // If attachToParent is true and parent is null, addView is called on null and throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WalletMyWalletActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Only the first missing view is reported, in the lookup order below. For example, if ll_bank
    // and tv_today_gold are both absent, the message names ll_bank.
    missingId: {
      id = R.id.fl_notify_container;
      // findChildViewById searches below rootView, not rootView itself, and returns null when
      // nothing matches.
      FrameLayout flNotifyContainer = ViewBindings.findChildViewById(rootView, id);
      if (flNotifyContainer == null) {
        break missingId;
      }

      id = R.id.ll_bank;
      LinearLayout llBank = ViewBindings.findChildViewById(rootView, id);
      if (llBank == null) {
        break missingId;
      }

      id = R.id.ll_manager;
      LinearLayout llManager = ViewBindings.findChildViewById(rootView, id);
      if (llManager == null) {
        break missingId;
      }

      id = R.id.ll_record;
      LinearLayout llRecord = ViewBindings.findChildViewById(rootView, id);
      if (llRecord == null) {
        break missingId;
      }

      id = R.id.tv_bind_bank_tip;
      TextView tvBindBankTip = ViewBindings.findChildViewById(rootView, id);
      if (tvBindBankTip == null) {
        break missingId;
      }

      id = R.id.tv_freeze_gold_count;
      TextView tvFreezeGoldCount = ViewBindings.findChildViewById(rootView, id);
      if (tvFreezeGoldCount == null) {
        break missingId;
      }

      id = R.id.tv_freeze_title;
      TextView tvFreezeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFreezeTitle == null) {
        break missingId;
      }

      id = R.id.tv_gold_coins_remaining;
      TextView tvGoldCoinsRemaining = ViewBindings.findChildViewById(rootView, id);
      if (tvGoldCoinsRemaining == null) {
        break missingId;
      }

      id = R.id.tv_gold_coins_remaining_title;
      TextView tvGoldCoinsRemainingTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGoldCoinsRemainingTitle == null) {
        break missingId;
      }

      id = R.id.tv_gold_coins_today_title;
      TextView tvGoldCoinsTodayTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGoldCoinsTodayTitle == null) {
        break missingId;
      }

      id = R.id.tv_gold_coins_total_title;
      TextView tvGoldCoinsTotalTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGoldCoinsTotalTitle == null) {
        break missingId;
      }

      id = R.id.tv_today_gold;
      TextView tvTodayGold = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayGold == null) {
        break missingId;
      }

      id = R.id.tv_total_gold;
      TextView tvTotalGold = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalGold == null) {
        break missingId;
      }

      id = R.id.tv_withdrawal;
      // The found view is assigned to BLTextView with no check first, so a tv_withdrawal of
      // another class fails here with ClassCastException.
      BLTextView tvWithdrawal = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdrawal == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // This is reached only when all fifteen lookups succeed.
      return new WalletMyWalletActivityBinding((NestedScrollView) rootView, flNotifyContainer,
          llBank, llManager, llRecord, tvBindBankTip, tvFreezeGoldCount, tvFreezeTitle,
          tvGoldCoinsRemaining, tvGoldCoinsRemainingTitle, tvGoldCoinsTodayTitle,
          tvGoldCoinsTotalTitle, tvTodayGold, tvTotalGold, tvWithdrawal, viewLine);
    }
    // getResourceName turns the numeric id into a readable package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // bind throws here instead of returning null, so a layout mismatch shows up at bind time and
    // not at the first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
