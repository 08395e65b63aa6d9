/*
 * Wraps the home_list_fragment layout, whose root is a RecyclerView, exposing it under two names.
 * inflate builds the tree and calls bind, which checks the root for null and casts it; no child
 * lookup takes place.
 */
package com.brivonex.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brivonex.home.R;

public final class HomeListFragmentBinding implements ViewBinding {
  @NonNull
  public final RecyclerView rootView;

  @NonNull
  public final RecyclerView rvMenu;

  public HomeListFragmentBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView rvMenu) {
    this.rootView = rootView;
    this.rvMenu = rvMenu;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other binding, the parent only supplies LayoutParams. attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.home_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeListFragmentBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the list itself, so rvMenu and rootView hold the same object. A root of any
    // other class throws ClassCastException here.
    RecyclerView rvMenu = (RecyclerView) rootView;

    return new HomeListFragmentBinding((RecyclerView) rootView, rvMenu);
  }
}
