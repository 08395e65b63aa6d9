/*
 * Holds typed references to the views of the consult_more_fun_fragment layout, whose root is a
 * LinearLayout, so callers reach each child without their own lookups. A binding comes either from
 * inflate, which inflates the layout and hands the root to bind, or from bind on a root that
 * already exists. bind checks every required child in a fixed order and either builds the binding
 * or throws naming the first missing ID. All fields are final and set once by the constructor.
 */
package com.garlelin.consult.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlelin.consult.R;
import com.noober.background.view.BLTextView;
import com.brivonex.media.widget.RecordButton;

public final class ConsultMoreFunFragmentBinding implements ViewBinding {
  /**
   * Root of the inflated tree and the view getRoot returns; bind sets it to the same object as
   * rootLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatEditText etChatMsg;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final ImageView ivChatVoice;

  @NonNull
  public final ImageView ivMoreFun;

  @NonNull
  public final ImageView ivShowTextChat;

  @NonNull
  public final ImageView ivWeiBoSelect;

  @NonNull
  public final LinearLayout llChatArea;

  @NonNull
  public final LinearLayout llGiveAway;

  @NonNull
  public final LinearLayout llWeiBoSelect;

  /**
   * Same object as rootView, taken from a cast of the root rather than a child lookup, so it can
   * never be the cause of a missing-ID failure.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final RecyclerView rvFun;

  @NonNull
  public final BLTextView tvAnalysis;

  /**
   * Declared as RecordButton, unlike the BLTextView fields; a view of another class under this ID
   * makes bind throw ClassCastException at the assignment.
   */
  @NonNull
  public final RecordButton tvChatVoice;

  @NonNull
  public final BLTextView tvGiveAway;

  @NonNull
  public final BLTextView tvOpenDrugs;

  @NonNull
  public final BLTextView tvRefuse;

  @NonNull
  public final BLTextView tvSendMsg;

  /**
   * Stores the views as given, with no check that they share a tree; bind is the path that finds
   * them all under one root.
   */
  public ConsultMoreFunFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatEditText etChatMsg, @NonNull FrameLayout flContainer,
      @NonNull ImageView ivChatVoice, @NonNull ImageView ivMoreFun,
      @NonNull ImageView ivShowTextChat, @NonNull ImageView ivWeiBoSelect,
      @NonNull LinearLayout llChatArea, @NonNull LinearLayout llGiveAway,
      @NonNull LinearLayout llWeiBoSelect, @NonNull LinearLayout rootLayout,
      @NonNull RecyclerView rvFun, @NonNull BLTextView tvAnalysis,
      @NonNull RecordButton tvChatVoice, @NonNull BLTextView tvGiveAway,
      @NonNull BLTextView tvOpenDrugs, @NonNull BLTextView tvRefuse, @NonNull BLTextView tvSendMsg) {
    this.rootView = rootView;
    this.etChatMsg = etChatMsg;
    this.flContainer = flContainer;
    this.ivChatVoice = ivChatVoice;
    this.ivMoreFun = ivMoreFun;
    this.ivShowTextChat = ivShowTextChat;
    this.ivWeiBoSelect = ivWeiBoSelect;
    this.llChatArea = llChatArea;
    this.llGiveAway = llGiveAway;
    this.llWeiBoSelect = llWeiBoSelect;
    this.rootLayout = rootLayout;
    this.rvFun = rvFun;
    this.tvAnalysis = tvAnalysis;
    this.tvChatVoice = tvChatVoice;
    this.tvGiveAway = tvGiveAway;
    this.tvOpenDrugs = tvOpenDrugs;
    this.tvRefuse = tvRefuse;
    this.tvSendMsg = tvSendMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root element's layout params are not applied and the root is left
   * unattached.
   */
  @NonNull
  public static ConsultMoreFunFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConsultMoreFunFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so inflate returns the layout root rather than
    // parent, and parent still supplies layout params for it.
    View root = inflater.inflate(R.layout.consult_more_fun_fragment, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConsultMoreFunFragmentBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and its ID is reported.
    int id;
    // id always holds the lookup being tried, so after a break it names the view that was not
    // found.
    missingId: {
      // Lookups run in field order; with both tv_refuse and tv_send_msg absent, the break comes at
      // tv_refuse and only that ID is reported.
      id = R.id.et_chat_msg;
      AppCompatEditText etChatMsg = ViewBindings.findChildViewById(rootView, id);
      if (etChatMsg == null) {
        break missingId;
      }

      id = R.id.fl_container;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.iv_chat_voice;
      ImageView ivChatVoice = ViewBindings.findChildViewById(rootView, id);
      if (ivChatVoice == null) {
        break missingId;
      }

      id = R.id.iv_more_fun;
      ImageView ivMoreFun = ViewBindings.findChildViewById(rootView, id);
      if (ivMoreFun == null) {
        break missingId;
      }

      id = R.id.iv_show_text_chat;
      ImageView ivShowTextChat = ViewBindings.findChildViewById(rootView, id);
      if (ivShowTextChat == null) {
        break missingId;
      }

      id = R.id.iv_wei_bo_select;
      ImageView ivWeiBoSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivWeiBoSelect == null) {
        break missingId;
      }

      id = R.id.ll_chat_area;
      LinearLayout llChatArea = ViewBindings.findChildViewById(rootView, id);
      if (llChatArea == null) {
        break missingId;
      }

      id = R.id.ll_give_away;
      LinearLayout llGiveAway = ViewBindings.findChildViewById(rootView, id);
      if (llGiveAway == null) {
        break missingId;
      }

      id = R.id.ll_wei_bo_select;
      LinearLayout llWeiBoSelect = ViewBindings.findChildViewById(rootView, id);
      if (llWeiBoSelect == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, outside the missing-ID
      // path.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.rv_fun;
      RecyclerView rvFun = ViewBindings.findChildViewById(rootView, id);
      if (rvFun == null) {
        break missingId;
      }

      id = R.id.tv_analysis;
      BLTextView tvAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (tvAnalysis == null) {
        break missingId;
      }

      id = R.id.tv_chat_voice;
      RecordButton tvChatVoice = ViewBindings.findChildViewById(rootView, id);
      if (tvChatVoice == null) {
        break missingId;
      }

      id = R.id.tv_give_away;
      BLTextView tvGiveAway = ViewBindings.findChildViewById(rootView, id);
      if (tvGiveAway == null) {
        break missingId;
      }

      id = R.id.tv_open_drugs;
      BLTextView tvOpenDrugs = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenDrugs == null) {
        break missingId;
      }

      id = R.id.tv_refuse;
      BLTextView tvRefuse = ViewBindings.findChildViewById(rootView, id);
      if (tvRefuse == null) {
        break missingId;
      }

      id = R.id.tv_send_msg;
      BLTextView tvSendMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvSendMsg == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded; the cast root fills both rootView and
      // rootLayout.
      return new ConsultMoreFunFragmentBinding((LinearLayout) rootView, etChatMsg, flContainer,
          ivChatVoice, ivMoreFun, ivShowTextChat, ivWeiBoSelect, llChatArea, llGiveAway,
          llWeiBoSelect, rootLayout, rvFun, tvAnalysis, tvChatVoice, tvGiveAway, tvOpenDrugs,
          tvRefuse, tvSendMsg);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the message ends
    // in something like id/tv_send_msg instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
