package com.brivonex.article.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivonex.article.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * A view binding class for the layout article_comment_item.
 */
public final class ArticleCommentItemBinding implements ViewBinding {
  /**
   * The inflated layout root, not a child found by ID. getRoot returns it, and bind casts the view
   * it receives to ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The view associated with the id "iv_avatar".
   * Use this reference to access the view in code.
   */
  @NonNull
  public final CircleImageView ivAvatar;

  /**
   * The view associated with the id "rv_reply".
   * Use this reference to access the view in code.
   */
  @NonNull
  public final RecyclerView rvReply;

  /**
   * The view associated with the id "tv_all_reply".
   * Use this reference to access the view in code.
   */
  @NonNull
  public final TextView tvAllReply;

  /**
   * The view associated with the id "tv_content".
   * Use this reference to access the view in code.
   */
  @NonNull
  public final TextView tvContent;

  /**
   * The view associated with the id "tv_date".
   * Use this reference to access the view in code.
   */
  @NonNull
  public final TextView tvDate;

  /**
   * The view associated with the id "tv_nick".
   * Use this reference to access the view in code.
   */
  @NonNull
  public final TextView tvNick;

  /**
   * All six child views are required, and bind only calls this after every lookup has succeeded.
   */
  public ArticleCommentItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView ivAvatar, @NonNull RecyclerView rvReply,
      @NonNull TextView tvAllReply, @NonNull TextView tvContent, @NonNull TextView tvDate,
      @NonNull TextView tvNick) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.rvReply = rvReply;
    this.tvAllReply = tvAllReply;
    this.tvContent = tvContent;
    this.tvDate = tvDate;
    this.tvNick = tvNick;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArticleCommentItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout_ attributes on the root element have nothing to resolve against and
    // are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArticleCommentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached, so the returned binding wraps the layout root and not the
    // parent. When attachToParent is true, parent must be non-null or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.article_comment_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArticleCommentItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // id always holds the ID being looked up, so a break leaves it naming the first missing view.
    // Lookups search below rootView and never match rootView itself.
    missingId: {
      id = R.id.iv_avatar;
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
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

      // Throws ClassCastException if rootView is not a ConstraintLayout, even when every child was
      // found.
      return new ArticleCommentItemBinding((ConstraintLayout) rootView, ivAvatar, rvReply,
          tvAllReply, tvContent, tvDate, tvNick);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
