/*
 * Wraps patient_fragment in typed fields: a SmartRefreshLayout root containing an EditTextClear,
 * image and text views, several LinearLayout rows, a ScrollableLayout, a MagicIndicator and a
 * ViewPager. inflate creates the tree and passes it to bind. bind checks sixteen child ids one by
 * one, stops at the first missing one, and takes the refresh layout from the root itself. The
 * binding is built only after every lookup succeeds, so an instance returned by bind never holds a
 * null field.
 */
package com.brivonex.patient.databinding;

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

import com.cpoopc.scrollablelayoutlib.ScrollableLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.brivonex.commres.edittext.EditTextClear;
import com.brivonex.patient.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Each field is final and set once in the constructor, so a binding always points at the views it
 * was built with; a new view tree needs a new binding.
 */
public final class PatientFragmentBinding implements ViewBinding {
  @NonNull
  public final SmartRefreshLayout rootView;

  @NonNull
  public final ConstraintLayout clMsg;

  @NonNull
  public final EditTextClear etSearch;

  @NonNull
  public final ImageView ivMsg;

  @NonNull
  public final ImageView ivScreenIcon;

  @NonNull
  public final LinearLayout llFollowUpPlan;

  @NonNull
  public final LinearLayout llInvitePatients;

  @NonNull
  public final LinearLayout llMassMessaging;

  @NonNull
  public final LinearLayout llScreen;

  @NonNull
  public final LinearLayout llTag;

  /**
   * Same object as rootView; bind takes it from the root rather than from a child lookup.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ScrollableLayout scrollableLayout;

  @NonNull
  public final MagicIndicator tabLayout;

  /**
   * Typed as ImageView, so the view with id tv_help must be an ImageView or a subclass; otherwise
   * the assignment in bind throws ClassCastException instead of reaching the missing-view path.
   */
  @NonNull
  public final ImageView tvHelp;

  @NonNull
  public final TextView tvScreen;

  @NonNull
  public final TextView tvTitle;

  /**
   * Declared as a plain View, so any view type with id view_msg_dot satisfies bind.
   */
  @NonNull
  public final View viewMsgDot;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Stores the views as given without checks; bind is the path that ensures they are all present.
   */
  public PatientFragmentBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull ConstraintLayout clMsg, @NonNull EditTextClear etSearch, @NonNull ImageView ivMsg,
      @NonNull ImageView ivScreenIcon, @NonNull LinearLayout llFollowUpPlan,
      @NonNull LinearLayout llInvitePatients, @NonNull LinearLayout llMassMessaging,
      @NonNull LinearLayout llScreen, @NonNull LinearLayout llTag,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull ScrollableLayout scrollableLayout,
      @NonNull MagicIndicator tabLayout, @NonNull ImageView tvHelp, @NonNull TextView tvScreen,
      @NonNull TextView tvTitle, @NonNull View viewMsgDot, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.clMsg = clMsg;
    this.etSearch = etSearch;
    this.ivMsg = ivMsg;
    this.ivScreenIcon = ivScreenIcon;
    this.llFollowUpPlan = llFollowUpPlan;
    this.llInvitePatients = llInvitePatients;
    this.llMassMessaging = llMassMessaging;
    this.llScreen = llScreen;
    this.llTag = llTag;
    this.refreshLayout = refreshLayout;
    this.scrollableLayout = scrollableLayout;
    this.tabLayout = tabLayout;
    this.tvHelp = tvHelp;
    this.tvScreen = tvScreen;
    this.tvTitle = tvTitle;
    this.viewMsgDot = viewMsgDot;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PatientFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PatientFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent only for layout params. addView follows when attachToParent is
    // true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.patient_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PatientFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The sixteen lookups run in declaration order. The first that returns null breaks out with id
    // still set to it, so later views are never searched. For example, a layout lacking ll_tag
    // stops after eight successful lookups and reports ll_tag.
    missingId: {
      id = R.id.cl_msg;
      ConstraintLayout clMsg = ViewBindings.findChildViewById(rootView, id);
      if (clMsg == null) {
        break missingId;
      }

      id = R.id.et_search;
      EditTextClear etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_msg;
      ImageView ivMsg = ViewBindings.findChildViewById(rootView, id);
      if (ivMsg == null) {
        break missingId;
      }

      id = R.id.iv_screen_icon;
      ImageView ivScreenIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivScreenIcon == null) {
        break missingId;
      }

      id = R.id.ll_follow_up_plan;
      LinearLayout llFollowUpPlan = ViewBindings.findChildViewById(rootView, id);
      if (llFollowUpPlan == null) {
        break missingId;
      }

      id = R.id.ll_invite_patients;
      LinearLayout llInvitePatients = ViewBindings.findChildViewById(rootView, id);
      if (llInvitePatients == null) {
        break missingId;
      }

      id = R.id.ll_mass_messaging;
      LinearLayout llMassMessaging = ViewBindings.findChildViewById(rootView, id);
      if (llMassMessaging == null) {
        break missingId;
      }

      id = R.id.ll_screen;
      LinearLayout llScreen = ViewBindings.findChildViewById(rootView, id);
      if (llScreen == null) {
        break missingId;
      }

      id = R.id.ll_tag;
      LinearLayout llTag = ViewBindings.findChildViewById(rootView, id);
      if (llTag == null) {
        break missingId;
      }

      // The root itself fills the refreshLayout slot, so this is a cast rather than a search. A
      // root of another type throws ClassCastException here, before scrollableLayout is looked up.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      id = R.id.scrollableLayout;
      ScrollableLayout scrollableLayout = ViewBindings.findChildViewById(rootView, id);
      if (scrollableLayout == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      MagicIndicator tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_help;
      ImageView tvHelp = ViewBindings.findChildViewById(rootView, id);
      if (tvHelp == null) {
        break missingId;
      }

      id = R.id.tv_screen;
      TextView tvScreen = ViewBindings.findChildViewById(rootView, id);
      if (tvScreen == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_msg_dot;
      View viewMsgDot = ViewBindings.findChildViewById(rootView, id);
      if (viewMsgDot == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // rootView and refreshLayout are passed as the same object, each cast from the root.
      return new PatientFragmentBinding((SmartRefreshLayout) rootView, clMsg, etSearch, ivMsg,
          ivScreenIcon, llFollowUpPlan, llInvitePatients, llMassMessaging, llScreen, llTag,
          refreshLayout, scrollableLayout, tabLayout, tvHelp, tvScreen, tvTitle, viewMsgDot,
          viewPager);
    }
    // Reached only through a break, so id holds the first missing view's id and the message names
    // that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
