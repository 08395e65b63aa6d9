/*
 * Binds the consult_chat_time_item layout, a LinearLayout root containing llContent, the
 * BLTextView tvChatContent and the text view tvChatTime. Both inflate overloads inflate the layout
 * and pass the root to bind, which looks the three children up by id in that order and throws a
 * NullPointerException naming the first one missing. No field besides rootView refers to the root,
 * which getRoot returns.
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
import com.noober.background.view.BLTextView;

public final class ConsultChatTimeItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final BLTextView tvChatContent;

  @NonNull
  public final TextView tvChatTime;

  public ConsultChatTimeItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llContent, @NonNull BLTextView tvChatContent,
      @NonNull TextView tvChatTime) {
    this.rootView = rootView;
    this.llContent = llContent;
    this.tvChatContent = tvChatContent;
    this.tvChatTime = tvChatTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConsultChatTimeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConsultChatTimeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but not attaching lets the inflater build layout params for parent, while the
    // attach itself is left to addView below.
    View root = inflater.inflate(R.layout.consult_chat_time_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConsultChatTimeItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.tv_chat_content;
      // Assigning to BLTextView casts the found view, so a tv_chat_content of another class throws
      // ClassCastException rather than being reported missing.
      BLTextView tvChatContent = ViewBindings.findChildViewById(rootView, id);
      if (tvChatContent == null) {
        break missingId;
      }

      id = R.id.tv_chat_time;
      TextView tvChatTime = ViewBindings.findChildViewById(rootView, id);
      if (tvChatTime == null) {
        break missingId;
      }

      return new ConsultChatTimeItemBinding((LinearLayout) rootView, llContent, tvChatContent,
          tvChatTime);
    }
    // With ll_content and tv_chat_content found but tv_chat_time absent, id is still
    // R.id.tv_chat_time and its full resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
