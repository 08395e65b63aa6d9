/*
 * Binds a chat row layout that holds an avatar and an image RecyclerView under a LinearLayout
 * root. inflate creates the tree and hands it to bind. bind resolves the avatar first and the list
 * second, and throws a NullPointerException naming whichever is missing first. The rootLayout
 * field aliases the root, so the binding exposes two children through three view references.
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

public final class ConsultChatPicturesLeftItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CircleImageView ivAvatar;

  /**
   * Same object as rootView, because bind casts the root instead of searching below it.
   */
  @NonNull
  public final LinearLayout rootLayout;

  /**
   * bind stores only the reference and sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rvImg;

  public ConsultChatPicturesLeftItemBinding(@NonNull LinearLayout rootView,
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
  public static ConsultChatPicturesLeftItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConsultChatPicturesLeftItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps the parent's layout parameters. A null
    // parent together with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.consult_chat_pictures_left_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConsultChatPicturesLeftItemBinding bind(@NonNull View rootView) {
    int id;
    // If iv_avatar resolves and rv_img does not, id is R.id.rv_img at the break, and the message
    // ends with ":id/rv_img".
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

      // rootView is passed twice, once cast and once as rootLayout, so both fields hold the same
      // LinearLayout.
      return new ConsultChatPicturesLeftItemBinding((LinearLayout) rootView, ivAvatar, rootLayout,
          rvImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
