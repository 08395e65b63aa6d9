/*
 * Wraps the consult_full_screen_edit_activity layout, whose LinearLayout root holds one EditText.
 * Both inflate overloads create the tree and hand it to bind, which finds the EditText by ID and
 * either returns a binding holding both views or throws NullPointerException naming the missing
 * ID.
 */
package com.garlelin.consult.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlelin.consult.R;

public final class ConsultFullScreenEditActivityBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText etChatMsg;

  public ConsultFullScreenEditActivityBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etChatMsg) {
    this.rootView = rootView;
    this.etChatMsg = etChatMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConsultFullScreenEditActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConsultFullScreenEditActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent but not attached, so the layout params match the parent; attaching
    // happens below only when asked.
    View root = inflater.inflate(R.layout.consult_full_screen_edit_activity, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConsultFullScreenEditActivityBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      // et_chat_msg is the only lookup, so it is the only ID this method can ever report as
      // missing.
      id = R.id.et_chat_msg;
      EditText etChatMsg = ViewBindings.findChildViewById(rootView, id);
      if (etChatMsg == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ConsultFullScreenEditActivityBinding((LinearLayout) rootView, etChatMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
