/*
 * Binds the item_wenwocalendar layout, a RelativeLayout root with a LinearLayout, an ImageView and
 * a TextView beneath it. inflate reads the layout and passes its root to bind. bind looks up
 * layout_view, mIvPoint and text in that order and returns a binding only when all three are
 * present.
 */
package com.brivonex.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivonex.doctor.R;

public final class ItemWenwocalendarBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout layoutView;

  @NonNull
  public final ImageView mIvPoint;

  @NonNull
  public final TextView text;

  public ItemWenwocalendarBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout layoutView, @NonNull ImageView mIvPoint, @NonNull TextView text) {
    this.rootView = rootView;
    this.layoutView = layoutView;
    this.mIvPoint = mIvPoint;
    this.text = text;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWenwocalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWenwocalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root's layout attributes can be resolved; the root is attached
    // afterwards, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_wenwocalendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWenwocalendarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The order of these lookups decides which ID the exception names when several are absent:
      // layout_view wins over mIvPoint, which wins over text.
      id = R.id.layout_view;
      LinearLayout layoutView = ViewBindings.findChildViewById(rootView, id);
      if (layoutView == null) {
        break missingId;
      }

      id = R.id.mIvPoint;
      ImageView mIvPoint = ViewBindings.findChildViewById(rootView, id);
      if (mIvPoint == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout to match getRoot's return type, so a layout with a
      // different root class fails here.
      return new ItemWenwocalendarBinding((RelativeLayout) rootView, layoutView, mIvPoint, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
