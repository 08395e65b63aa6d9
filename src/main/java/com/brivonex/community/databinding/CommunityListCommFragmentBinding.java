/*
 * Binds the community_list_comm_fragment layout, whose root is a SmartRefreshLayout containing a
 * frame container, a nested scroll view and a SwipeRecyclerView. bind checks the three children in
 * order and reuses the root for the refresh field. As a result, rootView and refreshLayout refer
 * to the same object whenever the binding is built through bind. A child that cannot be found
 * stops binding with an exception naming it.
 */
package com.brivonex.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.brivonex.community.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public final class CommunityListCommFragmentBinding implements ViewBinding {
  @NonNull
  public final SmartRefreshLayout rootView;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final NestedScrollView nsScrollView;

  @NonNull
  public final SwipeRecyclerView recyclerView;

  /**
   * Same object as rootView when created by bind; a caller using the constructor directly may pass
   * a different one.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  public CommunityListCommFragmentBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull FrameLayout flContainer, @NonNull NestedScrollView nsScrollView,
      @NonNull SwipeRecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.nsScrollView = nsScrollView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommunityListCommFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunityListCommFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by addView after inflating, so the view passed to bind is the layout's
    // own root and not the parent.
    View root = inflater.inflate(R.layout.community_list_comm_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunityListCommFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Only the three children are looked up, because findChildViewById searches below the root
      // and never matches the root itself.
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

      // The root view is itself the refresh layout.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      // The root argument and refreshLayout are the same cast object, so a root of any other type
      // fails with ClassCastException before construction.
      return new CommunityListCommFragmentBinding((SmartRefreshLayout) rootView, flContainer,
          nsScrollView, recyclerView, refreshLayout);
    }
    // Example: a layout lacking ns_scrollView stops right after fl_container is found, leaving id
    // at R.id.ns_scrollView. The exception names that view even though recycler_view was never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
