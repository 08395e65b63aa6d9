/*
 * Holds typed references to the views of the consult_evluate_dialog layout: a ConstraintLayout
 * root with a close image, a rating bar and three text views, one of them a BLTextView. Callers
 * either use one of the two inflate methods, which both end in bind, or call bind on a view tree
 * they already have. bind looks up each child by ID and builds the object, or throws
 * NullPointerException naming the first ID it cannot find. The fields are final and set once in
 * the constructor, so an instance stays tied to one view tree.
 */
package com.garlelin.consult.databinding;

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

import com.garlelin.consult.R;
import com.noober.background.view.BLTextView;

public final class ConsultEvluateDialogBinding implements ViewBinding {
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

  /**
   * Stores the views as given and checks nothing, so only views reached through bind are known to
   * be non-null.
   */
  public ConsultEvluateDialogBinding(@NonNull ConstraintLayout rootView,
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
  public static ConsultEvluateDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConsultEvluateDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for that
    // parent's type, while the attach step is left to the check below.
    View root = inflater.inflate(R.layout.consult_evluate_dialog, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent; with a null parent this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConsultEvluateDialogBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // id is declared outside the block so that after a break it still holds the failed ID: with
    // tv_dialog_appeal absent, the first two lookups pass, id ends as R.id.tv_dialog_appeal, and
    // the message names it.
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
      BLTextView tvDialogContent = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogContent == null) {
        break missingId;
      }

      id = R.id.tv_dialog_title;
      TextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's top view is not a ConstraintLayout.
      return new ConsultEvluateDialogBinding((ConstraintLayout) rootView, ivDialogClose,
          ratingBarDialog, tvDialogAppeal, tvDialogContent, tvDialogTitle);
    }
    // getResourceName gives the full name in package:id/entry form, so the message shows exactly
    // which entry is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
