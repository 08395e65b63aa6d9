/*
 * Inflates or wraps the app_adapter_consult_details_e layout and keeps typed references to six of
 * its child views in public final fields: a CircleImageView, two ImageViews, a RelativeLayout and
 * two TextViews. The layout's root must be a LinearLayout. Both inflate overloads end in bind,
 * which is the only method that looks the views up; the constructor just stores what it is given.
 * bind checks every child in a fixed order and throws on the first one that is absent, so a
 * binding it returns holds no null view.
 */
package com.brivonex.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivonex.doctor.R;
import com.brivonex.doctor.commonlibrary.widgets.CircleImageView;

public final class AppAdapterConsultDetailsEBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CircleImageView doctorPhoto;

  @NonNull
  public final ImageView errorImg;

  @NonNull
  public final RelativeLayout msgBg;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final ImageView voiceImg;

  @NonNull
  public final TextView voiceLength;

  public AppAdapterConsultDetailsEBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView doctorPhoto, @NonNull ImageView errorImg,
      @NonNull RelativeLayout msgBg, @NonNull TextView timeTv, @NonNull ImageView voiceImg,
      @NonNull TextView voiceLength) {
    this.rootView = rootView;
    this.doctorPhoto = doctorPhoto;
    this.errorImg = errorImg;
    this.msgBg = msgBg;
    this.timeTv = timeTv;
    this.voiceImg = voiceImg;
    this.voiceLength = voiceLength;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppAdapterConsultDetailsEBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot turn the root's layout_ attributes into LayoutParams, so
    // whoever adds the view later has to supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppAdapterConsultDetailsEBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so the inflater returns the layout's own root instead of parent,
    // which bind needs for its cast. parent is still used to build matching LayoutParams, and the
    // attach, when asked for, is done by hand below.
    View root = inflater.inflate(R.layout.app_adapter_consult_details_e, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppAdapterConsultDetailsEBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the first missing one can be reported.
    int id;
    missingId: {
      id = R.id.doctorPhoto;
      CircleImageView doctorPhoto = ViewBindings.findChildViewById(rootView, id);
      if (doctorPhoto == null) {
        break missingId;
      }

      id = R.id.errorImg;
      ImageView errorImg = ViewBindings.findChildViewById(rootView, id);
      if (errorImg == null) {
        break missingId;
      }

      id = R.id.msgBg;
      RelativeLayout msgBg = ViewBindings.findChildViewById(rootView, id);
      if (msgBg == null) {
        break missingId;
      }

      id = R.id.timeTv;
      TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      id = R.id.voiceImg;
      ImageView voiceImg = ViewBindings.findChildViewById(rootView, id);
      if (voiceImg == null) {
        break missingId;
      }

      id = R.id.voiceLength;
      TextView voiceLength = ViewBindings.findChildViewById(rootView, id);
      if (voiceLength == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout; a root of any other type throws
      // ClassCastException here, after all six lookups have passed.
      return new AppAdapterConsultDetailsEBinding((LinearLayout) rootView, doctorPhoto, errorImg,
          msgBg, timeTv, voiceImg, voiceLength);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
