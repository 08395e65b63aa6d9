/*
 * Binds the live_speaker_info_dialog layout to typed views for a speaker's close button, head
 * image, name, job title, hospital, department and an introduction container with its text. bind
 * is the single place where lookups happen, and both inflate overloads route through it. It checks
 * all eight children in field order and builds the binding only when every one exists. Otherwise
 * it reports the first missing id as a resource name.
 */
package com.brivonex.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivonex.live.R;

public final class LiveSpeakerInfoDialogBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivHead;

  /**
   * Parent of the introduction text, exposed as its own field so callers can act on the container
   * without reaching through tvIntroduce.
   */
  @NonNull
  public final LinearLayoutCompat llIntroduceContainer;

  @NonNull
  public final TextView tvDepartment;

  @NonNull
  public final TextView tvHospital;

  @NonNull
  public final TextView tvIntroduce;

  @NonNull
  public final TextView tvJobTitle;

  @NonNull
  public final TextView tvName;

  public LiveSpeakerInfoDialogBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivClose,
      @NonNull ImageView ivHead, @NonNull LinearLayoutCompat llIntroduceContainer,
      @NonNull TextView tvDepartment, @NonNull TextView tvHospital, @NonNull TextView tvIntroduce,
      @NonNull TextView tvJobTitle, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivHead = ivHead;
    this.llIntroduceContainer = llIntroduceContainer;
    this.tvDepartment = tvDepartment;
    this.tvHospital = tvHospital;
    this.tvIntroduce = tvIntroduce;
    this.tvJobTitle = tvJobTitle;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveSpeakerInfoDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveSpeakerInfoDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the return value as the dialog's FrameLayout rather
    // than parent. Layout params still come from parent when it is given. A true attachToParent
    // with a null parent throws in addView.
    View root = inflater.inflate(R.layout.live_speaker_info_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveSpeakerInfoDialogBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the child currently being searched. When any lookup comes back null, the break
    // carries that id to the error path. For example, if tv_hospital is absent after the first
    // four succeed, the message names R.id.tv_hospital.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_head;
      ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.ll_introduce_container;
      // The result is held as a LinearLayoutCompat, so the view under this id must be that class
      // or a subclass.
      LinearLayoutCompat llIntroduceContainer = ViewBindings.findChildViewById(rootView, id);
      if (llIntroduceContainer == null) {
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

      id = R.id.tv_introduce;
      TextView tvIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (tvIntroduce == null) {
        break missingId;
      }

      id = R.id.tv_job_title;
      TextView tvJobTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvJobTitle == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The FrameLayout cast is the last check; a root of another type throws ClassCastException,
      // not the missing-view exception.
      return new LiveSpeakerInfoDialogBinding((FrameLayout) rootView, ivClose, ivHead,
          llIntroduceContainer, tvDepartment, tvHospital, tvIntroduce, tvJobTitle, tvName);
    }
    // Turns the failing integer id into a full resource name so the crash message identifies the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
