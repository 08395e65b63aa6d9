/*
 * Binds the case_oral_pre_view_activity layout, whose one required child is a WebView under a
 * ConstraintLayout root. inflate produces the view tree, and bind looks up the WebView and wraps
 * it together with the root.
 */
package com.brivonex.caseanalyse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivonex.caseanalyse.R;

public final class CaseOralPreViewActivityBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final WebView webViewPre;

  public CaseOralPreViewActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull WebView webViewPre) {
    this.rootView = rootView;
    this.webViewPre = webViewPre;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CaseOralPreViewActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CaseOralPreViewActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so root is the layout's own root, which bind casts. It is added to
    // parent only when attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.case_oral_pre_view_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CaseOralPreViewActivityBinding bind(@NonNull View rootView) {
    // With only one child to find, a plain if check replaces a labeled block. A missing WebView
    // throws NullPointerException with the resource's full name in the message.
    int id = R.id.webView_pre;
    WebView webViewPre = ViewBindings.findChildViewById(rootView, id);
    if (webViewPre == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast fails with ClassCastException if the layout root is not a ConstraintLayout.
    return new CaseOralPreViewActivityBinding((ConstraintLayout) rootView, webViewPre);
  }
}
