/*
 * Binds the consult_chat_voice_right_item layout, whose ConstraintLayout root holds an avatar, a
 * voice icon ivVoice, the LinearLayout llVoice and the text view tvVoiceLength. Both inflate
 * overloads inflate the layout and end in bind, which looks up the four children by id in that
 * order and throws a NullPointerException naming the first one missing. rootLayout is not a child
 * but the root itself, cast to ConstraintLayout, so it and rootView are the same object.
 */
package com.garlelin.consult.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlelin.consult.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ConsultChatVoiceRightItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ImageView ivVoice;

  @NonNull
  public final LinearLayout llVoice;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView tvVoiceLength;

  public ConsultChatVoiceRightItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView ivAvatar, @NonNull ImageView ivVoice,
      @NonNull LinearLayout llVoice, @NonNull ConstraintLayout rootLayout,
      @NonNull TextView tvVoiceLength) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivVoice = ivVoice;
    this.llVoice = llVoice;
    this.rootLayout = rootLayout;
    this.tvVoiceLength = tvVoiceLength;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConsultChatVoiceRightItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConsultChatVoiceRightItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but not attaching lets the inflater build layout params for parent, while the
    // attach itself is left to addView below.
    View root = inflater.inflate(R.layout.consult_chat_voice_right_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConsultChatVoiceRightItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_avatar;
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_voice;
      // The found view is cast to ImageView on assignment, so a view of an unrelated class under
      // iv_voice throws ClassCastException instead of being reported missing.
      ImageView ivVoice = ViewBindings.findChildViewById(rootView, id);
      if (ivVoice == null) {
        break missingId;
      }

      id = R.id.ll_voice;
      LinearLayout llVoice = ViewBindings.findChildViewById(rootView, id);
      if (llVoice == null) {
        break missingId;
      }

      // Cast between lookups: a root that is not a ConstraintLayout fails here only after the
      // first three children were found.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.tv_voice_length;
      TextView tvVoiceLength = ViewBindings.findChildViewById(rootView, id);
      if (tvVoiceLength == null) {
        break missingId;
      }

      return new ConsultChatVoiceRightItemBinding((ConstraintLayout) rootView, ivAvatar, ivVoice,
          llVoice, rootLayout, tvVoiceLength);
    }
    // With three views found and tv_voice_length absent, id still holds R.id.tv_voice_length, so
    // the message ends in that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
