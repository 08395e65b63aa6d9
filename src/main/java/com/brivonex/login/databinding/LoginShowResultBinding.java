/*
 * Binds the login_show_result layout, a LinearLayoutCompat root with five TextView children, and
 * keeps them in final fields. The inflate overloads create the view tree and pass it to bind,
 * which can also wrap a root that already exists. bind finds the children in a fixed order and
 * throws for the first one missing, so it never returns a partial binding.
 */
package com.brivonex.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivonex.login.R;

public final class LoginShowResultBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final TextView tvAddData;

  @NonNull
  public final TextView tvModifyHint;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvResult;

  @NonNull
  public final TextView tvResultHint;

  public LoginShowResultBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView tvAddData, @NonNull TextView tvModifyHint, @NonNull TextView tvNext,
      @NonNull TextView tvResult, @NonNull TextView tvResultHint) {
    this.rootView = rootView;
    this.tvAddData = tvAddData;
    this.tvModifyHint = tvModifyHint;
    this.tvNext = tvNext;
    this.tvResult = tvResult;
    this.tvResultHint = tvResultHint;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    // Returns the root given at construction, typed as LinearLayoutCompat instead of the View
    // declared by ViewBinding.
    return rootView;
  }

  @NonNull
  public static LoginShowResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginShowResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // The view is inflated detached so parent only sets the root's layout parameters. addView
    // below attaches it once, and only when attachToRoot is true.
    View root = inflater.inflate(R.layout.login_show_result, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginShowResultBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.tv_add_data;
      // Every lookup here is typed TextView. A view under the id of an unrelated class makes the
      // assignment throw ClassCastException, while an absent view breaks to the error path.
      TextView tvAddData = ViewBindings.findChildViewById(rootView, id);
      if (tvAddData == null) {
        break missingId;
      }

      id = R.id.tv_modify_hint;
      TextView tvModifyHint = ViewBindings.findChildViewById(rootView, id);
      if (tvModifyHint == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_result;
      TextView tvResult = ViewBindings.findChildViewById(rootView, id);
      if (tvResult == null) {
        break missingId;
      }

      id = R.id.tv_result_hint;
      TextView tvResultHint = ViewBindings.findChildViewById(rootView, id);
      if (tvResultHint == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the given root is not a LinearLayoutCompat.
      return new LoginShowResultBinding((LinearLayoutCompat) rootView, tvAddData, tvModifyHint,
          tvNext, tvResult, tvResultHint);
    }
    // Reports the id from the failed lookup by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
