/*
 * Holds the views of the article_list_item layout: a BLImageView icon, title, date, state and
 * number texts, a time-state row, a more icon and a divider. inflate builds the item and hands its
 * root to bind. bind resolves the eight children in a fixed order and returns a binding only when
 * each is present, throwing a NullPointerException that names the first missing ID. Its fields are
 * final, so a binding stays tied to the view tree it was created from.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLImageView;
import com.brivonex.article.R;

public final class ArticleListItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivHsMore;

  @NonNull
  public final BLImageView ivIcon;

  @NonNull
  public final LinearLayout llTimeState;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvNumbers;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vLine;

  /**
   * Assigns the references without lookup or checks. bind is the path that guarantees each view
   * exists in this layout.
   */
  public ArticleListItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivHsMore,
      @NonNull BLImageView ivIcon, @NonNull LinearLayout llTimeState, @NonNull TextView tvDate,
      @NonNull TextView tvNumbers, @NonNull TextView tvState, @NonNull TextView tvTitle,
      @NonNull View vLine) {
    this.rootView = rootView;
    this.ivHsMore = ivHsMore;
    this.ivIcon = ivIcon;
    this.llTimeState = llTimeState;
    this.tvDate = tvDate;
    this.tvNumbers = tvNumbers;
    this.tvState = tvState;
    this.tvTitle = tvTitle;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArticleListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArticleListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while keeping attach false gives the root LayoutParams from that parent
    // and still returns the item's own root.
    View root = inflater.inflate(R.layout.article_list_item, parent, false);
    // attachToParent true with a null parent would call addView on null, so callers must pass a
    // parent whenever they ask for attachment.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArticleListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_hs_more;
      ImageView ivHsMore = ViewBindings.findChildViewById(rootView, id);
      if (ivHsMore == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      // The lookup casts the found view to BLImageView, so the view under iv_icon must be that
      // class or a subclass, or the assignment throws ClassCastException.
      BLImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ll_time_state;
      LinearLayout llTimeState = ViewBindings.findChildViewById(rootView, id);
      if (llTimeState == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_numbers;
      TextView tvNumbers = ViewBindings.findChildViewById(rootView, id);
      if (tvNumbers == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_line;
      // vLine is typed as plain View, so any widget under v_line satisfies this lookup. Only its
      // absence fails.
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed. The cast needs the root to be a
      // ConstraintLayout.
      return new ArticleListItemBinding((ConstraintLayout) rootView, ivHsMore, ivIcon, llTimeState,
          tvDate, tvNumbers, tvState, tvTitle, vLine);
    }
    // id still holds the ID of the lookup that failed. For example, if tv_state is missing, five
    // lookups have passed and the message names tv_state.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
