/*
 * Holds typed references to the views of the case_details_voice_doctor layout: a LinearLayout root
 * with a CircleImageView, a RelativeLayout, an ImageView and a TextView. Callers get a holder
 * either by inflating the layout through one of the two inflate overloads or by binding an
 * existing tree. Both routes run the same id checks in bind, so a holder exists only when all four
 * children were found.
 */
package com.brivonex.caseanalyse.databinding;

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

import com.brivonex.caseanalyse.R;
import com.brivonex.doctor.commonlibrary.widgets.CircleImageView;

public final class CaseDetailsVoiceDoctorBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CircleImageView headImage;

  @NonNull
  public final RelativeLayout msgBg;

  @NonNull
  public final ImageView voiceImg;

  @NonNull
  public final TextView voiceLength;

  public CaseDetailsVoiceDoctorBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView headImage, @NonNull RelativeLayout msgBg,
      @NonNull ImageView voiceImg, @NonNull TextView voiceLength) {
    this.rootView = rootView;
    this.headImage = headImage;
    this.msgBg = msgBg;
    this.voiceImg = voiceImg;
    this.voiceLength = voiceLength;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CaseDetailsVoiceDoctorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CaseDetailsVoiceDoctorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachment off lets the inflater build the root's layout params for
    // that parent while still returning the root itself, which bind needs.
    View root = inflater.inflate(R.layout.case_details_voice_doctor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CaseDetailsVoiceDoctorBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its id.
    int id;
    // Given a tree that lacks voiceImg, headImage and msgBg resolve, id is left at R.id.voiceImg,
    // and the thrown message names voiceImg; voiceLength is never checked.
    missingId: {
      id = R.id.headImage;
      CircleImageView headImage = ViewBindings.findChildViewById(rootView, id);
      if (headImage == null) {
        break missingId;
      }

      id = R.id.msgBg;
      RelativeLayout msgBg = ViewBindings.findChildViewById(rootView, id);
      if (msgBg == null) {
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

      // The root must be a LinearLayout for this cast to succeed.
      return new CaseDetailsVoiceDoctorBinding((LinearLayout) rootView, headImage, msgBg, voiceImg,
          voiceLength);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
