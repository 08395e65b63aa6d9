/*
 * Binds the login_set_pwd_by_old_pwd layout, exposing its LinearLayoutCompat root, three EditText
 * fields and one TextView as final fields. The inflate overloads build the view tree and hand it
 * to bind. bind looks up the four children in a fixed order and stops at the first one that is
 * absent, so a partly bound object is never returned.
 */
package com.brivonex.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivonex.login.R;

public final class LoginSetPwdByOldPwdBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final EditText etChangePassword;

  @NonNull
  public final EditText etChangePasswordSure;

  @NonNull
  public final EditText etOldPassword;

  @NonNull
  public final TextView tvNextChange;

  /**
   * Takes views that are already resolved and performs no checks of its own. Non-null values come
   * from bind, or from any caller that found the views itself.
   */
  public LoginSetPwdByOldPwdBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull EditText etChangePassword, @NonNull EditText etChangePasswordSure,
      @NonNull EditText etOldPassword, @NonNull TextView tvNextChange) {
    this.rootView = rootView;
    this.etChangePassword = etChangePassword;
    this.etChangePasswordSure = etChangePasswordSure;
    this.etOldPassword = etOldPassword;
    this.tvNextChange = tvNextChange;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginSetPwdByOldPwdBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the result is unattached and its root layout_ attributes
    // are not applied to any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginSetPwdByOldPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // Inflating detached and adding the view by hand afterwards means it joins parent only when
    // attachToRoot is true, while parent still shapes its layout parameters.
    View root = inflater.inflate(R.layout.login_set_pwd_by_old_pwd, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginSetPwdByOldPwdBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.et_change_password;
      // The lookups run in a fixed order. If et_change_password and et_old_password are both
      // missing, only et_change_password appears in the exception, because the first failure
      // breaks out at once.
      EditText etChangePassword = ViewBindings.findChildViewById(rootView, id);
      if (etChangePassword == null) {
        break missingId;
      }

      id = R.id.et_change_password_sure;
      EditText etChangePasswordSure = ViewBindings.findChildViewById(rootView, id);
      if (etChangePasswordSure == null) {
        break missingId;
      }

      id = R.id.et_old_password;
      EditText etOldPassword = ViewBindings.findChildViewById(rootView, id);
      if (etOldPassword == null) {
        break missingId;
      }

      id = R.id.tv_next_change;
      TextView tvNextChange = ViewBindings.findChildViewById(rootView, id);
      if (tvNextChange == null) {
        break missingId;
      }

      return new LoginSetPwdByOldPwdBinding((LinearLayoutCompat) rootView, etChangePassword,
          etChangePasswordSure, etOldPassword, tvNextChange);
    }
    // id is the one assigned just before the failed lookup, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
