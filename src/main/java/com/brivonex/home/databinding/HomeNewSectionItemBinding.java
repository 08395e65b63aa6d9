/*
 * Binds the home_new_section_item layout to typed fields for its root and three required children.
 * Every inflate path ends in bind, which checks each child and throws on the first one it cannot
 * find. The resulting object only returns the references it was built with.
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

public final class HomeNewSectionItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout llStrategy;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final TextView tvStrategy;

  /**
   * Assigns the four references without validation; a binding from bind has already had each one
   * confirmed present.
   */
  public HomeNewSectionItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llStrategy, @NonNull TextView tvHeader, @NonNull TextView tvStrategy) {
    this.rootView = rootView;
    this.llStrategy = llStrategy;
    this.tvHeader = tvHeader;
    this.tvStrategy = tvStrategy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeNewSectionItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets default layout parameters and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeNewSectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot true would return the parent, not the layout root that bind
    // expects, so the root is added afterwards; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.home_new_section_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeNewSectionItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    // With ll_strategy present but tv_header and tv_strategy both missing, the break happens at
    // tv_header and the message names it, because id is updated just before each lookup.
    missingId: {
      id = R.id.ll_strategy;
      LinearLayout llStrategy = ViewBindings.findChildViewById(rootView, id);
      if (llStrategy == null) {
        break missingId;
      }

      id = R.id.tv_header;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.tv_strategy;
      TextView tvStrategy = ViewBindings.findChildViewById(rootView, id);
      if (tvStrategy == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new HomeNewSectionItemBinding((LinearLayout) rootView, llStrategy, tvHeader,
          tvStrategy);
    }
    // The integer ID is converted to its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
