/*
 * Binds the course search result item layout to its ConstraintLayout root and seven child views,
 * among them a keyword row with its BLTextView and a plain View. inflate builds the tree and calls
 * bind. bind resolves each child by id in declaration order and throws with the resource name of
 * the first one not found. The binding holds only final references, so all seven children are
 * present and correctly typed once construction succeeds.
 */
package com.brivonex.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLTextView;
import com.brivonex.course.R;

public final class CourseSearchItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final LinearLayout llKeyWord;

  /**
   * BLTextView comes from the noober background library, so the layout must use it or a subclass
   * for tv_key_word.
   */
  @NonNull
  public final BLTextView tvKeyWord;

  @NonNull
  public final TextView tvLearnCourse;

  @NonNull
  public final TextView tvSpeakerIntroduce;

  @NonNull
  public final TextView tvTitle;

  /**
   * Held as a plain View, so any view class may carry this id.
   */
  @NonNull
  public final View viewBottomLine;

  public CourseSearchItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivCover,
      @NonNull LinearLayout llKeyWord, @NonNull BLTextView tvKeyWord,
      @NonNull TextView tvLearnCourse, @NonNull TextView tvSpeakerIntroduce,
      @NonNull TextView tvTitle, @NonNull View viewBottomLine) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.llKeyWord = llKeyWord;
    this.tvKeyWord = tvKeyWord;
    this.tvLearnCourse = tvLearnCourse;
    this.tvSpeakerIntroduce = tvSpeakerIntroduce;
    this.tvTitle = tvTitle;
    this.viewBottomLine = viewBottomLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseSearchItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, inflation resolves no container layout params for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseSearchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the return value as the item root. The manual addView
    // follows only when attachToParent is true, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.course_search_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseSearchItemBinding bind(@NonNull View rootView) {
    // The first missing child breaks out with its id for the error message.
    int id;
    // If both ll_key_word and view_bottom_line are absent, the lookup stops at ll_key_word, so
    // only that id reaches the message.
    missingId: {
      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.ll_key_word;
      LinearLayout llKeyWord = ViewBindings.findChildViewById(rootView, id);
      if (llKeyWord == null) {
        break missingId;
      }

      id = R.id.tv_key_word;
      BLTextView tvKeyWord = ViewBindings.findChildViewById(rootView, id);
      if (tvKeyWord == null) {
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

      id = R.id.view_bottom_line;
      View viewBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomLine == null) {
        break missingId;
      }

      // Throws ClassCastException instead of the missing-view error if the layout root is not a
      // ConstraintLayout.
      return new CourseSearchItemBinding((ConstraintLayout) rootView, ivCover, llKeyWord,
          tvKeyWord, tvLearnCourse, tvSpeakerIntroduce, tvTitle, viewBottomLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
