/*
 * Maps the app_adapter_consult_details_a layout onto typed fields. bind requires seven child views
 * below a LinearLayout root, among them a nested LinearLayout firstHintLayout, a
 * GridViewInScrollView and a CircleImageView. It passes them to the constructor in the same order
 * it looks them up. inflate only builds the tree and defers to bind, so a layout edit that drops
 * or renames any of these ids surfaces as an exception on the first bind.
 */
package com.brivonex.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivonex.doctor.R;
import com.brivonex.doctor.commonlibrary.widgets.GridViewInScrollView;
import com.brivonex.doctor.commonlibrary.widgets.CircleImageView;

public final class AppAdapterConsultDetailsABinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView consultDescription;

  @NonNull
  public final GridViewInScrollView consultGrid;

  @NonNull
  public final TextView consultHelp;

  @NonNull
  public final LinearLayout firstHintLayout;

  @NonNull
  public final CircleImageView patientPhoto;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final TextView tvHelpTip;

  /**
   * Four parameters are TextViews, so swapping two of them still compiles but stores the wrong
   * view in each field.
   */
  public AppAdapterConsultDetailsABinding(@NonNull LinearLayout rootView,
      @NonNull TextView consultDescription, @NonNull GridViewInScrollView consultGrid,
      @NonNull TextView consultHelp, @NonNull LinearLayout firstHintLayout,
      @NonNull CircleImageView patientPhoto, @NonNull TextView timeTv,
      @NonNull TextView tvHelpTip) {
    this.rootView = rootView;
    this.consultDescription = consultDescription;
    this.consultGrid = consultGrid;
    this.consultHelp = consultHelp;
    this.firstHintLayout = firstHintLayout;
    this.patientPhoto = patientPhoto;
    this.timeTv = timeTv;
    this.tvHelpTip = tvHelpTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppAdapterConsultDetailsABinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppAdapterConsultDetailsABinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams only. addView attaches below, so a true flag with a null
    // parent throws there.
    View root = inflater.inflate(R.layout.app_adapter_consult_details_a, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppAdapterConsultDetailsABinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each of the seven lookups, so the exception names the first absent
    // view in this order.
    missingId: {
      id = R.id.consultDescription;
      TextView consultDescription = ViewBindings.findChildViewById(rootView, id);
      if (consultDescription == null) {
        break missingId;
      }

      id = R.id.consultGrid;
      GridViewInScrollView consultGrid = ViewBindings.findChildViewById(rootView, id);
      if (consultGrid == null) {
        break missingId;
      }

      id = R.id.consultHelp;
      TextView consultHelp = ViewBindings.findChildViewById(rootView, id);
      if (consultHelp == null) {
        break missingId;
      }

      id = R.id.firstHintLayout;
      LinearLayout firstHintLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstHintLayout == null) {
        break missingId;
      }

      id = R.id.patientPhoto;
      CircleImageView patientPhoto = ViewBindings.findChildViewById(rootView, id);
      if (patientPhoto == null) {
        break missingId;
      }

      id = R.id.timeTv;
      TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      // The resource id is tv_help_tip while the field is tvHelpTip; search the layout by the
      // former.
      id = R.id.tv_help_tip;
      TextView tvHelpTip = ViewBindings.findChildViewById(rootView, id);
      if (tvHelpTip == null) {
        break missingId;
      }

      // The root cast happens only after all seven views are found, and it throws
      // ClassCastException for a non-LinearLayout root.
      return new AppAdapterConsultDetailsABinding((LinearLayout) rootView, consultDescription,
          consultGrid, consultHelp, firstHintLayout, patientPhoto, timeTv, tvHelpTip);
    }
    // For example, a tree lacking both patientPhoto and timeTv reports only patientPhoto, the
    // earlier lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
