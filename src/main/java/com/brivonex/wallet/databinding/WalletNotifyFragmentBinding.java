/*
 * Wraps the wallet_notify_fragment layout, whose root is a LinearLayoutCompat, in typed view
 * references. The inflate overloads inflate the layout and hand its root to bind. bind finds three
 * children by id, takes the root itself as rootLayout, and throws a NullPointerException naming
 * the first id it cannot find.
 */
package com.brivonex.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivonex.wallet.R;

public final class WalletNotifyFragmentBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivTrumpet;

  /**
   * This is the same object as rootView, because bind fills both from the one cast root.
   */
  @NonNull
  public final LinearLayoutCompat rootLayout;

  @NonNull
  public final TextView tvIntroduce;

  public WalletNotifyFragmentBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageView ivMore, @NonNull ImageView ivTrumpet,
      @NonNull LinearLayoutCompat rootLayout, @NonNull TextView tvIntroduce) {
    this.rootView = rootView;
    this.ivMore = ivMore;
    this.ivTrumpet = ivTrumpet;
    this.rootLayout = rootLayout;
    this.tvIntroduce = tvIntroduce;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static WalletNotifyFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WalletNotifyFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params. Attaching, when requested, is done by hand in the next
    // step, and it throws there if parent is null.
    View root = inflater.inflate(R.layout.wallet_notify_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WalletNotifyFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The lookups run iv_more, then iv_trumpet, then tv_introduce, and id is set before each one
    // so a break reports the lookup that failed.
    missingId: {
      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.iv_trumpet;
      ImageView ivTrumpet = ViewBindings.findChildViewById(rootView, id);
      if (ivTrumpet == null) {
        break missingId;
      }

      // The root is cast instead of looked up, because findChildViewById searches only below it. A
      // root that is not a LinearLayoutCompat throws ClassCastException here, before tv_introduce
      // is checked.
      LinearLayoutCompat rootLayout = (LinearLayoutCompat) rootView;

      id = R.id.tv_introduce;
      TextView tvIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (tvIntroduce == null) {
        break missingId;
      }

      return new WalletNotifyFragmentBinding((LinearLayoutCompat) rootView, ivMore, ivTrumpet,
          rootLayout, tvIntroduce);
    }
    // id still holds the value set just before the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
