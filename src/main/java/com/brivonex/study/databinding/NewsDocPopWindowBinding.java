/*
 * Binds a layout whose top element is itself the RecyclerView, so the root and rvDoc are one
 * object. bind does no child lookup; it only checks for null and casts.
 */
package com.brivonex.study.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brivonex.study.R;

public final class NewsDocPopWindowBinding implements ViewBinding {
  @NonNull
  public final RecyclerView rootView;

  @NonNull
  public final RecyclerView rvDoc;

  public NewsDocPopWindowBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView rvDoc) {
    this.rootView = rootView;
    this.rvDoc = rvDoc;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsDocPopWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsDocPopWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.news_doc_pop_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsDocPopWindowBinding bind(@NonNull View rootView) {
    // The explicit check turns a null argument into a NullPointerException with a short message,
    // despite the NonNull annotation.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No id search is needed, because the list is the root view. A root of any other type fails
    // this cast with ClassCastException.
    RecyclerView rvDoc = (RecyclerView) rootView;

    return new NewsDocPopWindowBinding((RecyclerView) rootView, rvDoc);
  }
}
