/*
 * Binds the video view layout: a FrameLayout root containing a FrameLayout child and a
 * NetSpeedLayout child. Callers inflate through either overload or bind an existing root; bind
 * resolves both children by id, stops at the first absent one and throws with its resource name.
 */
package com.brivonex.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivonex.live.R;
import com.brivonex.live.third.widget.NetSpeedLayout;

public final class LiveVideoViewBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout flVideoContainer;

  @NonNull
  public final NetSpeedLayout netSpeed;

  public LiveVideoViewBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flVideoContainer, @NonNull NetSpeedLayout netSpeed) {
    this.rootView = rootView;
    this.flVideoContainer = flVideoContainer;
    this.netSpeed = netSpeed;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveVideoViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveVideoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the new root instead of parent, so bind always
    // receives the layout's own root; the addView below then attaches it only on request.
    View root = inflater.inflate(R.layout.live_video_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveVideoViewBinding bind(@NonNull View rootView) {
    // The first missing child leaves the block with its id, which is reported below.
    int id;
    missingId: {
      // If fl_video_container is found but net_speed is not, id already holds net_speed when the
      // break runs, so the message reports that one.
      id = R.id.fl_video_container;
      FrameLayout flVideoContainer = ViewBindings.findChildViewById(rootView, id);
      if (flVideoContainer == null) {
        break missingId;
      }

      id = R.id.net_speed;
      NetSpeedLayout netSpeed = ViewBindings.findChildViewById(rootView, id);
      if (netSpeed == null) {
        break missingId;
      }

      return new LiveVideoViewBinding((FrameLayout) rootView, flVideoContainer, netSpeed);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
