/*
 * Ties the views of the case_add_mosaic_activity layout to typed fields: a SelectableTextView and
 * three TextViews under a ConstraintLayout root. inflate builds the tree and passes its root to
 * bind. bind finds the four children by id in order and either returns a binding holding them or
 * throws with the missing id's resource name. After construction the binding only passes these
 * references on.
 */
package com.brivonex.caseanalyse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivonex.caseanalyse.R;
import com.brivonex.caseanalyse.widgets.selecttext.SelectableTextView;

public final class CaseAddMosaicActivityBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SelectableTextView mSelectText;

  @NonNull
  public final TextView masaicSubmit;

  @NonNull
  public final TextView masaicTitle;

  @NonNull
  public final TextView mosaicCacel;

  public CaseAddMosaicActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull SelectableTextView mSelectText, @NonNull TextView masaicSubmit,
      @NonNull TextView masaicTitle, @NonNull TextView mosaicCacel) {
    this.rootView = rootView;
    this.mSelectText = mSelectText;
    this.masaicSubmit = masaicSubmit;
    this.masaicTitle = masaicTitle;
    this.mosaicCacel = mosaicCacel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CaseAddMosaicActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CaseAddMosaicActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so bind receives the layout root itself; when
    // attachToParent is true, the root is added to parent below, which then must not be null.
    View root = inflater.inflate(R.layout.case_add_mosaic_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CaseAddMosaicActivityBinding bind(@NonNull View rootView) {
    // The labelled block lets any failed lookup jump straight to the shared error path with id
    // still set to the view that was not found.
    int id;
    missingId: {
      id = R.id.mSelectText;
      SelectableTextView mSelectText = ViewBindings.findChildViewById(rootView, id);
      if (mSelectText == null) {
        break missingId;
      }

      id = R.id.masaic_submit;
      TextView masaicSubmit = ViewBindings.findChildViewById(rootView, id);
      if (masaicSubmit == null) {
        break missingId;
      }

      id = R.id.masaic_title;
      TextView masaicTitle = ViewBindings.findChildViewById(rootView, id);
      if (masaicTitle == null) {
        break missingId;
      }

      // This is the last of the four lookups; reaching it means mSelectText, masaicSubmit and
      // masaicTitle were all found.
      id = R.id.mosaic_cacel;
      TextView mosaicCacel = ViewBindings.findChildViewById(rootView, id);
      if (mosaicCacel == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a layout whose root is another type throws
      // ClassCastException here even though every child was found.
      return new CaseAddMosaicActivityBinding((ConstraintLayout) rootView, mSelectText,
          masaicSubmit, masaicTitle, mosaicCacel);
    }
    // Example: if masaic_title is absent, id holds R.id.masaic_title, and the message ends with
    // that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
