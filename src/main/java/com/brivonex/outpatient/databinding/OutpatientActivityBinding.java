/*
 * Holds typed references to the views of the outpatient_activity layout, so callers avoid repeated
 * findViewById calls. inflate builds the layout, optionally adds it to a parent, and hands the
 * root to bind. bind looks up every required child by id and constructs the binding only when all
 * of them are found. Otherwise it throws NullPointerException carrying the resource name of the
 * first missing id. getRoot returns the top-level LinearLayoutCompat, typically passed to
 * setContentView.
 */
package com.brivonex.outpatient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.noober.background.view.BLLinearLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.brivonex.outpatient.R;
import com.brivonex.titlebar.TitleBar;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class OutpatientActivityBinding implements ViewBinding {
  /**
   * Top-level view of the layout; bind casts the view it is given to LinearLayoutCompat, so the
   * layout's root must be that type.
   */
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView ivOutpatientClose;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final LinearLayoutCompat llOutpatientTip;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final MagicIndicator tabLayout;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvOutpatientAppointment;

  @NonNull
  public final TextView tvOutpatientCumulative;

  @NonNull
  public final TextView tvOutpatientVisit;

  @NonNull
  public final BLLinearLayout tvScan;

  @NonNull
  public final ViewPager viewPager;

  public OutpatientActivityBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageView ivOutpatientClose, @NonNull ImageView ivSetting, @NonNull ImageView ivShare,
      @NonNull LinearLayoutCompat llOutpatientTip, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull MagicIndicator tabLayout, @NonNull TitleBar titleBar,
      @NonNull TextView tvOutpatientAppointment, @NonNull TextView tvOutpatientCumulative,
      @NonNull TextView tvOutpatientVisit, @NonNull BLLinearLayout tvScan,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.ivOutpatientClose = ivOutpatientClose;
    this.ivSetting = ivSetting;
    this.ivShare = ivShare;
    this.llOutpatientTip = llOutpatientTip;
    this.refreshLayout = refreshLayout;
    this.tabLayout = tabLayout;
    this.titleBar = titleBar;
    this.tvOutpatientAppointment = tvOutpatientAppointment;
    this.tvOutpatientCumulative = tvOutpatientCumulative;
    this.tvOutpatientVisit = tvOutpatientVisit;
    this.tvScan = tvScan;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static OutpatientActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout_* attributes on the XML root are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OutpatientActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater and attaches separately below. Supplying the parent
    // still lets the inflater build layout params suited to that parent's type.
    View root = inflater.inflate(R.layout.outpatient_activity, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OutpatientActivityBinding bind(@NonNull View rootView) {
    // Always holds the id of the most recent lookup, so after a break it names exactly the view
    // that was not found.
    int id;
    // Labelled block: a failed lookup breaks out to the error path after it, and the return inside
    // is reached only when all twelve children were found.
    missingId: {
      id = R.id.iv_outpatient_close;
      // findChildViewById returns null, rather than throwing, when no child with that id exists,
      // which is what the null check relies on.
      ImageView ivOutpatientClose = ViewBindings.findChildViewById(rootView, id);
      if (ivOutpatientClose == null) {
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

      id = R.id.ll_outpatient_tip;
      LinearLayoutCompat llOutpatientTip = ViewBindings.findChildViewById(rootView, id);
      if (llOutpatientTip == null) {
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

      id = R.id.tv_outpatient_appointment;
      TextView tvOutpatientAppointment = ViewBindings.findChildViewById(rootView, id);
      if (tvOutpatientAppointment == null) {
        break missingId;
      }

      id = R.id.tv_outpatient_cumulative;
      TextView tvOutpatientCumulative = ViewBindings.findChildViewById(rootView, id);
      if (tvOutpatientCumulative == null) {
        break missingId;
      }

      id = R.id.tv_outpatient_visit;
      TextView tvOutpatientVisit = ViewBindings.findChildViewById(rootView, id);
      if (tvOutpatientVisit == null) {
        break missingId;
      }

      id = R.id.tv_scan;
      BLLinearLayout tvScan = ViewBindings.findChildViewById(rootView, id);
      if (tvScan == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast of rootView succeeds only if the layout's root is a LinearLayoutCompat; another
      // root type would throw ClassCastException here.
      return new OutpatientActivityBinding((LinearLayoutCompat) rootView, ivOutpatientClose,
          ivSetting, ivShare, llOutpatientTip, refreshLayout, tabLayout, titleBar,
          tvOutpatientAppointment, tvOutpatientCumulative, tvOutpatientVisit, tvScan, viewPager);
    }
    // Turns the failing numeric id into its resource name for the message; for a missing
    // view_pager the name ends in id/view_pager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
