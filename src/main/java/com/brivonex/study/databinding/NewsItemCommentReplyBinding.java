/*
 * Wraps the news_item_comment_reply layout, whose root is a single TextView. The inflate overloads
 * build the view and pass it to bind, which rejects null and casts the root. Callers then reach
 * the text through tvReplyText or getRoot.
 */
package com.brivonex.study.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brivonex.study.R;

public final class NewsItemCommentReplyBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  @NonNull
  public final TextView tvReplyText;

  public NewsItemCommentReplyBinding(@NonNull TextView rootView, @NonNull TextView tvReplyText) {
    this.rootView = rootView;
    this.tvReplyText = tvReplyText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsItemCommentReplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsItemCommentReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.news_item_comment_reply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsItemCommentReplyBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the reply text itself, so tvReplyText and rootView end up as the same object; a
    // root that is not a TextView fails this cast with ClassCastException.
    TextView tvReplyText = (TextView) rootView;

    return new NewsItemCommentReplyBinding((TextView) rootView, tvReplyText);
  }
}
