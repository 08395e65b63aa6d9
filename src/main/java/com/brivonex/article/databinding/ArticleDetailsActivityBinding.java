/*
 * Holds the views of the article_details_activity layout: a refreshable article list, a comment
 * bar with its input, count and keyboard row, and the same banner and tip IDs that the top-tip
 * binding uses. inflate builds the layout and passes its root to bind, which resolves all thirteen
 * children in a fixed order. It returns a complete binding or throws on the first ID it cannot
 * find. Callers then use getRoot as the view to show and reach the children through the final
 * fields, which never change after construction.
 */
package com.brivonex.article.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.brivonex.article.R;

public final class ArticleDetailsActivityBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView commentNum;

  @NonNull
  public final EditText etComment;

  @NonNull
  public final ImageView ivClose2;

  @NonNull
  public final LinearLayout llBanner;

  @NonNull
  public final LinearLayout llKeyboard;

  @NonNull
  public final LinearLayout llTip;

  @NonNull
  public final LinearLayout llTip2;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rlComent;

  @NonNull
  public final RecyclerView rvArticle;

  @NonNull
  public final TextView tvBanner;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTip2;

  /**
   * Stores the references exactly as given and checks nothing. Only bind verifies that the views
   * exist and come from this layout.
   */
  public ArticleDetailsActivityBinding(@NonNull LinearLayout rootView,
      @NonNull TextView commentNum, @NonNull EditText etComment, @NonNull ImageView ivClose2,
      @NonNull LinearLayout llBanner, @NonNull LinearLayout llKeyboard, @NonNull LinearLayout llTip,
      @NonNull LinearLayout llTip2, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RelativeLayout rlComent, @NonNull RecyclerView rvArticle, @NonNull TextView tvBanner,
      @NonNull TextView tvTip, @NonNull TextView tvTip2) {
    this.rootView = rootView;
    this.commentNum = commentNum;
    this.etComment = etComment;
    this.ivClose2 = ivClose2;
    this.llBanner = llBanner;
    this.llKeyboard = llKeyboard;
    this.llTip = llTip;
    this.llTip2 = llTip2;
    this.refreshLayout = refreshLayout;
    this.rlComent = rlComent;
    this.rvArticle = rvArticle;
    this.tvBanner = tvBanner;
    this.tvTip = tvTip;
    this.tvTip2 = tvTip2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArticleDetailsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes have no container to build LayoutParams from,
    // and the view stays detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArticleDetailsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding the view separately means the root is added
    // only on request. The parent's LayoutParams are applied either way.
    View root = inflater.inflate(R.layout.article_details_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArticleDetailsActivityBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order, and the first missing one decides the error. For example,
    // if rl_coment is absent, the eight IDs before it resolve, id equals R.id.rl_coment at the
    // break, and the later three are never searched.
    missingId: {
      id = R.id.comment_num;
      TextView commentNum = ViewBindings.findChildViewById(rootView, id);
      if (commentNum == null) {
        break missingId;
      }

      id = R.id.et_comment;
      // findChildViewById is generic, so the assignment casts the found view to EditText. A view
      // of another type under et_comment fails with ClassCastException here, not with the
      // missing-view error.
      EditText etComment = ViewBindings.findChildViewById(rootView, id);
      if (etComment == null) {
        break missingId;
      }

      id = R.id.iv_close_2;
      ImageView ivClose2 = ViewBindings.findChildViewById(rootView, id);
      if (ivClose2 == null) {
        break missingId;
      }

      id = R.id.ll_banner;
      LinearLayout llBanner = ViewBindings.findChildViewById(rootView, id);
      if (llBanner == null) {
        break missingId;
      }

      id = R.id.ll_keyboard;
      LinearLayout llKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (llKeyboard == null) {
        break missingId;
      }

      id = R.id.ll_tip;
      LinearLayout llTip = ViewBindings.findChildViewById(rootView, id);
      if (llTip == null) {
        break missingId;
      }

      id = R.id.ll_tip_2;
      LinearLayout llTip2 = ViewBindings.findChildViewById(rootView, id);
      if (llTip2 == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      // The SmartRefreshLayout class must be present at runtime for this typed lookup, and the
      // view under refresh_layout must be that class or a subclass.
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rl_coment;
      RelativeLayout rlComent = ViewBindings.findChildViewById(rootView, id);
      if (rlComent == null) {
        break missingId;
      }

      id = R.id.rv_article;
      RecyclerView rvArticle = ViewBindings.findChildViewById(rootView, id);
      if (rvArticle == null) {
        break missingId;
      }

      id = R.id.tv_banner;
      TextView tvBanner = ViewBindings.findChildViewById(rootView, id);
      if (tvBanner == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_tip_2;
      TextView tvTip2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTip2 == null) {
        break missingId;
      }

      // The root is cast to LinearLayout. bind therefore accepts only the root of this layout, not
      // an arbitrary ancestor that happens to contain these IDs.
      return new ArticleDetailsActivityBinding((LinearLayout) rootView, commentNum, etComment,
          ivClose2, llBanner, llKeyboard, llTip, llTip2, refreshLayout, rlComent, rvArticle,
          tvBanner, tvTip, tvTip2);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the message names
    // the view rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
