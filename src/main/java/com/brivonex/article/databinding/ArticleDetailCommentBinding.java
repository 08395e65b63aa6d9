/*
 * Binds the article_detail_comment layout, a LinearLayoutCompat root with a SwipeRecyclerView and
 * a title TextView. inflate builds that tree and passes its root to bind, which resolves both
 * children by id and wraps them with the root in a single holder. If either child is absent, bind
 * throws a NullPointerException naming its resource instead of returning a holder.
 */
package com.brivonex.article.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivonex.article.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public final class ArticleDetailCommentBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final SwipeRecyclerView rvComment;

  @NonNull
  public final TextView tvCommentTitle;

  public ArticleDetailCommentBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull SwipeRecyclerView rvComment, @NonNull TextView tvCommentTitle) {
    this.rootView = rootView;
    this.rvComment = rvComment;
    this.tvCommentTitle = tvCommentTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ArticleDetailCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root stays detached and receives no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArticleDetailCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the result is this layout's root; addView then attaches it only
    // on request, and that request needs a non-null parent.
    View root = inflater.inflate(R.layout.article_detail_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArticleDetailCommentBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order is rv_comment, then tv_comment_title; if both are absent the message
    // reports rv_comment, because the first break stops the search.
    missingId: {
      id = R.id.rv_comment;
      SwipeRecyclerView rvComment = (SwipeRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvComment == null) {
        break missingId;
      }

      id = R.id.tv_comment_title;
      TextView tvCommentTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCommentTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the view given to bind is a LinearLayoutCompat.
      return new ArticleDetailCommentBinding((LinearLayoutCompat) rootView, rvComment,
          tvCommentTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
