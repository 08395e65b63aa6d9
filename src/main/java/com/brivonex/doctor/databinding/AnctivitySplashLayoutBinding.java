/*
 * Wraps a layout whose root is a LinearLayout with no child references, so bind only checks the
 * root for null and casts it.
 */
package com.brivonex.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brivonex.doctor.R;

public final class AnctivitySplashLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public AnctivitySplashLayoutBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnctivitySplashLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, no attaching, and no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnctivitySplashLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.anctivity_splash_layout, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnctivitySplashLayoutBinding bind(@NonNull View rootView) {
    // With no children to look up, this null check is the only validation, and its message names
    // the parameter rather than a view id.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than LinearLayout throws ClassCastException.
    return new AnctivitySplashLayoutBinding((LinearLayout) rootView);
  }
}
