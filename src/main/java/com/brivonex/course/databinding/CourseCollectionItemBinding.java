/*
 * Binds the course collection item layout to typed fields for its cover image and three text
 * views. inflate builds the view tree from the layout and hands the root to bind. bind finds every
 * required child by id and fails fast with the resource name of the first one that is absent. The
 * fields are final and filled once by the constructor, so a binding always refers to the views of
 * a single inflated root.
 */
package com.brivonex.course.databinding;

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

import com.brivonex.course.R;

public final class CourseCollectionItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final TextView tvLearnCourse;

  @NonNull
  public final TextView tvSpeakerIntroduce;

  @NonNull
  public final TextView tvTitle;

  public CourseCollectionItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCover, @NonNull TextView tvLearnCourse,
      @NonNull TextView tvSpeakerIntroduce, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.tvLearnCourse = tvLearnCourse;
    this.tvSpeakerIntroduce = tvSpeakerIntroduce;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseCollectionItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout params from the XML are not resolved against
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseCollectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so the call returns the layout root instead of the parent. When
    // attachToParent is true the root is added afterwards, and parent must then be non-null.
    View root = inflater.inflate(R.layout.course_collection_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseCollectionItemBinding bind(@NonNull View rootView) {
    // The first missing child breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.tv_learn_course;
      TextView tvLearnCourse = ViewBindings.findChildViewById(rootView, id);
      if (tvLearnCourse == null) {
        break missingId;
      }

      id = R.id.tv_speaker_introduce;
      TextView tvSpeakerIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeakerIntroduce == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new CourseCollectionItemBinding((ConstraintLayout) rootView, ivCover, tvLearnCourse,
          tvSpeakerIntroduce, tvTitle);
    }
    // Turns the numeric id that failed into its resource name, so the message reads like
    // package:id/tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
