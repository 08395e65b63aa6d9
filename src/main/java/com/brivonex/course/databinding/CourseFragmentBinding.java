/*
 * Binds the course fragment layout, whose root is itself a DWebView. rootView and webView are
 * therefore the same object, and bind needs no child lookup. inflate builds the layout and passes
 * its root to bind.
 */
package com.brivonex.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brivonex.course.R;

import wendu.dsbridge.DWebView;

public final class CourseFragmentBinding implements ViewBinding {
  @NonNull
  public final DWebView rootView;

  @NonNull
  public final DWebView webView;

  public CourseFragmentBinding(@NonNull DWebView rootView, @NonNull DWebView webView) {
    this.rootView = rootView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public DWebView getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.course_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseFragmentBinding bind(@NonNull View rootView) {
    // A null root fails here with the message "rootView" instead of failing at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the root is any other view type.
    DWebView webView = (DWebView) rootView;

    return new CourseFragmentBinding((DWebView) rootView, webView);
  }
}
