/*
 * Binds the two views of the consult_more_fun_item layout, an image and a name under a
 * LinearLayout root. inflate produces the root and hands it to bind, which checks both children
 * and either builds the binding or throws naming the missing one.
 */
package com.garlelin.consult.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlelin.consult.R;

public final class ConsultMoreFunItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivFunImg;

  @NonNull
  public final TextView tvFunName;

  public ConsultMoreFunItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivFunImg,
      @NonNull TextView tvFunName) {
    this.rootView = rootView;
    this.ivFunImg = ivFunImg;
    this.tvFunName = tvFunName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConsultMoreFunItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConsultMoreFunItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view the layout root while the parent
    // still supplies layout params; attachment happens afterwards, and then parent must be
    // non-null.
    View root = inflater.inflate(R.layout.consult_more_fun_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConsultMoreFunItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and its ID is reported.
    int id;
    missingId: {
      // If both children are absent, iv_fun_img is reported because it is tried first.
      id = R.id.iv_fun_img;
      ImageView ivFunImg = ViewBindings.findChildViewById(rootView, id);
      if (ivFunImg == null) {
        break missingId;
      }

      id = R.id.tv_fun_name;
      TextView tvFunName = ViewBindings.findChildViewById(rootView, id);
      if (tvFunName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, as when bind is
      // given a view from another layout.
      return new ConsultMoreFunItemBinding((LinearLayout) rootView, ivFunImg, tvFunName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
