/*
 * Wraps the article_item_data_analysis layout: a ConstraintLayout root holding a single text view.
 * inflate produces the tree and bind verifies that the text view exists before building the
 * binding.
 */
package com.brivonex.article.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivonex.article.R;

public final class ArticleItemDataAnalysisBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvAnaly;

  public ArticleItemDataAnalysisBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvAnaly) {
    this.rootView = rootView;
    this.tvAnaly = tvAnaly;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArticleItemDataAnalysisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArticleItemDataAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A false attach flag keeps the inflater's return value as this layout's root. Attaching
    // happens only through addView below.
    View root = inflater.inflate(R.layout.article_item_data_analysis, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArticleItemDataAnalysisBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With a single required child there is one possible failure, so any exception from bind
      // names tv_analy.
      id = R.id.tv_analy;
      TextView tvAnaly = ViewBindings.findChildViewById(rootView, id);
      if (tvAnaly == null) {
        break missingId;
      }

      // The cast requires the passed root to be a ConstraintLayout, so bind must receive the
      // layout's top view.
      return new ArticleItemDataAnalysisBinding((ConstraintLayout) rootView, tvAnaly);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
