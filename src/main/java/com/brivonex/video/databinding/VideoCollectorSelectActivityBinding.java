/*
 * Binds the views of the collection-select layout: a refresh layout, the RecyclerView inside it
 * and a confirm button. inflate creates the layout and passes its root to bind. bind finds each
 * required child by ID and throws a NullPointerException naming the first missing one. Unlike the
 * detail and list layouts, the refresh layout here is a child found by ID, while the root is a
 * LinearLayout.
 */
package com.brivonex.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.brivonex.video.R;

public final class VideoCollectorSelectActivityBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Found by ID under the root, unlike bindings whose root itself is the refresh layout.
   */
  @NonNull
  public final SmartRefreshLayout rlRefreshLayout;

  @NonNull
  public final RecyclerView rvRecyclerView;

  @NonNull
  public final BLTextView tvSure;

  public VideoCollectorSelectActivityBinding(@NonNull LinearLayout rootView,
      @NonNull SmartRefreshLayout rlRefreshLayout, @NonNull RecyclerView rvRecyclerView,
      @NonNull BLTextView tvSure) {
    this.rootView = rootView;
    this.rlRefreshLayout = rlRefreshLayout;
    this.rvRecyclerView = rvRecyclerView;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoCollectorSelectActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, leaving the view tree detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoCollectorSelectActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; a given parent only supplies the root's layout params.
    View root = inflater.inflate(R.layout.video_collector_select_activity, parent, false);
    // A null parent together with attachToParent true fails here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoCollectorSelectActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Leaving this block by break means a lookup failed and id holds that view's ID.
    missingId: {
      id = R.id.rl_refreshLayout;
      SmartRefreshLayout rlRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlRefreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_recycler_view;
      RecyclerView rvRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (rvRecyclerView == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      BLTextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      // All three children were found, so the binding is built with the root cast to LinearLayout.
      return new VideoCollectorSelectActivityBinding((LinearLayout) rootView, rlRefreshLayout,
          rvRecyclerView, tvSure);
    }
    // Resolves the failing ID to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
