/*
 * Binds the six views of the wallet_item_record layout to typed fields. inflate builds the tree
 * from that layout and passes its root to bind, which looks up the views in a fixed order. bind
 * calls the constructor only when all six are found; otherwise it throws a NullPointerException
 * that names the first missing id. getRoot returns the LinearLayoutCompat root.
 */
package com.brivonex.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLTextView;
import com.brivonex.wallet.R;

public final class WalletItemRecordBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final TextView tvGold;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTax;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final BLTextView tvYear;

  public WalletItemRecordBinding(@NonNull LinearLayoutCompat rootView, @NonNull TextView tvGold,
      @NonNull TextView tvStatus, @NonNull TextView tvTax, @NonNull TextView tvTime,
      @NonNull TextView tvTitle, @NonNull BLTextView tvYear) {
    this.rootView = rootView;
    this.tvGold = tvGold;
    this.tvStatus = tvStatus;
    this.tvTax = tvTax;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvYear = tvYear;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static WalletItemRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WalletItemRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.wallet_item_record, parent, false);
    // Attaching requires a non-null parent; with a null parent, addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WalletItemRecordBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run from tv_gold to tv_year, and id is updated before each one, so a break leaves id
    // on the first view that was not found. If tv_tax and tv_year were both missing, only tv_tax
    // would be reported.
    missingId: {
      id = R.id.tv_gold;
      TextView tvGold = ViewBindings.findChildViewById(rootView, id);
      if (tvGold == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_tax;
      TextView tvTax = ViewBindings.findChildViewById(rootView, id);
      if (tvTax == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_year;
      BLTextView tvYear = ViewBindings.findChildViewById(rootView, id);
      if (tvYear == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat, or this cast throws ClassCastException.
      return new WalletItemRecordBinding((LinearLayoutCompat) rootView, tvGold, tvStatus, tvTax,
          tvTime, tvTitle, tvYear);
    }
    // For example, a missing tv_status gives a message ending with its package-qualified resource
    // name, in the form package:id/tv_status.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
