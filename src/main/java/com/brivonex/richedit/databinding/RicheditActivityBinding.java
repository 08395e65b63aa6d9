/*
 * Wraps a layout as typed references to its root LinearLayout and ten child views, including an
 * Aztec rich text view, two toolbars and a source editor. Callers get an instance from inflate,
 * which inflates the layout and passes the new root to bind, or from bind on a root they already
 * hold. bind looks up every child by ID in a fixed order and either builds the binding or throws
 * naming the first ID it could not find, so a binding built by bind never holds a null field.
 */
package com.brivonex.richedit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLTextView;
import com.brivonex.richedit.R;
import com.brivonex.richedit.aztec.RichEditAztecToolbarExt;

import org.wordpress.aztec.AztecText;
import org.wordpress.aztec.source.SourceViewEditText;
import org.wordpress.aztec.toolbar.AztecToolbar;

/**
 * This class implements a {@link ViewBinding} for the layout file {@code richedit_activity.xml}.
 */
public final class RicheditActivityBinding implements ViewBinding {
  /**
   * The same view given to bind, cast to LinearLayout, and the value getRoot returns.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AztecText atAztecText;

  @NonNull
  public final AztecToolbar atAztecToolbar;

  @NonNull
  public final RichEditAztecToolbarExt atNewAztecToolbar;

  @NonNull
  public final SourceViewEditText etSource;

  @NonNull
  public final EditText etTitle;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivPreview;

  @NonNull
  public final BLTextView tvNext;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvWordNumber;

  /**
   * Stores each reference as given without checking it; only the bind path enforces that every
   * view was found.
   */
  public RicheditActivityBinding(@NonNull LinearLayout rootView, @NonNull AztecText atAztecText,
      @NonNull AztecToolbar atAztecToolbar, @NonNull RichEditAztecToolbarExt atNewAztecToolbar,
      @NonNull SourceViewEditText etSource, @NonNull EditText etTitle, @NonNull ImageView ivBack,
      @NonNull ImageView ivPreview, @NonNull BLTextView tvNext, @NonNull TextView tvTip,
      @NonNull TextView tvWordNumber) {
    this.rootView = rootView;
    this.atAztecText = atAztecText;
    this.atAztecToolbar = atAztecToolbar;
    this.atNewAztecToolbar = atNewAztecToolbar;
    this.etSource = etSource;
    this.etTitle = etTitle;
    this.ivBack = ivBack;
    this.ivPreview = ivPreview;
    this.tvNext = tvNext;
    this.tvTip = tvTip;
    this.tvWordNumber = tvWordNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RicheditActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the returned root is not attached to any view hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RicheditActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always passed to the inflater as false so the call returns the layout's
    // own root rather than parent; parent still supplies the root's layout params, and attaching
    // is done by hand below.
    View root = inflater.inflate(R.layout.richedit_activity, parent, false);
    if (attachToParent) {
      // parent is declared nullable, but passing null with attachToParent true throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RicheditActivityBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes id before its lookup, so a break leaves id naming the first view not found.
    // Example: if at_aztec_text and at_aztec_toolbar resolve but at_new_aztec_toolbar does not,
    // the third break fires with id equal to R.id.at_new_aztec_toolbar and the later lookups never
    // run.
    missingId: {
      id = R.id.at_aztec_text;
      AztecText atAztecText = ViewBindings.findChildViewById(rootView, id);
      if (atAztecText == null) {
        break missingId;
      }

      id = R.id.at_aztec_toolbar;
      AztecToolbar atAztecToolbar = ViewBindings.findChildViewById(rootView, id);
      if (atAztecToolbar == null) {
        break missingId;
      }

      id = R.id.at_new_aztec_toolbar;
      RichEditAztecToolbarExt atNewAztecToolbar = ViewBindings.findChildViewById(rootView, id);
      if (atNewAztecToolbar == null) {
        break missingId;
      }

      id = R.id.et_source;
      SourceViewEditText etSource = ViewBindings.findChildViewById(rootView, id);
      if (etSource == null) {
        break missingId;
      }

      id = R.id.et_title;
      EditText etTitle = ViewBindings.findChildViewById(rootView, id);
      if (etTitle == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_preview;
      ImageView ivPreview = ViewBindings.findChildViewById(rootView, id);
      if (ivPreview == null) {
        break missingId;
      }

      id = R.id.tv_next;
      BLTextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_word_number;
      TextView tvWordNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvWordNumber == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new RicheditActivityBinding((LinearLayout) rootView, atAztecText, atAztecToolbar,
          atNewAztecToolbar, etSource, etTitle, ivBack, ivPreview, tvNext, tvTip, tvWordNumber);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
