/*
 * Holds the views of the base list layout and builds them from an inflater or from an already
 * inflated view. The root of that layout is itself the refresh layout, so rootView and
 * refreshLayout are the same object.
 */
package com.brivonex.commlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivonex.commlib.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

/**
 * Binding of commlib_base_list_activity: the refresh layout (the root) around the list.
 */
public final class CommlibBaseListActivityBinding implements ViewBinding {
  @NonNull
  public final SmartRefreshLayout rootView;

  @NonNull
  public final SwipeRecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  public CommlibBaseListActivityBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull SwipeRecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommlibBaseListActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommlibBaseListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that the layout's own root, not the parent, reaches bind; it
    // is added by hand afterwards, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.commlib_base_list_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommlibBaseListActivityBinding bind(@NonNull View rootView) {
    int id;
    // Leaving the labeled block with break jumps to the exception below, which names the missing
    // id.
    missingId: {
      // Only the list is looked up among the children; the refresh layout is the root and needs no
      // lookup.
      id = R.id.recycler_view;
      SwipeRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }
      // The root is cast, so bind must get a view whose root is a SmartRefreshLayout, or a
      // ClassCastException is thrown.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;
      return new CommlibBaseListActivityBinding((SmartRefreshLayout) rootView, recyclerView,
          refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
