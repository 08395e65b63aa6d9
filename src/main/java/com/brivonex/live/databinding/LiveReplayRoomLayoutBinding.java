/*
 * Binds the live_replay_room_layout layout, rooted at a FrameLayout, and exposes thirteen
 * descendant views. These are four ImageViews, three LinearLayouts, a RePlaySeekBar, a
 * VideoTipLayout and four TextViews. inflate produces the view tree and passes its root to bind.
 * bind resolves each child by id and builds a binding only when all of them are present. Every
 * field is final and set once by the constructor.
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
import com.brivonex.live.widegt.RePlaySeekBar;
import com.brivonex.live.third.widget.VideoTipLayout;

public final class LiveReplayRoomLayoutBinding implements ViewBinding {
  /**
   * The view given to bind, cast to FrameLayout; getRoot returns this same object.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView ivFullScreen;

  @NonNull
  public final ImageView ivGoBack;

  @NonNull
  public final ImageView ivPlayPause;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final LinearLayout llBottomLayout;

  @NonNull
  public final LinearLayout llGestureSeek;

  @NonNull
  public final LinearLayout llTopLayout;

  /**
   * Typed as the app's RePlaySeekBar rather than a framework SeekBar, so callers can use its own
   * members without casting.
   */
  @NonNull
  public final RePlaySeekBar seekBar;

  @NonNull
  public final VideoTipLayout tipView;

  @NonNull
  public final TextView tvCurrentTime;

  @NonNull
  public final TextView tvGestureSeekTime;

  @NonNull
  public final TextView tvGestureSumTime;

  @NonNull
  public final TextView tvTotalTime;

  /**
   * bind passes views positionally in field order; several parameters share a type, so reordering
   * them without changing that call would silently swap views, for example ivGoBack and
   * ivPlayPause.
   */
  public LiveReplayRoomLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivFullScreen, @NonNull ImageView ivGoBack, @NonNull ImageView ivPlayPause,
      @NonNull ImageView ivShare, @NonNull LinearLayout llBottomLayout,
      @NonNull LinearLayout llGestureSeek, @NonNull LinearLayout llTopLayout,
      @NonNull RePlaySeekBar seekBar, @NonNull VideoTipLayout tipView,
      @NonNull TextView tvCurrentTime, @NonNull TextView tvGestureSeekTime,
      @NonNull TextView tvGestureSumTime, @NonNull TextView tvTotalTime) {
    this.rootView = rootView;
    this.ivFullScreen = ivFullScreen;
    this.ivGoBack = ivGoBack;
    this.ivPlayPause = ivPlayPause;
    this.ivShare = ivShare;
    this.llBottomLayout = llBottomLayout;
    this.llGestureSeek = llGestureSeek;
    this.llTopLayout = llTopLayout;
    this.seekBar = seekBar;
    this.tipView = tipView;
    this.tvCurrentTime = tvCurrentTime;
    this.tvGestureSeekTime = tvGestureSeekTime;
    this.tvGestureSumTime = tvGestureSumTime;
    this.tvTotalTime = tvTotalTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveReplayRoomLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container-derived layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveReplayRoomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching is left to the step below so that the
    // root, not the parent, is what gets bound.
    View root = inflater.inflate(R.layout.live_replay_room_layout, parent, false);
    if (attachToParent) {
      // parent is dereferenced when attachToParent is true, so that combination needs a non-null
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveReplayRoomLayoutBinding bind(@NonNull View rootView) {
    int id;
    // A null from any lookup breaks out of this block; only a run in which every lookup succeeds
    // reaches the return inside it.
    missingId: {
      // id is reassigned before every lookup so the error path can report exactly which view was
      // absent.
      id = R.id.iv_full_screen;
      ImageView ivFullScreen = ViewBindings.findChildViewById(rootView, id);
      if (ivFullScreen == null) {
        break missingId;
      }

      id = R.id.iv_go_back;
      ImageView ivGoBack = ViewBindings.findChildViewById(rootView, id);
      if (ivGoBack == null) {
        break missingId;
      }

      id = R.id.iv_play_pause;
      ImageView ivPlayPause = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayPause == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.ll_bottom_layout;
      LinearLayout llBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (llBottomLayout == null) {
        break missingId;
      }

      id = R.id.ll_gesture_seek;
      LinearLayout llGestureSeek = ViewBindings.findChildViewById(rootView, id);
      if (llGestureSeek == null) {
        break missingId;
      }

      id = R.id.ll_top_layout;
      LinearLayout llTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (llTopLayout == null) {
        break missingId;
      }

      // seek_bar must be a RePlaySeekBar and tip_view a VideoTipLayout in the layout; a plain
      // SeekBar or other class fails at assignment.
      id = R.id.seek_bar;
      RePlaySeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.tip_view;
      VideoTipLayout tipView = ViewBindings.findChildViewById(rootView, id);
      if (tipView == null) {
        break missingId;
      }

      id = R.id.tv_current_time;
      TextView tvCurrentTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentTime == null) {
        break missingId;
      }

      id = R.id.tv_gesture_seek_time;
      TextView tvGestureSeekTime = ViewBindings.findChildViewById(rootView, id);
      if (tvGestureSeekTime == null) {
        break missingId;
      }

      id = R.id.tv_gesture_sum_time;
      TextView tvGestureSumTime = ViewBindings.findChildViewById(rootView, id);
      if (tvGestureSumTime == null) {
        break missingId;
      }

      id = R.id.tv_total_time;
      TextView tvTotalTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalTime == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root element is not a FrameLayout.
      return new LiveReplayRoomLayoutBinding((FrameLayout) rootView, ivFullScreen, ivGoBack,
          ivPlayPause, ivShare, llBottomLayout, llGestureSeek, llTopLayout, seekBar, tipView,
          tvCurrentTime, tvGestureSeekTime, tvGestureSumTime, tvTotalTime);
    }
    // Converts the last attempted id into its resource name. If only tv_total_time is missing, all
    // twelve earlier lookups succeed and the message names tv_total_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
