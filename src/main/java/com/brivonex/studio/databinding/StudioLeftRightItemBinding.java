/*
 * Binds the studio_left_right_item layout, a LinearLayoutCompat root with an image and two text
 * views, to final fields. inflate creates the views and calls bind, which finds iv_more, tv_left
 * and tv_right in that order and builds the binding only when all three exist.
 */
package com.brivonex.studio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivonex.studio.R;

public final class StudioLeftRightItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvRight;

  public StudioLeftRightItemBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageView ivMore, @NonNull TextView tvLeft, @NonNull TextView tvRight) {
    this.rootView = rootView;
    this.ivMore = ivMore;
    this.tvLeft = tvLeft;
    this.tvRight = tvRight;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static StudioLeftRightItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_* attributes are dropped and the row comes back
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudioLeftRightItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.studio_left_right_item, parent, false);
    // Only valid with a non-null parent; inflater.inflate never attaches here, so bind always
    // receives the row root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudioLeftRightItemBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      // If tv_left alone were absent, the break fires with id at tv_left, and the error names that
      // view rather than tv_right.
      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.tv_left;
      TextView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless rootView is a LinearLayoutCompat, so bind
      // accepts only a root of the layout's own type.
      return new StudioLeftRightItemBinding((LinearLayoutCompat) rootView, ivMore, tvLeft, tvRight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
