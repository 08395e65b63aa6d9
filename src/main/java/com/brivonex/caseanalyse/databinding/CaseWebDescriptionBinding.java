/*
 * Binds the case_web_description layout: a RelativeLayout root holding an ImageView and a WebView,
 * found by id under the root. Callers get the tree either through inflate, which creates it from
 * the layout resource, or through bind on an already built view. Both return a fully populated
 * binding or throw.
 */
package com.brivonex.caseanalyse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivonex.caseanalyse.R;

public final class CaseWebDescriptionBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView commentAllDelete;

  @NonNull
  public final WebView webView;

  public CaseWebDescriptionBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView commentAllDelete, @NonNull WebView webView) {
    this.rootView = rootView;
    this.commentAllDelete = commentAllDelete;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CaseWebDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CaseWebDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself. Attaching happens after inflation so that bind
    // always receives the layout's own root rather than the parent, which the inflater would
    // return if it attached.
    View root = inflater.inflate(R.layout.case_web_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CaseWebDescriptionBinding bind(@NonNull View rootView) {
    // The id of the last looked-up view is kept so a missing one can be reported by name.
    int id;
    missingId: {
      // comment_all_delete is checked before web_view, so when both are absent the message names
      // comment_all_delete.
      id = R.id.comment_all_delete;
      ImageView commentAllDelete = ViewBindings.findChildViewById(rootView, id);
      if (commentAllDelete == null) {
        break missingId;
      }

      id = R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new CaseWebDescriptionBinding((RelativeLayout) rootView, commentAllDelete, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
