/*
 * Binds the listview_plus_footer layout's three required children, a RelativeLayout, a TextView
 * and a ProgressBar, to final fields of a binding whose root is a LinearLayout. Both inflate
 * overloads inflate the layout and pass its root to bind. bind finds each child by id and either
 * builds the binding or throws, naming the first id it could not find.
 */
package com.brivonex.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivonex.doctor.R;

public final class ListviewPlusFooterBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RelativeLayout listviewPlusFooterContent;

  @NonNull
  public final TextView listviewPlusFooterHintTextview;

  @NonNull
  public final ProgressBar listviewPlusFooterProgressbar;

  /**
   * Takes the views as given; going through bind is what ensures they are non-null.
   */
  public ListviewPlusFooterBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout listviewPlusFooterContent,
      @NonNull TextView listviewPlusFooterHintTextview,
      @NonNull ProgressBar listviewPlusFooterProgressbar) {
    this.rootView = rootView;
    this.listviewPlusFooterContent = listviewPlusFooterContent;
    this.listviewPlusFooterHintTextview = listviewPlusFooterHintTextview;
    this.listviewPlusFooterProgressbar = listviewPlusFooterProgressbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListviewPlusFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListviewPlusFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the footer's own root, not parent. When
    // attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.listview_plus_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListviewPlusFooterBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its resource name.
    int id;
    // Checks run content, hint text, then progress bar. If both the hint TextView and the
    // ProgressBar are absent, the message names listview_plus_footer_hint_textview, because id is
    // overwritten only just before each lookup.
    missingId: {
      id = R.id.listview_plus_footer_content;
      RelativeLayout listviewPlusFooterContent = ViewBindings.findChildViewById(rootView, id);
      if (listviewPlusFooterContent == null) {
        break missingId;
      }

      id = R.id.listview_plus_footer_hint_textview;
      TextView listviewPlusFooterHintTextview = ViewBindings.findChildViewById(rootView, id);
      if (listviewPlusFooterHintTextview == null) {
        break missingId;
      }

      id = R.id.listview_plus_footer_progressbar;
      ProgressBar listviewPlusFooterProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (listviewPlusFooterProgressbar == null) {
        break missingId;
      }

      // The LinearLayout cast comes after the lookups, so a root of another type fails here with
      // ClassCastException.
      return new ListviewPlusFooterBinding((LinearLayout) rootView, listviewPlusFooterContent,
          listviewPlusFooterHintTextview, listviewPlusFooterProgressbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
