/*
 * Binds the commlib_net_empty layout, a FrameLayout root with an AppCompatImageView, a BLTextView,
 * an AppCompatTextView and a TextView. Each inflate overload inflates the layout and passes its
 * root to bind. bind finds the four children in order and constructs the instance only when all of
 * them are present. A failed lookup raises a NullPointerException that carries the missing id's
 * resource name.
 */
package com.brivonex.commlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLTextView;
import com.brivonex.commlib.R;

public final class CommlibNetEmptyBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView ivImg;

  @NonNull
  public final BLTextView tvNext;

  @NonNull
  public final AppCompatTextView tvTip;

  @NonNull
  public final TextView tvTipTitle;

  public CommlibNetEmptyBinding(@NonNull FrameLayout rootView, @NonNull AppCompatImageView ivImg,
      @NonNull BLTextView tvNext, @NonNull AppCompatTextView tvTip, @NonNull TextView tvTipTitle) {
    this.rootView = rootView;
    this.ivImg = ivImg;
    this.tvNext = tvNext;
    this.tvTip = tvTip;
    this.tvTipTitle = tvTipTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommlibNetEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommlibNetEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false, so the parent only provides layout parameters.
    // attachToParent true then requires a non-null parent for the addView call.
    View root = inflater.inflate(R.layout.commlib_net_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The checks run in the order iv_img, tv_next, tv_tip, tv_tip_title. With tv_tip and
   * tv_tip_title both absent, the exception names only tv_tip, because the block is left at the
   * first failure.
   */
  @NonNull
  public static CommlibNetEmptyBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.iv_img;
      AppCompatImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.tv_next;
      BLTextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      AppCompatTextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_tip_title;
      TextView tvTipTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTipTitle == null) {
        break missingId;
      }

      // Reached only when all four lookups returned a view; the cast requires the root to be a
      // FrameLayout.
      return new CommlibNetEmptyBinding((FrameLayout) rootView, ivImg, tvNext, tvTip, tvTipTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
