/*
 * Binds the chat input dialog layout: an edit field, a send text view and the LinearLayout row
 * that holds them. bind looks up et_speak and tv_send under the root and throws with the name of
 * the first missing id. llSpeak needs no lookup.
 */
package com.brivonex.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLEditText;
import com.brivonex.live.R;

public final class LiveChatInputDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final BLEditText etSpeak;

  @NonNull
  public final LinearLayout llSpeak;

  @NonNull
  public final TextView tvSend;

  public LiveChatInputDialogBinding(@NonNull LinearLayout rootView, @NonNull BLEditText etSpeak,
      @NonNull LinearLayout llSpeak, @NonNull TextView tvSend) {
    this.rootView = rootView;
    this.etSpeak = etSpeak;
    this.llSpeak = llSpeak;
    this.tvSend = tvSend;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveChatInputDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveChatInputDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Attachment is done by hand, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.live_chat_input_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveChatInputDialogBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // A null lookup breaks out of this block to the throw, so the return runs only when both
    // looked-up views were found.
    missingId: {
      id = R.id.et_speak;
      BLEditText etSpeak = ViewBindings.findChildViewById(rootView, id);
      if (etSpeak == null) {
        break missingId;
      }

      // llSpeak is the root view itself cast to LinearLayout, so llSpeak and rootView are the same
      // object and this step cannot fail on a missing id. A root of another type throws
      // ClassCastException here.
      LinearLayout llSpeak = (LinearLayout) rootView;

      id = R.id.tv_send;
      TextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      return new LiveChatInputDialogBinding((LinearLayout) rootView, etSpeak, llSpeak, tvSend);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
