/*
 * Holds typed references to the views of the article_detail_analysis layout so callers can reach
 * them without their own findViewById calls. inflate builds the view tree from that layout
 * resource and hands its root to bind. bind looks up each required descendant by id and wraps it,
 * together with the root, in one holder whose fields are final. The holder is created only after
 * every lookup succeeds, so a caller gets either all ten references or an exception, never a
 * partial set.
 */
package com.brivonex.article.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivonex.article.R;

public final class ArticleDetailAnalysisBinding implements ViewBinding {
  /**
   * Top of the inflated tree and the value of getRoot; when the holder comes from bind,
   * llAnalysisContainer points at this same object.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clAnalysis;

  @NonNull
  public final ConstraintLayout clRead;

  /**
   * Not looked up by id: bind passes the root itself here, so changes made through this field also
   * affect rootView.
   */
  @NonNull
  public final LinearLayout llAnalysisContainer;

  @NonNull
  public final RecyclerView ryDataAnalysis;

  @NonNull
  public final RecyclerView ryReadTotal;

  @NonNull
  public final View segmentation;

  @NonNull
  public final TextView tvArticleActivity;

  @NonNull
  public final TextView tvArticleType;

  @NonNull
  public final TextView tvReadTotal;

  /**
   * Stores the views exactly as given with no checks; bind is the path that confirms each one
   * exists before calling this.
   */
  public ArticleDetailAnalysisBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clAnalysis, @NonNull ConstraintLayout clRead,
      @NonNull LinearLayout llAnalysisContainer, @NonNull RecyclerView ryDataAnalysis,
      @NonNull RecyclerView ryReadTotal, @NonNull View segmentation,
      @NonNull TextView tvArticleActivity, @NonNull TextView tvArticleType,
      @NonNull TextView tvReadTotal) {
    this.rootView = rootView;
    this.clAnalysis = clAnalysis;
    this.clRead = clRead;
    this.llAnalysisContainer = llAnalysisContainer;
    this.ryDataAnalysis = ryDataAnalysis;
    this.ryReadTotal = ryReadTotal;
    this.segmentation = segmentation;
    this.tvArticleActivity = tvArticleActivity;
    this.tvArticleType = tvArticleType;
    this.tvReadTotal = tvReadTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArticleDetailAnalysisBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container and stays detached until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArticleDetailAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so parent only supplies layout params and the call returns the
    // layout's own root rather than parent; attaching is then done by addView, which means
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.article_detail_analysis, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArticleDetailAnalysisBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so a break leaves id at the first missing view in
    // lookup order; if cl_analysis is found but cl_read is not, the exception names cl_read.
    missingId: {
      id = R.id.cl_analysis;
      ConstraintLayout clAnalysis = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clAnalysis == null) {
        break missingId;
      }

      id = R.id.cl_read;
      ConstraintLayout clRead = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clRead == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the view passed to bind is not a LinearLayout,
      // before any later lookup runs.
      LinearLayout llAnalysisContainer = (LinearLayout) rootView;

      id = R.id.ry_data_analysis;
      RecyclerView ryDataAnalysis = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (ryDataAnalysis == null) {
        break missingId;
      }

      id = R.id.ry_read_total;
      RecyclerView ryReadTotal = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (ryReadTotal == null) {
        break missingId;
      }

      id = R.id.segmentation;
      View segmentation = ViewBindings.findChildViewById(rootView, id);
      if (segmentation == null) {
        break missingId;
      }

      id = R.id.tv_article_activity;
      TextView tvArticleActivity = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvArticleActivity == null) {
        break missingId;
      }

      id = R.id.tv_article_type;
      TextView tvArticleType = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvArticleType == null) {
        break missingId;
      }

      id = R.id.tv_read_total;
      TextView tvReadTotal = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvReadTotal == null) {
        break missingId;
      }

      return new ArticleDetailAnalysisBinding((LinearLayout) rootView, clAnalysis, clRead,
          llAnalysisContainer, ryDataAnalysis, ryReadTotal, segmentation, tvArticleActivity,
          tvArticleType, tvReadTotal);
    }
    // Reached only through a break; turns the numeric id into its resource name so the message
    // identifies which view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
