/*
 * Wraps a layout as typed references to its root LinearLayout and eight child views, including an
 * Aztec rich text view, two toolbars, a source editor and a save button. Callers get an instance
 * from inflate, which inflates the layout and passes the new root to bind, or from bind on an
 * existing root. bind resolves each ID in a fixed order and either returns a binding with every
 * field set or throws naming the first ID that did not resolve.
 */
package com.brivonex.richedit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * This class implements a {@link ViewBinding} for the layout file {@code richedit_case_review_activity.xml}.
 */
public final class RicheditCaseReviewActivityBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to LinearLayout, and returned by getRoot.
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
  public final ImageView ivBack;

  @NonNull
  public final BLTextView tvSave;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWordNumber;

  public RicheditCaseReviewActivityBinding(@NonNull LinearLayout rootView,
      @NonNull AztecText atAztecText, @NonNull AztecToolbar atAztecToolbar,
      @NonNull RichEditAztecToolbarExt atNewAztecToolbar, @NonNull SourceViewEditText etSource,
      @NonNull ImageView ivBack, @NonNull BLTextView tvSave, @NonNull TextView tvTitle,
      @NonNull TextView tvWordNumber) {
    // Stores each reference unchecked; only bind ensures none of them is null.
    this.rootView = rootView;
    this.atAztecText = atAztecText;
    this.atAztecToolbar = atAztecToolbar;
    this.atNewAztecToolbar = atNewAztecToolbar;
    this.etSource = etSource;
    this.ivBack = ivBack;
    this.tvSave = tvSave;
    this.tvTitle = tvTitle;
    this.tvWordNumber = tvWordNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RicheditCaseReviewActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Supplies no parent, so the returned root is not attached to any hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RicheditCaseReviewActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is passed as false so this call returns the inflated root, not parent; attaching,
    // when asked, is done just below.
    View root = inflater.inflate(R.layout.richedit_case_review_activity, parent, false);
    if (attachToParent) {
      // parent may be null in the signature, but null here with attachToParent true throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RicheditCaseReviewActivityBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes id first, so a break carries the failing ID out of the block. Example: if
    // the first five views resolve but tv_save does not, id equals R.id.tv_save at the break and
    // tv_title and tv_word_number are never looked up.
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

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_save;
      BLTextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_word_number;
      TextView tvWordNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvWordNumber == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new RicheditCaseReviewActivityBinding((LinearLayout) rootView, atAztecText,
          atAztecToolbar, atNewAztecToolbar, etSource, ivBack, tvSave, tvTitle, tvWordNumber);
    }
    // Only reached through a break; the resource name of the missing ID forms the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
