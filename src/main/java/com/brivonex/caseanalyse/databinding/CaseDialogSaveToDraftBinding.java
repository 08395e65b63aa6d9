/*
 * Holds typed references to the views of the case_dialog_save_to_draft layout: a LinearLayout root
 * with three TextViews, tvCancel, tvNoSave and tvSave. inflate loads the layout, optionally adds
 * it to a parent, and passes the root to bind. bind looks up the three ids in that order and
 * throws for the first one missing.
 */
package com.brivonex.caseanalyse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivonex.caseanalyse.R;

public final class CaseDialogSaveToDraftBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvNoSave;

  @NonNull
  public final TextView tvSave;

  public CaseDialogSaveToDraftBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCancel,
      @NonNull TextView tvNoSave, @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvNoSave = tvNoSave;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CaseDialogSaveToDraftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CaseDialogSaveToDraftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment stays false in this call so the returned view is the inflated root, not the
    // parent. The parent is used only for layout params, and the optional addView follows.
    View root = inflater.inflate(R.layout.case_dialog_save_to_draft, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CaseDialogSaveToDraftBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its id.
    int id;
    missingId: {
      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      // For example, a tree with tv_cancel but no tv_no_save breaks here with id set to
      // R.id.tv_no_save, so tv_save is never searched.
      id = R.id.tv_no_save;
      TextView tvNoSave = ViewBindings.findChildViewById(rootView, id);
      if (tvNoSave == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      return new CaseDialogSaveToDraftBinding((LinearLayout) rootView, tvCancel, tvNoSave, tvSave);
    }
    // The numeric id is turned back into its resource name so the message reads as
    // package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
