/*
 * Binds the login_set_pwd_by_sms_code layout, a LinearLayoutCompat root with fourteen children.
 * These are three EditTextClear fields, a nested LinearLayoutCompat, an ImageView, four TextViews,
 * two BLTextViews and three plain Views. Callers inflate the layout, or pass an existing root to
 * bind, and both routes end in bind. bind resolves every child once and fails fast on the first
 * absent one, so a returned binding always has all fields set. The object then only carries these
 * final references.
 */
package com.brivonex.login.databinding;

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

import com.noober.background.view.BLTextView;
import com.brivonex.commres.edittext.EditTextClear;
import com.brivonex.login.R;

public final class LoginSetPwdBySmsCodeBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final EditTextClear etPassword;

  @NonNull
  public final EditTextClear etPhoneNum;

  @NonNull
  public final EditTextClear etSmsCode;

  @NonNull
  public final ImageView ivTrumpet;

  @NonNull
  public final LinearLayoutCompat llTopContainer;

  @NonNull
  public final TextView tvCodeTitle;

  @NonNull
  public final BLTextView tvNext;

  @NonNull
  public final TextView tvPasswordTitle;

  @NonNull
  public final TextView tvPhoneTitle;

  @NonNull
  public final TextView tvPhoneUnused;

  @NonNull
  public final BLTextView tvSmsCode;

  @NonNull
  public final View viewLine1;

  @NonNull
  public final View viewLine2;

  @NonNull
  public final View viewLine3;

  public LoginSetPwdBySmsCodeBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull EditTextClear etPassword, @NonNull EditTextClear etPhoneNum,
      @NonNull EditTextClear etSmsCode, @NonNull ImageView ivTrumpet,
      @NonNull LinearLayoutCompat llTopContainer, @NonNull TextView tvCodeTitle,
      @NonNull BLTextView tvNext, @NonNull TextView tvPasswordTitle,
      @NonNull TextView tvPhoneTitle, @NonNull TextView tvPhoneUnused, @NonNull BLTextView tvSmsCode,
      @NonNull View viewLine1, @NonNull View viewLine2, @NonNull View viewLine3) {
    this.rootView = rootView;
    this.etPassword = etPassword;
    this.etPhoneNum = etPhoneNum;
    this.etSmsCode = etSmsCode;
    this.ivTrumpet = ivTrumpet;
    this.llTopContainer = llTopContainer;
    this.tvCodeTitle = tvCodeTitle;
    this.tvNext = tvNext;
    this.tvPasswordTitle = tvPasswordTitle;
    this.tvPhoneTitle = tvPhoneTitle;
    this.tvPhoneUnused = tvPhoneUnused;
    this.tvSmsCode = tvSmsCode;
    this.viewLine1 = viewLine1;
    this.viewLine2 = viewLine2;
    this.viewLine3 = viewLine3;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    // Returns the same root that was bound, typed as LinearLayoutCompat, narrowing the View return
    // type declared by ViewBinding.
    return rootView;
  }

  @NonNull
  public static LoginSetPwdBySmsCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginSetPwdBySmsCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // The view is inflated detached, so parent contributes layout parameters only. It is added to
    // parent below only when attachToRoot is true.
    View root = inflater.inflate(R.layout.login_set_pwd_by_sms_code, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginSetPwdBySmsCodeBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.et_password;
      // The target type comes from the assignment. A view under this id that is not an
      // EditTextClear makes the implicit cast throw ClassCastException rather than take the
      // missing-id path.
      EditTextClear etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.et_phone_num;
      EditTextClear etPhoneNum = ViewBindings.findChildViewById(rootView, id);
      if (etPhoneNum == null) {
        break missingId;
      }

      id = R.id.et_sms_code;
      EditTextClear etSmsCode = ViewBindings.findChildViewById(rootView, id);
      if (etSmsCode == null) {
        break missingId;
      }

      id = R.id.iv_trumpet;
      ImageView ivTrumpet = ViewBindings.findChildViewById(rootView, id);
      if (ivTrumpet == null) {
        break missingId;
      }

      id = R.id.ll_top_container;
      LinearLayoutCompat llTopContainer = ViewBindings.findChildViewById(rootView, id);
      if (llTopContainer == null) {
        break missingId;
      }

      id = R.id.tv_code_title;
      TextView tvCodeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCodeTitle == null) {
        break missingId;
      }

      id = R.id.tv_next;
      BLTextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_password_title;
      TextView tvPasswordTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPasswordTitle == null) {
        break missingId;
      }

      id = R.id.tv_phone_title;
      TextView tvPhoneTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneTitle == null) {
        break missingId;
      }

      id = R.id.tv_phone_unused;
      TextView tvPhoneUnused = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneUnused == null) {
        break missingId;
      }

      id = R.id.tv_sms_code;
      BLTextView tvSmsCode = ViewBindings.findChildViewById(rootView, id);
      if (tvSmsCode == null) {
        break missingId;
      }

      id = R.id.view_line_1;
      // View is the broadest type, so these three lookups can fail only by being absent, never by
      // a class mismatch.
      View viewLine1 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine1 == null) {
        break missingId;
      }

      id = R.id.view_line_2;
      View viewLine2 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine2 == null) {
        break missingId;
      }

      id = R.id.view_line_3;
      View viewLine3 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine3 == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeed. If, say, et_password and view_line_3 are
      // both missing, et_password is reported, because it is checked first.
      return new LoginSetPwdBySmsCodeBinding((LinearLayoutCompat) rootView, etPassword, etPhoneNum,
          etSmsCode, ivTrumpet, llTopContainer, tvCodeTitle, tvNext, tvPasswordTitle, tvPhoneTitle,
          tvPhoneUnused, tvSmsCode, viewLine1, viewLine2, viewLine3);
    }
    // id holds the value set just before the failing lookup, because each step assigns it before
    // searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
