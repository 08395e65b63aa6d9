/*
 * Binds the case_mosaic_activity layout. inflate builds the view tree, and bind looks up a
 * SelectableTextView and three TextViews beneath the ConstraintLayout root and wraps them with it.
 * The fields are final, so each binding holds one fixed set of views from a single inflated tree.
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

public final class CaseMosaicActivityBinding implements ViewBinding {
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

  public CaseMosaicActivityBinding(@NonNull ConstraintLayout rootView,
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
  public static CaseMosaicActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root stays outside any
    // hierarchy until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CaseMosaicActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's root, which bind needs to cast. The
    // root is attached to parent below only when asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.case_mosaic_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CaseMosaicActivityBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its ID.
    int id;
    missingId: {
      // The SelectableTextView is checked first; if it is absent, the method throws without
      // looking up the three TextViews.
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

      id = R.id.mosaic_cacel;
      TextView mosaicCacel = ViewBindings.findChildViewById(rootView, id);
      if (mosaicCacel == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; another root type throws
      // ClassCastException.
      return new CaseMosaicActivityBinding((ConstraintLayout) rootView, mSelectText, masaicSubmit,
          masaicTitle, mosaicCacel);
    }
    // id keeps the value from the failed step. With masaic_submit present but masaic_title
    // missing, the message carries the full resource name of R.id.masaic_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
