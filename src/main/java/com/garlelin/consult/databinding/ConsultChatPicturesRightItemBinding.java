/*
 * Turns the consult_chat_pictures_right_item layout into one object with typed references to its
 * avatar and its image RecyclerView, so callers look each view up once. Both inflate overloads end
 * in bind, which can also be called alone on a root inflated elsewhere. bind finds each required
 * child by id and throws a NullPointerException naming the first one absent. The root must be a
 * LinearLayout, and rootLayout is that same root object under a second name.
 */
package com.garlelin.consult.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlelin.consult.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ConsultChatPicturesRightItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final RecyclerView rvImg;

  public ConsultChatPicturesRightItemBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView ivAvatar, @NonNull LinearLayout rootLayout,
      @NonNull RecyclerView rvImg) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.rootLayout = rootLayout;
    this.rvImg = rvImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConsultChatPicturesRightItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConsultChatPicturesRightItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but not attaching lets the inflater build layout params for parent, while the
    // attach itself is left to addView below.
    View root = inflater.inflate(R.layout.consult_chat_pictures_right_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConsultChatPicturesRightItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_avatar;
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.rv_img;
      RecyclerView rvImg = ViewBindings.findChildViewById(rootView, id);
      if (rvImg == null) {
        break missingId;
      }

      return new ConsultChatPicturesRightItemBinding((LinearLayout) rootView, ivAvatar, rootLayout,
          rvImg);
    }
    // Reached only by a break, while id still holds the failed lookup: with the avatar found but
    // rv_img absent, the message ends in the full resource name of rv_img.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
