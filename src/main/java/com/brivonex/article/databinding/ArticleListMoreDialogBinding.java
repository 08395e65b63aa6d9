/*
 * Binds the article_list_more_dialog layout to typed final fields: a BLLinearLayout root holding
 * an arrow ImageView and a RecyclerView. Both inflate overloads build the view tree from the
 * layout and then call bind. bind finds the children by id and returns a binding, or throws naming
 * the first missing view.
 */
package com.brivonex.article.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLLinearLayout;
import com.brivonex.article.R;

public final class ArticleListMoreDialogBinding implements ViewBinding {
  @NonNull
  public final BLLinearLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final BLLinearLayout llBackgroundLayout;

  @NonNull
  public final RecyclerView rvList;

  public ArticleListMoreDialogBinding(@NonNull BLLinearLayout rootView, @NonNull ImageView ivArrow,
      @NonNull BLLinearLayout llBackgroundLayout, @NonNull RecyclerView rvList) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.llBackgroundLayout = llBackgroundLayout;
    this.rvList = rvList;
  }

  @Override
  @NonNull
  public BLLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArticleListMoreDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArticleListMoreDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so parent only supplies layout params here; attaching happens
    // in addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.article_list_more_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArticleListMoreDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      // This is not a lookup: the background layout is the root itself cast to BLLinearLayout, so
      // llBackgroundLayout and rootView are the same object. A root of another type throws
      // ClassCastException at this point, before rv_list is checked.
      BLLinearLayout llBackgroundLayout = (BLLinearLayout) rootView;

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      return new ArticleListMoreDialogBinding((BLLinearLayout) rootView, ivArrow, llBackgroundLayout,
          rvList);
    }
    // Reached only through a break, with id still set to the lookup that failed, so a layout
    // missing both iv_arrow and rv_list reports iv_arrow.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
