/*
 * Binds the article_share_weibo layout to typed final fields. The layout has a LinearLayout root
 * holding two ConstraintLayouts, an EditText, two ImageViews, a LinearLayoutCompat, a BLTextView
 * and eleven TextViews. The inflate overloads build the tree from the layout and hand its root to
 * bind. bind looks up each of the eighteen child views in a fixed order. It either passes them
 * all, with the root, to the constructor or throws on the first missing id. The fields are set
 * once, so a binding refers only to the tree it was built from, and a re-inflated layout needs a
 * new binding.
 */
package com.brivonex.article.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLTextView;
import com.brivonex.article.R;

public final class ArticleShareWeiboBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clAnalysis;

  @NonNull
  public final ConstraintLayout clSquare;

  @NonNull
  public final EditText etShare;

  @NonNull
  public final ImageView ivAnalysisPhoto;

  @NonNull
  public final ImageView ivSquarePhoto;

  @NonNull
  public final LinearLayoutCompat llBinding;

  @NonNull
  public final TextView tvAnalysisContent;

  /**
   * Typed as BLTextView rather than TextView, so callers reach the subclass API without casting.
   */
  @NonNull
  public final BLTextView tvGoBinding;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvShareArticle;

  @NonNull
  public final TextView tvShareLink1;

  @NonNull
  public final TextView tvShareLink2;

  @NonNull
  public final TextView tvShareName;

  @NonNull
  public final TextView tvShareNum;

  @NonNull
  public final TextView tvSharePopular;

  @NonNull
  public final TextView tvSquareContent;

  @NonNull
  public final TextView tvSquareTitle;

  @NonNull
  public final TextView tvType;

  /**
   * Stores the root and the eighteen child references as given, without checks. The non-null
   * guarantee comes from bind, so a direct caller of this constructor must supply real views
   * itself.
   */
  public ArticleShareWeiboBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clAnalysis, @NonNull ConstraintLayout clSquare,
      @NonNull EditText etShare, @NonNull ImageView ivAnalysisPhoto,
      @NonNull ImageView ivSquarePhoto, @NonNull LinearLayoutCompat llBinding,
      @NonNull TextView tvAnalysisContent, @NonNull BLTextView tvGoBinding, @NonNull TextView tvShare,
      @NonNull TextView tvShareArticle, @NonNull TextView tvShareLink1, @NonNull TextView tvShareLink2,
      @NonNull TextView tvShareName, @NonNull TextView tvShareNum, @NonNull TextView tvSharePopular,
      @NonNull TextView tvSquareContent, @NonNull TextView tvSquareTitle, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.clAnalysis = clAnalysis;
    this.clSquare = clSquare;
    this.etShare = etShare;
    this.ivAnalysisPhoto = ivAnalysisPhoto;
    this.ivSquarePhoto = ivSquarePhoto;
    this.llBinding = llBinding;
    this.tvAnalysisContent = tvAnalysisContent;
    this.tvGoBinding = tvGoBinding;
    this.tvShare = tvShare;
    this.tvShareArticle = tvShareArticle;
    this.tvShareLink1 = tvShareLink1;
    this.tvShareLink2 = tvShareLink2;
    this.tvShareName = tvShareName;
    this.tvShareNum = tvShareNum;
    this.tvSharePopular = tvSharePopular;
    this.tvSquareContent = tvSquareContent;
    this.tvSquareTitle = tvSquareTitle;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArticleShareWeiboBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArticleShareWeiboBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here: parent, which may be null, only informs the root's layout
    // params. The add happens explicitly below, where a null parent with attachToParent true
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.article_share_weibo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArticleShareWeiboBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // Lookups run in the same order as the constructor's parameters. The first absent id breaks
    // out with id still set to it, so a layout lacking both et_share and tv_type reports et_share.
    missingId: {
      id = R.id.cl_analysis;
      ConstraintLayout clAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (clAnalysis == null) {
        break missingId;
      }

      id = R.id.cl_square;
      ConstraintLayout clSquare = ViewBindings.findChildViewById(rootView, id);
      if (clSquare == null) {
        break missingId;
      }

      id = R.id.et_share;
      EditText etShare = ViewBindings.findChildViewById(rootView, id);
      if (etShare == null) {
        break missingId;
      }

      id = R.id.iv_analysis_photo;
      ImageView ivAnalysisPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivAnalysisPhoto == null) {
        break missingId;
      }

      id = R.id.iv_square_photo;
      ImageView ivSquarePhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivSquarePhoto == null) {
        break missingId;
      }

      id = R.id.ll_binding;
      LinearLayoutCompat llBinding = ViewBindings.findChildViewById(rootView, id);
      if (llBinding == null) {
        break missingId;
      }

      id = R.id.tv_analysis_content;
      TextView tvAnalysisContent = ViewBindings.findChildViewById(rootView, id);
      if (tvAnalysisContent == null) {
        break missingId;
      }

      id = R.id.tv_go_binding;
      // findChildViewById is generic, so the cast to the declared type happens at this assignment.
      // A view with this id that is not a BLTextView throws ClassCastException here, not the
      // missing-view exception.
      BLTextView tvGoBinding = ViewBindings.findChildViewById(rootView, id);
      if (tvGoBinding == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tv_share_article;
      TextView tvShareArticle = ViewBindings.findChildViewById(rootView, id);
      if (tvShareArticle == null) {
        break missingId;
      }

      id = R.id.tv_share_link1;
      TextView tvShareLink1 = ViewBindings.findChildViewById(rootView, id);
      if (tvShareLink1 == null) {
        break missingId;
      }

      id = R.id.tv_share_link2;
      TextView tvShareLink2 = ViewBindings.findChildViewById(rootView, id);
      if (tvShareLink2 == null) {
        break missingId;
      }

      id = R.id.tv_share_name;
      TextView tvShareName = ViewBindings.findChildViewById(rootView, id);
      if (tvShareName == null) {
        break missingId;
      }

      id = R.id.tv_share_num;
      TextView tvShareNum = ViewBindings.findChildViewById(rootView, id);
      if (tvShareNum == null) {
        break missingId;
      }

      id = R.id.tv_share_popular;
      TextView tvSharePopular = ViewBindings.findChildViewById(rootView, id);
      if (tvSharePopular == null) {
        break missingId;
      }

      id = R.id.tv_square_content;
      TextView tvSquareContent = ViewBindings.findChildViewById(rootView, id);
      if (tvSquareContent == null) {
        break missingId;
      }

      id = R.id.tv_square_title;
      TextView tvSquareTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSquareTitle == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root that is not a LinearLayout throws
      // ClassCastException only after all eighteen lookups have succeeded.
      return new ArticleShareWeiboBinding((LinearLayout) rootView, clAnalysis, clSquare, etShare,
          ivAnalysisPhoto, ivSquarePhoto, llBinding, tvAnalysisContent, tvGoBinding, tvShare,
          tvShareArticle, tvShareLink1, tvShareLink2, tvShareName, tvShareNum, tvSharePopular,
          tvSquareContent, tvSquareTitle, tvType);
    }
    // getResourceName turns the failed numeric id into its full resource name in
    // package:type/entry form, so for tv_type the message ends in id/tv_type rather than an
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
