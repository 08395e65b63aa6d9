/*
 * Binds the unregister_step_four layout: a LinearLayoutCompat root with two required BLTextView
 * children, logoutTv and tvWithdraw. inflate builds the tree, and bind resolves logout_tv before
 * tv_withdraw, so when both are absent the NullPointerException names logout_tv. An instance
 * exists only when both are found.
 */
package com.brivonex.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLTextView;
import com.brivonex.login.R;

public final class UnregisterStepFourBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final BLTextView logoutTv;

  @NonNull
  public final BLTextView tvWithdraw;

  public UnregisterStepFourBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull BLTextView logoutTv, @NonNull BLTextView tvWithdraw) {
    this.rootView = rootView;
    this.logoutTv = logoutTv;
    this.tvWithdraw = tvWithdraw;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static UnregisterStepFourBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UnregisterStepFourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout params here; any attaching happens through addView, so the returned
    // binding is the same either way.
    View root = inflater.inflate(R.layout.unregister_step_four, parent, false);
    // attachToParent true with a null parent fails on this call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UnregisterStepFourBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so leaving the block early reports the missing one.
    int id;
    missingId: {
      id = R.id.logout_tv;
      BLTextView logoutTv = ViewBindings.findChildViewById(rootView, id);
      if (logoutTv == null) {
        break missingId;
      }

      id = R.id.tv_withdraw;
      BLTextView tvWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdraw == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout root is not a LinearLayoutCompat.
      return new UnregisterStepFourBinding((LinearLayoutCompat) rootView, logoutTv, tvWithdraw);
    }
    // id holds whichever of the two lookups failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
