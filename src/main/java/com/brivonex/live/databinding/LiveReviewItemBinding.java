/*
 * Binds the live_review_item layout to typed, final view references so callers need no repeated
 * lookups. Both inflate overloads end in bind, and bind can also wrap a view that is already
 * inflated. bind finds the seven required children, then builds the object through the
 * constructor. If any child is missing it throws instead of returning a partial binding.
 */
package com.brivonex.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLTextView;
import com.brivonex.live.R;

public final class LiveReviewItemBinding implements ViewBinding {
  /**
   * Same object that getRoot returns, so callers attach or recycle the row through either.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final TextView tvDescribe;

  @NonNull
  public final BLTextView tvLiveStatus;

  @NonNull
  public final TextView tvSpeaker;

  @NonNull
  public final BLTextView tvStudyTimes;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewLine;

  public LiveReviewItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivCover,
      @NonNull TextView tvDescribe, @NonNull BLTextView tvLiveStatus, @NonNull TextView tvSpeaker,
      @NonNull BLTextView tvStudyTimes, @NonNull TextView tvTitle, @NonNull View viewLine) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.tvDescribe = tvDescribe;
    this.tvLiveStatus = tvLiveStatus;
    this.tvSpeaker = tvSpeaker;
    this.tvStudyTimes = tvStudyTimes;
    this.tvTitle = tvTitle;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveReviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params until someone adds it to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveReviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false because LayoutInflater returns the parent, not the new view, when
    // it attaches, and bind needs the new root. Passing parent still shapes the root's layout
    // params. When attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.live_review_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveReviewItemBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so a break leaves it holding the first missing child. For
    // example, if iv_cover is found but tv_describe is not, id is R.id.tv_describe.
    missingId: {
      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.tv_describe;
      TextView tvDescribe = ViewBindings.findChildViewById(rootView, id);
      if (tvDescribe == null) {
        break missingId;
      }

      id = R.id.tv_live_status;
      BLTextView tvLiveStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveStatus == null) {
        break missingId;
      }

      id = R.id.tv_speaker;
      TextView tvSpeaker = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeaker == null) {
        break missingId;
      }

      id = R.id.tv_study_times;
      BLTextView tvStudyTimes = ViewBindings.findChildViewById(rootView, id);
      if (tvStudyTimes == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new LiveReviewItemBinding((ConstraintLayout) rootView, ivCover, tvDescribe,
          tvLiveStatus, tvSpeaker, tvStudyTimes, tvTitle, viewLine);
    }
    // Turns the numeric id into its full resource name so the exception says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
