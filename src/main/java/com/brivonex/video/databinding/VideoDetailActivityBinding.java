/*
 * Gives typed access to the fifteen views of the video_detail_activity layout: the player, the
 * scroll and refresh containers, the cover row, a spacer view and nine text views. Callers create
 * the binding through one of the two inflate methods, which inflate the layout and pass its root
 * to bind, or they call bind directly on a view they already have. bind looks up fourteen child
 * views one after another and builds the instance only when all of them are found. If any view is
 * absent, bind stops at the first one and throws an exception that names its resource id. Every
 * field is final and non-null once the constructor returns.
 */
package com.brivonex.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;
import com.noober.background.view.BLTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.brivonex.video.R;
import com.brivonex.videoplayer.custom.LandLayoutVideo;

public final class VideoDetailActivityBinding implements ViewBinding {
  /**
   * Holds the same object that was passed to bind, cast to LinearLayout, and getRoot returns it
   * unchanged.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ConsecutiveScrollerLayout conseScroll;

  @NonNull
  public final LandLayoutVideo detailPlayer;

  @NonNull
  public final LinearLayout llCover;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final BLTextView tvCollectorName;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvHighNumber;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvPublishTime;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTopTip;

  @NonNull
  public final TextView tvVideoTip;

  @NonNull
  public final TextView tvVideoTitle;

  @NonNull
  public final View viewTop;

  /**
   * Only stores the references it is given and checks none of them. Code that calls it directly
   * must supply views from one tree, whereas bind finds those views itself.
   */
  public VideoDetailActivityBinding(@NonNull LinearLayout rootView,
      @NonNull ConsecutiveScrollerLayout conseScroll, @NonNull LandLayoutVideo detailPlayer,
      @NonNull LinearLayout llCover, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull BLTextView tvCollectorName, @NonNull TextView tvContent,
      @NonNull TextView tvHighNumber, @NonNull TextView tvNumber, @NonNull TextView tvPublishTime,
      @NonNull TextView tvTips, @NonNull TextView tvTopTip, @NonNull TextView tvVideoTip,
      @NonNull TextView tvVideoTitle, @NonNull View viewTop) {
    this.rootView = rootView;
    this.conseScroll = conseScroll;
    this.detailPlayer = detailPlayer;
    this.llCover = llCover;
    this.refreshLayout = refreshLayout;
    this.tvCollectorName = tvCollectorName;
    this.tvContent = tvContent;
    this.tvHighNumber = tvHighNumber;
    this.tvNumber = tvNumber;
    this.tvPublishTime = tvPublishTime;
    this.tvTips = tvTips;
    this.tvTopTip = tvTopTip;
    this.tvVideoTip = tvVideoTip;
    this.tvVideoTitle = tvVideoTitle;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // The short form passes a null parent and false, so the root is neither attached nor sized by
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent is used here only to build layout params, because attachToRoot is false. A
    // true attachToParent then calls parent.addView itself, so it requires a non-null parent.
    View root = inflater.inflate(R.layout.video_detail_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoDetailActivityBinding bind(@NonNull View rootView) {
    // Before each lookup id is set to the view being checked, which lets the code after the block
    // report exactly which view was missing.
    int id;
    // A break from the labelled block skips the return and goes to the exception below. Only a
    // full pass with every view found reaches the constructor.
    missingId: {
      id = R.id.conse_scroll;
      ConsecutiveScrollerLayout conseScroll = ViewBindings.findChildViewById(rootView, id);
      if (conseScroll == null) {
        break missingId;
      }

      id = R.id.detail_player;
      LandLayoutVideo detailPlayer = ViewBindings.findChildViewById(rootView, id);
      if (detailPlayer == null) {
        break missingId;
      }

      id = R.id.ll_cover;
      LinearLayout llCover = ViewBindings.findChildViewById(rootView, id);
      if (llCover == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_collector_name;
      BLTextView tvCollectorName = ViewBindings.findChildViewById(rootView, id);
      if (tvCollectorName == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_high_number;
      TextView tvHighNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvHighNumber == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tv_publish_time;
      TextView tvPublishTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPublishTime == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_top_tip;
      TextView tvTopTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTopTip == null) {
        break missingId;
      }

      id = R.id.tv_video_tip;
      TextView tvVideoTip = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoTip == null) {
        break missingId;
      }

      id = R.id.tv_video_title;
      TextView tvVideoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoTitle == null) {
        break missingId;
      }

      // Declared as a plain View, so whatever view type the layout uses under view_top is accepted
      // here.
      id = R.id.view_top;
      View viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      // The root is cast without a check, so a view that is not a LinearLayout throws
      // ClassCastException at this point even though all fourteen children were found.
      return new VideoDetailActivityBinding((LinearLayout) rootView, conseScroll, detailPlayer,
          llCover, refreshLayout, tvCollectorName, tvContent, tvHighNumber, tvNumber,
          tvPublishTime, tvTips, tvTopTip, tvVideoTip, tvVideoTitle, viewTop);
    }
    // For example, if tv_tips were absent, id would still hold R.id.tv_tips, and getResourceName
    // would return a name in package:id/tv_tips form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
