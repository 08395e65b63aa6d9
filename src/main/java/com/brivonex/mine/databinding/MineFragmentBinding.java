/*
 * Holds direct references to the named views of the mine_fragment layout, so callers can reach
 * them without repeated lookups. Creation runs one way: either inflate overload loads the layout,
 * attaches it to a parent only on request, and hands the root to bind. bind looks up each required
 * child by id and passes them all to the constructor. It stops at the first child it cannot find
 * and throws, so an instance returned by bind has every field set. The fields are final and set
 * only in the constructor, so the binding keeps the views found at bind time.
 */
package com.brivonex.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;
import com.brivonex.mine.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class MineFragmentBinding implements ViewBinding {
  /**
   * Root of the inflated layout; bind casts its argument to LinearLayout for this field, and
   * getRoot returns it unchanged.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clAvatar;

  @NonNull
  public final ConstraintLayout clHeaderBg;

  @NonNull
  public final ConstraintLayout clMsg;

  @NonNull
  public final ConstraintLayout clUserInfo;

  @NonNull
  public final AppCompatEditText etUrl;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ImageView ivIdentyIcon;

  @NonNull
  public final ImageView ivMsg;

  @NonNull
  public final BLLinearLayout llAuth;

  @NonNull
  public final BLLinearLayout llAuthManager;

  @NonNull
  public final LinearLayoutCompat llDev;

  @NonNull
  public final LinearLayoutCompat llFeedBack;

  @NonNull
  public final BLLinearLayout llIdenty;

  @NonNull
  public final LinearLayoutCompat llInviteFriend;

  @NonNull
  public final BLLinearLayout llRewards;

  @NonNull
  public final LinearLayoutCompat llSetting;

  @NonNull
  public final LinearLayoutCompat llTitle;

  @NonNull
  public final BLLinearLayout llWallet;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAuth;

  @NonNull
  public final TextView tvCollection;

  @NonNull
  public final TextView tvDocName;

  @NonNull
  public final BLTextView tvDoctorIdent;

  @NonNull
  public final TextView tvGold;

  @NonNull
  public final TextView tvGotoUrl;

  /**
   * Typed as ImageView, so bind requires the view with id tv_help to be an ImageView or a subclass
   * of it; any other view type fails with ClassCastException when the lookup result is assigned.
   */
  @NonNull
  public final ImageView tvHelp;

  @NonNull
  public final TextView tvPaste;

  @NonNull
  public final TextView tvProfessional;

  @NonNull
  public final TextView tvRewards;

  @NonNull
  public final BLTextView tvRewardsParticipation;

  /**
   * Typed as plain View, so any widget carrying the view_msg_dot id satisfies bind.
   */
  @NonNull
  public final View viewMsgDot;

  public MineFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clAvatar, @NonNull ConstraintLayout clHeaderBg,
      @NonNull ConstraintLayout clMsg, @NonNull ConstraintLayout clUserInfo,
      @NonNull AppCompatEditText etUrl, @NonNull CircleImageView ivAvatar,
      @NonNull ImageView ivIdentyIcon, @NonNull ImageView ivMsg, @NonNull BLLinearLayout llAuth,
      @NonNull BLLinearLayout llAuthManager, @NonNull LinearLayoutCompat llDev,
      @NonNull LinearLayoutCompat llFeedBack, @NonNull BLLinearLayout llIdenty,
      @NonNull LinearLayoutCompat llInviteFriend, @NonNull BLLinearLayout llRewards,
      @NonNull LinearLayoutCompat llSetting, @NonNull LinearLayoutCompat llTitle,
      @NonNull BLLinearLayout llWallet, @NonNull TextView tvAddress, @NonNull TextView tvAuth,
      @NonNull TextView tvCollection, @NonNull TextView tvDocName,
      @NonNull BLTextView tvDoctorIdent, @NonNull TextView tvGold, @NonNull TextView tvGotoUrl,
      @NonNull ImageView tvHelp, @NonNull TextView tvPaste, @NonNull TextView tvProfessional,
      @NonNull TextView tvRewards, @NonNull BLTextView tvRewardsParticipation,
      @NonNull View viewMsgDot) {
    this.rootView = rootView;
    this.clAvatar = clAvatar;
    this.clHeaderBg = clHeaderBg;
    this.clMsg = clMsg;
    this.clUserInfo = clUserInfo;
    this.etUrl = etUrl;
    this.ivAvatar = ivAvatar;
    this.ivIdentyIcon = ivIdentyIcon;
    this.ivMsg = ivMsg;
    this.llAuth = llAuth;
    this.llAuthManager = llAuthManager;
    this.llDev = llDev;
    this.llFeedBack = llFeedBack;
    this.llIdenty = llIdenty;
    this.llInviteFriend = llInviteFriend;
    this.llRewards = llRewards;
    this.llSetting = llSetting;
    this.llTitle = llTitle;
    this.llWallet = llWallet;
    this.tvAddress = tvAddress;
    this.tvAuth = tvAuth;
    this.tvCollection = tvCollection;
    this.tvDocName = tvDocName;
    this.tvDoctorIdent = tvDoctorIdent;
    this.tvGold = tvGold;
    this.tvGotoUrl = tvGotoUrl;
    this.tvHelp = tvHelp;
    this.tvPaste = tvPaste;
    this.tvProfessional = tvProfessional;
    this.tvRewards = tvRewards;
    this.tvRewardsParticipation = tvRewardsParticipation;
    this.viewMsgDot = viewMsgDot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is created without layout params from any parent
    // and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root rather than
    // the parent, which bind needs; a given parent still supplies layout params for that root.
    View root = inflater.inflate(R.layout.mine_fragment, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent; with a null parent this call throws
      // NullPointerException.
      parent.addView(root);
    }
    // Binding happens after attaching, so a missing child still throws, but root has already been
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static MineFragmentBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id left in "id" for the error message.
    int id;
    // The labeled block gives failure a single exit: success returns from inside it, so the code
    // after the block runs only after a break.
    missingId: {
      // Only the first missing id is reported: if cl_avatar is found but cl_header_bg is not, id
      // holds R.id.cl_header_bg at the break and the later ids are never checked.
      id = R.id.cl_avatar;
      ConstraintLayout clAvatar = ViewBindings.findChildViewById(rootView, id);
      if (clAvatar == null) {
        break missingId;
      }

      id = R.id.cl_header_bg;
      ConstraintLayout clHeaderBg = ViewBindings.findChildViewById(rootView, id);
      if (clHeaderBg == null) {
        break missingId;
      }

      id = R.id.cl_msg;
      ConstraintLayout clMsg = ViewBindings.findChildViewById(rootView, id);
      if (clMsg == null) {
        break missingId;
      }

      id = R.id.cl_user_info;
      ConstraintLayout clUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (clUserInfo == null) {
        break missingId;
      }

      id = R.id.et_url;
      // findChildViewById is generic, so a view with the right id but an incompatible type throws
      // ClassCastException at this assignment instead of yielding null.
      AppCompatEditText etUrl = ViewBindings.findChildViewById(rootView, id);
      if (etUrl == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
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

      id = R.id.ll_auth;
      BLLinearLayout llAuth = ViewBindings.findChildViewById(rootView, id);
      if (llAuth == null) {
        break missingId;
      }

      id = R.id.ll_auth_manager;
      BLLinearLayout llAuthManager = ViewBindings.findChildViewById(rootView, id);
      if (llAuthManager == null) {
        break missingId;
      }

      id = R.id.ll_dev;
      LinearLayoutCompat llDev = ViewBindings.findChildViewById(rootView, id);
      if (llDev == null) {
        break missingId;
      }

      id = R.id.ll_feed_back;
      LinearLayoutCompat llFeedBack = ViewBindings.findChildViewById(rootView, id);
      if (llFeedBack == null) {
        break missingId;
      }

      id = R.id.ll_identy;
      BLLinearLayout llIdenty = ViewBindings.findChildViewById(rootView, id);
      if (llIdenty == null) {
        break missingId;
      }

      id = R.id.ll_invite_friend;
      LinearLayoutCompat llInviteFriend = ViewBindings.findChildViewById(rootView, id);
      if (llInviteFriend == null) {
        break missingId;
      }

      id = R.id.ll_rewards;
      BLLinearLayout llRewards = ViewBindings.findChildViewById(rootView, id);
      if (llRewards == null) {
        break missingId;
      }

      id = R.id.ll_setting;
      LinearLayoutCompat llSetting = ViewBindings.findChildViewById(rootView, id);
      if (llSetting == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayoutCompat llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.ll_wallet;
      BLLinearLayout llWallet = ViewBindings.findChildViewById(rootView, id);
      if (llWallet == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_auth;
      TextView tvAuth = ViewBindings.findChildViewById(rootView, id);
      if (tvAuth == null) {
        break missingId;
      }

      id = R.id.tv_collection;
      TextView tvCollection = ViewBindings.findChildViewById(rootView, id);
      if (tvCollection == null) {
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

      id = R.id.tv_gold;
      TextView tvGold = ViewBindings.findChildViewById(rootView, id);
      if (tvGold == null) {
        break missingId;
      }

      id = R.id.tv_gotoUrl;
      TextView tvGotoUrl = ViewBindings.findChildViewById(rootView, id);
      if (tvGotoUrl == null) {
        break missingId;
      }

      id = R.id.tv_help;
      ImageView tvHelp = ViewBindings.findChildViewById(rootView, id);
      if (tvHelp == null) {
        break missingId;
      }

      id = R.id.tv_paste;
      TextView tvPaste = ViewBindings.findChildViewById(rootView, id);
      if (tvPaste == null) {
        break missingId;
      }

      id = R.id.tv_professional;
      TextView tvProfessional = ViewBindings.findChildViewById(rootView, id);
      if (tvProfessional == null) {
        break missingId;
      }

      id = R.id.tv_rewards;
      TextView tvRewards = ViewBindings.findChildViewById(rootView, id);
      if (tvRewards == null) {
        break missingId;
      }

      id = R.id.tv_rewards_participation;
      BLTextView tvRewardsParticipation = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardsParticipation == null) {
        break missingId;
      }

      id = R.id.view_msg_dot;
      View viewMsgDot = ViewBindings.findChildViewById(rootView, id);
      if (viewMsgDot == null) {
        break missingId;
      }

      // Reached only when all 31 child lookups succeeded; the cast requires the layout root itself
      // to be a LinearLayout and throws ClassCastException otherwise.
      return new MineFragmentBinding((LinearLayout) rootView, clAvatar, clHeaderBg, clMsg,
          clUserInfo, etUrl, ivAvatar, ivIdentyIcon, ivMsg, llAuth, llAuthManager, llDev,
          llFeedBack, llIdenty, llInviteFriend, llRewards, llSetting, llTitle, llWallet, tvAddress,
          tvAuth, tvCollection, tvDocName, tvDoctorIdent, tvGold, tvGotoUrl, tvHelp, tvPaste,
          tvProfessional, tvRewards, tvRewardsParticipation, viewMsgDot);
    }
    // Turns the numeric id into its resource name, so the message names the view, for example one
    // ending in id/tv_gold, rather than showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing is returned on failure; the exception message carries the missing view's name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
