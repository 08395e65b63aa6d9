/*
 * Binds the interact item layout, keeping its ConstraintLayout root, an avatar CircleImageView and
 * five TextViews as final fields. Callers get an instance from inflate or, for a view that is
 * already inflated, from bind directly. Both paths share the same lookup and error handling, and
 * the fields never change afterward.
 */
package com.brivonex.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivonex.message.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class MessItemInteractBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final TextView tvArticle;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvMyComment;

  @NonNull
  public final TextView tvNick;

  @NonNull
  public final TextView tvReply;

  public MessItemInteractBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView ivAvatar, @NonNull TextView tvArticle, @NonNull TextView tvDate,
      @NonNull TextView tvMyComment, @NonNull TextView tvNick, @NonNull TextView tvReply) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.tvArticle = tvArticle;
    this.tvDate = tvDate;
    this.tvMyComment = tvMyComment;
    this.tvNick = tvNick;
    this.tvReply = tvReply;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessItemInteractBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent: the returned root is detached and carries no layout
    // params taken from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessItemInteractBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then adding by hand makes inflate return the item root
    // itself, which bind needs. parent is used only when attachToParent is true.
    View root = inflater.inflate(R.layout.mess_item_interact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessItemInteractBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup overwrites id before testing for null, so the exception below always names the
    // view that failed. Views found earlier in the block are simply discarded.
    missingId: {
      id = R.id.iv_avatar;
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_article;
      TextView tvArticle = ViewBindings.findChildViewById(rootView, id);
      if (tvArticle == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_my_comment;
      TextView tvMyComment = ViewBindings.findChildViewById(rootView, id);
      if (tvMyComment == null) {
        break missingId;
      }

      id = R.id.tv_nick;
      TextView tvNick = ViewBindings.findChildViewById(rootView, id);
      if (tvNick == null) {
        break missingId;
      }

      id = R.id.tv_reply;
      TextView tvReply = ViewBindings.findChildViewById(rootView, id);
      if (tvReply == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded. The cast fails if the inflated root is not a
      // ConstraintLayout.
      return new MessItemInteractBinding((ConstraintLayout) rootView, ivAvatar, tvArticle, tvDate,
          tvMyComment, tvNick, tvReply);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException signals the missing view; its message is the fixed prefix followed by
    // the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
