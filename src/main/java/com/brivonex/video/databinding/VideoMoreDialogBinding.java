/*
 * Gives typed access to the views of the video_more_dialog layout. inflate builds the layout and
 * passes its root to bind. bind looks up the arrow image and the list by id and reuses the root
 * itself as the background layout. A missing id stops binding with a NullPointerException that
 * names that id.
 */
package com.brivonex.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLLinearLayout;
import com.brivonex.video.R;

public final class VideoMoreDialogBinding implements ViewBinding {
  @NonNull
  public final BLLinearLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final BLLinearLayout llBackgroundLayout;

  @NonNull
  public final RecyclerView rvList;

  public VideoMoreDialogBinding(@NonNull BLLinearLayout rootView, @NonNull ImageView ivArrow,
      @NonNull BLLinearLayout llBackgroundLayout, @NonNull RecyclerView rvList) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.llBackgroundLayout = llBackgroundLayout;
    this.rvList = rvList;
  }

  @Override
  @NonNull
  public BLLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoMoreDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoMoreDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.video_more_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoMoreDialogBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id left in `id`.
    int id;
    missingId: {
      // iv_arrow is checked first, so if both it and rv_list are absent, only iv_arrow is named in
      // the exception.
      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      // The background layout is the root view itself, so it is cast here rather than looked up
      // among the children; the cast throws ClassCastException if the root is not a
      // BLLinearLayout.
      BLLinearLayout llBackgroundLayout = (BLLinearLayout) rootView;

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      // rootView and llBackgroundLayout end up referring to the same object.
      return new VideoMoreDialogBinding((BLLinearLayout) rootView, ivArrow, llBackgroundLayout,
          rvList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
