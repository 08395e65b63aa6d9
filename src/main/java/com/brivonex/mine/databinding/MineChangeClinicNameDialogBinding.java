/*
 * Gives typed access to the views of the clinic-name dialog layout: one EditText, one ImageView
 * and three TextViews under a LinearLayout root. Instances come from inflate, which inflates the
 * layout and passes its root to bind, or from bind called on a root that already exists. bind
 * throws a NullPointerException at the first of the five ids it cannot find, so a returned
 * instance holds no null view.
 */
package com.brivonex.mine.databinding;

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

import com.brivonex.mine.R;

public final class MineChangeClinicNameDialogBinding implements ViewBinding {
  /**
   * bind casts the incoming root to LinearLayout, so the layout's root element must be of that
   * type.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText etEditClinic;

  @NonNull
  public final ImageView ivClean;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvTips;

  public MineChangeClinicNameDialogBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etEditClinic, @NonNull ImageView ivClean, @NonNull TextView tvCancel,
      @NonNull TextView tvSure, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.etEditClinic = etEditClinic;
    this.ivClean = ivClean;
    this.tvCancel = tvCancel;
    this.tvSure = tvSure;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineChangeClinicNameDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineChangeClinicNameDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so the parent only lends layout params; with attachToParent true,
    // a null parent makes addView throw.
    View root = inflater.inflate(R.layout.mine_change_clinic_name_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks et_edit_clinic, iv_clean, tv_cancel, tv_sure and tv_tips in that order; the first miss
   * leaves its id in id and breaks out of the block.
   */
  @NonNull
  public static MineChangeClinicNameDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.et_edit_clinic;
      EditText etEditClinic = ViewBindings.findChildViewById(rootView, id);
      if (etEditClinic == null) {
        break missingId;
      }

      id = R.id.iv_clean;
      ImageView ivClean = ViewBindings.findChildViewById(rootView, id);
      if (ivClean == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      return new MineChangeClinicNameDialogBinding((LinearLayout) rootView, etEditClinic, ivClean,
          tvCancel, tvSure, tvTips);
    }
    // Example: if iv_clean is absent, et_edit_clinic is found, the second lookup breaks out, and
    // the message ends with the resource name of iv_clean.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
