/*
 * Binds the view_limiteditor layout, an EditText together with a TextView, under a RelativeLayout
 * root. bind looks up both by id, the EditText first, and builds the binding only when both are
 * found; otherwise it throws a NullPointerException naming the missing id.
 */
package com.brivonex.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivonex.doctor.R;

public final class ViewLimiteditorBinding implements ViewBinding {
  /**
   * Returned by getRoot; comes from casting the bound view to RelativeLayout, so a tree with a
   * different top view fails with a ClassCastException.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final EditText mEditText;

  @NonNull
  public final TextView mTvLimitText;

  public ViewLimiteditorBinding(@NonNull RelativeLayout rootView, @NonNull EditText mEditText,
      @NonNull TextView mTvLimitText) {
    this.rootView = rootView;
    this.mEditText = mEditText;
    this.mTvLimitText = mTvLimitText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLimiteditorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLimiteditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied through addView below rather than by the inflater, so bind
    // receives the layout root and not the parent.
    View root = inflater.inflate(R.layout.view_limiteditor, parent, false);
    // A true attachToParent with a null parent fails on this call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLimiteditorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked first, so if both views are absent the error names mEditText.
      id = R.id.mEditText;
      EditText mEditText = ViewBindings.findChildViewById(rootView, id);
      if (mEditText == null) {
        break missingId;
      }

      id = R.id.mTvLimitText;
      TextView mTvLimitText = ViewBindings.findChildViewById(rootView, id);
      if (mTvLimitText == null) {
        break missingId;
      }

      return new ViewLimiteditorBinding((RelativeLayout) rootView, mEditText, mTvLimitText);
    }
    // Reports the failed lookup by its resource name, taken from the id still held in id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
