/*
 * Wraps the guide_one_page layout and exposes only its LinearLayout root, so bind needs no id
 * lookups.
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

public final class GuideOnePageBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public GuideOnePageBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GuideOnePageBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root is inflated detached and without
    // a container's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuideOnePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.guide_one_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuideOnePageBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so this check is what stops a binding with a null root from
    // being built.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new GuideOnePageBinding((LinearLayout) rootView);
  }
}
