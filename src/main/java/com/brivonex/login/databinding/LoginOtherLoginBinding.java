/*
 * Wraps the inflated login_other_login layout, keeping its RelativeLayout root and its single
 * TextView child in final fields so callers read them directly. Both inflate overloads end in
 * bind, which resolves the child by id and either builds the wrapper or throws an exception naming
 * the missing id.
 */
package com.brivonex.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivonex.login.R;

public final class LoginOtherLoginBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView tvOtherLogin;

  public LoginOtherLoginBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvOtherLogin) {
    this.rootView = rootView;
    this.tvOtherLogin = tvOtherLogin;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginOtherLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginOtherLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // The view is always inflated detached: parent, when given, only supplies layout parameters
    // for the root, and the view is added to it below only when attachToRoot is true.
    View root = inflater.inflate(R.layout.login_other_login, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginOtherLoginBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.tv_other_login;
      TextView tvOtherLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherLogin == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound root is not a RelativeLayout.
      return new LoginOtherLoginBinding((RelativeLayout) rootView, tvOtherLogin);
    }
    // getResourceName gives a package:type/name string, so the message names the exact id that was
    // not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
