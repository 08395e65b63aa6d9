/*
 * Binds msg_setting_activity: a NestedScrollView root over ten required children, namely four
 * LinearLayouts, three RecyclerViews, one ToggleButton and two TextViews. inflate builds the tree,
 * and bind looks up each child in a fixed order. It returns the binding only if all ten are
 * present; otherwise it throws, naming the first missing id. Because every field is final and
 * non-null, callers can use them without checks after a successful bind.
 */
package com.brivonex.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivonex.message.R;

public final class MsgSettingActivityBinding implements ViewBinding {
  /**
   * A NestedScrollView allows a single direct child, so the ten referenced views sit deeper in the
   * tree. findChildViewById still reaches them because it searches through the root's children and
   * their descendants.
   */
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final LinearLayout llActivities;

  @NonNull
  public final LinearLayout llDisturb;

  @NonNull
  public final LinearLayout llPush;

  @NonNull
  public final LinearLayout llService;

  @NonNull
  public final RecyclerView rvActivities;

  @NonNull
  public final RecyclerView rvBusiness;

  @NonNull
  public final RecyclerView rvService;

  @NonNull
  public final ToggleButton tbPush;

  @NonNull
  public final TextView tvDisturb;

  @NonNull
  public final TextView tvPushTip;

  public MsgSettingActivityBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout llActivities, @NonNull LinearLayout llDisturb,
      @NonNull LinearLayout llPush, @NonNull LinearLayout llService,
      @NonNull RecyclerView rvActivities, @NonNull RecyclerView rvBusiness,
      @NonNull RecyclerView rvService, @NonNull ToggleButton tbPush, @NonNull TextView tvDisturb,
      @NonNull TextView tvPushTip) {
    this.rootView = rootView;
    this.llActivities = llActivities;
    this.llDisturb = llDisturb;
    this.llPush = llPush;
    this.llService = llService;
    this.rvActivities = rvActivities;
    this.rvBusiness = rvBusiness;
    this.rvService = rvService;
    this.tbPush = tbPush;
    this.tvDisturb = tvDisturb;
    this.tvPushTip = tvPushTip;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgSettingActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent returns a detached root without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsgSettingActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the call returns the NestedScrollView itself for bind.
    // parent must be non-null when attachToParent is true, since addView runs on it.
    View root = inflater.inflate(R.layout.msg_setting_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgSettingActivityBinding bind(@NonNull View rootView) {
    int id;
    // Ten lookups share one exit, and each sets id first, so whichever returns null is the id
    // reported. If ll_push and tb_push were both absent, the walk would stop at ll_push, the third
    // check, and every view after it would go unsearched.
    missingId: {
      id = R.id.ll_activities;
      LinearLayout llActivities = ViewBindings.findChildViewById(rootView, id);
      if (llActivities == null) {
        break missingId;
      }

      id = R.id.ll_disturb;
      LinearLayout llDisturb = ViewBindings.findChildViewById(rootView, id);
      if (llDisturb == null) {
        break missingId;
      }

      id = R.id.ll_push;
      LinearLayout llPush = ViewBindings.findChildViewById(rootView, id);
      if (llPush == null) {
        break missingId;
      }

      id = R.id.ll_service;
      LinearLayout llService = ViewBindings.findChildViewById(rootView, id);
      if (llService == null) {
        break missingId;
      }

      id = R.id.rv_activities;
      RecyclerView rvActivities = ViewBindings.findChildViewById(rootView, id);
      if (rvActivities == null) {
        break missingId;
      }

      id = R.id.rv_business;
      RecyclerView rvBusiness = ViewBindings.findChildViewById(rootView, id);
      if (rvBusiness == null) {
        break missingId;
      }

      id = R.id.rv_service;
      RecyclerView rvService = ViewBindings.findChildViewById(rootView, id);
      if (rvService == null) {
        break missingId;
      }

      id = R.id.tb_push;
      // The generic return is cast to ToggleButton at this assignment, so a view of another type
      // under tb_push throws ClassCastException rather than reaching the error path below.
      ToggleButton tbPush = ViewBindings.findChildViewById(rootView, id);
      if (tbPush == null) {
        break missingId;
      }

      id = R.id.tv_disturb;
      TextView tvDisturb = ViewBindings.findChildViewById(rootView, id);
      if (tvDisturb == null) {
        break missingId;
      }

      id = R.id.tv_push_tip;
      TextView tvPushTip = ViewBindings.findChildViewById(rootView, id);
      if (tvPushTip == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. The three RecyclerViews share a
      // type, so swapping any two would still compile but would bind the wrong lists. The root
      // must be a NestedScrollView for the cast.
      return new MsgSettingActivityBinding((NestedScrollView) rootView, llActivities, llDisturb,
          llPush, llService, rvActivities, rvBusiness, rvService, tbPush, tvDisturb, tvPushTip);
    }
    // Reached only through a break. The message joins the fixed prefix with the full resource name
    // of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
