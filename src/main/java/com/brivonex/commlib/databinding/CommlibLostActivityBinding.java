/*
 * Binds the commlib_lost_activity layout and exposes only its LinearLayoutCompat root, with no
 * child views.
 */
package com.brivonex.commlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.brivonex.commlib.R;

public final class CommlibLostActivityBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  public CommlibLostActivityBinding(@NonNull LinearLayoutCompat rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static CommlibLostActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommlibLostActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached during inflation; it is added to the parent only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.commlib_lost_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * No child is looked up, so only two checks run: the explicit null test, which throws with the
   * message rootView, and the cast, which throws ClassCastException for a root of another type.
   */
  @NonNull
  public static CommlibLostActivityBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new CommlibLostActivityBinding((LinearLayoutCompat) rootView);
  }
}
