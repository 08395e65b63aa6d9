/*
 * Binds the studio_case_list_circle_item layout, rooted at a BLConstraintLayout, to seven child
 * views: an ImageView, a CircleImageView and five TextViews. Either inflate overload builds the
 * tree from the resource and passes it to bind. bind finds each child by id and stops at the first
 * missing one with a NullPointerException, so it never returns a binding with a null view.
 */
package com.brivonex.studio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLConstraintLayout;
import com.brivonex.studio.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class StudioCaseListCircleItemBinding implements ViewBinding {
  @NonNull
  public final BLConstraintLayout rootView;

  @NonNull
  public final ImageView ivAsk;

  /**
   * The generic lookup casts on assignment, so a view with id iv_avatar of another class makes
   * bind throw ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvAnswer;

  @NonNull
  public final TextView tvAsk;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  public StudioCaseListCircleItemBinding(@NonNull BLConstraintLayout rootView,
      @NonNull ImageView ivAsk, @NonNull CircleImageView ivAvatar, @NonNull TextView tvAge,
      @NonNull TextView tvAnswer, @NonNull TextView tvAsk, @NonNull TextView tvName,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivAsk = ivAsk;
    this.ivAvatar = ivAvatar;
    this.tvAge = tvAge;
    this.tvAnswer = tvAnswer;
    this.tvAsk = tvAsk;
    this.tvName = tvName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public BLConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StudioCaseListCircleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudioCaseListCircleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params; with attachToRoot false it returns the
    // item's own root, which bind requires.
    View root = inflater.inflate(R.layout.studio_case_list_circle_item, parent, false);
    // With attachToParent true the item is added at the end of the parent; a null parent here
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudioCaseListCircleItemBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets each failed lookup jump straight to the error code below, with id
    // still holding the id that was searched for. A successful run returns from inside the block.
    missingId: {
      id = R.id.iv_ask;
      ImageView ivAsk = ViewBindings.findChildViewById(rootView, id);
      if (ivAsk == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_age;
      TextView tvAge = ViewBindings.findChildViewById(rootView, id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tv_answer;
      TextView tvAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswer == null) {
        break missingId;
      }

      id = R.id.tv_ask;
      TextView tvAsk = ViewBindings.findChildViewById(rootView, id);
      if (tvAsk == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast to BLConstraintLayout throws ClassCastException if the layout's root is of any
      // other class.
      return new StudioCaseListCircleItemBinding((BLConstraintLayout) rootView, ivAsk, ivAvatar,
          tvAge, tvAnswer, tvAsk, tvName, tvTime);
    }
    // Resolves the int id to its resource name so the message names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
