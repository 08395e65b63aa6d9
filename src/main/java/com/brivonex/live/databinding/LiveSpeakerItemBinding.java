/*
 * Wraps one inflated speaker list item, holding typed references to its constraint-layout root,
 * two image views and four text views. The inflate overloads build the view tree and hand its root
 * to bind, which looks up each child by id once so callers read fields instead of searching the
 * tree again; bind throws if any required child is absent.
 */
package com.brivonex.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLConstraintLayout;
import com.brivonex.live.R;

public final class LiveSpeakerItemBinding implements ViewBinding {
  @NonNull
  public final BLConstraintLayout rootView;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivSpeakHead;

  @NonNull
  public final TextView tvDepartment;

  @NonNull
  public final TextView tvHospital;

  @NonNull
  public final TextView tvJobTitle;

  @NonNull
  public final TextView tvSpeakerName;

  public LiveSpeakerItemBinding(@NonNull BLConstraintLayout rootView, @NonNull ImageView ivMore,
      @NonNull ImageView ivSpeakHead, @NonNull TextView tvDepartment,
      @NonNull TextView tvHospital, @NonNull TextView tvJobTitle, @NonNull TextView tvSpeakerName) {
    this.rootView = rootView;
    this.ivMore = ivMore;
    this.ivSpeakHead = ivSpeakHead;
    this.tvDepartment = tvDepartment;
    this.tvHospital = tvHospital;
    this.tvJobTitle = tvJobTitle;
    this.tvSpeakerName = tvSpeakerName;
  }

  @Override
  @NonNull
  public BLConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveSpeakerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveSpeakerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the item itself rather than parent, which bind
    // needs as its root; parent still supplies layout params, and when attachToParent is true it
    // must be non-null because the view is added to it here.
    View root = inflater.inflate(R.layout.live_speaker_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveSpeakerItemBinding bind(@NonNull View rootView) {
    // The first missing child leaves the block with its id, which is reported below.
    int id;
    // Lookups run in field order, so with iv_more present but iv_speak_head absent the block exits
    // with id set to iv_speak_head and that resource name appears in the exception.
    missingId: {
      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.iv_speak_head;
      ImageView ivSpeakHead = ViewBindings.findChildViewById(rootView, id);
      if (ivSpeakHead == null) {
        break missingId;
      }

      id = R.id.tv_department;
      TextView tvDepartment = ViewBindings.findChildViewById(rootView, id);
      if (tvDepartment == null) {
        break missingId;
      }

      id = R.id.tv_hospital;
      TextView tvHospital = ViewBindings.findChildViewById(rootView, id);
      if (tvHospital == null) {
        break missingId;
      }

      id = R.id.tv_job_title;
      TextView tvJobTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvJobTitle == null) {
        break missingId;
      }

      id = R.id.tv_speaker_name;
      TextView tvSpeakerName = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeakerName == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the cast requires the layout's root to be a
      // BLConstraintLayout, otherwise a ClassCastException is thrown.
      return new LiveSpeakerItemBinding((BLConstraintLayout) rootView, ivMore, ivSpeakHead,
          tvDepartment, tvHospital, tvJobTitle, tvSpeakerName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
