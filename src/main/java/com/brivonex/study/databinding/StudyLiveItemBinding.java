/*
 * Maps the study_live_item layout onto typed fields: a ConstraintLayout with a container frame, a
 * cover image and seven text labels. Three of those labels are BLTextView from the
 * com.noober.background library. inflate creates the tree and passes its root to bind. bind looks
 * up the nine children in a fixed order and constructs the binding only after every one is found.
 * Otherwise it throws, naming the first missing id.
 */
package com.brivonex.study.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLTextView;
import com.brivonex.study.R;

public final class StudyLiveItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final TextView tvDescribe;

  @NonNull
  public final BLTextView tvLiveStatus;

  @NonNull
  public final BLTextView tvLiveTime;

  @NonNull
  public final TextView tvSpeaker;

  @NonNull
  public final TextView tvStudyNum;

  @NonNull
  public final BLTextView tvSubscribe;

  @NonNull
  public final TextView tvTitle;

  public StudyLiveItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flContainer, @NonNull ImageView ivCover, @NonNull TextView tvDescribe,
      @NonNull BLTextView tvLiveStatus, @NonNull BLTextView tvLiveTime, @NonNull TextView tvSpeaker,
      @NonNull TextView tvStudyNum, @NonNull BLTextView tvSubscribe, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.ivCover = ivCover;
    this.tvDescribe = tvDescribe;
    this.tvLiveStatus = tvLiveStatus;
    this.tvLiveTime = tvLiveTime;
    this.tvSpeaker = tvSpeaker;
    this.tvStudyNum = tvStudyNum;
    this.tvSubscribe = tvSubscribe;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StudyLiveItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudyLiveItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lends layout params but is not attached to here; addView below attaches only when
    // asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.study_live_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudyLiveItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is named in the exception.
    int id;
    missingId: {
      id = R.id.fl_container;
      // Lookups run in this order, so when several ids are missing the exception names the
      // earliest, for example fl_container even if tv_title is also absent.
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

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
      // Only null breaks out; a found view that is not a BLTextView throws ClassCastException on
      // assignment, and the same holds for tv_live_time and tv_subscribe.
      BLTextView tvLiveStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveStatus == null) {
        break missingId;
      }

      id = R.id.tv_live_time;
      BLTextView tvLiveTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveTime == null) {
        break missingId;
      }

      id = R.id.tv_speaker;
      TextView tvSpeaker = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeaker == null) {
        break missingId;
      }

      id = R.id.tv_study_num;
      TextView tvStudyNum = ViewBindings.findChildViewById(rootView, id);
      if (tvStudyNum == null) {
        break missingId;
      }

      id = R.id.tv_subscribe;
      BLTextView tvSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscribe == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All nine children were found by this point; the cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new StudyLiveItemBinding((ConstraintLayout) rootView, flContainer, ivCover,
          tvDescribe, tvLiveStatus, tvLiveTime, tvSpeaker, tvStudyNum, tvSubscribe, tvTitle);
    }
    // getResourceName converts the id left by the failed lookup into its resource name, such as
    // one ending in id/tv_study_num when that view is the first one missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
