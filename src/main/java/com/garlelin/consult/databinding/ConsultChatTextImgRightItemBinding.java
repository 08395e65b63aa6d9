/*
 * Binds the consult_chat_text_img_right_item layout: a LinearLayout root holding an avatar, an
 * image RecyclerView and a chat text view. Both inflate overloads inflate the layout and end in
 * bind, which a caller can also use alone on a root inflated elsewhere. bind checks the children
 * in a fixed order, avatar, image list, text, and throws a NullPointerException naming the first
 * absent one; rootLayout is not looked up, being the root itself.
 */
package com.garlelin.consult.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlelin.consult.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ConsultChatTextImgRightItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final RecyclerView rvImg;

  @NonNull
  public final TextView tvChatContent;

  public ConsultChatTextImgRightItemBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView ivAvatar, @NonNull LinearLayout rootLayout,
      @NonNull RecyclerView rvImg, @NonNull TextView tvChatContent) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.rootLayout = rootLayout;
    this.rvImg = rvImg;
    this.tvChatContent = tvChatContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConsultChatTextImgRightItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConsultChatTextImgRightItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but not attaching lets the inflater build layout params for parent, while the
    // attach itself is left to addView below.
    View root = inflater.inflate(R.layout.consult_chat_text_img_right_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConsultChatTextImgRightItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_avatar;
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      // The root doubles as rootLayout, so a root that is not a LinearLayout fails here with
      // ClassCastException.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.rv_img;
      RecyclerView rvImg = ViewBindings.findChildViewById(rootView, id);
      if (rvImg == null) {
        break missingId;
      }

      id = R.id.tv_chat_content;
      TextView tvChatContent = ViewBindings.findChildViewById(rootView, id);
      if (tvChatContent == null) {
        break missingId;
      }

      return new ConsultChatTextImgRightItemBinding((LinearLayout) rootView, ivAvatar, rootLayout,
          rvImg, tvChatContent);
    }
    // id keeps the last id tried: with avatar and image list found but tv_chat_content absent, the
    // message ends in the full resource name of tv_chat_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
