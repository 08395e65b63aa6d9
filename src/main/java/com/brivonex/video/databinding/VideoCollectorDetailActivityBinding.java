/*
 * Holds direct references to the views of the collection-detail layout, so callers can use fields
 * instead of repeated lookups. inflate builds the layout and hands it to bind, which looks up each
 * required child by ID and throws if any is absent. The layout's root is itself a
 * SmartRefreshLayout, so rootView and rlRefreshLayout refer to the same object. getRoot returns
 * that root for setting as the screen's content.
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

import com.noober.background.view.BLImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.brivonex.video.R;
import com.zly.widget.CollapsedTextView;

/**
 * 合集详情
 */
public final class VideoCollectorDetailActivityBinding implements ViewBinding {
  /**
   * The same object as rlRefreshLayout, because bind casts the root view for both fields.
   */
  @NonNull
  public final SmartRefreshLayout rootView;

  @NonNull
  public final BLImageView ivHeader;

  @NonNull
  public final SmartRefreshLayout rlRefreshLayout;

  @NonNull
  public final RecyclerView rvVideoList;

  @NonNull
  public final CollapsedTextView tvDescribe;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNumber;

  public VideoCollectorDetailActivityBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull BLImageView ivHeader, @NonNull SmartRefreshLayout rlRefreshLayout,
      @NonNull RecyclerView rvVideoList, @NonNull CollapsedTextView tvDescribe,
      @NonNull TextView tvName, @NonNull TextView tvNumber) {
    this.rootView = rootView;
    this.ivHeader = ivHeader;
    this.rlRefreshLayout = rlRefreshLayout;
    this.rvVideoList = rvVideoList;
    this.tvDescribe = tvDescribe;
    this.tvName = tvName;
    this.tvNumber = tvNumber;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoCollectorDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root view gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoCollectorDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; passing parent only gives the root that parent's layout
    // params, and attaching is done by addView below.
    View root = inflater.inflate(R.layout.video_collector_detail_activity, parent, false);
    // When attachToParent is true, parent must be non-null, or addView fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoCollectorDetailActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Every break out of this labeled block leaves id holding the ID of the view that was not
    // found.
    missingId: {
      id = R.id.iv_header;
      BLImageView ivHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivHeader == null) {
        break missingId;
      }

      // Cast from the root rather than looked up, since the refresh layout is the root view
      // itself.
      SmartRefreshLayout rlRefreshLayout = (SmartRefreshLayout) rootView;

      id = R.id.rv_videoList;
      RecyclerView rvVideoList = ViewBindings.findChildViewById(rootView, id);
      if (rvVideoList == null) {
        break missingId;
      }

      id = R.id.tv_describe;
      CollapsedTextView tvDescribe = ViewBindings.findChildViewById(rootView, id);
      if (tvDescribe == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      return new VideoCollectorDetailActivityBinding((SmartRefreshLayout) rootView, ivHeader,
          rlRefreshLayout, rvVideoList, tvDescribe, tvName, tvNumber);
    }
    // Converts the failing ID to its resource name, so the error message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
