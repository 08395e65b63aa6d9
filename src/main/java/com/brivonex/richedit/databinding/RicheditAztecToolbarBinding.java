/*
 * Wraps a toolbar layout as typed references to its root LinearLayout and five image views.
 * inflate creates the view and hands its root to bind, which finds each child by ID in a fixed
 * order and either returns a fully populated binding or throws naming the first missing ID.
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

/**
 * This class implements a {@link ViewBinding} for the layout file {@code richedit_aztec_toolbar.xml}.
 */
public final class RicheditAztecToolbarBinding implements ViewBinding {
  /**
   * The layout root itself, not a container it was added to; getRoot returns it.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivEnd;

  @NonNull
  public final ImageView ivInsertArticle;

  @NonNull
  public final ImageView ivInsertImage;

  @NonNull
  public final ImageView ivSave;

  @NonNull
  public final ImageView ivStyle;

  public RicheditAztecToolbarBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivEnd,
      @NonNull ImageView ivInsertArticle, @NonNull ImageView ivInsertImage,
      @NonNull ImageView ivSave, @NonNull ImageView ivStyle) {
    this.rootView = rootView;
    this.ivEnd = ivEnd;
    this.ivInsertArticle = ivInsertArticle;
    this.ivInsertImage = ivInsertImage;
    this.ivSave = ivSave;
    this.ivStyle = ivStyle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RicheditAztecToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RicheditAztecToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is passed as false so the call returns the toolbar root; parent only supplies layout
    // params, and attaching happens below.
    View root = inflater.inflate(R.layout.richedit_aztec_toolbar, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if parent is null while attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RicheditAztecToolbarBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order decides what is reported: with iv_end found and iv_insert_article missing, id
    // holds R.id.iv_insert_article at the break, so that name is thrown even if later views are
    // also missing.
    missingId: {
      id = R.id.iv_end;
      ImageView ivEnd = ViewBindings.findChildViewById(rootView, id);
      if (ivEnd == null) {
        break missingId;
      }

      id = R.id.iv_insert_article;
      ImageView ivInsertArticle = ViewBindings.findChildViewById(rootView, id);
      if (ivInsertArticle == null) {
        break missingId;
      }

      id = R.id.iv_insert_image;
      ImageView ivInsertImage = ViewBindings.findChildViewById(rootView, id);
      if (ivInsertImage == null) {
        break missingId;
      }

      id = R.id.iv_save;
      ImageView ivSave = ViewBindings.findChildViewById(rootView, id);
      if (ivSave == null) {
        break missingId;
      }

      id = R.id.iv_style;
      ImageView ivStyle = ViewBindings.findChildViewById(rootView, id);
      if (ivStyle == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout; another type throws ClassCastException.
      return new RicheditAztecToolbarBinding((LinearLayout) rootView, ivEnd, ivInsertArticle,
          ivInsertImage, ivSave, ivStyle);
    }
    // Only reached via a break, with id still holding the ID of the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
