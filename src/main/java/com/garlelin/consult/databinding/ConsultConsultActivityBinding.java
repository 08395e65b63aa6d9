/*
 * Wraps an inflated layout whose root is a LinearLayout and exposes eighteen required child views
 * as final fields. The inflate overloads build the view tree from
 * R.layout.consult_consult_activity and hand its root to bind. bind resolves every child by ID and
 * passes them all to the constructor, so a caller gets either a fully populated binding or an
 * exception. Nothing is shared beyond the references held in the fields, and bind never changes
 * the views it finds.
 */
package com.garlelin.consult.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.garlelin.consult.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.brivonex.titlebar.TitleBar;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Instances are immutable holders: every field is final and assigned once, so a binding stays tied
 * to the views it was created with, and a re-inflated layout needs a new binding.
 */
public final class ConsultConsultActivityBinding implements ViewBinding {
  /**
   * getRoot returns this object; bind fills it by casting the view it is given to LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clTopMessage;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivTrumpet;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final MagicIndicator tabLayout;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvConsultCountTip;

  @NonNull
  public final TextView tvConsultingCount;

  @NonNull
  public final TextView tvHistoryCount;

  @NonNull
  public final TextView tvHistoryCountTip;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvPatient;

  @NonNull
  public final TextView tvPatientTip;

  @NonNull
  public final View viewLine1;

  @NonNull
  public final View viewLine2;

  @NonNull
  public final ViewPager viewPager;

  public ConsultConsultActivityBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clTopMessage, @NonNull ImageView ivClose,
      @NonNull ImageView ivSetting, @NonNull ImageView ivShare, @NonNull ImageView ivTrumpet,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull MagicIndicator tabLayout,
      @NonNull TitleBar titleBar, @NonNull TextView tvConsultCountTip,
      @NonNull TextView tvConsultingCount, @NonNull TextView tvHistoryCount,
      @NonNull TextView tvHistoryCountTip, @NonNull TextView tvMessage, @NonNull TextView tvPatient,
      @NonNull TextView tvPatientTip, @NonNull View viewLine1, @NonNull View viewLine2,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.clTopMessage = clTopMessage;
    this.ivClose = ivClose;
    this.ivSetting = ivSetting;
    this.ivShare = ivShare;
    this.ivTrumpet = ivTrumpet;
    this.refreshLayout = refreshLayout;
    this.tabLayout = tabLayout;
    this.titleBar = titleBar;
    this.tvConsultCountTip = tvConsultCountTip;
    this.tvConsultingCount = tvConsultingCount;
    this.tvHistoryCount = tvHistoryCount;
    this.tvHistoryCountTip = tvHistoryCountTip;
    this.tvMessage = tvMessage;
    this.tvPatient = tvPatient;
    this.tvPatientTip = tvPatientTip;
    this.viewLine1 = viewLine1;
    this.viewLine2 = viewLine2;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConsultConsultActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and a false flag mean the root gets no layout params from a container and is
    // returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConsultConsultActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so LayoutInflater returns the layout's own root rather than
    // the parent; a non-null parent still lets that root receive layout params suited to it.
    View root = inflater.inflate(R.layout.consult_consult_activity, parent, false);
    // Attaching is done by hand here, so passing attachToParent true with a null parent fails at
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind gets the inflated root, not the parent, because every lookup searches beneath the view
    // it is given.
    return bind(root);
  }

  @NonNull
  public static ConsultConsultActivityBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // A failed lookup breaks out of this labeled block with id still holding the ID being
    // searched. Because the block ends in a return, the code after it runs only through such a
    // break.
    missingId: {
      id = R.id.cl_top_message;
      ConstraintLayout clTopMessage = ViewBindings.findChildViewById(rootView, id);
      if (clTopMessage == null) {
        break missingId;
      }

      // The checks run in a fixed order, so a layout missing both iv_close and tv_message reports
      // only iv_close.
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_setting;
      ImageView ivSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.iv_trumpet;
      ImageView ivTrumpet = ViewBindings.findChildViewById(rootView, id);
      if (ivTrumpet == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      MagicIndicator tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_consult_count_tip;
      TextView tvConsultCountTip = ViewBindings.findChildViewById(rootView, id);
      if (tvConsultCountTip == null) {
        break missingId;
      }

      id = R.id.tv_consulting_count;
      TextView tvConsultingCount = ViewBindings.findChildViewById(rootView, id);
      if (tvConsultingCount == null) {
        break missingId;
      }

      id = R.id.tv_history_count;
      TextView tvHistoryCount = ViewBindings.findChildViewById(rootView, id);
      if (tvHistoryCount == null) {
        break missingId;
      }

      id = R.id.tv_history_count_tip;
      TextView tvHistoryCountTip = ViewBindings.findChildViewById(rootView, id);
      if (tvHistoryCountTip == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_patient;
      TextView tvPatient = ViewBindings.findChildViewById(rootView, id);
      if (tvPatient == null) {
        break missingId;
      }

      id = R.id.tv_patient_tip;
      TextView tvPatientTip = ViewBindings.findChildViewById(rootView, id);
      if (tvPatientTip == null) {
        break missingId;
      }

      id = R.id.view_line_1;
      View viewLine1 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine1 == null) {
        break missingId;
      }

      id = R.id.view_line_2;
      View viewLine2 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine2 == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound view is not a LinearLayout, even when all
      // eighteen children were found.
      return new ConsultConsultActivityBinding((LinearLayout) rootView, clTopMessage, ivClose,
          ivSetting, ivShare, ivTrumpet, refreshLayout, tabLayout, titleBar, tvConsultCountTip,
          tvConsultingCount, tvHistoryCount, tvHistoryCountTip, tvMessage, tvPatient, tvPatientTip,
          viewLine1, viewLine2, viewPager);
    }
    // getResourceName turns the numeric ID into its package:type/entry form, so the message names
    // the view as written in the layout, for example ending in id/iv_close.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of inflate and bind never receive a partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
