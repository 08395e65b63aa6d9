/*
 * Binds the commlib_net_error layout, a ConstraintLayout root with an AppCompatImageView and two
 * AppCompatTextViews. The inflate overloads inflate the layout and hand the root to bind, which
 * resolves the three children in order and constructs the instance only when every one is found.
 */
package com.brivonex.commlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivonex.commlib.R;

public final class CommlibNetErrorBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivImg;

  @NonNull
  public final AppCompatTextView tvNetRetry;

  @NonNull
  public final AppCompatTextView tvTip;

  public CommlibNetErrorBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivImg, @NonNull AppCompatTextView tvNetRetry,
      @NonNull AppCompatTextView tvTip) {
    this.rootView = rootView;
    this.ivImg = ivImg;
    this.tvNetRetry = tvNetRetry;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommlibNetErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommlibNetErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only lends layout parameters; attaching is a separate step that
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.commlib_net_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks iv_img, then tv_net_retry, then tv_tip. R.id.iv_img and R.id.tv_tip are the same ids
   * that CommlibNetEmptyBinding uses, but each lookup searches only under this root, so the two
   * layouts do not mix.
   */
  @NonNull
  public static CommlibNetErrorBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.iv_img;
      AppCompatImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.tv_net_retry;
      AppCompatTextView tvNetRetry = ViewBindings.findChildViewById(rootView, id);
      if (tvNetRetry == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      AppCompatTextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, even though all
      // three children were found.
      return new CommlibNetErrorBinding((ConstraintLayout) rootView, ivImg, tvNetRetry, tvTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
