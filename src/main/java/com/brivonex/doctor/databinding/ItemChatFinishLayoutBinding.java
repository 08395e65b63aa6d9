/*
 * Gives typed access to the item_chat_finish_layout views: two TextViews and a nested LinearLayout
 * under a LinearLayout root. inflate and bind share one path ending in bind. bind looks up the
 * three children by id and throws, naming the first one missing.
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

public final class ItemChatFinishLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView consultChatCheckState;

  /**
   * Must be a LinearLayout in the layout. A different view type under this id makes bind throw
   * ClassCastException at the assignment.
   */
  @NonNull
  public final LinearLayout consultChatTransferLayout;

  @NonNull
  public final TextView consultChatTransferTv;

  public ItemChatFinishLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView consultChatCheckState, @NonNull LinearLayout consultChatTransferLayout,
      @NonNull TextView consultChatTransferTv) {
    this.rootView = rootView;
    this.consultChatCheckState = consultChatCheckState;
    this.consultChatTransferLayout = consultChatTransferLayout;
    this.consultChatTransferTv = consultChatTransferTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatFinishLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatFinishLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate with attachToRoot false returns the item's own root. This lets a non-null parent
    // supply its layout params without the view being added.
    View root = inflater.inflate(R.layout.item_chat_finish_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatFinishLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the error.
    int id;
    // Views are checked in order: check state, then transfer layout, then transfer text. If only
    // consult_chat_transfer_tv is missing, the first two succeed and the error names
    // consult_chat_transfer_tv.
    missingId: {
      id = R.id.consult_chat_check_state;
      TextView consultChatCheckState = ViewBindings.findChildViewById(rootView, id);
      if (consultChatCheckState == null) {
        break missingId;
      }

      id = R.id.consult_chat_transfer_layout;
      LinearLayout consultChatTransferLayout = ViewBindings.findChildViewById(rootView, id);
      if (consultChatTransferLayout == null) {
        break missingId;
      }

      id = R.id.consult_chat_transfer_tv;
      TextView consultChatTransferTv = ViewBindings.findChildViewById(rootView, id);
      if (consultChatTransferTv == null) {
        break missingId;
      }

      // The root cast is unchecked, so binding a tree rooted at anything other than a LinearLayout
      // throws ClassCastException.
      return new ItemChatFinishLayoutBinding((LinearLayout) rootView, consultChatCheckState,
          consultChatTransferLayout, consultChatTransferTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
