/*
 * Binds the two text views of the wallet_offline_notify layout, whose root is a NestedScrollView.
 * inflate builds the view tree and passes its root to bind. bind checks tv_content and then
 * tv_introduce, and either returns a binding with both set or throws naming the first missing id.
 */
package com.brivonex.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLTextView;
import com.brivonex.wallet.R;

public final class WalletOfflineNotifyBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  /**
   * bind looks this up as a BLTextView, so a tv_content of another view class fails the assignment
   * with ClassCastException.
   */
  @NonNull
  public final BLTextView tvContent;

  @NonNull
  public final TextView tvIntroduce;

  public WalletOfflineNotifyBinding(@NonNull NestedScrollView rootView,
      @NonNull BLTextView tvContent, @NonNull TextView tvIntroduce) {
    this.rootView = rootView;
    this.tvContent = tvContent;
    this.tvIntroduce = tvIntroduce;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static WalletOfflineNotifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WalletOfflineNotifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params. The view is added below when attachToParent is
    // true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.wallet_offline_notify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WalletOfflineNotifyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // If both ids are missing, only tv_content is named, because it is checked first.
      id = R.id.tv_content;
      BLTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_introduce;
      TextView tvIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (tvIntroduce == null) {
        break missingId;
      }

      // The root cast comes last, so a wrong root type shows up only after both children are
      // found.
      return new WalletOfflineNotifyBinding((NestedScrollView) rootView, tvContent, tvIntroduce);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
