/*
 * Gives typed access to the article_layout_discuss_details layout: a close icon, a heading text, a
 * SmartRefreshLayout and a SwipeRecyclerView for the discussion list. inflate creates the tree and
 * passes its root to bind. bind resolves the four children in order and throws on the first one it
 * cannot find, so a returned binding has every field set.
 */
package com.brivonex.article.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.brivonex.article.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public final class ArticleLayoutDiscussDetailsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final SwipeRecyclerView rvDiscuss;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final TextView tvDiscussText;

  public ArticleLayoutDiscussDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivClose, @NonNull SwipeRecyclerView rvDiscuss,
      @NonNull SmartRefreshLayout smartRefresh, @NonNull TextView tvDiscussText) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.rvDiscuss = rvDiscuss;
    this.smartRefresh = smartRefresh;
    this.tvDiscussText = tvDiscussText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArticleLayoutDiscussDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArticleLayoutDiscussDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag given to the inflater is always false. When attachToParent is true, the root
    // is added through addView, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.article_layout_discuss_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArticleLayoutDiscussDetailsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rv_discuss;
      // The typed assignment requires the view under rv_discuss to be a SwipeRecyclerView. A plain
      // RecyclerView there would fail with ClassCastException rather than the missing-view error.
      SwipeRecyclerView rvDiscuss = ViewBindings.findChildViewById(rootView, id);
      if (rvDiscuss == null) {
        break missingId;
      }

      id = R.id.smart_refresh;
      // Each child is searched independently from the root, so this lookup succeeds whether or not
      // the list above is nested inside the refresh layout.
      SmartRefreshLayout smartRefresh = ViewBindings.findChildViewById(rootView, id);
      if (smartRefresh == null) {
        break missingId;
      }

      id = R.id.tv_discuss_text;
      TextView tvDiscussText = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscussText == null) {
        break missingId;
      }

      // Built only after all four lookups succeed, and only if the root itself is a LinearLayout.
      return new ArticleLayoutDiscussDetailsBinding((LinearLayout) rootView, ivClose, rvDiscuss,
          smartRefresh, tvDiscussText);
    }
    // The lookup order fixes which ID is reported: with both smart_refresh and tv_discuss_text
    // absent, id holds R.id.smart_refresh and only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
