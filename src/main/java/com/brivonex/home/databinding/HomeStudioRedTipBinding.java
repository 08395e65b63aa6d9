/*
 * Wraps the root of the home_studio_red_tip layout, which has no child views to look up, so the
 * binding holds only that root. The inflate overloads pass the inflated root to bind, which checks
 * it is non-null and casts it.
 */
package com.brivonex.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.brivonex.home.R;

public final class HomeStudioRedTipBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  public HomeStudioRedTipBinding(@NonNull LinearLayoutCompat rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeStudioRedTipBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeStudioRedTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value as the layout root; with attachToParent true, the parent must
    // be non-null for addView.
    View root = inflater.inflate(R.layout.home_studio_red_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeStudioRedTipBinding bind(@NonNull View rootView) {
    // The only check here, because there are no child IDs to verify; a null root fails with the
    // message "rootView" instead of a missing-ID message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException unless the root is a LinearLayoutCompat.
    return new HomeStudioRedTipBinding((LinearLayoutCompat) rootView);
  }
}
