/*
 * Binds the views of the article-insert screen layout to typed fields so callers can reach them
 * without their own lookups. Either inflate overload builds the layout and hands its root to bind.
 * bind looks up five required children in a fixed order and throws on the first one that is
 * absent. The resulting object only holds those references and exposes the LinearLayout root
 * through getRoot.
 */
package com.brivonex.richedit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.brivonex.commres.edittext.EditTextClear;
import com.brivonex.richedit.R;

public final class RicheditInsertArticleActivityBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditTextClear etSearch;

  @NonNull
  public final SmartRefreshLayout rlRefreshLayout;

  @NonNull
  public final RecyclerView rvArticle;

  @NonNull
  public final TextView tvComplete;

  @NonNull
  public final TextView tvSearch;

  /**
   * Stores the given views as they are; the NonNull marks are not checked at run time, so a null
   * passed here is kept.
   */
  public RicheditInsertArticleActivityBinding(@NonNull LinearLayout rootView,
      @NonNull EditTextClear etSearch, @NonNull SmartRefreshLayout rlRefreshLayout,
      @NonNull RecyclerView rvArticle, @NonNull TextView tvComplete, @NonNull TextView tvSearch) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.rlRefreshLayout = rlRefreshLayout;
    this.rvArticle = rvArticle;
    this.tvComplete = tvComplete;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RicheditInsertArticleActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no container resolves the root's layout params and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RicheditInsertArticleActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false lets a non-null parent supply layout params while leaving the
    // add to the branch below, so bind always receives the layout's own root rather than the
    // parent.
    View root = inflater.inflate(R.layout.richedit_insert_article_activity, parent, false);
    // A true flag needs a non-null parent, since the add goes through it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RicheditInsertArticleActivityBinding bind(@NonNull View rootView) {
    // Any missing child view leaves the block and reports its id.
    int id;
    missingId: {
      id = R.id.et_search;
      EditTextClear etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }
      // Lookups run in this order, so only the first missing id is reported; for example, with
      // et_search present and this one absent, id still holds this value when the block is left.
      id = R.id.rl_refresh_Layout;
      SmartRefreshLayout rlRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlRefreshLayout == null) {
        break missingId;
      }
      id = R.id.rv_article;
      RecyclerView rvArticle = ViewBindings.findChildViewById(rootView, id);
      if (rvArticle == null) {
        break missingId;
      }
      id = R.id.tv_complete;
      TextView tvComplete = ViewBindings.findChildViewById(rootView, id);
      if (tvComplete == null) {
        break missingId;
      }
      id = R.id.tv_search;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }
      // The root is cast without a check, so a root that is not a LinearLayout fails with a
      // ClassCastException here after all five children were found.
      return new RicheditInsertArticleActivityBinding((LinearLayout) rootView, etSearch,
          rlRefreshLayout, rvArticle, tvComplete, tvSearch);
    }
    // getResourceName turns the numeric id into a package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
