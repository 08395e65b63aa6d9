/*
 * Holds typed references to the root LinearLayout and the nine required child views of the
 * search-news layout. Either inflate overload builds the view tree and hands it to bind, which
 * looks up each child by id and then either builds the binding or throws. All references are final
 * and are set once in the constructor.
 */
package com.brivonex.study.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.brivonex.commres.edittext.EditTextClear;
import com.brivonex.study.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class NewsActivitySearchNewsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clHistorySearch;

  @NonNull
  public final EditTextClear etSearch;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ConstraintLayout llSearchResult;

  @NonNull
  public final RecyclerView rvHistory;

  @NonNull
  public final MagicIndicator tabLayout;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSearchTip;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Stores the references as given and checks none of them; bind supplies them only after every
   * lookup has returned non-null.
   */
  public NewsActivitySearchNewsBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clHistorySearch, @NonNull EditTextClear etSearch,
      @NonNull ImageView ivClear, @NonNull ConstraintLayout llSearchResult,
      @NonNull RecyclerView rvHistory, @NonNull MagicIndicator tabLayout,
      @NonNull TextView tvCancel, @NonNull TextView tvSearchTip, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.clHistorySearch = clHistorySearch;
    this.etSearch = etSearch;
    this.ivClear = ivClear;
    this.llSearchResult = llSearchResult;
    this.rvHistory = rvHistory;
    this.tabLayout = tabLayout;
    this.tvCancel = tvCancel;
    this.tvSearchTip = tvSearchTip;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsActivitySearchNewsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no container from which to build layout params, so the
    // root's own layout_ attributes are not turned into params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsActivitySearchNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params; attaching is done
    // separately below. A true attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.news_activity_search_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsActivitySearchNewsBinding bind(@NonNull View rootView) {
    // The id is declared outside the labeled block so that, after a break, it still holds the id
    // whose lookup failed, and the error message can name it.
    int id;
    // The lookups run in the order written, and the first null leaves the block, so later views
    // are not searched. For example, if et_search is absent, id is R.id.et_search at the break and
    // the exception names that resource.
    missingId: {
      id = R.id.cl_history_search;
      ConstraintLayout clHistorySearch = ViewBindings.findChildViewById(rootView, id);
      if (clHistorySearch == null) {
        break missingId;
      }

      id = R.id.et_search;
      EditTextClear etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.ll_search_result;
      ConstraintLayout llSearchResult = ViewBindings.findChildViewById(rootView, id);
      if (llSearchResult == null) {
        break missingId;
      }

      id = R.id.rv_history;
      RecyclerView rvHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvHistory == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      MagicIndicator tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_search_tip;
      TextView tvSearchTip = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchTip == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only after all nine lookups succeed, and it throws
      // ClassCastException if the layout's top element is some other type.
      return new NewsActivitySearchNewsBinding((LinearLayout) rootView, clHistorySearch, etSearch,
          ivClear, llSearchResult, rvHistory, tabLayout, tvCancel, tvSearchTip, viewPager);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, which makes the
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
