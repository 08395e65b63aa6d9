/*
 * Wraps the live_poster_activity layout, holding its ConstraintLayout root plus fifteen descendant
 * views as typed final fields, so callers need no repeated findViewById calls. inflate builds the
 * view tree and hands its root to bind. Callers that inflated the layout some other way can call
 * bind directly. bind resolves every child by id in a fixed order and throws on the first one it
 * cannot find, so an instance built through it has every field set.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivonex.live.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class LivePosterActivityBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to ConstraintLayout; getRoot returns this same object.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clPosterContainer;

  /**
   * The view with id cl_poster_content must be a FrameLayout, unlike its ConstraintLayout sibling;
   * any other class makes the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final FrameLayout clPosterContent;

  @NonNull
  public final ImageView ivClose;

  /**
   * The layout must declare iv_head as a CircleImageView, or bind fails when it assigns the
   * looked-up view.
   */
  @NonNull
  public final CircleImageView ivHead;

  @NonNull
  public final ImageView ivPosterCover;

  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final LinearLayout llBottomContainer;

  @NonNull
  public final TextView tvDownload;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNameTip;

  @NonNull
  public final TextView tvQrScan;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvSpeaker;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores the given views without checking them; bind is the path that confirms each one is
   * non-null and found under the root.
   */
  public LivePosterActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clPosterContainer, @NonNull FrameLayout clPosterContent,
      @NonNull ImageView ivClose, @NonNull CircleImageView ivHead,
      @NonNull ImageView ivPosterCover, @NonNull ImageView ivQrCode,
      @NonNull LinearLayout llBottomContainer, @NonNull TextView tvDownload,
      @NonNull TextView tvName, @NonNull TextView tvNameTip, @NonNull TextView tvQrScan,
      @NonNull TextView tvShare, @NonNull TextView tvSpeaker, @NonNull TextView tvStartTime,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clPosterContainer = clPosterContainer;
    this.clPosterContent = clPosterContent;
    this.ivClose = ivClose;
    this.ivHead = ivHead;
    this.ivPosterCover = ivPosterCover;
    this.ivQrCode = ivQrCode;
    this.llBottomContainer = llBottomContainer;
    this.tvDownload = tvDownload;
    this.tvName = tvName;
    this.tvNameTip = tvNameTip;
    this.tvQrScan = tvQrScan;
    this.tvShare = tvShare;
    this.tvSpeaker = tvSpeaker;
    this.tvStartTime = tvStartTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LivePosterActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params derived from a container and is not attached
    // to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LivePosterActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build the root's layout params from it, but attachToRoot
    // stays false so inflate returns the layout's own root rather than the parent; attaching, if
    // requested, happens separately below.
    View root = inflater.inflate(R.layout.live_poster_activity, parent, false);
    if (attachToParent) {
      // Calling with attachToParent true requires a non-null parent, since parent is dereferenced
      // here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LivePosterActivityBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the first missing view.
    int id;
    // Lookups run in this fixed order; the first one that returns null breaks out of the block to
    // the error path and skips the rest.
    missingId: {
      id = R.id.cl_poster_container;
      // findChildViewById searches only the root's descendants, so a view whose id matched only
      // the root itself would count as missing.
      ConstraintLayout clPosterContainer = ViewBindings.findChildViewById(rootView, id);
      if (clPosterContainer == null) {
        break missingId;
      }

      id = R.id.cl_poster_content;
      FrameLayout clPosterContent = ViewBindings.findChildViewById(rootView, id);
      if (clPosterContent == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_head;
      CircleImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_poster_cover;
      ImageView ivPosterCover = ViewBindings.findChildViewById(rootView, id);
      if (ivPosterCover == null) {
        break missingId;
      }

      id = R.id.iv_qr_code;
      ImageView ivQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrCode == null) {
        break missingId;
      }

      id = R.id.ll_bottom_container;
      LinearLayout llBottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (llBottomContainer == null) {
        break missingId;
      }

      id = R.id.tv_download;
      TextView tvDownload = ViewBindings.findChildViewById(rootView, id);
      if (tvDownload == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_name_tip;
      TextView tvNameTip = ViewBindings.findChildViewById(rootView, id);
      if (tvNameTip == null) {
        break missingId;
      }

      id = R.id.tv_qr_scan;
      TextView tvQrScan = ViewBindings.findChildViewById(rootView, id);
      if (tvQrScan == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tv_speaker;
      TextView tvSpeaker = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeaker == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout's top element is not a
      // ConstraintLayout.
      return new LivePosterActivityBinding((ConstraintLayout) rootView, clPosterContainer,
          clPosterContent, ivClose, ivHead, ivPosterCover, ivQrCode, llBottomContainer, tvDownload,
          tvName, tvNameTip, tvQrScan, tvShare, tvSpeaker, tvStartTime, tvTitle);
    }
    // getResourceName turns the numeric id into its full resource name, so a missing tv_title
    // yields a message ending in id/tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
