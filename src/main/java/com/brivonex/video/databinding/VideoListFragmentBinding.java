/*
 * Gives typed access to the video_list_fragment layout, whose root is a SmartRefreshLayout
 * wrapping a SwipeRecyclerView and a number text view. The inflate overloads inflate the layout
 * and hand its root to bind, which looks up the two children by id and throws on the first one
 * missing. The root is exposed twice, as rootView and as refreshLayout, both pointing at the same
 * object.
 */
package com.brivonex.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.brivonex.video.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public final class VideoListFragmentBinding implements ViewBinding {
  /**
   * The same instance as refreshLayout, since bind passes one cast root for both.
   */
  @NonNull
  public final SmartRefreshLayout rootView;

  @NonNull
  public final SwipeRecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvNumber;

  public VideoListFragmentBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull SwipeRecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TextView tvNumber) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.tvNumber = tvNumber;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false leave the inflated root detached and without layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout params. A true attachToParent needs a
    // non-null parent because addView is called on it below.
    View root = inflater.inflate(R.layout.video_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoListFragmentBinding bind(@NonNull View rootView) {
    // Only two ids are looked up here, because the refresh layout is the root rather than a child.
    int id;
    missingId: {
      id = R.id.recycler_view;
      SwipeRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root view itself is the refresh layout.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      id = R.id.tv_number;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      // The first and third arguments are one object, so anything set through refreshLayout also
      // applies to getRoot(). A root that is not a SmartRefreshLayout has already thrown
      // ClassCastException at the earlier cast.
      return new VideoListFragmentBinding((SmartRefreshLayout) rootView, recyclerView, refreshLayout,
          tvNumber);
    }
    // id holds whichever of recycler_view or tv_number was checked last, so the message names the
    // missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
