/*
 * Holds typed references to a copy text view, a revocation text view and a plain divider view, all
 * taken from one inflated layout. inflate builds the tree and passes it to bind. bind finds the
 * three children in the order divider, copy, revocation and throws on the first one that is
 * missing, naming its resource. bind also works on a tree inflated elsewhere.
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

public final class ConsultChatOperateBtnFragmentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Typed only as View, so callers can change its visibility or layout but get no widget-specific
   * methods.
   */
  @NonNull
  public final View lineV;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvRevocation;

  public ConsultChatOperateBtnFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull View lineV, @NonNull TextView tvCopy, @NonNull TextView tvRevocation) {
    this.rootView = rootView;
    this.lineV = lineV;
    this.tvCopy = tvCopy;
    this.tvRevocation = tvRevocation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConsultChatOperateBtnFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConsultChatOperateBtnFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps the parent's layout parameters on root. It
    // also avoids adding the view twice when attachToParent is true.
    View root = inflater.inflate(R.layout.consult_chat_operate_btn_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConsultChatOperateBtnFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup updates id first, so if tv_copy is absent the block exits with id equal to
    // R.id.tv_copy. The exception then names that view rather than lineV, and tv_revocation is
    // never searched.
    missingId: {
      id = R.id.lineV;
      View lineV = ViewBindings.findChildViewById(rootView, id);
      if (lineV == null) {
        break missingId;
      }

      id = R.id.tv_copy;
      TextView tvCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tv_revocation;
      TextView tvRevocation = ViewBindings.findChildViewById(rootView, id);
      if (tvRevocation == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here, so a layout whose root has another type throws
      // ClassCastException rather than the missing-view exception.
      return new ConsultChatOperateBtnFragmentBinding((LinearLayout) rootView, lineV, tvCopy,
          tvRevocation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
