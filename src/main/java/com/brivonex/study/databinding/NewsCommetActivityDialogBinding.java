/*
 * Binds the dialog layout with a close image, a tip image, a tip text and a next text under a
 * ConstraintLayout root. inflate builds the tree and passes it to bind, which looks up the four
 * views in a fixed order and either returns the binding or throws a NullPointerException naming
 * the first missing id.
 */
package com.brivonex.study.databinding;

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

import com.brivonex.study.R;

public final class NewsCommetActivityDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivTip;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvTip;

  public NewsCommetActivityDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivClose, @NonNull ImageView ivTip, @NonNull TextView tvNext,
      @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivTip = ivTip;
    this.tvNext = tvNext;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsCommetActivityDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsCommetActivityDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater; when attachToParent is true, the parent is
    // added to manually and must not be null.
    View root = inflater.inflate(R.layout.news_commet_activity_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsCommetActivityDialogBinding bind(@NonNull View rootView) {
    int id;
    // The order of the checks decides which id is reported. If iv_tip and tv_next are both
    // missing, only iv_tip is named, because the break happens before tv_next is searched.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_tip;
      ImageView ivTip = ViewBindings.findChildViewById(rootView, id);
      if (ivTip == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      return new NewsCommetActivityDialogBinding((ConstraintLayout) rootView, ivClose, ivTip,
          tvNext, tvTip);
    }
    // This point is reached only through a break, so id is always the id of a lookup that returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
