/*
 * Holds typed references to the views of the home_fragment layout, so callers can reach them
 * without doing their own id lookups. The two inflate methods build the view tree and pass its
 * root to bind. Callers may also call bind directly on a tree they already inflated. bind finds
 * each required child by id, in a fixed order, and hands them all to the constructor. An instance
 * keeps no state beyond its final references. A missing child makes bind throw a
 * NullPointerException naming the first absent id, so a binding with a null field is never
 * returned.
 */
package com.brivonex.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.brivonex.home.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Every field is final and set once in the constructor, so a binding stays tied to the one view
 * tree it was built from. A freshly inflated tree needs a new binding.
 */
public final class HomeFragmentBinding implements ViewBinding {
  /**
   * Top of the bound tree and the value of getRoot. bind casts the view it is given to
   * FrameLayout, so the layout's root must be one.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clAvatar;

  @NonNull
  public final ConstraintLayout clMsg;

  @NonNull
  public final ConstraintLayout clQrCode;

  @NonNull
  public final ConstraintLayout clTopContainer;

  @NonNull
  public final FrameLayout flConsultRoom;

  @NonNull
  public final FrameLayout flIdentyUpgrade;

  @NonNull
  public final FrameLayout flIdentyUpgradePre;

  @NonNull
  public final FrameLayout flList;

  /**
   * Declared as CircleImageView, so the view with id iv_avatar must be of that class or a
   * subclass. Otherwise the typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ImageView ivCard;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivClosePre;

  @NonNull
  public final ImageView ivFollow;

  @NonNull
  public final ImageView ivHelp;

  @NonNull
  public final ImageView ivIdentyIcon;

  @NonNull
  public final ImageView ivMsg;

  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final ImageView ivScanCode;

  @NonNull
  public final LinearLayoutCompat llExtracted;

  @NonNull
  public final LinearLayout llFollow;

  @NonNull
  public final BLLinearLayout llIdenty;

  @NonNull
  public final LinearLayoutCompat llName;

  @NonNull
  public final LinearLayoutCompat llOnCall;

  @NonNull
  public final LinearLayoutCompat llPatient;

  @NonNull
  public final LinearLayoutCompat llReply;

  @NonNull
  public final LinearLayoutCompat llTop;

  @NonNull
  public final BLLinearLayout llUpgradeIdenty;

  @NonNull
  public final BLLinearLayout llUpgradeIdentyPre;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Same object as rootView. bind does not search for it by id but reuses the cast root, so
   * changes made through either field reach one view.
   */
  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final BLTextView tvConsultRoom;

  @NonNull
  public final TextView tvDocName;

  @NonNull
  public final BLTextView tvDoctorIdent;

  @NonNull
  public final TextView tvFollow;

  @NonNull
  public final TextView tvOpenPres;

  @NonNull
  public final TextView tvOpenPresTitle;

  @NonNull
  public final TextView tvPatientNum;

  @NonNull
  public final TextView tvPatientNumTitle;

  @NonNull
  public final TextView tvQrCode;

  @NonNull
  public final TextView tvReceivingOutpatient;

  @NonNull
  public final TextView tvReceivingOutpatientTitle;

  @NonNull
  public final TextView tvReplyNum;

  @NonNull
  public final TextView tvReplyNumTitle;

  @NonNull
  public final TextView tvUpgrade;

  @NonNull
  public final TextView tvUpgradePre;

  @NonNull
  public final View viewDot;

  @NonNull
  public final View viewMsgDot;

  public HomeFragmentBinding(@NonNull FrameLayout rootView, @NonNull ConstraintLayout clAvatar,
      @NonNull ConstraintLayout clMsg, @NonNull ConstraintLayout clQrCode,
      @NonNull ConstraintLayout clTopContainer, @NonNull FrameLayout flConsultRoom,
      @NonNull FrameLayout flIdentyUpgrade, @NonNull FrameLayout flIdentyUpgradePre,
      @NonNull FrameLayout flList, @NonNull CircleImageView ivAvatar, @NonNull ImageView ivCard,
      @NonNull ImageView ivClose, @NonNull ImageView ivClosePre, @NonNull ImageView ivFollow,
      @NonNull ImageView ivHelp, @NonNull ImageView ivIdentyIcon, @NonNull ImageView ivMsg,
      @NonNull ImageView ivQrCode, @NonNull ImageView ivScanCode,
      @NonNull LinearLayoutCompat llExtracted, @NonNull LinearLayout llFollow,
      @NonNull BLLinearLayout llIdenty, @NonNull LinearLayoutCompat llName,
      @NonNull LinearLayoutCompat llOnCall, @NonNull LinearLayoutCompat llPatient,
      @NonNull LinearLayoutCompat llReply, @NonNull LinearLayoutCompat llTop,
      @NonNull BLLinearLayout llUpgradeIdenty, @NonNull BLLinearLayout llUpgradeIdentyPre,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull FrameLayout rootLayout,
      @NonNull NestedScrollView scrollView, @NonNull BLTextView tvConsultRoom,
      @NonNull TextView tvDocName, @NonNull BLTextView tvDoctorIdent, @NonNull TextView tvFollow,
      @NonNull TextView tvOpenPres, @NonNull TextView tvOpenPresTitle,
      @NonNull TextView tvPatientNum, @NonNull TextView tvPatientNumTitle,
      @NonNull TextView tvQrCode, @NonNull TextView tvReceivingOutpatient,
      @NonNull TextView tvReceivingOutpatientTitle, @NonNull TextView tvReplyNum,
      @NonNull TextView tvReplyNumTitle, @NonNull TextView tvUpgrade,
      @NonNull TextView tvUpgradePre, @NonNull View viewDot, @NonNull View viewMsgDot) {
    // The parameter order must match the argument order in bind's call. Many parameters share a
    // type, such as the TextViews, and would be swapped silently if the two orders drifted apart.
    this.rootView = rootView;
    this.clAvatar = clAvatar;
    this.clMsg = clMsg;
    this.clQrCode = clQrCode;
    this.clTopContainer = clTopContainer;
    this.flConsultRoom = flConsultRoom;
    this.flIdentyUpgrade = flIdentyUpgrade;
    this.flIdentyUpgradePre = flIdentyUpgradePre;
    this.flList = flList;
    this.ivAvatar = ivAvatar;
    this.ivCard = ivCard;
    this.ivClose = ivClose;
    this.ivClosePre = ivClosePre;
    this.ivFollow = ivFollow;
    this.ivHelp = ivHelp;
    this.ivIdentyIcon = ivIdentyIcon;
    this.ivMsg = ivMsg;
    this.ivQrCode = ivQrCode;
    this.ivScanCode = ivScanCode;
    this.llExtracted = llExtracted;
    this.llFollow = llFollow;
    this.llIdenty = llIdenty;
    this.llName = llName;
    this.llOnCall = llOnCall;
    this.llPatient = llPatient;
    this.llReply = llReply;
    this.llTop = llTop;
    this.llUpgradeIdenty = llUpgradeIdenty;
    this.llUpgradeIdentyPre = llUpgradeIdentyPre;
    this.refreshLayout = refreshLayout;
    this.rootLayout = rootLayout;
    this.scrollView = scrollView;
    this.tvConsultRoom = tvConsultRoom;
    this.tvDocName = tvDocName;
    this.tvDoctorIdent = tvDoctorIdent;
    this.tvFollow = tvFollow;
    this.tvOpenPres = tvOpenPres;
    this.tvOpenPresTitle = tvOpenPresTitle;
    this.tvPatientNum = tvPatientNum;
    this.tvPatientNumTitle = tvPatientNumTitle;
    this.tvQrCode = tvQrCode;
    this.tvReceivingOutpatient = tvReceivingOutpatient;
    this.tvReceivingOutpatientTitle = tvReceivingOutpatientTitle;
    this.tvReplyNum = tvReplyNum;
    this.tvReplyNumTitle = tvReplyNumTitle;
    this.tvUpgrade = tvUpgrade;
    this.tvUpgradePre = tvUpgradePre;
    this.viewDot = viewDot;
    this.viewMsgDot = viewMsgDot;
  }

  /**
   * Narrows the return type of ViewBinding.getRoot to FrameLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching. Without a parent, no LayoutParams are generated for
   * the root, so its layout_ attributes are ignored until it is added to a container.
   */
  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build LayoutParams for the root
    // from the parent's type without adding it. The inflater therefore returns the layout's own
    // root, not the parent, which is the view bind needs to search.
    View root = inflater.inflate(R.layout.home_fragment, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so if a required view is missing, the root has already been added
    // to parent when the exception is thrown.
    return bind(root);
  }

  /**
   * Works on any tree whose root is this layout's root. Lookups run top to bottom in the order
   * below and stop at the first missing view.
   */
  @NonNull
  public static HomeFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the error.
    int id;
    // Labeled block used as a jump target. Each failed lookup breaks out past the return, leaving
    // id holding the missing view's id for the error built after the block. When every lookup
    // succeeds, the return inside leaves the method and the code after the block never runs.
    missingId: {
      id = R.id.cl_avatar;
      // findChildViewById returns null when no descendant has the id. Its generic result is cast
      // to the declared type on assignment, so a view with the right id but the wrong class throws
      // ClassCastException instead of taking the missing-view path.
      ConstraintLayout clAvatar = ViewBindings.findChildViewById(rootView, id);
      if (clAvatar == null) {
        break missingId;
      }

      id = R.id.cl_msg;
      ConstraintLayout clMsg = ViewBindings.findChildViewById(rootView, id);
      if (clMsg == null) {
        break missingId;
      }

      id = R.id.cl_qr_code;
      ConstraintLayout clQrCode = ViewBindings.findChildViewById(rootView, id);
      if (clQrCode == null) {
        break missingId;
      }

      id = R.id.cl_top_container;
      ConstraintLayout clTopContainer = ViewBindings.findChildViewById(rootView, id);
      if (clTopContainer == null) {
        break missingId;
      }

      id = R.id.fl_consult_room;
      FrameLayout flConsultRoom = ViewBindings.findChildViewById(rootView, id);
      if (flConsultRoom == null) {
        break missingId;
      }

      id = R.id.fl_identy_upgrade;
      FrameLayout flIdentyUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (flIdentyUpgrade == null) {
        break missingId;
      }

      id = R.id.fl_identy_upgrade_pre;
      FrameLayout flIdentyUpgradePre = ViewBindings.findChildViewById(rootView, id);
      if (flIdentyUpgradePre == null) {
        break missingId;
      }

      id = R.id.fl_list;
      FrameLayout flList = ViewBindings.findChildViewById(rootView, id);
      if (flList == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_card;
      ImageView ivCard = ViewBindings.findChildViewById(rootView, id);
      if (ivCard == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_close_pre;
      ImageView ivClosePre = ViewBindings.findChildViewById(rootView, id);
      if (ivClosePre == null) {
        break missingId;
      }

      id = R.id.iv_follow;
      ImageView ivFollow = ViewBindings.findChildViewById(rootView, id);
      if (ivFollow == null) {
        break missingId;
      }

      id = R.id.iv_help;
      ImageView ivHelp = ViewBindings.findChildViewById(rootView, id);
      if (ivHelp == null) {
        break missingId;
      }

      id = R.id.iv_identy_icon;
      ImageView ivIdentyIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIdentyIcon == null) {
        break missingId;
      }

      id = R.id.iv_msg;
      ImageView ivMsg = ViewBindings.findChildViewById(rootView, id);
      if (ivMsg == null) {
        break missingId;
      }

      id = R.id.iv_qr_code;
      ImageView ivQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrCode == null) {
        break missingId;
      }

      id = R.id.iv_scan_code;
      ImageView ivScanCode = ViewBindings.findChildViewById(rootView, id);
      if (ivScanCode == null) {
        break missingId;
      }

      id = R.id.ll_extracted;
      LinearLayoutCompat llExtracted = ViewBindings.findChildViewById(rootView, id);
      if (llExtracted == null) {
        break missingId;
      }

      id = R.id.ll_follow;
      LinearLayout llFollow = ViewBindings.findChildViewById(rootView, id);
      if (llFollow == null) {
        break missingId;
      }

      id = R.id.ll_identy;
      BLLinearLayout llIdenty = ViewBindings.findChildViewById(rootView, id);
      if (llIdenty == null) {
        break missingId;
      }

      id = R.id.ll_name;
      LinearLayoutCompat llName = ViewBindings.findChildViewById(rootView, id);
      if (llName == null) {
        break missingId;
      }

      id = R.id.ll_on_call;
      LinearLayoutCompat llOnCall = ViewBindings.findChildViewById(rootView, id);
      if (llOnCall == null) {
        break missingId;
      }

      id = R.id.ll_patient;
      LinearLayoutCompat llPatient = ViewBindings.findChildViewById(rootView, id);
      if (llPatient == null) {
        break missingId;
      }

      id = R.id.ll_reply;
      LinearLayoutCompat llReply = ViewBindings.findChildViewById(rootView, id);
      if (llReply == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayoutCompat llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.ll_upgrade_identy;
      BLLinearLayout llUpgradeIdenty = ViewBindings.findChildViewById(rootView, id);
      if (llUpgradeIdenty == null) {
        break missingId;
      }

      id = R.id.ll_upgrade_identy_pre;
      BLLinearLayout llUpgradeIdentyPre = ViewBindings.findChildViewById(rootView, id);
      if (llUpgradeIdentyPre == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The root itself is used here instead of an id search. The cast throws ClassCastException
      // for a root that is not a FrameLayout. Because it comes after the refresh_layout lookup,
      // any missing view earlier in the list is reported first.
      FrameLayout rootLayout = (FrameLayout) rootView;

      // The order of these checks decides which id is named when several views are missing. For
      // example, if both tv_follow and view_dot are absent, only tv_follow appears in the message.
      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_consult_room;
      BLTextView tvConsultRoom = ViewBindings.findChildViewById(rootView, id);
      if (tvConsultRoom == null) {
        break missingId;
      }

      id = R.id.tv_doc_name;
      TextView tvDocName = ViewBindings.findChildViewById(rootView, id);
      if (tvDocName == null) {
        break missingId;
      }

      id = R.id.tv_doctor_ident;
      BLTextView tvDoctorIdent = ViewBindings.findChildViewById(rootView, id);
      if (tvDoctorIdent == null) {
        break missingId;
      }

      id = R.id.tv_follow;
      TextView tvFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvFollow == null) {
        break missingId;
      }

      id = R.id.tv_open_pres;
      TextView tvOpenPres = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenPres == null) {
        break missingId;
      }

      id = R.id.tv_open_pres_title;
      TextView tvOpenPresTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenPresTitle == null) {
        break missingId;
      }

      id = R.id.tv_patient_num;
      TextView tvPatientNum = ViewBindings.findChildViewById(rootView, id);
      if (tvPatientNum == null) {
        break missingId;
      }

      id = R.id.tv_patient_num_title;
      TextView tvPatientNumTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPatientNumTitle == null) {
        break missingId;
      }

      id = R.id.tv_qr_code;
      TextView tvQrCode = ViewBindings.findChildViewById(rootView, id);
      if (tvQrCode == null) {
        break missingId;
      }

      id = R.id.tv_receiving_outpatient;
      TextView tvReceivingOutpatient = ViewBindings.findChildViewById(rootView, id);
      if (tvReceivingOutpatient == null) {
        break missingId;
      }

      id = R.id.tv_receiving_outpatient_title;
      TextView tvReceivingOutpatientTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvReceivingOutpatientTitle == null) {
        break missingId;
      }

      id = R.id.tv_reply_num;
      TextView tvReplyNum = ViewBindings.findChildViewById(rootView, id);
      if (tvReplyNum == null) {
        break missingId;
      }

      id = R.id.tv_reply_num_title;
      TextView tvReplyNumTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvReplyNumTitle == null) {
        break missingId;
      }

      id = R.id.tv_upgrade;
      TextView tvUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (tvUpgrade == null) {
        break missingId;
      }

      id = R.id.tv_upgrade_pre;
      TextView tvUpgradePre = ViewBindings.findChildViewById(rootView, id);
      if (tvUpgradePre == null) {
        break missingId;
      }

      id = R.id.view_dot;
      View viewDot = ViewBindings.findChildViewById(rootView, id);
      if (viewDot == null) {
        break missingId;
      }

      id = R.id.view_msg_dot;
      View viewMsgDot = ViewBindings.findChildViewById(rootView, id);
      if (viewMsgDot == null) {
        break missingId;
      }

      // Reached only when every lookup found its view. rootView and rootLayout both receive the
      // same root object.
      return new HomeFragmentBinding((FrameLayout) rootView, clAvatar, clMsg, clQrCode,
          clTopContainer, flConsultRoom, flIdentyUpgrade, flIdentyUpgradePre, flList, ivAvatar,
          ivCard, ivClose, ivClosePre, ivFollow, ivHelp, ivIdentyIcon, ivMsg, ivQrCode, ivScanCode,
          llExtracted, llFollow, llIdenty, llName, llOnCall, llPatient, llReply, llTop,
          llUpgradeIdenty, llUpgradeIdentyPre, refreshLayout, rootLayout, scrollView, tvConsultRoom,
          tvDocName, tvDoctorIdent, tvFollow, tvOpenPres, tvOpenPresTitle, tvPatientNum,
          tvPatientNumTitle, tvQrCode, tvReceivingOutpatient, tvReceivingOutpatientTitle,
          tvReplyNum, tvReplyNumTitle, tvUpgrade, tvUpgradePre, viewDot, viewMsgDot);
    }
    // id holds the last value assigned before the break, which is the id of the missing view.
    // getResourceName turns it into its full package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals a layout that lacks a view this binding requires. For example, removing view_msg_dot
    // from the layout makes every bind call fail with a message ending in that name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
