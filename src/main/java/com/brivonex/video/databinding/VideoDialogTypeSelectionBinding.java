/*
 * Gives typed access to the views of the video_dialog_type_selection layout, which has a title,
 * two option groups built from ConstraintLayouts with their images and labels, and cancel and
 * confirm text views. The inflate overloads inflate the layout and then delegate to bind. bind can
 * also be called on its own for a view that was inflated elsewhere. bind checks eleven ids in a
 * set order and returns a binding only when every view is present. Otherwise it throws on the
 * first missing id. The references are final, so one binding always refers to the same dialog view
 * tree.
 */
package com.brivonex.video.databinding;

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

import com.brivonex.video.R;

public final class VideoDialogTypeSelectionBinding implements ViewBinding {
  /**
   * Holds the view passed to bind after it has been cast to LinearLayout, and getRoot returns it.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivCard;

  @NonNull
  public final ImageView ivCardCover;

  @NonNull
  public final ImageView ivHeadlines;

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
  public final TextView tvHead;

  @NonNull
  public final TextView tvJiujiu;

  @NonNull
  public final TextView tvOk;

  /**
   * Assigns the twelve references as given. Unlike bind, it does no lookup and no null check.
   */
  public VideoDialogTypeSelectionBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCard, @NonNull ImageView ivCardCover, @NonNull ImageView ivHeadlines,
      @NonNull ImageView ivNews, @NonNull ConstraintLayout rlHeadAll,
      @NonNull ConstraintLayout rlJiujiuAll, @NonNull TextView textTitle,
      @NonNull TextView tvCancel, @NonNull TextView tvHead, @NonNull TextView tvJiujiu,
      @NonNull TextView tvOk) {
    this.rootView = rootView;
    this.ivCard = ivCard;
    this.ivCardCover = ivCardCover;
    this.ivHeadlines = ivHeadlines;
    this.ivNews = ivNews;
    this.rlHeadAll = rlHeadAll;
    this.rlJiujiuAll = rlJiujiuAll;
    this.textTitle = textTitle;
    this.tvCancel = tvCancel;
    this.tvHead = tvHead;
    this.tvJiujiu = tvJiujiu;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoDialogTypeSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument form with a null parent and false, so the inflated dialog root is
    // not attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoDialogTypeSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false means parent, when given, only supplies layout params. The
    // attach step below is done by hand, so a true attachToParent with a null parent fails inside
    // addView.
    View root = inflater.inflate(R.layout.video_dialog_type_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoDialogTypeSelectionBinding bind(@NonNull View rootView) {
    // id records the id under test at each step, so when the block is left early it identifies the
    // first view that was not found.
    int id;
    missingId: {
      id = R.id.iv_card;
      ImageView ivCard = ViewBindings.findChildViewById(rootView, id);
      if (ivCard == null) {
        break missingId;
      }

      id = R.id.iv_card_cover;
      ImageView ivCardCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCardCover == null) {
        break missingId;
      }

      id = R.id.iv_headlines;
      ImageView ivHeadlines = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadlines == null) {
        break missingId;
      }

      id = R.id.iv_news;
      ImageView ivNews = ViewBindings.findChildViewById(rootView, id);
      if (ivNews == null) {
        break missingId;
      }

      id = R.id.rl_head_all;
      ConstraintLayout rlHeadAll = ViewBindings.findChildViewById(rootView, id);
      if (rlHeadAll == null) {
        break missingId;
      }

      id = R.id.rl_jiujiu_all;
      ConstraintLayout rlJiujiuAll = ViewBindings.findChildViewById(rootView, id);
      if (rlJiujiuAll == null) {
        break missingId;
      }

      // This lookup uses the id exactly as written in R.id, textTitle, which unlike the other ids
      // here has no underscores.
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

      id = R.id.tv_head;
      TextView tvHead = ViewBindings.findChildViewById(rootView, id);
      if (tvHead == null) {
        break missingId;
      }

      id = R.id.tv_jiujiu;
      TextView tvJiujiu = ViewBindings.findChildViewById(rootView, id);
      if (tvJiujiu == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      // The unchecked cast requires the view passed to bind to be a LinearLayout. Any other type
      // throws ClassCastException after all the lookups have succeeded.
      return new VideoDialogTypeSelectionBinding((LinearLayout) rootView, ivCard, ivCardCover,
          ivHeadlines, ivNews, rlHeadAll, rlJiujiuAll, textTitle, tvCancel, tvHead, tvJiujiu, tvOk);
    }
    // getResourceName turns the numeric id left in id into its full resource name, so the
    // exception message names the view instead of showing only a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
