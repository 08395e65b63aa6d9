/*
 * Binds the four views of the submit result screen to typed fields. The inflate methods create the
 * layout and pass its root to bind, which finds each child by id and either returns a binding
 * holding all four or throws with the name of the first one missing. tv_next is assigned to a
 * BLTextView field, so the layout must declare that type under that id.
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

import com.noober.background.view.BLTextView;
import com.brivonex.wallet.R;

public final class WalletSubmitSucActivityBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final TextView tvDesMsg;

  @NonNull
  public final BLTextView tvNext;

  @NonNull
  public final TextView tvStatus;

  public WalletSubmitSucActivityBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageView ivStatus, @NonNull TextView tvDesMsg, @NonNull BLTextView tvNext,
      @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.ivStatus = ivStatus;
    this.tvDesMsg = tvDesMsg;
    this.tvNext = tvNext;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static WalletSubmitSucActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WalletSubmitSucActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other inflate, the parent only supplies layout params; a null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.wallet_submit_suc_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WalletSubmitSucActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // Views are checked in the order iv_status, tv_des_msg, tv_next, tv_status, which decides
      // which id the exception names when more than one is absent.
      id = R.id.iv_status;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.tv_des_msg;
      TextView tvDesMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvDesMsg == null) {
        break missingId;
      }

      id = R.id.tv_next;
      BLTextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // The root must itself be a LinearLayoutCompat, or this cast throws.
      return new WalletSubmitSucActivityBinding((LinearLayoutCompat) rootView, ivStatus, tvDesMsg,
          tvNext, tvStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
