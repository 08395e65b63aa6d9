/*
 * Binds the wallet_auto_clear_dialog layout to typed fields: a LinearLayoutCompat root, one
 * protocol image and five text views for title, content, protocol, cancel and confirm. Both
 * inflate overloads funnel into bind. Bind looks up the six children by id and returns a binding
 * only when all six are found. On the first missing one it throws a NullPointerException naming
 * that view, so callers never receive a partly filled binding.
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

/**
 * A view binding class for the layout {@code R.layout.wallet_auto_clear_dialog}.
 *
 * @see androidx.viewbinding.ViewBinding
 */

public final class WalletAutoClearDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView ivProtocol;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDialogContent;

  @NonNull
  public final TextView tvDialogTitle;

  @NonNull
  public final TextView tvProtocol;

  @NonNull
  public final TextView tvSure;

  public WalletAutoClearDialogBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageView ivProtocol, @NonNull TextView tvCancel,
      @NonNull TextView tvDialogContent, @NonNull TextView tvDialogTitle,
      @NonNull TextView tvProtocol, @NonNull TextView tvSure) {
    this.rootView = rootView;
    this.ivProtocol = ivProtocol;
    this.tvCancel = tvCancel;
    this.tvDialogContent = tvDialogContent;
    this.tvDialogTitle = tvDialogTitle;
    this.tvProtocol = tvProtocol;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static WalletAutoClearDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WalletAutoClearDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the root; parent only supplies layout
    // params. When attachToParent is true, parent must be non-null because addView is called on
    // it.
    View root = inflater.inflate(R.layout.wallet_auto_clear_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WalletAutoClearDialogBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, used in the error message when a view is missing
    int id;
    // Each lookup first stores its id, then breaks out on null. The error code after the block can
    // then report exactly which view was missing. For example, if iv_protocol and tv_cancel exist
    // but tv_dialog_content does not, the message names tv_dialog_content and the remaining
    // lookups never run.
    missingId: {
      id = R.id.iv_protocol;
      // findChildViewById searches below rootView and returns null instead of throwing, which is
      // why each result is checked explicitly.
      ImageView ivProtocol = ViewBindings.findChildViewById(rootView, id);
      if (ivProtocol == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_dialog_content;
      TextView tvDialogContent = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogContent == null) {
        break missingId;
      }

      id = R.id.tv_dialog_title;
      TextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      id = R.id.tv_protocol;
      TextView tvProtocol = ViewBindings.findChildViewById(rootView, id);
      if (tvProtocol == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded. The cast requires the layout root to be a
      // LinearLayoutCompat.
      return new WalletAutoClearDialogBinding((LinearLayoutCompat) rootView, ivProtocol, tvCancel,
          tvDialogContent, tvDialogTitle, tvProtocol, tvSure);
    }
    // getResourceName turns the numeric id into its package:type/name form for a readable error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
