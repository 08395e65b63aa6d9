/*
 * Gives typed access to the views of the video_list_item layout so callers can use them without
 * their own id lookups. Either inflate overload builds the layout and hands its root to bind. bind
 * looks up nine child views by id in a fixed order and builds the binding only once all are found.
 * The first absent id stops the lookups and is named in a NullPointerException, and nothing after
 * it is checked.
 */
package com.brivonex.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLImageView;
import com.brivonex.video.R;

public final class VideoListItemBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; bind casts the given view to
   * ConstraintLayout, so the layout's root must be of that type.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final BLImageView ivIcon;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final BLImageView ivTagIcon;

  @NonNull
  public final LinearLayoutCompat llCollector;

  @NonNull
  public final TextView tvCollector;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvNumbers;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vLine;

  /**
   * Stores the views as given, with no checks; bind calls it only after every lookup has returned
   * non-null.
   */
  public VideoListItemBinding(@NonNull ConstraintLayout rootView, @NonNull BLImageView ivIcon,
      @NonNull ImageView ivMore, @NonNull BLImageView ivTagIcon,
      @NonNull LinearLayoutCompat llCollector, @NonNull TextView tvCollector,
      @NonNull TextView tvDate, @NonNull TextView tvNumbers, @NonNull TextView tvTitle,
      @NonNull View vLine) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.ivMore = ivMore;
    this.ivTagIcon = ivTagIcon;
    this.llCollector = llCollector;
    this.tvCollector = tvCollector;
    this.tvDate = tvDate;
    this.tvNumbers = tvNumbers;
    this.tvTitle = tvTitle;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into layout params, because
    // there is no container to generate them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false because passing true would make inflate return the parent instead
    // of this layout's root, and bind would then search from the wrong view; parent is still used
    // to build the root's layout params.
    View root = inflater.inflate(R.layout.video_list_item, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoListItemBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id left in `id`.
    int id;
    // Example: if iv_icon is found but iv_more is not, id holds R.id.iv_more at the break, and the
    // lookups for iv_tag_icon through v_line never run.
    missingId: {
      id = R.id.iv_icon;
      BLImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.iv_tag_icon;
      BLImageView ivTagIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivTagIcon == null) {
        break missingId;
      }

      id = R.id.ll_collector;
      LinearLayoutCompat llCollector = ViewBindings.findChildViewById(rootView, id);
      if (llCollector == null) {
        break missingId;
      }

      id = R.id.tv_collector;
      TextView tvCollector = ViewBindings.findChildViewById(rootView, id);
      if (tvCollector == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_numbers;
      TextView tvNumbers = ViewBindings.findChildViewById(rootView, id);
      if (tvNumbers == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // If rootView is not a ConstraintLayout, this cast throws ClassCastException instead of the
      // NullPointerException below.
      return new VideoListItemBinding((ConstraintLayout) rootView, ivIcon, ivMore, ivTagIcon,
          llCollector, tvCollector, tvDate, tvNumbers, tvTitle, vLine);
    }
    // getResourceName returns the package:type/entry form, so a missing tv_date is reported with a
    // name ending in id/tv_date.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
