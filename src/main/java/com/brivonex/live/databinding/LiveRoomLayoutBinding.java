/*
 * Gives typed access to the live room overlay layout: a FrameLayout root holding a top bar, a
 * bottom bar, playback, close, share and full-screen icons, a room count, and a VideoTipLayout.
 * Callers reach bind either directly with an inflated view or through an inflate overload. bind
 * checks the nine children in a fixed order and fails fast on the first one that is absent. The
 * fields are final, so swapping a view in the tree later does not update this object.
 */
package com.brivonex.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivonex.live.R;
import com.brivonex.live.third.widget.VideoTipLayout;

public final class LiveRoomLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot; this is the view a caller adds to its container.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView ivFullScreen;

  @NonNull
  public final ImageView ivLiveClose;

  @NonNull
  public final ImageView ivPlayStatus;

  @NonNull
  public final ImageView ivRoomCount;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final LinearLayout llLiveBottomLayout;

  @NonNull
  public final LinearLayout llLiveTopLayout;

  @NonNull
  public final VideoTipLayout tipView;

  @NonNull
  public final TextView tvRoomCount;

  public LiveRoomLayoutBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivFullScreen,
      @NonNull ImageView ivLiveClose, @NonNull ImageView ivPlayStatus,
      @NonNull ImageView ivRoomCount, @NonNull ImageView ivShare,
      @NonNull LinearLayout llLiveBottomLayout, @NonNull LinearLayout llLiveTopLayout,
      @NonNull VideoTipLayout tipView, @NonNull TextView tvRoomCount) {
    this.rootView = rootView;
    this.ivFullScreen = ivFullScreen;
    this.ivLiveClose = ivLiveClose;
    this.ivPlayStatus = ivPlayStatus;
    this.ivRoomCount = ivRoomCount;
    this.ivShare = ivShare;
    this.llLiveBottomLayout = llLiveBottomLayout;
    this.llLiveTopLayout = llLiveTopLayout;
    this.tipView = tipView;
    this.tvRoomCount = tvRoomCount;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveRoomLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so layout params from a container are only applied when the root is
    // later added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveRoomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns the new root rather than parent. Attaching
    // happens separately, and only when asked. A null parent with attachToParent true fails in
    // addView.
    View root = inflater.inflate(R.layout.live_room_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveRoomLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, iv_full_screen first and tv_room_count last. id always names the
    // child being searched, so the error reports the earliest missing one even if several are
    // absent.
    missingId: {
      id = R.id.iv_full_screen;
      ImageView ivFullScreen = ViewBindings.findChildViewById(rootView, id);
      if (ivFullScreen == null) {
        break missingId;
      }

      id = R.id.iv_live_close;
      ImageView ivLiveClose = ViewBindings.findChildViewById(rootView, id);
      if (ivLiveClose == null) {
        break missingId;
      }

      id = R.id.iv_play_status;
      ImageView ivPlayStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayStatus == null) {
        break missingId;
      }

      id = R.id.iv_room_count;
      ImageView ivRoomCount = ViewBindings.findChildViewById(rootView, id);
      if (ivRoomCount == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.ll_live_bottom_layout;
      LinearLayout llLiveBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (llLiveBottomLayout == null) {
        break missingId;
      }

      id = R.id.ll_live_top_layout;
      LinearLayout llLiveTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (llLiveTopLayout == null) {
        break missingId;
      }

      id = R.id.tip_view;
      // The lookup result is assigned straight to the VideoTipLayout type, so a tip_view of a
      // different class fails at this assignment.
      VideoTipLayout tipView = ViewBindings.findChildViewById(rootView, id);
      if (tipView == null) {
        break missingId;
      }

      id = R.id.tv_room_count;
      TextView tvRoomCount = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomCount == null) {
        break missingId;
      }

      // The root is cast to FrameLayout; a layout whose root is another type throws
      // ClassCastException instead of the missing-view error.
      return new LiveRoomLayoutBinding((FrameLayout) rootView, ivFullScreen, ivLiveClose,
          ivPlayStatus, ivRoomCount, ivShare, llLiveBottomLayout, llLiveTopLayout, tipView,
          tvRoomCount);
    }
    // The resource name gives a readable message in place of the bare integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
