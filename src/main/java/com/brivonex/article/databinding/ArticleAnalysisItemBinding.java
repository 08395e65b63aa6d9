/*
 * Binds the article analysis item layout, a LinearLayout root with two ConstraintLayout sections,
 * a LinearLayoutCompat, two RecyclerViews and four text views. inflate builds the view tree and
 * calls bind. bind looks up the nine children one after another, keeping the ID being checked in a
 * single variable, and only constructs the binding once all are present. A missing child ends the
 * lookups at once and becomes a NullPointerException naming that child's resource.
 */
package com.brivonex.article.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivonex.article.R;

/**
 * Nine child fields plus the root, all final and set once by the constructor from bind.
 */
public final class ArticleAnalysisItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clAnalysis;

  @NonNull
  public final ConstraintLayout clRead;

  @NonNull
  public final LinearLayoutCompat llAnalysis;

  @NonNull
  public final RecyclerView ryDataAnalysis;

  @NonNull
  public final RecyclerView ryReadTotal;

  @NonNull
  public final TextView tvArticleActivity;

  @NonNull
  public final TextView tvArticleType;

  @NonNull
  public final TextView tvCommentTitle;

  @NonNull
  public final TextView tvReadTotal;

  public ArticleAnalysisItemBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clAnalysis, @NonNull ConstraintLayout clRead,
      @NonNull LinearLayoutCompat llAnalysis, @NonNull RecyclerView ryDataAnalysis,
      @NonNull RecyclerView ryReadTotal, @NonNull TextView tvArticleActivity,
      @NonNull TextView tvArticleType, @NonNull TextView tvCommentTitle,
      @NonNull TextView tvReadTotal) {
    this.rootView = rootView;
    this.clAnalysis = clAnalysis;
    this.clRead = clRead;
    this.llAnalysis = llAnalysis;
    this.ryDataAnalysis = ryDataAnalysis;
    this.ryReadTotal = ryReadTotal;
    this.tvArticleActivity = tvArticleActivity;
    this.tvArticleType = tvArticleType;
    this.tvCommentTitle = tvCommentTitle;
    this.tvReadTotal = tvReadTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArticleAnalysisItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArticleAnalysisItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view as this layout's root; with
    // attachToParent true the root is then added to parent, which must not be null.
    View root = inflater.inflate(R.layout.article_analysis_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArticleAnalysisItemBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its ID.
    int id;
    // The block is the success path; any break leaves it with id pointing at the failed lookup.
    // For example, if tv_comment_title is missing, the seven lookups from cl_analysis to
    // tv_article_type succeed, the eighth breaks, and tv_read_total is never checked.
    missingId: {
      id = R.id.cl_analysis;
      ConstraintLayout clAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (clAnalysis == null) {
        break missingId;
      }

      id = R.id.cl_read;
      ConstraintLayout clRead = ViewBindings.findChildViewById(rootView, id);
      if (clRead == null) {
        break missingId;
      }

      id = R.id.ll_analysis;
      LinearLayoutCompat llAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (llAnalysis == null) {
        break missingId;
      }

      // The two RecyclerViews, ry_data_analysis and ry_read_total, are looked up separately; each
      // must exist, so a layout holding only one still fails bind.
      id = R.id.ry_data_analysis;
      RecyclerView ryDataAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (ryDataAnalysis == null) {
        break missingId;
      }

      id = R.id.ry_read_total;
      RecyclerView ryReadTotal = ViewBindings.findChildViewById(rootView, id);
      if (ryReadTotal == null) {
        break missingId;
      }

      id = R.id.tv_article_activity;
      TextView tvArticleActivity = ViewBindings.findChildViewById(rootView, id);
      if (tvArticleActivity == null) {
        break missingId;
      }

      id = R.id.tv_article_type;
      TextView tvArticleType = ViewBindings.findChildViewById(rootView, id);
      if (tvArticleType == null) {
        break missingId;
      }

      id = R.id.tv_comment_title;
      TextView tvCommentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentTitle == null) {
        break missingId;
      }

      id = R.id.tv_read_total;
      TextView tvReadTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvReadTotal == null) {
        break missingId;
      }

      // Constructor order must match the parameter list: root, then the nine children in lookup
      // order.
      return new ArticleAnalysisItemBinding((LinearLayout) rootView, clAnalysis, clRead, llAnalysis,
          ryDataAnalysis, ryReadTotal, tvArticleActivity, tvArticleType, tvCommentTitle,
          tvReadTotal);
    }
    // getResourceName converts the stored ID into package:type/entry form for the message, for
    // example a name ending in id/tv_comment_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
