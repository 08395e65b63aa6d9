/*
 * Inflates or wraps the complete_confirmation_activity layout, a LinearLayout root containing a
 * RecyclerView and a LimitEditorView, and exposes both as public final fields. Each inflate
 * overload inflates the layout and passes the root to bind, which finds the two children in order.
 * A binding is returned only when both are present; otherwise a NullPointerException names the
 * first missing id.
 */
package com.brivonex.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivonex.doctor.R;
import com.brivonex.doctor.commonlibrary.widgets.LimitEditorView;

public final class CompleteConfirmationActivityBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView choosePhoto;

  @NonNull
  public final LimitEditorView tradingCompleteConfirmationEdit;

  public CompleteConfirmationActivityBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView choosePhoto,
      @NonNull LimitEditorView tradingCompleteConfirmationEdit) {
    this.rootView = rootView;
    this.choosePhoto = choosePhoto;
    this.tradingCompleteConfirmationEdit = tradingCompleteConfirmationEdit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CompleteConfirmationActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not applied until the view is added
    // somewhere with its own LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CompleteConfirmationActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is this layout's root; attaching to parent, when
    // requested, is done separately through addView.
    View root = inflater.inflate(R.layout.complete_confirmation_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CompleteConfirmationActivityBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the first missing one can be reported.
    int id;
    missingId: {
      id = R.id.choose_photo;
      RecyclerView choosePhoto = ViewBindings.findChildViewById(rootView, id);
      if (choosePhoto == null) {
        break missingId;
      }

      // The field tradingCompleteConfirmationEdit is filled from the underscored id
      // trading_complete_confirmation_edit, so renaming either one means renaming both.
      id = R.id.trading_complete_confirmation_edit;
      LimitEditorView tradingCompleteConfirmationEdit = ViewBindings.findChildViewById(rootView, id);
      if (tradingCompleteConfirmationEdit == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after both lookups succeed; any other root type
      // throws ClassCastException here.
      return new CompleteConfirmationActivityBinding((LinearLayout) rootView, choosePhoto,
          tradingCompleteConfirmationEdit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
