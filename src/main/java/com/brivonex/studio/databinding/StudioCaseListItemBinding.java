/*
 * Binds the studio_case_list_item layout to nine views: cb_check and iv_ask as ImageViews,
 * iv_avatar as a CircleImageView, and five TextViews. Its ConstraintLayout root also serves as
 * rootLayout. inflate builds the tree from the resource and hands it to bind. bind resolves the
 * ids in a fixed order and throws NullPointerException naming the first absent one; otherwise
 * every field is set.
 */
package com.brivonex.studio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivonex.studio.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class StudioCaseListItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView cbCheck;

  @NonNull
  public final ImageView ivAsk;

  @NonNull
  public final CircleImageView ivAvatar;

  /**
   * Refers to the same object as rootView, because bind fills both from the one root view. Changes
   * made through either field affect the same view.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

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

  public StudioCaseListItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView cbCheck,
      @NonNull ImageView ivAsk, @NonNull CircleImageView ivAvatar,
      @NonNull ConstraintLayout rootLayout, @NonNull TextView tvAge, @NonNull TextView tvAnswer,
      @NonNull TextView tvAsk, @NonNull TextView tvName, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.cbCheck = cbCheck;
    this.ivAsk = ivAsk;
    this.ivAvatar = ivAvatar;
    this.rootLayout = rootLayout;
    this.tvAge = tvAge;
    this.tvAnswer = tvAnswer;
    this.tvAsk = tvAsk;
    this.tvName = tvName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StudioCaseListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudioCaseListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the item root, which bind must
    // receive.
    View root = inflater.inflate(R.layout.studio_case_list_item, parent, false);
    if (attachToParent) {
      // A non-null parent is required when attachToParent is true; the root is appended after the
      // existing children.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudioCaseListItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step records id before searching, so a break leaves the id of the view that failed. For
    // example, a layout that has cb_check but lacks iv_ask breaks at the second lookup, and the
    // message names iv_ask.
    missingId: {
      id = R.id.cb_check;
      ImageView cbCheck = ViewBindings.findChildViewById(rootView, id);
      if (cbCheck == null) {
        break missingId;
      }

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

      // The root view itself is the root_layout view.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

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

      // rootView is cast twice, once into rootLayout and once here, so the constructor receives
      // the same ConstraintLayout in both parameters. A root of another type fails with
      // ClassCastException at the earlier cast.
      return new StudioCaseListItemBinding((ConstraintLayout) rootView, cbCheck, ivAsk, ivAvatar,
          rootLayout, tvAge, tvAnswer, tvAsk, tvName, tvTime);
    }
    // Only reached by a break; getResourceName needs the root's Resources to turn id into a name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
