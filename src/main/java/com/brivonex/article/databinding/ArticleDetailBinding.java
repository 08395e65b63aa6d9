/*
 * Binds the article_detail layout, whose root is a LinearLayoutCompat holding four FrameLayout
 * containers and a SmartRefreshLayout. inflate creates the tree from that resource and passes its
 * root to bind, which resolves the five children by id in a fixed order. The holder is built only
 * after every lookup succeeds, so callers get either all six references or an exception that names
 * the first view that was not found.
 */
package com.brivonex.article.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.brivonex.article.R;

public final class ArticleDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final FrameLayout flAnalysisContainer;

  @NonNull
  public final FrameLayout flCommentContainer;

  @NonNull
  public final FrameLayout flContentContainer;

  @NonNull
  public final FrameLayout flTipContainer;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Assigns the views without checking them; bind does the existence checks before it calls this
   * constructor.
   */
  public ArticleDetailBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull FrameLayout flAnalysisContainer, @NonNull FrameLayout flCommentContainer,
      @NonNull FrameLayout flContentContainer, @NonNull FrameLayout flTipContainer,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.flAnalysisContainer = flAnalysisContainer;
    this.flCommentContainer = flCommentContainer;
    this.flContentContainer = flContentContainer;
    this.flTipContainer = flTipContainer;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ArticleDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for an inflate with no parent, which leaves the new root detached and without
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArticleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the return value is always the layout's root; when
    // attachToParent is true it is added to parent afterwards, which therefore must be non-null.
    View root = inflater.inflate(R.layout.article_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArticleDetailBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup writes id first, so leaving the block by break carries the id of the missing
    // view down to the exception below.
    missingId: {
      id = R.id.fl_analysis_container;
      // findChildViewById searches the descendants of rootView and returns null if rootView is not
      // a ViewGroup, so a view whose id sits on the root itself is not found.
      FrameLayout flAnalysisContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flAnalysisContainer == null) {
        break missingId;
      }

      id = R.id.fl_comment_container;
      FrameLayout flCommentContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flCommentContainer == null) {
        break missingId;
      }

      id = R.id.fl_content_container;
      FrameLayout flContentContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flContentContainer == null) {
        break missingId;
      }

      id = R.id.fl_tip_container;
      FrameLayout flTipContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flTipContainer == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout =
          (SmartRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // Casting the root to LinearLayoutCompat throws ClassCastException if bind is handed a view
      // of another type.
      return new ArticleDetailBinding((LinearLayoutCompat) rootView, flAnalysisContainer,
          flCommentContainer, flContentContainer, flTipContainer, refreshLayout);
    }
    // Only reached when a lookup returned null; the resource name makes the exception text
    // readable instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
