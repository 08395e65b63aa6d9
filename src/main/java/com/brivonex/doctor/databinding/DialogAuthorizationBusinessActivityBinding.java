/*
 * Inflates or wraps the dialog_authorization_business_activity layout, whose root must be a
 * LinearLayout, and keeps three TextViews from inside it as public final fields. inflate builds
 * the view tree and passes the root to bind; bind looks up textVeiwAuthorization, textViewAgree
 * and textViewDisAgree in that order. It returns a binding only when all three exist, and
 * otherwise throws with the resource name of the first one missing.
 */
package com.brivonex.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivonex.doctor.R;

public final class DialogAuthorizationBusinessActivityBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView textVeiwAuthorization;

  @NonNull
  public final TextView textViewAgree;

  @NonNull
  public final TextView textViewDisAgree;

  public DialogAuthorizationBusinessActivityBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textVeiwAuthorization, @NonNull TextView textViewAgree,
      @NonNull TextView textViewDisAgree) {
    this.rootView = rootView;
    this.textVeiwAuthorization = textVeiwAuthorization;
    this.textViewAgree = textViewAgree;
    this.textViewDisAgree = textViewDisAgree;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAuthorizationBusinessActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the inflater cannot resolve the root's layout_ attributes; the view
    // gets real LayoutParams only when it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAuthorizationBusinessActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root, not parent. The attach, when
    // asked for, happens afterwards through addView so that bind is always given the root.
    View root = inflater.inflate(R.layout.dialog_authorization_business_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAuthorizationBusinessActivityBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the first missing one can be reported.
    int id;
    missingId: {
      // The id spelling textVeiwAuthorization has to match the layout exactly; a respelled id in
      // either place makes this lookup fail and bind throw.
      id = R.id.textVeiwAuthorization;
      TextView textVeiwAuthorization = ViewBindings.findChildViewById(rootView, id);
      if (textVeiwAuthorization == null) {
        break missingId;
      }

      id = R.id.textViewAgree;
      TextView textViewAgree = ViewBindings.findChildViewById(rootView, id);
      if (textViewAgree == null) {
        break missingId;
      }

      id = R.id.textViewDisAgree;
      TextView textViewDisAgree = ViewBindings.findChildViewById(rootView, id);
      if (textViewDisAgree == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; another root type throws ClassCastException after
      // all three children are found.
      return new DialogAuthorizationBusinessActivityBinding((LinearLayout) rootView,
          textVeiwAuthorization, textViewAgree, textViewDisAgree);
    }
    // For example, if textViewAgree were absent, id would still hold its value, the message would
    // name it, and textViewDisAgree would never be checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
