/*
 * Binds the fifteen id-bearing views of the news_activity_article_details layout under a
 * LinearLayout root: a DWebView and a ProgressBar, a ConsecutiveScrollerLayout, a
 * SmartRefreshLayout with a SwipeRecyclerView, four ImageViews, a LinearLayout and five TextViews.
 * Both inflate overloads inflate without attaching and pass the root to bind. bind checks the
 * fifteen ids in the same order as the constructor parameters, and either builds the binding or
 * throws for the first missing one. The binding is a fixed set of final references and holds no
 * other state.
 */
package com.brivonex.study.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.brivonex.study.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import wendu.dsbridge.DWebView;

public final class NewsActivityArticleDetailsBinding implements ViewBinding {
  /**
   * This is the view given to bind, cast to LinearLayout. The cast happens only after all fifteen
   * lookups succeed, so a wrong root type surfaces as a ClassCastException at that point.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ConsecutiveScrollerLayout conseScroll;

  @NonNull
  public final ImageView ivCollection;

  @NonNull
  public final ImageView ivComment;

  @NonNull
  public final ImageView ivPraise;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final LinearLayout llSpeakTip;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final SwipeRecyclerView rvComment;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final TextView tvCommentNum;

  @NonNull
  public final TextView tvLatestComment;

  @NonNull
  public final TextView tvLikeNum;

  @NonNull
  public final TextView tvNoComment;

  @NonNull
  public final TextView tvSpeak;

  /**
   * Because the field type is DWebView, the typed lookup in bind needs the web_view id to be on a
   * DWebView; a view of another type there raises ClassCastException at the assignment, not the
   * missing-id message.
   */
  @NonNull
  public final DWebView webView;

  /**
   * Takes the root first and then the views in the order bind resolves them. No argument is
   * checked here; only bind guarantees that every view is non-null.
   */
  public NewsActivityArticleDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull ConsecutiveScrollerLayout conseScroll, @NonNull ImageView ivCollection,
      @NonNull ImageView ivComment, @NonNull ImageView ivPraise, @NonNull ImageView ivShare,
      @NonNull LinearLayout llSpeakTip, @NonNull ProgressBar progressBar,
      @NonNull SwipeRecyclerView rvComment, @NonNull SmartRefreshLayout smartRefresh,
      @NonNull TextView tvCommentNum, @NonNull TextView tvLatestComment,
      @NonNull TextView tvLikeNum, @NonNull TextView tvNoComment, @NonNull TextView tvSpeak,
      @NonNull DWebView webView) {
    this.rootView = rootView;
    this.conseScroll = conseScroll;
    this.ivCollection = ivCollection;
    this.ivComment = ivComment;
    this.ivPraise = ivPraise;
    this.ivShare = ivShare;
    this.llSpeakTip = llSpeakTip;
    this.progressBar = progressBar;
    this.rvComment = rvComment;
    this.smartRefresh = smartRefresh;
    this.tvCommentNum = tvCommentNum;
    this.tvLatestComment = tvLatestComment;
    this.tvLikeNum = tvLikeNum;
    this.tvNoComment = tvNoComment;
    this.tvSpeak = tvSpeak;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsActivityArticleDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach; the caller attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsActivityArticleDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout's own root for bind. Attaching is
    // done separately with addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.news_activity_article_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsActivityArticleDetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups stop at the first missing id. For example, if only tv_speak is missing, the thirteen
    // lookups before it succeed, id holds R.id.tv_speak at the throw, and web_view is never looked
    // up.
    missingId: {
      id = R.id.conse_scroll;
      ConsecutiveScrollerLayout conseScroll = ViewBindings.findChildViewById(rootView, id);
      if (conseScroll == null) {
        break missingId;
      }

      id = R.id.iv_collection;
      ImageView ivCollection = ViewBindings.findChildViewById(rootView, id);
      if (ivCollection == null) {
        break missingId;
      }

      id = R.id.iv_comment;
      ImageView ivComment = ViewBindings.findChildViewById(rootView, id);
      if (ivComment == null) {
        break missingId;
      }

      id = R.id.iv_praise;
      ImageView ivPraise = ViewBindings.findChildViewById(rootView, id);
      if (ivPraise == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.ll_speak_tip;
      LinearLayout llSpeakTip = ViewBindings.findChildViewById(rootView, id);
      if (llSpeakTip == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rv_comment;
      // A view with the id rv_comment that is not a SwipeRecyclerView throws ClassCastException on
      // this assignment rather than reaching the missing-id message.
      SwipeRecyclerView rvComment = ViewBindings.findChildViewById(rootView, id);
      if (rvComment == null) {
        break missingId;
      }

      id = R.id.smart_refresh;
      SmartRefreshLayout smartRefresh = ViewBindings.findChildViewById(rootView, id);
      if (smartRefresh == null) {
        break missingId;
      }

      id = R.id.tv_comment_num;
      TextView tvCommentNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentNum == null) {
        break missingId;
      }

      id = R.id.tv_latest_comment;
      TextView tvLatestComment = ViewBindings.findChildViewById(rootView, id);
      if (tvLatestComment == null) {
        break missingId;
      }

      id = R.id.tv_like_num;
      TextView tvLikeNum = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeNum == null) {
        break missingId;
      }

      id = R.id.tv_no_comment;
      TextView tvNoComment = ViewBindings.findChildViewById(rootView, id);
      if (tvNoComment == null) {
        break missingId;
      }

      id = R.id.tv_speak;
      TextView tvSpeak = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeak == null) {
        break missingId;
      }

      id = R.id.web_view;
      DWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new NewsActivityArticleDetailsBinding((LinearLayout) rootView, conseScroll,
          ivCollection, ivComment, ivPraise, ivShare, llSpeakTip, progressBar, rvComment,
          smartRefresh, tvCommentNum, tvLatestComment, tvLikeNum, tvNoComment, tvSpeak, webView);
    }
    // This line is reached only through a break, so id names the view whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
