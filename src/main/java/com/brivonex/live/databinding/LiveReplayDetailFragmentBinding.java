/*
 * Binds the live_replay_detail_fragment layout, whose root is a LinearLayout, and exposes five
 * descendants: a FrameLayout, a LinearLayout, a ReplayRoomLayout, a MagicIndicator and a
 * ViewPager. inflate builds the tree and hands its root to bind. bind looks up each child by id
 * and throws an exception naming the first one that is absent. Callers that inflated the layout
 * themselves can call bind directly.
 */
package com.brivonex.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.brivonex.live.R;
import com.brivonex.live.third.replay.view.ReplayRoomLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class LiveReplayDetailFragmentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final LinearLayout llComponent;

  @NonNull
  public final ReplayRoomLayout replayRoomLayout;

  /**
   * Typed MagicIndicator, so the layout's tab_layout view must be that class for bind to succeed.
   */
  @NonNull
  public final MagicIndicator tabLayout;

  @NonNull
  public final ViewPager viewPager;

  public LiveReplayDetailFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flContainer, @NonNull LinearLayout llComponent,
      @NonNull ReplayRoomLayout replayRoomLayout, @NonNull MagicIndicator tabLayout,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.llComponent = llComponent;
    this.replayRoomLayout = replayRoomLayout;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveReplayDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveReplayDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the call returns the layout root, which bind needs;
    // attaching is done through addView instead.
    View root = inflater.inflate(R.layout.live_replay_detail_fragment, parent, false);
    if (attachToParent) {
      // This branch dereferences parent, so attachToParent true needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveReplayDetailFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Checks fl_container, ll_component, replay_room_layout, tab_layout and view_pager in that
    // order; if several are missing, only the first is reported.
    missingId: {
      id = R.id.fl_container;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.ll_component;
      LinearLayout llComponent = ViewBindings.findChildViewById(rootView, id);
      if (llComponent == null) {
        break missingId;
      }

      id = R.id.replay_room_layout;
      ReplayRoomLayout replayRoomLayout = ViewBindings.findChildViewById(rootView, id);
      if (replayRoomLayout == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      MagicIndicator tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException unless the layout's top element is a
      // LinearLayout.
      return new LiveReplayDetailFragmentBinding((LinearLayout) rootView, flContainer, llComponent,
          replayRoomLayout, tabLayout, viewPager);
    }
    // id still holds the value of the failed lookup, which getResourceName turns into a readable
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
