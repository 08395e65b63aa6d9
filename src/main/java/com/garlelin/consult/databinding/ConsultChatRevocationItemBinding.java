/*
 * Holds typed references to the two text views of the consult_chat_revocation_item layout, tvReset
 * and tvRevocationTitle, under its LinearLayout root. Either inflate overload inflates the layout
 * and passes the root to bind, which finds both children by id and throws a NullPointerException
 * naming the first one it cannot find.
 */
package com.garlelin.consult.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlelin.consult.R;

public final class ConsultChatRevocationItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvReset;

  @NonNull
  public final TextView tvRevocationTitle;

  public ConsultChatRevocationItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvReset, @NonNull TextView tvRevocationTitle) {
    this.rootView = rootView;
    this.tvReset = tvReset;
    this.tvRevocationTitle = tvRevocationTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConsultChatRevocationItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConsultChatRevocationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but not attaching lets the inflater build layout params for parent, while the
    // attach itself is left to addView below.
    View root = inflater.inflate(R.layout.consult_chat_revocation_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConsultChatRevocationItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.tv_reset;
      // Lookups run in field order, so with both views missing only tv_reset is named in the
      // exception.
      TextView tvReset = ViewBindings.findChildViewById(rootView, id);
      if (tvReset == null) {
        break missingId;
      }

      id = R.id.tv_revocation_title;
      TextView tvRevocationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRevocationTitle == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the layout's root is not a LinearLayout, even when
      // both children were found.
      return new ConsultChatRevocationItemBinding((LinearLayout) rootView, tvReset,
          tvRevocationTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
