/*
 * Binds the views of the collection-list layout: a RecyclerView, the refresh layout and a count
 * text. inflate creates the layout and passes its root to bind. bind looks up the two child views
 * by ID and throws a NullPointerException naming the first one missing. The root is a
 * SmartRefreshLayout, so getRoot, rootView and refreshLayout all give the same object.
 */
package com.brivonex.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.brivonex.video.R;

/**
 * 我的合集
 */
public final class VideoCollectorListActivityBinding implements ViewBinding {
  @NonNull
  public final SmartRefreshLayout rootView;

  @NonNull
  public final RecyclerView rcVideoList;

  /**
   * Not looked up by ID; bind fills it by casting the root view.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvNumber;

  public VideoCollectorListActivityBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull RecyclerView rcVideoList, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TextView tvNumber) {
    this.rootView = rootView;
    this.rcVideoList = rcVideoList;
    this.refreshLayout = refreshLayout;
    this.tvNumber = tvNumber;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoCollectorListActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, so the result is a detached view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoCollectorListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; a non-null parent only supplies layout params for the root.
    View root = inflater.inflate(R.layout.video_collector_list_activity, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoCollectorListActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A break leaves id set to the ID that could not be found, for the message after the block.
    missingId: {
      id = R.id.rc_videoList;
      RecyclerView rcVideoList = ViewBindings.findChildViewById(rootView, id);
      if (rcVideoList == null) {
        break missingId;
      }

      // The root itself is the refresh layout, so no lookup can fail here.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      id = R.id.tv_number;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      return new VideoCollectorListActivityBinding((SmartRefreshLayout) rootView, rcVideoList,
          refreshLayout, tvNumber);
    }
    // Turns the failing ID into its resource name so the message says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
