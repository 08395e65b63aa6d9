/*
 * Binds the empty-comment item layout, a LinearLayout root with two text views for the comment
 * count and the no-comment notice. inflate builds the tree and calls bind, which looks up both
 * children and throws with the first missing one's resource name.
 */
package com.brivonex.article.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivonex.article.R;

/**
 * Field names follow the layout IDs commentNum and noComment as written, since those IDs are
 * already camel case.
 */
public final class ArticleCommentEmptyItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView commentNum;

  @NonNull
  public final TextView noComment;

  public ArticleCommentEmptyItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView commentNum, @NonNull TextView noComment) {
    this.rootView = rootView;
    this.commentNum = commentNum;
    this.noComment = noComment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArticleCommentEmptyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArticleCommentEmptyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflater returns this layout's root rather than the parent, and bind
    // receives the right view.
    View root = inflater.inflate(R.layout.article_comment_empty_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArticleCommentEmptyItemBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its ID.
    int id;
    // Only two lookups: if commentNum is missing, id stays at R.id.commentNum and noComment is
    // never checked; if only noComment is missing, id holds R.id.noComment.
    missingId: {
      id = R.id.commentNum;
      TextView commentNum = ViewBindings.findChildViewById(rootView, id);
      if (commentNum == null) {
        break missingId;
      }

      id = R.id.noComment;
      TextView noComment = ViewBindings.findChildViewById(rootView, id);
      if (noComment == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout with another root type throws
      // ClassCastException here.
      return new ArticleCommentEmptyItemBinding((LinearLayout) rootView, commentNum, noComment);
    }
    // The resource name of the stored ID, in package:type/entry form such as one ending in
    // id/noComment, goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
