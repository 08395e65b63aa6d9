/*
 * Binds the news_list_comm_fragment layout, whose root is a SmartRefreshLayout containing a
 * FrameLayout container, a NestedScrollView, a SwipeRecyclerView and an article title text.
 * inflate creates the tree and calls bind, which resolves the four child views by id in order and
 * builds the binding. If one is missing, it throws a NullPointerException naming the first missing
 * id. The root is exposed twice, as rootView and refreshLayout.
 */
package com.brivonex.study.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.brivonex.study.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public final class NewsListCommFragmentBinding implements ViewBinding {
  @NonNull
  public final SmartRefreshLayout rootView;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final NestedScrollView nsScrollView;

  @NonNull
  public final SwipeRecyclerView recyclerView;

  /**
   * Shares its object with rootView, so settings made through either field affect the same view.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvArticleTitle;

  public NewsListCommFragmentBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull FrameLayout flContainer, @NonNull NestedScrollView nsScrollView,
      @NonNull SwipeRecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TextView tvArticleTitle) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.nsScrollView = nsScrollView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.tvArticleTitle = tvArticleTitle;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsListCommFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsListCommFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned view is the SmartRefreshLayout root that bind casts; the
    // add to parent happens afterwards, only on request.
    View root = inflater.inflate(R.layout.news_list_comm_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsListCommFragmentBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.fl_container;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.ns_scrollView;
      NestedScrollView nsScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nsScrollView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      SwipeRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The refresh layout is the root view itself.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      // The title lookup comes after the root cast, so a root of the wrong type throws
      // ClassCastException from that cast instead of reaching the missing-view error.
      id = R.id.tv_article_title;
      TextView tvArticleTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvArticleTitle == null) {
        break missingId;
      }

      return new NewsListCommFragmentBinding((SmartRefreshLayout) rootView, flContainer,
          nsScrollView, recyclerView, refreshLayout, tvArticleTitle);
    }
    // For example, a layout without tv_article_title yields a message ending in
    // id/tv_article_title, after the other three views were already found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
