/*
 * Wraps the video_select_grade_dialog layout: a ConstraintLayout root holding a RecyclerView for
 * grades, a cancel text and a plain View. Both inflate paths create the layout detached and hand
 * its root to bind. bind resolves the three ids in a fixed order and stops at the first one
 * absent. The fields are final and set only by the constructor, so a binding stays tied to the one
 * view tree it was built from.
 */
package com.brivonex.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivonex.video.R;

public final class VideoSelectGradeDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvGrade;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final View viewGrade;

  public VideoSelectGradeDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvGrade, @NonNull TextView tvCancel, @NonNull View viewGrade) {
    this.rootView = rootView;
    this.rvGrade = rvGrade;
    this.tvCancel = tvCancel;
    this.viewGrade = viewGrade;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoSelectGradeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoSelectGradeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so the returned view is the layout root; when
    // attachToParent is true, a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.video_select_grade_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoSelectGradeDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run rv_grade, then tv_cancel, then view_grade; whichever id is in place when the
    // block breaks is the one named in the exception message.
    missingId: {
      id = R.id.rv_grade;
      RecyclerView rvGrade = ViewBindings.findChildViewById(rootView, id);
      if (rvGrade == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.view_grade;
      View viewGrade = ViewBindings.findChildViewById(rootView, id);
      if (viewGrade == null) {
        break missingId;
      }

      // A root of any type other than ConstraintLayout fails this cast with ClassCastException
      // even when all three children exist.
      return new VideoSelectGradeDialogBinding((ConstraintLayout) rootView, rvGrade, tvCancel,
          viewGrade);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
