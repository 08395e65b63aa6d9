/*
 * Holds typed references to the eleven child views of the login_sms_login_fragment layout and its
 * ConstraintLayout root, so calling code reads fields instead of searching the tree each time.
 * Either inflate overload builds the tree and passes its root to bind. bind resolves every
 * required id in a fixed order, stops at the first one it cannot find and throws a
 * NullPointerException naming it. Only a tree containing all eleven ids yields an instance, and
 * getRoot returns the root that the caller shows or attaches.
 */
package com.brivonex.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLTextView;
import com.brivonex.commres.edittext.EditTextClear;
import com.brivonex.login.R;

/**
 * 验证码登录页面
 */
public final class LoginSmsLoginFragmentBinding implements ViewBinding {
  /**
   * bind fills this by casting the view it is given, so a layout whose top element is not a
   * ConstraintLayout fails there with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final EditTextClear etPhoneNum;

  @NonNull
  public final EditTextClear etSmsCode;

  /**
   * 同意协议
   */
  @NonNull
  public final ImageView ivProtocol;

  /**
   * 登录按钮
   */
  @NonNull
  public final BLTextView tvLogin;

  /**
   * 用户协议
   */
  @NonNull
  public final TextView tvProtocol;

  @NonNull
  public final TextView tvSecondTitle;

  @NonNull
  public final BLTextView tvSmsCode;

  @NonNull
  public final TextView tvTitle;

  /**
   * 跳转到账号登录页面
   */
  @NonNull
  public final TextView tvToAccount;

  @NonNull
  public final View viewLine1;

  @NonNull
  public final View viewLine2;

  /**
   * Stores each view as given with no checks; bind has already proved every argument non-null
   * before it calls this.
   */
  public LoginSmsLoginFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditTextClear etPhoneNum, @NonNull EditTextClear etSmsCode,
      @NonNull ImageView ivProtocol, @NonNull BLTextView tvLogin, @NonNull TextView tvProtocol,
      @NonNull TextView tvSecondTitle, @NonNull BLTextView tvSmsCode, @NonNull TextView tvTitle,
      @NonNull TextView tvToAccount, @NonNull View viewLine1, @NonNull View viewLine2) {
    this.rootView = rootView;
    this.etPhoneNum = etPhoneNum;
    this.etSmsCode = etSmsCode;
    this.ivProtocol = ivProtocol;
    this.tvLogin = tvLogin;
    this.tvProtocol = tvProtocol;
    this.tvSecondTitle = tvSecondTitle;
    this.tvSmsCode = tvSmsCode;
    this.tvTitle = tvTitle;
    this.tvToAccount = tvToAccount;
    this.viewLine1 = viewLine1;
    this.viewLine2 = viewLine2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginSmsLoginFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a container and stays detached, so
    // the caller must add getRoot() to a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginSmsLoginFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach: parent, when present, only supplies layout params,
    // and the addView below does any attaching.
    View root = inflater.inflate(R.layout.login_sms_login_fragment, parent, false);
    // A true flag needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginSmsLoginFragmentBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so leaving the block early reports the missing one.
    int id;
    // The block label and the String local further down are both named missingId without clashing,
    // because Java keeps labels in their own namespace.
    missingId: {
      id = R.id.et_phone_num;
      // A null result means the id is absent under rootView and sends control past the return to
      // the throw.
      EditTextClear etPhoneNum = ViewBindings.findChildViewById(rootView, id);
      if (etPhoneNum == null) {
        break missingId;
      }

      id = R.id.et_sms_code;
      EditTextClear etSmsCode = ViewBindings.findChildViewById(rootView, id);
      if (etSmsCode == null) {
        break missingId;
      }

      id = R.id.iv_protocol;
      ImageView ivProtocol = ViewBindings.findChildViewById(rootView, id);
      if (ivProtocol == null) {
        break missingId;
      }

      id = R.id.tv_login;
      BLTextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tv_protocol;
      TextView tvProtocol = ViewBindings.findChildViewById(rootView, id);
      if (tvProtocol == null) {
        break missingId;
      }

      id = R.id.tv_second_title;
      TextView tvSecondTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondTitle == null) {
        break missingId;
      }

      id = R.id.tv_sms_code;
      BLTextView tvSmsCode = ViewBindings.findChildViewById(rootView, id);
      if (tvSmsCode == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_to_account;
      TextView tvToAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvToAccount == null) {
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

      // Reached only after all eleven lookups succeed; if both et_phone_num and tv_login were
      // absent, the first check would already have broken out naming et_phone_num.
      return new LoginSmsLoginFragmentBinding((ConstraintLayout) rootView, etPhoneNum, etSmsCode,
          ivProtocol, tvLogin, tvProtocol, tvSecondTitle, tvSmsCode, tvTitle, tvToAccount,
          viewLine1, viewLine2);
    }
    // getResourceName renders the failing id in package:type/entry form, which the message then
    // carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
