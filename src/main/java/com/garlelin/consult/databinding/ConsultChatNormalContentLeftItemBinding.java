/*
 * Inflates the consult_chat_normal_content_left_item layout and binds its LinearLayout root, a
 * CircleImageView (ivAvatar) and a TextView (tvChatContent). bind looks up the image first and the
 * text second, and builds the binding only when both exist. Otherwise it throws with the name of
 * the missing one.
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

public final class ConsultChatNormalContentLeftItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final TextView tvChatContent;

  public ConsultChatNormalContentLeftItemBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView ivAvatar, @NonNull TextView tvChatContent) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.tvChatContent = tvChatContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConsultChatNormalContentLeftItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConsultChatNormalContentLeftItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the layout root as the returned view for bind, since true would return
    // parent. Attaching happens after and needs a non-null parent.
    View root = inflater.inflate(R.layout.consult_chat_normal_content_left_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConsultChatNormalContentLeftItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out and is reported by its resource name.
    int id;
    // If iv_avatar is absent, the exception names it even when tv_chat_content is also missing,
    // because the break skips the second lookup.
    missingId: {
      id = R.id.iv_avatar;
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_chat_content;
      TextView tvChatContent = ViewBindings.findChildViewById(rootView, id);
      if (tvChatContent == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a LinearLayout.
      return new ConsultChatNormalContentLeftItemBinding((LinearLayout) rootView, ivAvatar,
          tvChatContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
