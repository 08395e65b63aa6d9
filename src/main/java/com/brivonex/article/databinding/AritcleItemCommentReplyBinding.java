/*
 * Binds the comment reply item layout, whose root is itself a single TextView. Callers either
 * inflate the layout, which then calls bind, or pass an existing view straight to bind, which
 * returns a binding holding the root.
 */
package com.brivonex.article.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brivonex.article.R;

/**
 * rootView and tvReplyText hold the same TextView object, because bind passes the root for both.
 */
public final class AritcleItemCommentReplyBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  @NonNull
  public final TextView tvReplyText;

  public AritcleItemCommentReplyBinding(@NonNull TextView rootView,
      @NonNull TextView tvReplyText) {
    this.rootView = rootView;
    this.tvReplyText = tvReplyText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static AritcleItemCommentReplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AritcleItemCommentReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the new root itself, not the parent, so bind
    // always gets the layout's own view.
    View root = inflater.inflate(R.layout.aritcle_item_comment_reply, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null or addView throws; the one-argument
      // overload always passes false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AritcleItemCommentReplyBinding bind(@NonNull View rootView) {
    // An explicit check that turns a null root into a NullPointerException naming rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup happens; a root that is not a TextView fails here with a ClassCastException.
    TextView tvReplyText = (TextView) rootView;

    return new AritcleItemCommentReplyBinding((TextView) rootView, tvReplyText);
  }
}
