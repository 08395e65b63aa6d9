/*
 * Binds the e-sign manager layout, a ScrollView root holding a RecyclerView and a BLTextView, so
 * callers can reach both as typed fields. inflate builds the tree and delegates to bind. bind
 * checks rv_list and then tv_sign, and throws an exception naming the first one that is absent.
 */
package com.brivonex.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLTextView;
import com.brivonex.wallet.R;

public final class WalletElectricSignManagerActivityBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final BLTextView tvSign;

  public WalletElectricSignManagerActivityBinding(@NonNull ScrollView rootView,
      @NonNull RecyclerView rvList, @NonNull BLTextView tvSign) {
    this.rootView = rootView;
    this.rvList = rvList;
    this.tvSign = tvSign;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static WalletElectricSignManagerActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WalletElectricSignManagerActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent gives the root matching layout params while false keeps it detached; when
    // attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.wallet_electric_sign_manager_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WalletElectricSignManagerActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that could not be found.
    int id;
    missingId: {
      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_sign;
      BLTextView tvSign = ViewBindings.findChildViewById(rootView, id);
      if (tvSign == null) {
        break missingId;
      }

      // The ScrollView cast runs only after both lookups succeed, so a missing view is reported
      // before a wrong root type is.
      return new WalletElectricSignManagerActivityBinding((ScrollView) rootView, rvList, tvSign);
    }
    // At this point id is R.id.rv_list if the list was missing, or R.id.tv_sign if only the text
    // view was.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
