/*
 * Holds typed references to the login_register_activity layout: a LinearLayoutCompat root plus
 * twelve children, among them two EditTextClear fields, an EditText, a CheckBox, BLImageView and
 * BLTextView views, and plain text and image views. Callers either inflate the layout or pass an
 * existing root to bind. Both paths end in bind, which resolves every child once, so later code
 * reads plain fields instead of searching the tree. Apart from these final references the binding
 * keeps no state.
 */
package com.brivonex.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLImageView;
import com.noober.background.view.BLTextView;
import com.brivonex.commres.edittext.EditTextClear;
import com.brivonex.login.R;

public final class LoginRegisterActivityBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final CheckBox cbEye;

  @NonNull
  public final EditTextClear etPassword;

  @NonNull
  public final EditTextClear etPhone;

  @NonNull
  public final EditText etSmsCode;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final BLImageView ivProtocol;

  @NonNull
  public final LinearLayoutCompat llTip;

  @NonNull
  public final TextView tvCodeTip;

  @NonNull
  public final BLTextView tvNext;

  @NonNull
  public final TextView tvProtocol;

  @NonNull
  public final BLTextView tvSmsCode;

  @NonNull
  public final TextView tvTopTip;

  public LoginRegisterActivityBinding(@NonNull LinearLayoutCompat rootView, @NonNull CheckBox cbEye,
      @NonNull EditTextClear etPassword, @NonNull EditTextClear etPhone,
      @NonNull EditText etSmsCode, @NonNull ImageView ivClose, @NonNull BLImageView ivProtocol,
      @NonNull LinearLayoutCompat llTip, @NonNull TextView tvCodeTip, @NonNull BLTextView tvNext,
      @NonNull TextView tvProtocol, @NonNull BLTextView tvSmsCode, @NonNull TextView tvTopTip) {
    this.rootView = rootView;
    this.cbEye = cbEye;
    this.etPassword = etPassword;
    this.etPhone = etPhone;
    this.etSmsCode = etSmsCode;
    this.ivClose = ivClose;
    this.ivProtocol = ivProtocol;
    this.llTip = llTip;
    this.tvCodeTip = tvCodeTip;
    this.tvNext = tvNext;
    this.tvProtocol = tvProtocol;
    this.tvSmsCode = tvSmsCode;
    this.tvTopTip = tvTopTip;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginRegisterActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the root's layout_ attributes get no container to
    // apply to until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginRegisterActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // Inflating detached and then calling addView by hand means the view is attached at most once,
    // and only when attachToRoot is true. Parent still supplies the layout parameters.
    View root = inflater.inflate(R.layout.login_register_activity, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginRegisterActivityBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.cb_eye;
      // Each lookup takes its type from the variable it is assigned to. If the view with this id
      // has another class, the implicit cast throws ClassCastException instead of breaking out to
      // the missing-id path.
      CheckBox cbEye = ViewBindings.findChildViewById(rootView, id);
      if (cbEye == null) {
        break missingId;
      }

      id = R.id.et_password;
      EditTextClear etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditTextClear etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.et_sms_code;
      EditText etSmsCode = ViewBindings.findChildViewById(rootView, id);
      if (etSmsCode == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_protocol;
      BLImageView ivProtocol = ViewBindings.findChildViewById(rootView, id);
      if (ivProtocol == null) {
        break missingId;
      }

      id = R.id.ll_tip;
      LinearLayoutCompat llTip = ViewBindings.findChildViewById(rootView, id);
      if (llTip == null) {
        break missingId;
      }

      id = R.id.tv_code_tip;
      TextView tvCodeTip = ViewBindings.findChildViewById(rootView, id);
      if (tvCodeTip == null) {
        break missingId;
      }

      id = R.id.tv_next;
      BLTextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_protocol;
      TextView tvProtocol = ViewBindings.findChildViewById(rootView, id);
      if (tvProtocol == null) {
        break missingId;
      }

      id = R.id.tv_sms_code;
      BLTextView tvSmsCode = ViewBindings.findChildViewById(rootView, id);
      if (tvSmsCode == null) {
        break missingId;
      }

      id = R.id.tv_top_tip;
      TextView tvTopTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTopTip == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeed. The order of the checks above decides which
      // id is reported when several are absent: with both cb_eye and tv_top_tip missing, only
      // cb_eye is named.
      return new LoginRegisterActivityBinding((LinearLayoutCompat) rootView, cbEye, etPassword,
          etPhone, etSmsCode, ivClose, ivProtocol, llTip, tvCodeTip, tvNext, tvProtocol, tvSmsCode,
          tvTopTip);
    }
    // id still holds the value from the failed lookup, because every step assigns it before
    // searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
