/*
 * Binds the community_item_news layout, a ConstraintLayout with an image view and two text views.
 * The tree is inflated without attachment and added to the parent only on request. bind then finds
 * the three required children in order and either returns the binding or throws naming the first
 * missing one.
 */
package com.brivonex.community.databinding;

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

import com.brivonex.community.R;

public final class CommunityItemNewsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final TextView tvShareCommentNum;

  @NonNull
  public final TextView tvTitle;

  public CommunityItemNewsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivCover,
      @NonNull TextView tvShareCommentNum, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.tvShareCommentNum = tvShareCommentNum;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommunityItemNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunityItemNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while keeping attachment off lets the new view take layout parameters
    // from it, and makes the call return the layout's root instead of the parent.
    View root = inflater.inflate(R.layout.community_item_news, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunityItemNewsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.tv_share_comment_num;
      TextView tvShareCommentNum = ViewBindings.findChildViewById(rootView, id);
      if (tvShareCommentNum == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the passed root to be a ConstraintLayout; bind on any other view type
      // throws ClassCastException even when all three children exist.
      return new CommunityItemNewsBinding((ConstraintLayout) rootView, ivCover, tvShareCommentNum,
          tvTitle);
    }
    // For example, a root with iv_cover and tv_share_comment_num but no tv_title arrives here with
    // id equal to R.id.tv_title. getResourceName turns that id into the readable name used in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
