/*
 * Binds the appointment settings layout: a ScrollView holding rows, inputs, two toggles, text
 * labels and two RecyclerViews. inflate inflates unattached, optionally adds the root to the
 * parent, and calls bind. bind looks up all twelve children by id, in field order, and builds the
 * binding only when each is found; otherwise it throws a NullPointerException naming the first
 * missing id. The constructor stores references without checks.
 */
package com.brivonex.outpatient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ToggleButton;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.brivonex.outpatient.R;

/**
 * Binding for R.layout.outpatient_setting_activity (appointment settings), written from OutpatientSettingActivity's uses.
 */
public final class OutpatientSettingActivityBinding implements ViewBinding {
  /**
   * Root returned by getRoot. bind casts the view it is given to ScrollView, so a layout with any
   * other root fails with ClassCastException.
   */
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final ConstraintLayout clAge;

  @NonNull
  public final ConstraintLayout clOutpatientClose;

  @NonNull
  public final EditText etBond;

  @NonNull
  public final EditText etIllnessAsk;

  @NonNull
  public final LinearLayout llBond;

  @NonNull
  public final RecyclerView ryHospital;

  @NonNull
  public final RecyclerView ryScheduling;

  /**
   * The two toggles are told apart only by their ids, so the layout must keep tb_bond and
   * tb_service on the intended switches.
   */
  @NonNull
  public final ToggleButton tbBond;

  @NonNull
  public final ToggleButton tbService;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvBondTip;

  @NonNull
  public final TextView tvIllnessNum;

  /**
   * Takes every view as already found; calling it directly skips the missing-view checks that bind
   * performs.
   */
  public OutpatientSettingActivityBinding(@NonNull ScrollView rootView, @NonNull ConstraintLayout clAge, @NonNull ConstraintLayout clOutpatientClose, @NonNull EditText etBond, @NonNull EditText etIllnessAsk, @NonNull LinearLayout llBond, @NonNull RecyclerView ryHospital, @NonNull RecyclerView ryScheduling, @NonNull ToggleButton tbBond, @NonNull ToggleButton tbService, @NonNull TextView tvAge, @NonNull TextView tvBondTip, @NonNull TextView tvIllnessNum) {
    this.rootView = rootView;
    this.clAge = clAge;
    this.clOutpatientClose = clOutpatientClose;
    this.etBond = etBond;
    this.etIllnessAsk = etIllnessAsk;
    this.llBond = llBond;
    this.ryHospital = ryHospital;
    this.ryScheduling = ryScheduling;
    this.tbBond = tbBond;
    this.tbService = tbService;
    this.tvAge = tvAge;
    this.tvBondTip = tvBondTip;
    this.tvIllnessNum = tvIllnessNum;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static OutpatientSettingActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout params are not resolved against one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OutpatientSettingActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so the layout's own ScrollView is what bind receives; attaching
    // happens by hand just after.
    View root = inflater.inflate(R.layout.outpatient_setting_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OutpatientSettingActivityBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes its id into id before searching, so breaking out leaves id on the view that
    // was missing.
    missingId: {
      id = R.id.cl_age;
      // findChildViewById searches all descendants of the root, so a view nested inside another
      // bound container is still found by its own id.
      ConstraintLayout clAge = ViewBindings.findChildViewById(rootView, id);
      if (clAge == null) {
        break missingId;
      }

      id = R.id.cl_outpatient_close;
      ConstraintLayout clOutpatientClose = ViewBindings.findChildViewById(rootView, id);
      if (clOutpatientClose == null) {
        break missingId;
      }

      id = R.id.et_bond;
      EditText etBond = ViewBindings.findChildViewById(rootView, id);
      if (etBond == null) {
        break missingId;
      }

      id = R.id.et_illness_ask;
      EditText etIllnessAsk = ViewBindings.findChildViewById(rootView, id);
      if (etIllnessAsk == null) {
        break missingId;
      }

      id = R.id.ll_bond;
      LinearLayout llBond = ViewBindings.findChildViewById(rootView, id);
      if (llBond == null) {
        break missingId;
      }

      id = R.id.ry_hospital;
      RecyclerView ryHospital = ViewBindings.findChildViewById(rootView, id);
      if (ryHospital == null) {
        break missingId;
      }

      id = R.id.ry_scheduling;
      RecyclerView ryScheduling = ViewBindings.findChildViewById(rootView, id);
      if (ryScheduling == null) {
        break missingId;
      }

      id = R.id.tb_bond;
      ToggleButton tbBond = ViewBindings.findChildViewById(rootView, id);
      if (tbBond == null) {
        break missingId;
      }

      id = R.id.tb_service;
      ToggleButton tbService = ViewBindings.findChildViewById(rootView, id);
      if (tbService == null) {
        break missingId;
      }

      id = R.id.tv_age;
      TextView tvAge = ViewBindings.findChildViewById(rootView, id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tv_bond_tip;
      TextView tvBondTip = ViewBindings.findChildViewById(rootView, id);
      if (tvBondTip == null) {
        break missingId;
      }

      id = R.id.tv_illness_num;
      TextView tvIllnessNum = ViewBindings.findChildViewById(rootView, id);
      if (tvIllnessNum == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; the root is cast rather than looked up.
      return new OutpatientSettingActivityBinding((ScrollView) rootView, clAge, clOutpatientClose, etBond, etIllnessAsk, llBond, ryHospital, ryScheduling, tbBond, tbService, tvAge, tvBondTip, tvIllnessNum);
    }
    // Only reached by break, with id still holding the lookup that failed. For example, if
    // tv_illness_num is the only missing view, the eleven earlier lookups succeed and the message
    // names tv_illness_num.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
