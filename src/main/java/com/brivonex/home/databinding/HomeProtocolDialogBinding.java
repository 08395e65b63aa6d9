/*
 * Collects typed references to the six required views of the home_protocol_dialog layout: a check
 * box, a row layout and four text views. Both inflate overloads produce the layout root and pass
 * it to bind. bind confirms each child exists in a fixed order and only then calls the
 * constructor, so every field of a returned binding is non-null. Nothing in the object changes
 * after construction.
 */
package com.brivonex.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLTextView;
import com.brivonex.home.R;

public final class HomeProtocolDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatCheckBox cbProtocol;

  @NonNull
  public final LinearLayout llCheck;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvProtocol;

  @NonNull
  public final BLTextView tvSure;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores all six children and the root unchecked; only bind verifies they exist.
   */
  public HomeProtocolDialogBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatCheckBox cbProtocol, @NonNull LinearLayout llCheck,
      @NonNull TextView tvContent, @NonNull TextView tvProtocol, @NonNull BLTextView tvSure,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cbProtocol = cbProtocol;
    this.llCheck = llCheck;
    this.tvContent = tvContent;
    this.tvProtocol = tvProtocol;
    this.tvSure = tvSure;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeProtocolDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attachment, so the root keeps default layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeProtocolDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false because LayoutInflater returns the parent, not the inflated
    // root, when attaching; the root is added by hand instead, so attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.home_protocol_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeProtocolDialogBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    // Checks run from cb_protocol through tv_title, and id holds the current ID at each break; if
    // tv_protocol and tv_sure are both missing, only tv_protocol is reported.
    missingId: {
      id = R.id.cb_protocol;
      AppCompatCheckBox cbProtocol = ViewBindings.findChildViewById(rootView, id);
      if (cbProtocol == null) {
        break missingId;
      }

      id = R.id.ll_check;
      LinearLayout llCheck = ViewBindings.findChildViewById(rootView, id);
      if (llCheck == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_protocol;
      TextView tvProtocol = ViewBindings.findChildViewById(rootView, id);
      if (tvProtocol == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      // tv_sure must be a BLTextView in the layout, since that is the type the lookup result is
      // assigned to.
      BLTextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // A root other than a LinearLayout makes this cast throw ClassCastException.
      return new HomeProtocolDialogBinding((LinearLayout) rootView, cbProtocol, llCheck, tvContent,
          tvProtocol, tvSure, tvTitle);
    }
    // getResourceName gives the package:type/entry form of the missing ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
