/*
 * Wraps the account-info layout so callers get typed references to its views instead of looking
 * each one up by id. Callers get an instance from inflate, which inflates the layout and hands its
 * root to bind, or they call bind directly on a root that is already inflated. bind checks every
 * required child in a fixed order and stops at the first one absent, so a returned instance never
 * holds a null view. All fields are final and set once in the constructor, and the instance keeps
 * no other state.
 */
package com.brivonex.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivonex.mine.R;

/**
 * Implements ViewBinding so generic code can reach the layout root through getRoot without knowing
 * the concrete type.
 */
public final class MineAccountInfoActivityBinding implements ViewBinding {
  /**
   * Root of the layout; bind casts the view it receives to NestedScrollView, so a root of any
   * other type ends in a ClassCastException.
   */
  @NonNull
  public final NestedScrollView rootView;

  /**
   * Each child field matches one id in the layout, and its name is that id in camel case, e.g.
   * cl_mine_phone becomes clMinePhone.
   */
  @NonNull
  public final ConstraintLayout clLogoutAccount;

  @NonNull
  public final ConstraintLayout clMineOpenWeibo;

  @NonNull
  public final ConstraintLayout clMinePhone;

  @NonNull
  public final ConstraintLayout clMineReplyWeibo;

  @NonNull
  public final ConstraintLayout clMineWeibo;

  @NonNull
  public final ConstraintLayout clMineWx;

  @NonNull
  public final ConstraintLayout clSetPassword;

  @NonNull
  public final ImageView ivMinePhoneIcon;

  @NonNull
  public final ImageView ivMineWeiboIcon;

  @NonNull
  public final ImageView ivMineWxIcon;

  @NonNull
  public final TextView tvMinePhoneNumber;

  @NonNull
  public final TextView tvMinePhoneTitle;

  @NonNull
  public final TextView tvMineWeibo;

  @NonNull
  public final TextView tvMineWeiboName;

  @NonNull
  public final TextView tvMineWx;

  @NonNull
  public final TextView tvMineWxName;

  /**
   * Stores the given views as they are, without checking them; only bind guarantees that none of
   * them is null.
   */
  public MineAccountInfoActivityBinding(@NonNull NestedScrollView rootView,
      @NonNull ConstraintLayout clLogoutAccount, @NonNull ConstraintLayout clMineOpenWeibo,
      @NonNull ConstraintLayout clMinePhone, @NonNull ConstraintLayout clMineReplyWeibo,
      @NonNull ConstraintLayout clMineWeibo, @NonNull ConstraintLayout clMineWx,
      @NonNull ConstraintLayout clSetPassword, @NonNull ImageView ivMinePhoneIcon,
      @NonNull ImageView ivMineWeiboIcon, @NonNull ImageView ivMineWxIcon,
      @NonNull TextView tvMinePhoneNumber, @NonNull TextView tvMinePhoneTitle,
      @NonNull TextView tvMineWeibo, @NonNull TextView tvMineWeiboName, @NonNull TextView tvMineWx,
      @NonNull TextView tvMineWxName) {
    this.rootView = rootView;
    this.clLogoutAccount = clLogoutAccount;
    this.clMineOpenWeibo = clMineOpenWeibo;
    this.clMinePhone = clMinePhone;
    this.clMineReplyWeibo = clMineReplyWeibo;
    this.clMineWeibo = clMineWeibo;
    this.clMineWx = clMineWx;
    this.clSetPassword = clSetPassword;
    this.ivMinePhoneIcon = ivMinePhoneIcon;
    this.ivMineWeiboIcon = ivMineWeiboIcon;
    this.ivMineWxIcon = ivMineWxIcon;
    this.tvMinePhoneNumber = tvMinePhoneNumber;
    this.tvMinePhoneTitle = tvMinePhoneTitle;
    this.tvMineWeibo = tvMineWeibo;
    this.tvMineWeiboName = tvMineWeiboName;
    this.tvMineWx = tvMineWx;
    this.tvMineWxName = tvMineWxName;
  }

  /**
   * Returns the same NestedScrollView on every call, typed more narrowly than the ViewBinding
   * declaration, so callers need no cast.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Shortcut that inflates with no parent and leaves the root detached, so layout params that
   * would come from a parent are not applied.
   */
  @NonNull
  public static MineAccountInfoActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineAccountInfoActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent but always false for attach, so the parent supplies layout params while
    // attaching stays under this method's control; attachToParent true therefore needs a non-null
    // parent, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.mine_account_info_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child by id under rootView and returns a binding only when all sixteen
   * are found; otherwise it throws a NullPointerException naming the first id that is absent.
   */
  @NonNull
  public static MineAccountInfoActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labeled block lets any failed lookup jump past the return straight to the error code
    // below, with id still holding the id that failed.
    missingId: {
      // The lookups run in this fixed order; if both cl_mine_phone and tv_mine_wx were absent,
      // only cl_mine_phone would be reported, because the third lookup breaks out first.
      id = R.id.cl_logout_account;
      // findChildViewById searches below rootView and returns null when no view there carries the
      // id; its generic return type casts the result to the declared type at this assignment.
      ConstraintLayout clLogoutAccount = ViewBindings.findChildViewById(rootView, id);
      if (clLogoutAccount == null) {
        break missingId;
      }

      id = R.id.cl_mine_open_weibo;
      ConstraintLayout clMineOpenWeibo = ViewBindings.findChildViewById(rootView, id);
      if (clMineOpenWeibo == null) {
        break missingId;
      }

      id = R.id.cl_mine_phone;
      ConstraintLayout clMinePhone = ViewBindings.findChildViewById(rootView, id);
      if (clMinePhone == null) {
        break missingId;
      }

      id = R.id.cl_mine_reply_weibo;
      ConstraintLayout clMineReplyWeibo = ViewBindings.findChildViewById(rootView, id);
      if (clMineReplyWeibo == null) {
        break missingId;
      }

      id = R.id.cl_mine_weibo;
      ConstraintLayout clMineWeibo = ViewBindings.findChildViewById(rootView, id);
      if (clMineWeibo == null) {
        break missingId;
      }

      id = R.id.cl_mine_wx;
      ConstraintLayout clMineWx = ViewBindings.findChildViewById(rootView, id);
      if (clMineWx == null) {
        break missingId;
      }

      id = R.id.cl_set_password;
      ConstraintLayout clSetPassword = ViewBindings.findChildViewById(rootView, id);
      if (clSetPassword == null) {
        break missingId;
      }

      id = R.id.iv_mine_phone_icon;
      ImageView ivMinePhoneIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivMinePhoneIcon == null) {
        break missingId;
      }

      id = R.id.iv_mine_weibo_icon;
      ImageView ivMineWeiboIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivMineWeiboIcon == null) {
        break missingId;
      }

      id = R.id.iv_mine_wx_icon;
      ImageView ivMineWxIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivMineWxIcon == null) {
        break missingId;
      }

      id = R.id.tv_mine_phone_number;
      TextView tvMinePhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvMinePhoneNumber == null) {
        break missingId;
      }

      id = R.id.tv_mine_phone_title;
      TextView tvMinePhoneTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMinePhoneTitle == null) {
        break missingId;
      }

      id = R.id.tv_mine_weibo;
      TextView tvMineWeibo = ViewBindings.findChildViewById(rootView, id);
      if (tvMineWeibo == null) {
        break missingId;
      }

      id = R.id.tv_mine_weibo_name;
      TextView tvMineWeiboName = ViewBindings.findChildViewById(rootView, id);
      if (tvMineWeiboName == null) {
        break missingId;
      }

      id = R.id.tv_mine_wx;
      TextView tvMineWx = ViewBindings.findChildViewById(rootView, id);
      if (tvMineWx == null) {
        break missingId;
      }

      id = R.id.tv_mine_wx_name;
      TextView tvMineWxName = ViewBindings.findChildViewById(rootView, id);
      if (tvMineWxName == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast of rootView is unchecked, so the layout
      // root must be a NestedScrollView.
      return new MineAccountInfoActivityBinding((NestedScrollView) rootView, clLogoutAccount,
          clMineOpenWeibo, clMinePhone, clMineReplyWeibo, clMineWeibo, clMineWx, clSetPassword,
          ivMinePhoneIcon, ivMineWeiboIcon, ivMineWxIcon, tvMinePhoneNumber, tvMinePhoneTitle,
          tvMineWeibo, tvMineWeiboName, tvMineWx, tvMineWxName);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // shows which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers cannot recover from this exception; it means the layout lacks a view that this
    // binding requires.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
