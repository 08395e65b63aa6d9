/*
 * Binds one discuss-detail item layout. It inflates the layout and keeps final references to its
 * ConstraintLayout root and six required children: one avatar CircleImageView, one ImageView and
 * four TextViews. Inflation goes through the three-argument inflate into bind, which resolves the
 * children in a fixed order and builds the binding only when all six exist.
 */
package com.brivonex.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivonex.message.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class MessItemDiscussDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ImageView ivPraise;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvNick;

  @NonNull
  public final TextView tvPraiseNum;

  @NonNull
  public final TextView tvReply;

  public MessItemDiscussDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView ivAvatar, @NonNull ImageView ivPraise, @NonNull TextView tvDate,
      @NonNull TextView tvNick, @NonNull TextView tvPraiseNum, @NonNull TextView tvReply) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivPraise = ivPraise;
    this.tvDate = tvDate;
    this.tvNick = tvNick;
    this.tvPraiseNum = tvPraiseNum;
    this.tvReply = tvReply;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessItemDiscussDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attach set to false, so this short overload never touches a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessItemDiscussDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater. The root is added to parent by hand only
    // when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.mess_item_discuss_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessItemDiscussDetailBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run avatar, praise, date, nick, praise count, then reply. The first null stops the
    // walk, so a layout missing both tv_date and tv_reply reports only tv_date.
    missingId: {
      id = R.id.iv_avatar;
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_praise;
      ImageView ivPraise = ViewBindings.findChildViewById(rootView, id);
      if (ivPraise == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_nick;
      TextView tvNick = ViewBindings.findChildViewById(rootView, id);
      if (tvNick == null) {
        break missingId;
      }

      id = R.id.tv_praise_num;
      TextView tvPraiseNum = ViewBindings.findChildViewById(rootView, id);
      if (tvPraiseNum == null) {
        break missingId;
      }

      id = R.id.tv_reply;
      TextView tvReply = ViewBindings.findChildViewById(rootView, id);
      if (tvReply == null) {
        break missingId;
      }

      // Every local here is non-null, because each null check above would have exited. The root
      // must be a ConstraintLayout for the cast to succeed.
      return new MessItemDiscussDetailBinding((ConstraintLayout) rootView, ivAvatar, ivPraise,
          tvDate, tvNick, tvPraiseNum, tvReply);
    }
    // Reached only after a break. getResourceName turns the numeric id into its full resource name
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
