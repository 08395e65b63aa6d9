/*
 * Binds the views of the patient_new_fragment layout, whose root is a SmartRefreshLayout, to typed
 * fields. The inflate overloads create the layout and pass its root to bind. bind looks up twelve
 * children by ID in a fixed order and throws on the first one that is absent, naming it.
 * refreshLayout is not looked up: it is the root itself, so rootView and refreshLayout refer to
 * the same object.
 */
package com.brivonex.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.cpoopc.scrollablelayoutlib.ScrollableLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.brivonex.patient.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class PatientNewFragmentBinding implements ViewBinding {
  @NonNull
  public final SmartRefreshLayout rootView;

  @NonNull
  public final ConstraintLayout clMsg;

  @NonNull
  public final ImageView ivMsg;

  @NonNull
  public final LinearLayout llFollowUpPlan;

  @NonNull
  public final LinearLayout llInvitePatients;

  @NonNull
  public final LinearLayout llMassMessaging;

  @NonNull
  public final LinearLayout llTag;

  /**
   * Same object as rootView; bind sets it by casting the root, not by searching its children.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final LinearLayout rlHead;

  @NonNull
  public final ScrollableLayout scrollableLayout;

  @NonNull
  public final MagicIndicator tabLayout;

  @NonNull
  public final ImageView tvHelp;

  @NonNull
  public final View viewMsgDot;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Stores all fourteen views as given, with no checks. When the instance comes from bind, each
   * one is a view that was found or the root itself.
   */
  public PatientNewFragmentBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull ConstraintLayout clMsg, @NonNull ImageView ivMsg,
      @NonNull LinearLayout llFollowUpPlan, @NonNull LinearLayout llInvitePatients,
      @NonNull LinearLayout llMassMessaging, @NonNull LinearLayout llTag,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull LinearLayout rlHead,
      @NonNull ScrollableLayout scrollableLayout, @NonNull MagicIndicator tabLayout,
      @NonNull ImageView tvHelp, @NonNull View viewMsgDot, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.clMsg = clMsg;
    this.ivMsg = ivMsg;
    this.llFollowUpPlan = llFollowUpPlan;
    this.llInvitePatients = llInvitePatients;
    this.llMassMessaging = llMassMessaging;
    this.llTag = llTag;
    this.refreshLayout = refreshLayout;
    this.rlHead = rlHead;
    this.scrollableLayout = scrollableLayout;
    this.tabLayout = tabLayout;
    this.tvHelp = tvHelp;
    this.viewMsgDot = viewMsgDot;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PatientNewFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: the root is built without parent layout params and left detached
    // for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PatientNewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for it, while false keeps
    // the root detached until the optional addView below. That addView needs a non-null parent.
    View root = inflater.inflate(R.layout.patient_new_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PatientNewFragmentBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so breaking out on a null leaves the missing ID in id. For
    // example, if cl_msg exists but iv_msg does not, the loop stops at the second check and the
    // message names iv_msg.
    missingId: {
      id = R.id.cl_msg;
      ConstraintLayout clMsg = ViewBindings.findChildViewById(rootView, id);
      if (clMsg == null) {
        break missingId;
      }

      id = R.id.iv_msg;
      ImageView ivMsg = ViewBindings.findChildViewById(rootView, id);
      if (ivMsg == null) {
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

      id = R.id.ll_tag;
      LinearLayout llTag = ViewBindings.findChildViewById(rootView, id);
      if (llTag == null) {
        break missingId;
      }

      // The root is cast rather than searched for, because the refresh layout is the root. If the
      // root is some other type, this throws ClassCastException here, before rl_head and the later
      // lookups run, rather than reporting a missing ID.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      id = R.id.rl_head;
      LinearLayout rlHead = ViewBindings.findChildViewById(rootView, id);
      if (rlHead == null) {
        break missingId;
      }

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

      // This second cast of the same root cannot fail, because the root already passed the cast
      // for refreshLayout.
      return new PatientNewFragmentBinding((SmartRefreshLayout) rootView, clMsg, ivMsg,
          llFollowUpPlan, llInvitePatients, llMassMessaging, llTag, refreshLayout, rlHead,
          scrollableLayout, tabLayout, tvHelp, viewMsgDot, viewPager);
    }
    // Turns the numeric ID into its resource name so the exception message says which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
