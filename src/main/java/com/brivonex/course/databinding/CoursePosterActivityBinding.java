/*
 * Binds the course poster activity layout to fifteen typed child views plus its ConstraintLayout
 * root. inflate creates the tree and hands the root to bind. bind looks each child up by id in a
 * fixed order and builds the binding only once all fifteen are found. A missing child stops the
 * lookup and is reported by resource name, so the layout file and this class must keep the same
 * ids and view types. Every field is final and non-null once the constructor has run.
 */
package com.brivonex.course.databinding;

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

import com.brivonex.course.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class CoursePosterActivityBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clPosterContainer;

  /**
   * Typed as FrameLayout, so the view with this id in the layout must be that class or a subclass,
   * or the lookup in bind throws ClassCastException.
   */
  @NonNull
  public final FrameLayout clPosterContent;

  @NonNull
  public final ImageView ivClose;

  /**
   * CircleImageView comes from the hdodenhof library, so the layout must declare that class or a
   * subclass for this id.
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
   * Takes the root first, then the children in the same order that bind finds them.
   */
  public CoursePosterActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clPosterContainer, @NonNull FrameLayout clPosterContent,
      @NonNull ImageView ivClose, @NonNull CircleImageView ivHead, @NonNull ImageView ivPosterCover,
      @NonNull ImageView ivQrCode, @NonNull LinearLayout llBottomContainer,
      @NonNull TextView tvDownload, @NonNull TextView tvName, @NonNull TextView tvNameTip,
      @NonNull TextView tvQrScan, @NonNull TextView tvShare, @NonNull TextView tvSpeaker,
      @NonNull TextView tvStartTime, @NonNull TextView tvTitle) {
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
  public static CoursePosterActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root's layout params from the XML are not resolved against a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoursePosterActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here so inflate returns the layout root, not the parent. addView then
    // attaches the root when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.course_poster_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoursePosterActivityBinding bind(@NonNull View rootView) {
    // The first missing child breaks out with its id for the error message.
    int id;
    // Lookups run top to bottom and stop at the first null, so when several views are missing only
    // the earliest is reported. For example, with iv_head and tv_title both absent, the error
    // names iv_head.
    missingId: {
      id = R.id.cl_poster_container;
      // ViewBindings.findChildViewById searches the root's descendants, not the root itself, and
      // returns null when no view has the id.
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

      // Reached only when all fifteen lookups succeed. The root cast throws ClassCastException if
      // the layout root is not a ConstraintLayout.
      return new CoursePosterActivityBinding((ConstraintLayout) rootView, clPosterContainer,
          clPosterContent, ivClose, ivHead, ivPosterCover, ivQrCode, llBottomContainer, tvDownload,
          tvName, tvNameTip, tvQrScan, tvShare, tvSpeaker, tvStartTime, tvTitle);
    }
    // id still holds the value set just before the failed lookup, and getResourceName turns it
    // into a readable name such as package:id/tv_share.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
