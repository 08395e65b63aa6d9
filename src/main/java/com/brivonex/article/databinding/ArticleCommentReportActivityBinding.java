/*
 * Binds the article_comment_report_activity layout, a LinearLayout root holding one RecyclerView.
 * Callers either inflate the layout through inflate, which then calls bind, or pass an existing
 * root to bind, which looks up the RecyclerView or throws.
 */
package com.brivonex.article.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivonex.article.R;

/**
 * A view binding class for the layout article_comment_report_activity.
 */
public final class ArticleCommentReportActivityBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvRecycler;

  public ArticleCommentReportActivityBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvRecycler) {
    this.rootView = rootView;
    this.rvRecycler = rvRecycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArticleCommentReportActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArticleCommentReportActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here still gives the root the parent's layout params; attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.article_comment_report_activity, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArticleCommentReportActivityBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Each break skips the return and reaches the error path with id holding the view id not
    // found.
    missingId: {
      id = R.id.rv_recycler;
      RecyclerView rvRecycler = ViewBindings.findChildViewById(rootView, id);
      if (rvRecycler == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException.
      return new ArticleCommentReportActivityBinding((LinearLayout) rootView, rvRecycler);
    }
    // Turns the numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
