/*
 * Holds typed references to the fourteen child views of the case_dialog_type_selection layout
 * under a LinearLayout root: four ImageViews, two ConstraintLayouts and eight TextViews. Callers
 * obtain a holder either through inflate, which loads the layout and may add it to a parent, or
 * through bind on an existing tree; inflate always ends in bind. bind looks up the fourteen ids
 * one after another in a fixed order and builds the holder only if every lookup returns a view, so
 * any field can be used without a null check. The fields are final and are set once by the
 * constructor.
 */
package com.brivonex.caseanalyse.databinding;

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

import com.brivonex.caseanalyse.R;

public final class CaseDialogTypeSelectionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivHeadlines;

  @NonNull
  public final ImageView ivIask;

  @NonNull
  public final ImageView ivIaskCover;

  @NonNull
  public final ImageView ivNews;

  @NonNull
  public final ConstraintLayout rlHeadAll;

  @NonNull
  public final ConstraintLayout rlJiujiuAll;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvCoverTip;

  @NonNull
  public final TextView tvHead;

  @NonNull
  public final TextView tvHeadContent;

  @NonNull
  public final TextView tvJiujiuContent;

  @NonNull
  public final TextView tvJiujiuHead;

  @NonNull
  public final TextView tvOk;

  public CaseDialogTypeSelectionBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivHeadlines, @NonNull ImageView ivIask, @NonNull ImageView ivIaskCover,
      @NonNull ImageView ivNews, @NonNull ConstraintLayout rlHeadAll,
      @NonNull ConstraintLayout rlJiujiuAll, @NonNull TextView textTitle,
      @NonNull TextView tvCancel, @NonNull TextView tvCoverTip, @NonNull TextView tvHead,
      @NonNull TextView tvHeadContent, @NonNull TextView tvJiujiuContent,
      @NonNull TextView tvJiujiuHead, @NonNull TextView tvOk) {
    this.rootView = rootView;
    this.ivHeadlines = ivHeadlines;
    this.ivIask = ivIask;
    this.ivIaskCover = ivIaskCover;
    this.ivNews = ivNews;
    this.rlHeadAll = rlHeadAll;
    this.rlJiujiuAll = rlJiujiuAll;
    this.textTitle = textTitle;
    this.tvCancel = tvCancel;
    this.tvCoverTip = tvCoverTip;
    this.tvHead = tvHead;
    this.tvHeadContent = tvHeadContent;
    this.tvJiujiuContent = tvJiujiuContent;
    this.tvJiujiuHead = tvJiujiuHead;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CaseDialogTypeSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CaseDialogTypeSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachment off makes the inflater return the root view rather than the
    // parent, which bind needs to cast. When a parent is given, it still shapes the root's layout
    // params.
    View root = inflater.inflate(R.layout.case_dialog_type_selection, parent, false);
    if (attachToParent) {
      // attachToParent may be true only with a non-null parent, as addView is called on it
      // unchecked.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CaseDialogTypeSelectionBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its id.
    int id;
    // The id of each lookup is stored before searching, so after a break it names the view that
    // failed. For example, if every view up to tv_head is present but tv_head_content is missing,
    // ten lookups succeed, id is R.id.tv_head_content, and the remaining three ids are never
    // searched.
    missingId: {
      id = R.id.iv_headlines;
      ImageView ivHeadlines = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadlines == null) {
        break missingId;
      }

      id = R.id.iv_iask;
      ImageView ivIask = ViewBindings.findChildViewById(rootView, id);
      if (ivIask == null) {
        break missingId;
      }

      id = R.id.iv_iask_cover;
      ImageView ivIaskCover = ViewBindings.findChildViewById(rootView, id);
      if (ivIaskCover == null) {
        break missingId;
      }

      id = R.id.iv_news;
      ImageView ivNews = ViewBindings.findChildViewById(rootView, id);
      if (ivNews == null) {
        break missingId;
      }

      id = R.id.rl_head_all;
      // findChildViewById returns a view typed to match this variable, so a view with this id of
      // another type would throw ClassCastException here rather than break.
      ConstraintLayout rlHeadAll = ViewBindings.findChildViewById(rootView, id);
      if (rlHeadAll == null) {
        break missingId;
      }

      id = R.id.rl_jiujiu_all;
      ConstraintLayout rlJiujiuAll = ViewBindings.findChildViewById(rootView, id);
      if (rlJiujiuAll == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_cover_tip;
      TextView tvCoverTip = ViewBindings.findChildViewById(rootView, id);
      if (tvCoverTip == null) {
        break missingId;
      }

      id = R.id.tv_head;
      TextView tvHead = ViewBindings.findChildViewById(rootView, id);
      if (tvHead == null) {
        break missingId;
      }

      id = R.id.tv_head_content;
      TextView tvHeadContent = ViewBindings.findChildViewById(rootView, id);
      if (tvHeadContent == null) {
        break missingId;
      }

      id = R.id.tv_jiujiu_content;
      TextView tvJiujiuContent = ViewBindings.findChildViewById(rootView, id);
      if (tvJiujiuContent == null) {
        break missingId;
      }

      id = R.id.tv_jiujiu_head;
      TextView tvJiujiuHead = ViewBindings.findChildViewById(rootView, id);
      if (tvJiujiuHead == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      // This is reached only with all fourteen views found, and the root itself must be a
      // LinearLayout for the cast to succeed.
      return new CaseDialogTypeSelectionBinding((LinearLayout) rootView, ivHeadlines, ivIask,
          ivIaskCover, ivNews, rlHeadAll, rlJiujiuAll, textTitle, tvCancel, tvCoverTip, tvHead,
          tvHeadContent, tvJiujiuContent, tvJiujiuHead, tvOk);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The thrown NullPointerException carries the resolved resource name, for example one ending
    // in id/tv_ok when only the last lookup failed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
