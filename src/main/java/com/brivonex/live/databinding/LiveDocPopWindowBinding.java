/*
 * Binds a pop-up layout that is a single RecyclerView, exposed as both rootView and rvDoc. bind
 * only null-checks and casts, so no child lookup can fail.
 */
package com.brivonex.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brivonex.live.R;

public final class LiveDocPopWindowBinding implements ViewBinding {
  @NonNull
  public final RecyclerView rootView;

  @NonNull
  public final RecyclerView rvDoc;

  public LiveDocPopWindowBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView rvDoc) {
    this.rootView = rootView;
    this.rvDoc = rvDoc;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveDocPopWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveDocPopWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.live_doc_pop_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveDocPopWindowBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // rvDoc and rootView end up as the same RecyclerView. A root of another type throws
    // ClassCastException here.
    RecyclerView rvDoc = (RecyclerView) rootView;

    return new LiveDocPopWindowBinding((RecyclerView) rootView, rvDoc);
  }
}
