/*
 * Wraps a layout as typed references to its root LinearLayout and fourteen child views, among them
 * two ConstraintLayout sections, a title field, several image and text views and one plain View.
 * Callers get an instance from inflate, which inflates the layout and passes its root to bind, or
 * from bind on a root they already hold. bind requires all fourteen IDs to resolve; the first one
 * missing stops the lookups and raises an exception naming that ID, so no partly filled binding is
 * ever returned.
 */
package com.brivonex.richedit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLTextView;
import com.brivonex.richedit.R;

/**
 * This class implements a {@link ViewBinding} for the layout file {@code richedit_case_activity.xml}.
 */
public final class RicheditCaseActivityBinding implements ViewBinding {
  /**
   * The same view given to bind, cast to LinearLayout; getRoot returns it.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clCaseHistory;

  @NonNull
  public final ConstraintLayout clCaseNote;

  @NonNull
  public final EditText etTitle;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCaseEdit;

  @NonNull
  public final ImageView ivDoctorNoteEdit;

  @NonNull
  public final ImageView ivPreview;

  @NonNull
  public final TextView tvCaseContent;

  @NonNull
  public final TextView tvCaseTitle;

  @NonNull
  public final TextView tvDoctorNoteContent;

  @NonNull
  public final TextView tvDoctorNoteTitle;

  @NonNull
  public final BLTextView tvNext;

  @NonNull
  public final TextView tvWordNumber;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View viewLine1;

  public RicheditCaseActivityBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clCaseHistory, @NonNull ConstraintLayout clCaseNote,
      @NonNull EditText etTitle, @NonNull ImageView ivBack, @NonNull ImageView ivCaseEdit,
      @NonNull ImageView ivDoctorNoteEdit, @NonNull ImageView ivPreview,
      @NonNull TextView tvCaseContent, @NonNull TextView tvCaseTitle,
      @NonNull TextView tvDoctorNoteContent, @NonNull TextView tvDoctorNoteTitle,
      @NonNull BLTextView tvNext, @NonNull TextView tvWordNumber, @NonNull View viewLine1) {
    // Stores each reference as given with no null checks; bind is the path that proves every view
    // exists.
    this.rootView = rootView;
    this.clCaseHistory = clCaseHistory;
    this.clCaseNote = clCaseNote;
    this.etTitle = etTitle;
    this.ivBack = ivBack;
    this.ivCaseEdit = ivCaseEdit;
    this.ivDoctorNoteEdit = ivDoctorNoteEdit;
    this.ivPreview = ivPreview;
    this.tvCaseContent = tvCaseContent;
    this.tvCaseTitle = tvCaseTitle;
    this.tvDoctorNoteContent = tvDoctorNoteContent;
    this.tvDoctorNoteTitle = tvDoctorNoteTitle;
    this.tvNext = tvNext;
    this.tvWordNumber = tvWordNumber;
    this.viewLine1 = viewLine1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RicheditCaseActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so layout params come only from the inflater's defaults and the root
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RicheditCaseActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so this call returns the layout root rather than parent, while
    // parent, if present, shapes the root's layout params.
    View root = inflater.inflate(R.layout.richedit_case_activity, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RicheditCaseActivityBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup so that after a break it names the view that failed.
    // Example: if cl_case_history and cl_case_note resolve but et_title does not, the third break
    // exits with id equal to R.id.et_title, and the eleven lookups after it are skipped.
    missingId: {
      id = R.id.cl_case_history;
      ConstraintLayout clCaseHistory = ViewBindings.findChildViewById(rootView, id);
      if (clCaseHistory == null) {
        break missingId;
      }

      id = R.id.cl_case_note;
      ConstraintLayout clCaseNote = ViewBindings.findChildViewById(rootView, id);
      if (clCaseNote == null) {
        break missingId;
      }

      id = R.id.et_title;
      EditText etTitle = ViewBindings.findChildViewById(rootView, id);
      if (etTitle == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_case_edit;
      ImageView ivCaseEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivCaseEdit == null) {
        break missingId;
      }

      id = R.id.iv_doctor_note_edit;
      ImageView ivDoctorNoteEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivDoctorNoteEdit == null) {
        break missingId;
      }

      id = R.id.iv_preview;
      ImageView ivPreview = ViewBindings.findChildViewById(rootView, id);
      if (ivPreview == null) {
        break missingId;
      }

      id = R.id.tv_case_content;
      TextView tvCaseContent = ViewBindings.findChildViewById(rootView, id);
      if (tvCaseContent == null) {
        break missingId;
      }

      id = R.id.tv_case_title;
      TextView tvCaseTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCaseTitle == null) {
        break missingId;
      }

      id = R.id.tv_doctor_note_content;
      TextView tvDoctorNoteContent = ViewBindings.findChildViewById(rootView, id);
      if (tvDoctorNoteContent == null) {
        break missingId;
      }

      id = R.id.tv_doctor_note_title;
      TextView tvDoctorNoteTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDoctorNoteTitle == null) {
        break missingId;
      }

      id = R.id.tv_next;
      BLTextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_word_number;
      TextView tvWordNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvWordNumber == null) {
        break missingId;
      }

      id = R.id.view_line_1;
      View viewLine1 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine1 == null) {
        break missingId;
      }

      // Built only once all fourteen lookups succeed; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new RicheditCaseActivityBinding((LinearLayout) rootView, clCaseHistory, clCaseNote,
          etTitle, ivBack, ivCaseEdit, ivDoctorNoteEdit, ivPreview, tvCaseContent, tvCaseTitle,
          tvDoctorNoteContent, tvDoctorNoteTitle, tvNext, tvWordNumber, viewLine1);
    }
    // getResourceName converts the numeric id into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as NullPointerException, so a caller catching only other exception
    // types will not intercept a missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
