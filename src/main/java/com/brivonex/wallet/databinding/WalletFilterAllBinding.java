/*
 * Binds the wallet_filter_all layout, which holds a single RecyclerView under a LinearLayoutCompat
 * root. inflate builds the tree and hands it to bind, which returns a binding or throws a
 * NullPointerException naming rv_filter if that view is not found.
 */
package com.brivonex.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivonex.wallet.R;

public final class WalletFilterAllBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final RecyclerView rvFilter;

  public WalletFilterAllBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RecyclerView rvFilter) {
    this.rootView = rootView;
    this.rvFilter = rvFilter;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static WalletFilterAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WalletFilterAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.wallet_filter_all, parent, false);
    // A null parent with attachToParent true fails at addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WalletFilterAllBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the only required view, so it is the only id the error message can ever name.
      id = R.id.rv_filter;
      RecyclerView rvFilter = ViewBindings.findChildViewById(rootView, id);
      if (rvFilter == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat, or this cast throws ClassCastException.
      return new WalletFilterAllBinding((LinearLayoutCompat) rootView, rvFilter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
