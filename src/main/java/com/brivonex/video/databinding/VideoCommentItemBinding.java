/*
 * Gives typed access to the views of the video_comment_item layout so callers can reach the
 * avatar, the more icon and the three text views without repeated id lookups. Both inflate
 * overloads inflate the layout and then pass its root to bind, and bind can also be handed an
 * already inflated view. bind finds five child views in a fixed order and builds the binding only
 * when every one of them is present. The fields are final and set once in the constructor, so a
 * binding stays tied to one view tree.
 */
package com.brivonex.video.databinding;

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

import com.brivonex.video.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class VideoCommentItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView ivHeader;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  public VideoCommentItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView ivHeader, @NonNull ImageView ivMore, @NonNull TextView tvContent,
      @NonNull TextView tvName, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivHeader = ivHeader;
    this.ivMore = ivMore;
    this.tvContent = tvContent;
    this.tvName = tvName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoCommentItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so nothing is attached and the inflated root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoCommentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so a non-null parent only supplies layout params.
    // Attaching is done separately below, which means a true attachToParent needs a non-null
    // parent because addView is called on it.
    View root = inflater.inflate(R.layout.video_comment_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoCommentItemBinding bind(@NonNull View rootView) {
    // id is overwritten before each lookup, so after a break it still holds the id of the first
    // view that was not found.
    int id;
    missingId: {
      id = R.id.iv_header;
      CircleImageView ivHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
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

      // The cast throws ClassCastException when the view handed to bind is not a ConstraintLayout.
      return new VideoCommentItemBinding((ConstraintLayout) rootView, ivHeader, ivMore, tvContent,
          tvName, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
