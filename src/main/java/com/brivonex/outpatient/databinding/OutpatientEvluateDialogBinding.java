/*
 * Binds the outpatient_evluate_dialog layout, a close image, a rating bar and three text views, to
 * final fields. The binding is built either by inflating the layout or by calling bind on an
 * existing tree. bind checks each child id in turn and throws a NullPointerException naming the
 * first one that is absent.
 */
package com.brivonex.outpatient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLTextView;
import com.brivonex.outpatient.R;

public final class OutpatientEvluateDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDialogClose;

  @NonNull
  public final RatingBar ratingBarDialog;

  @NonNull
  public final TextView tvDialogAppeal;

  @NonNull
  public final BLTextView tvDialogContent;

  @NonNull
  public final TextView tvDialogTitle;

  public OutpatientEvluateDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivDialogClose, @NonNull RatingBar ratingBarDialog,
      @NonNull TextView tvDialogAppeal, @NonNull BLTextView tvDialogContent,
      @NonNull TextView tvDialogTitle) {
    this.rootView = rootView;
    this.ivDialogClose = ivDialogClose;
    this.ratingBarDialog = ratingBarDialog;
    this.tvDialogAppeal = tvDialogAppeal;
    this.tvDialogContent = tvDialogContent;
    this.tvDialogTitle = tvDialogTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OutpatientEvluateDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OutpatientEvluateDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so bind always receives the layout's own root. When
    // attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.outpatient_evluate_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OutpatientEvluateDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported after the block.
    int id;
    // Any break lands after this block with id naming the failed lookup. For example, a missing
    // rating_bar_dialog leaves id at R.id.rating_bar_dialog and skips the remaining three lookups.
    missingId: {
      id = R.id.iv_dialog_close;
      ImageView ivDialogClose = ViewBindings.findChildViewById(rootView, id);
      if (ivDialogClose == null) {
        break missingId;
      }

      id = R.id.rating_bar_dialog;
      RatingBar ratingBarDialog = ViewBindings.findChildViewById(rootView, id);
      if (ratingBarDialog == null) {
        break missingId;
      }

      id = R.id.tv_dialog_appeal;
      TextView tvDialogAppeal = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogAppeal == null) {
        break missingId;
      }

      id = R.id.tv_dialog_content;
      // Declared as BLTextView, so the view under tv_dialog_content must be of that class, or this
      // assignment fails with a ClassCastException.
      BLTextView tvDialogContent = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogContent == null) {
        break missingId;
      }

      id = R.id.tv_dialog_title;
      TextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      // The root is cast without a check, so a layout whose top element is not a ConstraintLayout
      // fails here with a ClassCastException.
      return new OutpatientEvluateDialogBinding((ConstraintLayout) rootView, ivDialogClose,
          ratingBarDialog, tvDialogAppeal, tvDialogContent, tvDialogTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
