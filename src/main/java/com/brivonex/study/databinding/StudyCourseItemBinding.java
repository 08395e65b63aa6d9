/*
 * Binds the study_course_item layout, a CardView with a cover image and three text views, to typed
 * fields. inflate creates the view tree and passes its root to bind. bind finds the four children
 * by id in order and fails on the first one that is missing. The resulting object only holds the
 * references it was given.
 */
package com.brivonex.study.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivonex.study.R;

public final class StudyCourseItemBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final TextView tvShortInfo;

  @NonNull
  public final TextView tvSpeak;

  @NonNull
  public final TextView tvTitle;

  public StudyCourseItemBinding(@NonNull CardView rootView, @NonNull ImageView ivCover,
      @NonNull TextView tvShortInfo, @NonNull TextView tvSpeak, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.tvShortInfo = tvShortInfo;
    this.tvSpeak = tvSpeak;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static StudyCourseItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudyCourseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout params during inflation. The view is added to it separately, only
    // when attachToParent is true, and that case then needs a non-null parent.
    View root = inflater.inflate(R.layout.study_course_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudyCourseItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is named in the exception.
    int id;
    missingId: {
      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.tv_short_info;
      TextView tvShortInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvShortInfo == null) {
        break missingId;
      }

      id = R.id.tv_speak;
      TextView tvSpeak = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeak == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; the cast throws ClassCastException if the root
      // is not a CardView.
      return new StudyCourseItemBinding((CardView) rootView, ivCover, tvShortInfo, tvSpeak,
          tvTitle);
    }
    // id holds the first id that was not found, for example R.id.tv_speak when iv_cover and
    // tv_short_info exist but tv_speak does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
