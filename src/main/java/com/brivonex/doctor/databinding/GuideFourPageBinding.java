/*
 * Wraps the guide_four_page layout, whose LinearLayout root is the only view it exposes. There are
 * no child lookups, so binding cannot fail over a missing child view.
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

public final class GuideFourPageBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public GuideFourPageBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GuideFourPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuideFourPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate returns the layout root because attachToRoot is false. Attaching to a non-null
    // parent is done separately.
    View root = inflater.inflate(R.layout.guide_four_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuideFourPageBinding bind(@NonNull View rootView) {
    // Without this check, a null would pass the cast and produce a binding whose getRoot returns
    // null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new GuideFourPageBinding((LinearLayout) rootView);
  }
}
