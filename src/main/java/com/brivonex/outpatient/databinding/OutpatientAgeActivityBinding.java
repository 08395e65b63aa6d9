/*
 * Holds typed references to the views of the outpatient_age_activity layout: a close image, a
 * title, a submit view and three WheelView pickers. inflate creates the layout, optionally
 * attaches it to a parent, and passes the root to bind. bind resolves each of the six children by
 * id in turn, and builds the binding only if all of them are present. The first missing one causes
 * a NullPointerException that carries its resource name. getRoot exposes the top-level
 * ConstraintLayout.
 */
package com.brivonex.outpatient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.contrarywind.view.WheelView;
import com.noober.background.view.BLTextView;
import com.brivonex.outpatient.R;

public final class OutpatientAgeActivityBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvPeriodTitle;

  @NonNull
  public final BLTextView tvSubmit;

  @NonNull
  public final WheelView wvAge1;

  @NonNull
  public final WheelView wvAge2;

  @NonNull
  public final WheelView wvTag;

  public OutpatientAgeActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivClose, @NonNull TextView tvPeriodTitle, @NonNull BLTextView tvSubmit,
      @NonNull WheelView wvAge1, @NonNull WheelView wvAge2, @NonNull WheelView wvTag) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvPeriodTitle = tvPeriodTitle;
    this.tvSubmit = tvSubmit;
    this.wvAge1 = wvAge1;
    this.wvAge2 = wvAge2;
    this.wvTag = wvTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OutpatientAgeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OutpatientAgeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; a non-null parent only supplies layout params, and
    // attaching happens just below when requested.
    View root = inflater.inflate(R.layout.outpatient_age_activity, parent, false);
    // Requires a non-null parent when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OutpatientAgeActivityBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: each lookup sets id before searching, so a break leaves id at the first view
    // that was not found.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_period_title;
      TextView tvPeriodTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPeriodTitle == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      BLTextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.wv_age1;
      WheelView wvAge1 = ViewBindings.findChildViewById(rootView, id);
      if (wvAge1 == null) {
        break missingId;
      }

      id = R.id.wv_age2;
      WheelView wvAge2 = ViewBindings.findChildViewById(rootView, id);
      if (wvAge2 == null) {
        break missingId;
      }

      id = R.id.wv_tag;
      WheelView wvTag = ViewBindings.findChildViewById(rootView, id);
      if (wvTag == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed; the six children are already
      // known to be non-null here.
      return new OutpatientAgeActivityBinding((ConstraintLayout) rootView, ivClose, tvPeriodTitle,
          tvSubmit, wvAge1, wvAge2, wvTag);
    }
    // Maps the failing id to its resource name, for instance one ending in id/wv_tag, and puts it
    // in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
