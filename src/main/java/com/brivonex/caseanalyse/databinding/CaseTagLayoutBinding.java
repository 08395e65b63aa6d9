/*
 * Wraps the FrameLayout inflated from case_tag_layout and holds typed references to its close
 * ImageView and its TextView. Both inflate overloads build the view tree and hand its root to
 * bind. bind looks up each required child in a fixed order and fails on the first one absent, so a
 * returned binding always has every field set.
 */
package com.brivonex.caseanalyse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivonex.caseanalyse.R;

public final class CaseTagLayoutBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView ivTagClose;

  @NonNull
  public final TextView tvSelDisease;

  public CaseTagLayoutBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivTagClose,
      @NonNull TextView tvSelDisease) {
    this.rootView = rootView;
    this.ivTagClose = ivTagClose;
    this.tvSelDisease = tvSelDisease;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CaseTagLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CaseTagLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater use the parent to build layout
    // params without adding the view. Adding is done by hand below, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.case_tag_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CaseTagLayoutBinding bind(@NonNull View rootView) {
    // The id of the last looked-up view is kept so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_tag_close;
      ImageView ivTagClose = ViewBindings.findChildViewById(rootView, id);
      if (ivTagClose == null) {
        break missingId;
      }

      id = R.id.tv_sel_disease;
      TextView tvSelDisease = ViewBindings.findChildViewById(rootView, id);
      if (tvSelDisease == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a FrameLayout; any other root type fails here with a
      // ClassCastException instead of the missing-view error.
      return new CaseTagLayoutBinding((FrameLayout) rootView, ivTagClose, tvSelDisease);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
