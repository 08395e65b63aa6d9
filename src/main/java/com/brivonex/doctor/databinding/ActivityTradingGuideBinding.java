/*
 * Collects the activity_trading_guide layout into one object: a LinearLayout root holding a
 * TextView and a WebView. Both inflate overloads end in bind, which looks up the two children by
 * ID and returns the binding. If one is missing, bind throws an error naming the first ID it did
 * not find.
 */
package com.brivonex.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivonex.doctor.R;

public final class ActivityTradingGuideBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView goNextButton;

  @NonNull
  public final WebView guideWebView;

  public ActivityTradingGuideBinding(@NonNull LinearLayout rootView,
      @NonNull TextView goNextButton, @NonNull WebView guideWebView) {
    this.rootView = rootView;
    this.goNextButton = goNextButton;
    this.guideWebView = guideWebView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTradingGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTradingGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns the layout's own root while still using the parent for layout
    // params; attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_trading_guide, parent, false);
    // When attachToParent is true, the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTradingGuideBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below.
    int id;
    // A failed lookup leaves id set to the ID that was tried, and the error message names that ID.
    missingId: {
      id = R.id.go_next_button;
      TextView goNextButton = ViewBindings.findChildViewById(rootView, id);
      if (goNextButton == null) {
        break missingId;
      }

      id = R.id.guide_webView;
      WebView guideWebView = ViewBindings.findChildViewById(rootView, id);
      if (guideWebView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new ActivityTradingGuideBinding((LinearLayout) rootView, goNextButton, guideWebView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
