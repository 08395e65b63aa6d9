/*
 * Binds the community_web_fragment layout: a LinearLayout root holding a frame container, a
 * progress bar and a DWebView from the dsbridge library. Both inflate overloads end in bind, which
 * requires all three children. It either returns a binding holding them or throws for the first
 * one missing.
 */
package com.brivonex.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivonex.community.R;

import wendu.dsbridge.DWebView;

public final class CommunityWebFragmentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Typed as DWebView, so the view with id web_view must be that class or a subclass; a plain
   * WebView with that id would fail the assignment in bind with ClassCastException.
   */
  @NonNull
  public final DWebView webView;

  public CommunityWebFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flContainer, @NonNull ProgressBar progressBar,
      @NonNull DWebView webView) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.progressBar = progressBar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommunityWebFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunityWebFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachment off returns the layout's own root rather than the parent, which is
    // what bind needs to cast to LinearLayout.
    View root = inflater.inflate(R.layout.community_web_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunityWebFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.fl_container;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.web_view;
      DWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Reached only after the container, progress bar and web view were all found; the root must
      // be a LinearLayout or the cast throws.
      return new CommunityWebFragmentBinding((LinearLayout) rootView, flContainer, progressBar,
          webView);
    }
    // When no view is missing, control returns above, so this line runs only with id holding the
    // failed lookup, for example R.id.web_view when just the web view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
