/*
 * Gives typed access to the root and the two text views of the home_menu_des_item layout.
 * Inflation and binding both funnel into bind, which confirms that both children are present
 * before building the object. After construction the binding only hands out its final references.
 */
package com.brivonex.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivonex.home.R;

public final class HomeMenuDesItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvDesTitle;

  public HomeMenuDesItemBinding(@NonNull LinearLayoutCompat rootView, @NonNull TextView tvDes,
      @NonNull TextView tvDesTitle) {
    this.rootView = rootView;
    this.tvDes = tvDes;
    this.tvDesTitle = tvDesTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeMenuDesItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment, so the root carries no container
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeMenuDesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout root must be what bind receives, and LayoutInflater would return the parent if
    // attachToRoot were true; that is why attaching is done afterwards with addView, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.home_menu_des_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeMenuDesItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    // tv_des is checked before tv_des_title, so if both are missing the exception names tv_des.
    missingId: {
      id = R.id.tv_des;
      TextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tv_des_title;
      TextView tvDesTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDesTitle == null) {
        break missingId;
      }

      // bind throws ClassCastException unless the root is a LinearLayoutCompat.
      return new HomeMenuDesItemBinding((LinearLayoutCompat) rootView, tvDes, tvDesTitle);
    }
    // getResourceName turns the integer ID into its package:type/entry name, so the message shows
    // a readable ID name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
