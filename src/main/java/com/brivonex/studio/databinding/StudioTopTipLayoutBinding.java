/*
 * Binds the studio_top_tip_layout layout, which exposes no child views, so the binding carries
 * only its LinearLayoutCompat root. inflate creates the root and hands it straight to bind.
 */
package com.brivonex.studio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.brivonex.studio.R;

public final class StudioTopTipLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  public StudioTopTipLayoutBinding(@NonNull LinearLayoutCompat rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static StudioTopTipLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudioTopTipLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.studio_top_tip_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudioTopTipLayoutBinding bind(@NonNull View rootView) {
    // With no child lookups there is no missing-id path. A null rootView is therefore rejected
    // here, with a NullPointerException naming the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast is the only other check: a root of any other class throws ClassCastException.
    return new StudioTopTipLayoutBinding((LinearLayoutCompat) rootView);
  }
}
