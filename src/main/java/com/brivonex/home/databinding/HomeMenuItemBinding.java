/*
 * Exposes the image, label and marker views of the home_menu_item layout through typed final
 * fields on one object. A caller either inflates the layout, which routes into bind, or binds a
 * root it already has. bind looks up three required children in a fixed order and builds the
 * object only when all are found. Otherwise it throws before any binding exists.
 */
package com.brivonex.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLView;
import com.brivonex.home.R;

public final class HomeMenuItemBinding implements ViewBinding {
  @NonNull
  public final BLConstraintLayout rootView;

  @NonNull
  public final ImageView ivMenuImg;

  @NonNull
  public final TextView tvMenuName;

  @NonNull
  public final BLView viewRed;

  /**
   * Takes the views as given; no presence check happens here, only in bind.
   */
  public HomeMenuItemBinding(@NonNull BLConstraintLayout rootView, @NonNull ImageView ivMenuImg,
      @NonNull TextView tvMenuName, @NonNull BLView viewRed) {
    this.rootView = rootView;
    this.ivMenuImg = ivMenuImg;
    this.tvMenuName = tvMenuName;
    this.viewRed = viewRed;
  }

  @Override
  @NonNull
  public BLConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no layout parameters come from a container and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the call returns the layout root instead of the parent;
    // attaching is then done by hand, which requires parent to be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.home_menu_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeMenuItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    // Lookups run in the order iv_menu_img, tv_menu_name, view_red; id is reassigned before each
    // one, so after a break it identifies the first absent view, for example view_red when only
    // that one is missing.
    missingId: {
      id = R.id.iv_menu_img;
      ImageView ivMenuImg = ViewBindings.findChildViewById(rootView, id);
      if (ivMenuImg == null) {
        break missingId;
      }

      id = R.id.tv_menu_name;
      TextView tvMenuName = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuName == null) {
        break missingId;
      }

      id = R.id.view_red;
      BLView viewRed = ViewBindings.findChildViewById(rootView, id);
      if (viewRed == null) {
        break missingId;
      }

      // The root must be a BLConstraintLayout or the cast throws ClassCastException.
      return new HomeMenuItemBinding((BLConstraintLayout) rootView, ivMenuImg, tvMenuName, viewRed);
    }
    // Resolves the ID to its resource name so the exception shows which view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
