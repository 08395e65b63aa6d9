/*
 * Wraps the word-style dialog layout, exposing its five image views, named for bold, three header
 * levels and italics, as typed fields. Both inflate overloads funnel into bind. bind checks the
 * children in turn and either builds the binding or throws naming the first missing id. The object
 * then only hands out those references and its LinearLayout root.
 */
package com.brivonex.richedit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivonex.richedit.R;

public final class RicheditWorldStyleDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivBold;

  @NonNull
  public final ImageView ivHeader1;

  @NonNull
  public final ImageView ivHeader2;

  @NonNull
  public final ImageView ivHeader3;

  @NonNull
  public final ImageView ivItalics;

  /**
   * Holds the six views exactly as passed, with no null checks.
   */
  public RicheditWorldStyleDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBold, @NonNull ImageView ivHeader1, @NonNull ImageView ivHeader2,
      @NonNull ImageView ivHeader3, @NonNull ImageView ivItalics) {
    this.rootView = rootView;
    this.ivBold = ivBold;
    this.ivHeader1 = ivHeader1;
    this.ivHeader2 = ivHeader2;
    this.ivHeader3 = ivHeader3;
    this.ivItalics = ivItalics;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RicheditWorldStyleDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RicheditWorldStyleDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached makes the call return the dialog's own root even when a parent is
    // given, so bind looks up children under the right view.
    View root = inflater.inflate(R.layout.richedit_world_style_dialog, parent, false);
    // When true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RicheditWorldStyleDialogBinding bind(@NonNull View rootView) {
    // Any missing child view leaves the block and reports its id.
    int id;
    missingId: {
      // Lookup order fixes which id is reported: if iv_bold exists but iv_header1 and iv_header3
      // are absent, the break happens at iv_header1 and only that name appears.
      id = R.id.iv_bold;
      ImageView ivBold = ViewBindings.findChildViewById(rootView, id);
      if (ivBold == null) {
        break missingId;
      }
      id = R.id.iv_header1;
      ImageView ivHeader1 = ViewBindings.findChildViewById(rootView, id);
      if (ivHeader1 == null) {
        break missingId;
      }
      id = R.id.iv_header2;
      ImageView ivHeader2 = ViewBindings.findChildViewById(rootView, id);
      if (ivHeader2 == null) {
        break missingId;
      }
      id = R.id.iv_header3;
      ImageView ivHeader3 = ViewBindings.findChildViewById(rootView, id);
      if (ivHeader3 == null) {
        break missingId;
      }
      id = R.id.iv_italics;
      ImageView ivItalics = ViewBindings.findChildViewById(rootView, id);
      if (ivItalics == null) {
        break missingId;
      }
      // The root is cast to LinearLayout unchecked, so a different root type throws here.
      return new RicheditWorldStyleDialogBinding((LinearLayout) rootView, ivBold, ivHeader1,
          ivHeader2, ivHeader3, ivItalics);
    }
    // Resolving through the root's resources turns the stored R id into a readable name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
