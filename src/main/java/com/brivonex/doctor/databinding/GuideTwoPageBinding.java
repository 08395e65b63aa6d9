/*
 * Wraps the guide_two_page layout and holds just its LinearLayout root. The tree below the root is
 * never searched, so binding depends only on the root's type.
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

public final class GuideTwoPageBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public GuideTwoPageBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GuideTwoPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuideTwoPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When non-null, parent only supplies layout params here, and the returned view stays the
    // inflated root.
    View root = inflater.inflate(R.layout.guide_two_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuideTwoPageBinding bind(@NonNull View rootView) {
    // Null fails here with the message rootView. Otherwise, the only remaining failure is the
    // LinearLayout cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new GuideTwoPageBinding((LinearLayout) rootView);
  }
}
