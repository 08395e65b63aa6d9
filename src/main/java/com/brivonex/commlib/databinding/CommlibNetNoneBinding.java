/*
 * Binds the commlib_net_none layout and exposes only its FrameLayout root, with no child views.
 */
package com.brivonex.commlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brivonex.commlib.R;

public final class CommlibNetNoneBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public CommlibNetNoneBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommlibNetNoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommlibNetNoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only lends layout parameters; it receives the root only if attachToParent is
    // true.
    View root = inflater.inflate(R.layout.commlib_net_none, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * No child is checked, so only a null root, which throws with the message rootView, or a root
   * that is not a FrameLayout can fail here.
   */
  @NonNull
  public static CommlibNetNoneBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new CommlibNetNoneBinding((FrameLayout) rootView);
  }
}
