/*
 * Binds an item layout made of a ConstraintLayout root holding an ImageView and three TextViews.
 * inflate creates the tree and passes it to bind. bind resolves the four ids in a fixed order and
 * throws on the first one missing, so a binding exists only when all four views are present.
 */
package com.brivonex.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivonex.wallet.R;

public final class WalletElectricSignManagerItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvPlatform;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTime;

  public WalletElectricSignManagerItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivIcon, @NonNull TextView tvPlatform, @NonNull TextView tvStatus,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvPlatform = tvPlatform;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WalletElectricSignManagerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing a parent with attachToParent false gives the root layout params taken from that parent
   * while leaving it detached, so the caller can add it later; passing true requires a non-null
   * parent.
   */
  @NonNull
  public static WalletElectricSignManagerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.wallet_electric_sign_manager_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout, otherwise the cast at construction throws
   * ClassCastException once all four lookups have succeeded.
   */
  @NonNull
  public static WalletElectricSignManagerItemBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that could not be found.
    int id;
    // Because the return sits inside the block, the code after it is reached only through a break,
    // with id still set to the lookup that failed.
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_platform;
      TextView tvPlatform = ViewBindings.findChildViewById(rootView, id);
      if (tvPlatform == null) {
        break missingId;
      }

      // Example: if iv_icon and tv_platform are found but tv_status is not, the break leaves id
      // equal to R.id.tv_status, tv_time is never searched, and the exception names tv_status.
      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new WalletElectricSignManagerItemBinding((ConstraintLayout) rootView, ivIcon,
          tvPlatform, tvStatus, tvTime);
    }
    // getResourceName converts the numeric id into its resource name for the message, which is
    // thrown as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
