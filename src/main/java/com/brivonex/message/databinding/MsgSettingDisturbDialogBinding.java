/*
 * Maps the views of the msg_setting_disturb_dialog layout to typed final fields, so callers reach
 * them without repeated lookups. The inflate overloads parse the layout and pass its root to bind.
 * A caller can also hand an existing root view straight to bind. bind looks up eleven child views
 * by id in a fixed order and builds the binding only when all of them are present; otherwise it
 * throws an exception that names the first absent id.
 */
package com.brivonex.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivonex.message.R;

public final class MsgSettingDisturbDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDialogClose;

  @NonNull
  public final LinearLayout llDisturb;

  @NonNull
  public final SeekBar sbContinued;

  @NonNull
  public final SeekBar sbStartTime;

  @NonNull
  public final ToggleButton tbDialogCheck;

  @NonNull
  public final TextView tvContinued;

  @NonNull
  public final TextView tvDialogTitle;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final View viewLine1;

  /**
   * Performs no lookup or check of its own; bind is the path that ensures each argument was
   * actually found under the root.
   */
  public MsgSettingDisturbDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivDialogClose, @NonNull LinearLayout llDisturb,
      @NonNull SeekBar sbContinued, @NonNull SeekBar sbStartTime,
      @NonNull ToggleButton tbDialogCheck, @NonNull TextView tvContinued,
      @NonNull TextView tvDialogTitle, @NonNull TextView tvName, @NonNull TextView tvStartTime,
      @NonNull TextView tvTime, @NonNull View viewLine1) {
    this.rootView = rootView;
    this.ivDialogClose = ivDialogClose;
    this.llDisturb = llDisturb;
    this.sbContinued = sbContinued;
    this.sbStartTime = sbStartTime;
    this.tbDialogCheck = tbDialogCheck;
    this.tvContinued = tvContinued;
    this.tvDialogTitle = tvDialogTitle;
    this.tvName = tvName;
    this.tvStartTime = tvStartTime;
    this.tvTime = tvTime;
    this.viewLine1 = viewLine1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgSettingDisturbDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsgSettingDisturbDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and added by hand, so the parent only supplies layout params
    // and the returned root stays the layout's ConstraintLayout rather than the parent. Because of
    // this, attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.msg_setting_disturb_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgSettingDisturbDialogBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup failed, and the error message can use it.
    int id;
    // Each lookup breaks out at the first null, so the later views are never searched. For
    // example, if both tv_name and tv_time were absent, the message would name tv_name because it
    // is checked first.
    missingId: {
      id = R.id.iv_dialog_close;
      ImageView ivDialogClose = ViewBindings.findChildViewById(rootView, id);
      if (ivDialogClose == null) {
        break missingId;
      }

      id = R.id.ll_disturb;
      LinearLayout llDisturb = ViewBindings.findChildViewById(rootView, id);
      if (llDisturb == null) {
        break missingId;
      }

      id = R.id.sb_continued;
      SeekBar sbContinued = ViewBindings.findChildViewById(rootView, id);
      if (sbContinued == null) {
        break missingId;
      }

      id = R.id.sb_start_time;
      SeekBar sbStartTime = ViewBindings.findChildViewById(rootView, id);
      if (sbStartTime == null) {
        break missingId;
      }

      id = R.id.tb_dialog_check;
      ToggleButton tbDialogCheck = ViewBindings.findChildViewById(rootView, id);
      if (tbDialogCheck == null) {
        break missingId;
      }

      id = R.id.tv_continued;
      TextView tvContinued = ViewBindings.findChildViewById(rootView, id);
      if (tvContinued == null) {
        break missingId;
      }

      id = R.id.tv_dialog_title;
      TextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.view_line_1;
      View viewLine1 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine1 == null) {
        break missingId;
      }

      // This line is reached only when all eleven lookups succeeded; the cast requires the
      // layout's root to be a ConstraintLayout.
      return new MsgSettingDisturbDialogBinding((ConstraintLayout) rootView, ivDialogClose,
          llDisturb, sbContinued, sbStartTime, tbDialogCheck, tvContinued, tvDialogTitle, tvName,
          tvStartTime, tvTime, viewLine1);
    }
    // getResourceName turns the numeric id into its readable resource name, so the exception text
    // identifies which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
