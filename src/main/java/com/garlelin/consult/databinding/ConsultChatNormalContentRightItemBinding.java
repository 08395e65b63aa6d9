/*
 * Binds one inflated chat row layout to typed references to its avatar and message text, so
 * callers reach those views without repeated lookups. Both inflate overloads build the view tree
 * and pass it to bind. bind looks up each required child in a fixed order and throws as soon as
 * one is absent. Callers that already hold an inflated tree can call bind directly.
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

import de.hdodenhof.circleimageview.CircleImageView;

public final class ConsultChatNormalContentRightItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CircleImageView ivAvatar;

  /**
   * Refers to the same LinearLayout as rootView, because bind fills it by casting the root rather
   * than searching beneath it.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView tvChatContent;

  public ConsultChatNormalContentRightItemBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView ivAvatar, @NonNull LinearLayout rootLayout,
      @NonNull TextView tvChatContent) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.rootLayout = rootLayout;
    this.tvChatContent = tvChatContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConsultChatNormalContentRightItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // This form never attaches the new tree, so the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConsultChatNormalContentRightItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the parent supply layout parameters, while the
    // branch below decides whether to add the view.
    View root = inflater.inflate(R.layout.consult_chat_normal_content_right_item, parent, false);
    if (attachToParent) {
      // If parent is null and attachToParent is true, this call throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConsultChatNormalContentRightItemBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every search, so a break always carries the first missing view. For
    // example, a layout lacking tv_chat_content yields a message ending in ":id/tv_chat_content".
    missingId: {
      id = R.id.iv_avatar;
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.tv_chat_content;
      TextView tvChatContent = ViewBindings.findChildViewById(rootView, id);
      if (tvChatContent == null) {
        break missingId;
      }

      return new ConsultChatNormalContentRightItemBinding((LinearLayout) rootView, ivAvatar,
          rootLayout, tvChatContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
