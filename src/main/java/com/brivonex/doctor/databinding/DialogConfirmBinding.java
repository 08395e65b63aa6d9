/*
 * Gives typed access to the views of the dialog_confirm layout. Both inflate methods end in bind,
 * which looks up four TextViews below the root and hands them, with the root, to the constructor.
 * The fields are final, so the object stays tied to the tree it was bound to.
 */
package com.brivonex.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivonex.doctor.R;

public final class DialogConfirmBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView confirmDialogCancel;

  @NonNull
  public final TextView confirmDialogDetermine;

  @NonNull
  public final TextView dialogContent;

  @NonNull
  public final TextView dialogTitle;

  public DialogConfirmBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView confirmDialogCancel, @NonNull TextView confirmDialogDetermine,
      @NonNull TextView dialogContent, @NonNull TextView dialogTitle) {
    this.rootView = rootView;
    this.confirmDialogCancel = confirmDialogCancel;
    this.confirmDialogDetermine = confirmDialogDetermine;
    this.dialogContent = dialogContent;
    this.dialogTitle = dialogTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, a non-null parent still supplies layout params, but the returned
    // view is the layout's own root, which is what bind expects.
    View root = inflater.inflate(R.layout.dialog_confirm, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConfirmBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the error.
    int id;
    // A failed lookup breaks to the throw with id still set to the view it sought. For example, if
    // confirm_dialog_determine is missing, the message names it and the later lookups never run.
    missingId: {
      id = R.id.confirm_dialog_cancel;
      TextView confirmDialogCancel = ViewBindings.findChildViewById(rootView, id);
      if (confirmDialogCancel == null) {
        break missingId;
      }

      id = R.id.confirm_dialog_determine;
      TextView confirmDialogDetermine = ViewBindings.findChildViewById(rootView, id);
      if (confirmDialogDetermine == null) {
        break missingId;
      }

      id = R.id.dialog_content;
      TextView dialogContent = ViewBindings.findChildViewById(rootView, id);
      if (dialogContent == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      // The cast is unchecked: a root that is not a RelativeLayout throws ClassCastException.
      return new DialogConfirmBinding((RelativeLayout) rootView, confirmDialogCancel,
          confirmDialogDetermine, dialogContent, dialogTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
