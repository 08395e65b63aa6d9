/*
 * Wraps the news_item_search_history layout, whose root is a lone TextView. inflate builds it and
 * calls bind, which rejects a null root and casts it, so tvSearchText and getRoot return the same
 * view.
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

public final class NewsItemSearchHistoryBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  @NonNull
  public final TextView tvSearchText;

  public NewsItemSearchHistoryBinding(@NonNull TextView rootView,
      @NonNull TextView tvSearchText) {
    this.rootView = rootView;
    this.tvSearchText = tvSearchText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsItemSearchHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsItemSearchHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.news_item_search_history, parent, false);
    if (attachToParent) {
      // Only runs when attachToParent is true, and then parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsItemSearchHistoryBinding bind(@NonNull View rootView) {
    // A null root would pass the cast unchecked and leave both fields null despite their @NonNull
    // annotations, so it is rejected here with the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView tvSearchText = (TextView) rootView;

    return new NewsItemSearchHistoryBinding((TextView) rootView, tvSearchText);
  }
}
