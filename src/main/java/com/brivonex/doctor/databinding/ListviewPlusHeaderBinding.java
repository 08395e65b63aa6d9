/*
 * Binds the listview_plus_header layout's six required children to final fields, with the root
 * typed as LinearLayout. Both inflate overloads end in bind, which looks each child up by id in a
 * fixed order. It returns a binding only when all six are present; otherwise it throws a
 * NullPointerException naming the first id that was not found.
 */
package com.brivonex.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivonex.doctor.R;

public final class ListviewPlusHeaderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView listviewPlusHeaderArrow;

  @NonNull
  public final RelativeLayout listviewPlusHeaderContent;

  @NonNull
  public final TextView listviewPlusHeaderHintTextview;

  @NonNull
  public final ProgressBar listviewPlusHeaderProgressbar;

  /**
   * Unlike the other children, this one is itself a LinearLayout, so bind expects that type both
   * at the root and under this id.
   */
  @NonNull
  public final LinearLayout listviewPlusHeaderText;

  @NonNull
  public final TextView listviewPlusHeaderTime;

  public ListviewPlusHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView listviewPlusHeaderArrow,
      @NonNull RelativeLayout listviewPlusHeaderContent,
      @NonNull TextView listviewPlusHeaderHintTextview,
      @NonNull ProgressBar listviewPlusHeaderProgressbar,
      @NonNull LinearLayout listviewPlusHeaderText, @NonNull TextView listviewPlusHeaderTime) {
    this.rootView = rootView;
    this.listviewPlusHeaderArrow = listviewPlusHeaderArrow;
    this.listviewPlusHeaderContent = listviewPlusHeaderContent;
    this.listviewPlusHeaderHintTextview = listviewPlusHeaderHintTextview;
    this.listviewPlusHeaderProgressbar = listviewPlusHeaderProgressbar;
    this.listviewPlusHeaderText = listviewPlusHeaderText;
    this.listviewPlusHeaderTime = listviewPlusHeaderTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListviewPlusHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListviewPlusHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching and so from returning parent instead of the header's
    // root. The addView below does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.listview_plus_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListviewPlusHeaderBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its resource name.
    int id;
    // id is updated before each lookup, so after a break it still holds the failed id. Example: if
    // only listview_plus_header_time is missing, the five earlier lookups succeed and the message
    // names that time view.
    missingId: {
      id = R.id.listview_plus_header_arrow;
      ImageView listviewPlusHeaderArrow = ViewBindings.findChildViewById(rootView, id);
      if (listviewPlusHeaderArrow == null) {
        break missingId;
      }

      id = R.id.listview_plus_header_content;
      RelativeLayout listviewPlusHeaderContent = ViewBindings.findChildViewById(rootView, id);
      if (listviewPlusHeaderContent == null) {
        break missingId;
      }

      id = R.id.listview_plus_header_hint_textview;
      TextView listviewPlusHeaderHintTextview = ViewBindings.findChildViewById(rootView, id);
      if (listviewPlusHeaderHintTextview == null) {
        break missingId;
      }

      id = R.id.listview_plus_header_progressbar;
      ProgressBar listviewPlusHeaderProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (listviewPlusHeaderProgressbar == null) {
        break missingId;
      }

      id = R.id.listview_plus_header_text;
      LinearLayout listviewPlusHeaderText = ViewBindings.findChildViewById(rootView, id);
      if (listviewPlusHeaderText == null) {
        break missingId;
      }

      id = R.id.listview_plus_header_time;
      TextView listviewPlusHeaderTime = ViewBindings.findChildViewById(rootView, id);
      if (listviewPlusHeaderTime == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameters. Several share a type (two
      // TextViews, and two LinearLayouts counting the root), so a swap would still compile.
      return new ListviewPlusHeaderBinding((LinearLayout) rootView, listviewPlusHeaderArrow,
          listviewPlusHeaderContent, listviewPlusHeaderHintTextview, listviewPlusHeaderProgressbar,
          listviewPlusHeaderText, listviewPlusHeaderTime);
    }
    // Reached only after a break; getResourceName gives the package:id/name form appended to the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
