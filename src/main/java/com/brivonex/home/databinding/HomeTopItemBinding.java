/*
 * Binds the home_top_item layout, whose root and single required text view become typed fields.
 * Both inflate overloads pass the layout root to bind, which confirms the one child exists before
 * building the object.
 */
package com.brivonex.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivonex.home.R;

public final class HomeTopItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvTipContent;

  /**
   * Stores both references unchecked; only bind confirms the child exists.
   */
  public HomeTopItemBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTipContent) {
    this.rootView = rootView;
    this.tvTipContent = tvTipContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeTopItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so no container layout parameters and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeTopItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout root, not the parent, is returned to bind;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.home_top_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeTopItemBinding bind(@NonNull View rootView) {
    // With only one child to find, a plain check replaces the labeled block, and id can only ever
    // name tv_tip_content.
    int id = R.id.tv_tip_content;
    TextView tvTipContent = ViewBindings.findChildViewById(rootView, id);
    if (tvTipContent == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root must be a LinearLayout or this cast throws ClassCastException.
    return new HomeTopItemBinding((LinearLayout) rootView, tvTipContent);
  }
}
