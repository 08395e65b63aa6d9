/*
 * Binds the article-comment item layout: a ConstraintLayout root holding an avatar, a praise icon,
 * a reply list and five text views for reply link, content, date, nickname and praise count.
 * inflate builds the tree and calls bind, which searches the eight children by id in a fixed
 * order. The binding is returned only when all eight are found; otherwise the first missing id is
 * reported in a NullPointerException. Every field is final and references the view found during
 * bind.
 */
package com.brivonex.study.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivonex.study.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class NewsItemArticleCommentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ImageView ivPraise;

  @NonNull
  public final RecyclerView rvReply;

  @NonNull
  public final TextView tvAllReply;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvNick;

  @NonNull
  public final TextView tvPraiseNum;

  /**
   * Assigns the references exactly as received; non-null values are guaranteed only on the bind
   * path.
   */
  public NewsItemArticleCommentBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView ivAvatar, @NonNull ImageView ivPraise,
      @NonNull RecyclerView rvReply, @NonNull TextView tvAllReply, @NonNull TextView tvContent,
      @NonNull TextView tvDate, @NonNull TextView tvNick, @NonNull TextView tvPraiseNum) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivPraise = ivPraise;
    this.rvReply = rvReply;
    this.tvAllReply = tvAllReply;
    this.tvContent = tvContent;
    this.tvDate = tvDate;
    this.tvNick = tvNick;
    this.tvPraiseNum = tvPraiseNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsItemArticleCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsItemArticleCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching and then calling addView gives the same tree as attaching
    // directly, but it keeps attaching under the caller's control. A true flag needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.news_item_article_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsItemArticleCommentBinding bind(@NonNull View rootView) {
    int id;
    // The eight lookups stop at the first null. For example, if rv_reply is absent, the avatar and
    // praise icon are found, id is R.id.rv_reply at the break, and tv_all_reply onward are never
    // searched.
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

      id = R.id.rv_reply;
      RecyclerView rvReply = ViewBindings.findChildViewById(rootView, id);
      if (rvReply == null) {
        break missingId;
      }

      id = R.id.tv_all_reply;
      TextView tvAllReply = ViewBindings.findChildViewById(rootView, id);
      if (tvAllReply == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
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

      // The root must be a ConstraintLayout, or this cast throws ClassCastException. It is reached
      // only after all eight views are found.
      return new NewsItemArticleCommentBinding((ConstraintLayout) rootView, ivAvatar, ivPraise,
          rvReply, tvAllReply, tvContent, tvDate, tvNick, tvPraiseNum);
    }
    // The message uses the full resource name rather than the integer id, so the missing view can
    // be identified from the error alone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
