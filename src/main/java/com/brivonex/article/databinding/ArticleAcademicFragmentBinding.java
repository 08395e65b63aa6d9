/*
 * Binds the academic article fragment layout by finding eight named child views under a
 * LinearLayoutCompat root and keeping them in final fields. inflate builds the view tree and hands
 * it to bind; bind checks each child in a fixed order and either returns a complete binding or
 * throws. A binding is therefore never created with a missing child.
 */
package com.brivonex.article.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.brivonex.article.R;
import com.brivonex.commres.edittext.EditTextClear;

/**
 * Fields hold the root plus the search box, search row, refresh wrapper, list and four text views.
 */
public final class ArticleAcademicFragmentBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final EditTextClear etSearch;

  @NonNull
  public final LinearLayoutCompat llSearch;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvArticle;

  @NonNull
  public final TextView tvRead;

  @NonNull
  public final AppCompatTextView tvSearch;

  @NonNull
  public final TextView tvShare;

  public ArticleAcademicFragmentBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull EditTextClear etSearch, @NonNull LinearLayoutCompat llSearch,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvList,
      @NonNull TextView tvArticle, @NonNull TextView tvRead, @NonNull AppCompatTextView tvSearch,
      @NonNull TextView tvShare) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.llSearch = llSearch;
    this.refreshLayout = refreshLayout;
    this.rvList = rvList;
    this.tvArticle = tvArticle;
    this.tvRead = tvRead;
    this.tvSearch = tvSearch;
    this.tvShare = tvShare;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ArticleAcademicFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArticleAcademicFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflater returns the layout root; any attaching is done by hand
    // below, and bind sees the same view either way.
    View root = inflater.inflate(R.layout.article_academic_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArticleAcademicFragmentBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its ID.
    int id;
    // Each failed lookup leaves the matching ID in id and breaks out of this labelled block,
    // skipping the return. For example, if rv_list is absent, the first three lookups succeed, id
    // holds R.id.rv_list, and the code below reports it.
    missingId: {
      id = R.id.et_search;
      // findChildViewById returns null when nothing with the ID is found, so every lookup is
      // checked before the next one.
      EditTextClear etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayoutCompat llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_article;
      TextView tvArticle = ViewBindings.findChildViewById(rootView, id);
      if (tvArticle == null) {
        break missingId;
      }

      id = R.id.tv_read;
      TextView tvRead = ViewBindings.findChildViewById(rootView, id);
      if (tvRead == null) {
        break missingId;
      }

      id = R.id.tv_search;
      AppCompatTextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; a root that is not a LinearLayoutCompat
      // throws ClassCastException here.
      return new ArticleAcademicFragmentBinding((LinearLayoutCompat) rootView, etSearch, llSearch,
          refreshLayout, rvList, tvArticle, tvRead, tvSearch, tvShare);
    }
    // The local missingId shares its name with the label but lives in a separate namespace.
    // getResourceName gives the package:type/entry form, so a missing list is reported with a name
    // ending in id/rv_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
