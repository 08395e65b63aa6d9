/*
 * Inflates the consult_audio_recorder_dialog layout, whose root is a FrameLayout, and holds an
 * ImageView (ivStatusImg) and two TextViews (tvCountDown, tvTip) from it. inflate builds the view
 * tree, and bind resolves the three children in order, throwing on the first absent one. The
 * constructor only stores what bind found.
 */
package com.garlelin.consult.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlelin.consult.R;

public final class ConsultAudioRecorderDialogBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView ivStatusImg;

  @NonNull
  public final TextView tvCountDown;

  @NonNull
  public final TextView tvTip;

  public ConsultAudioRecorderDialogBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivStatusImg, @NonNull TextView tvCountDown, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.ivStatusImg = ivStatusImg;
    this.tvCountDown = tvCountDown;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConsultAudioRecorderDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConsultAudioRecorderDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes inflate return the FrameLayout itself rather than parent, so bind casts
    // the right view. Attachment, when asked for, happens next and requires parent to be non-null.
    View root = inflater.inflate(R.layout.consult_audio_recorder_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConsultAudioRecorderDialogBinding bind(@NonNull View rootView) {
    // A missing child view breaks out and is reported by its resource name.
    int id;
    // Lookups go iv_status_img, tv_count_down, tv_tip. If only tv_tip is missing, the first two
    // finds are discarded and the exception names tv_tip.
    missingId: {
      id = R.id.iv_status_img;
      ImageView ivStatusImg = ViewBindings.findChildViewById(rootView, id);
      if (ivStatusImg == null) {
        break missingId;
      }

      id = R.id.tv_count_down;
      TextView tvCountDown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDown == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // A root other than a FrameLayout fails here with ClassCastException, and only after all
      // three lookups succeed.
      return new ConsultAudioRecorderDialogBinding((FrameLayout) rootView, ivStatusImg,
          tvCountDown, tvTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
