/*
 * Binds the share dialog layout to typed fields for its title, cancel text and four share targets.
 * inflate builds the tree detached, attaches it only on request, and hands it to bind. bind checks
 * the six required children one by one and constructs the holder, or throws naming the first view
 * it could not find.
 */
package com.brivonex.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivonex.mine.R;

/**
 * Holds the dialog's root LinearLayout and six TextViews, each resolved once by bind.
 */
public final class MineShareDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvFriendCircle;

  @NonNull
  public final TextView tvLink;

  @NonNull
  public final TextView tvShareTitle;

  @NonNull
  public final TextView tvSina;

  @NonNull
  public final TextView tvWeChat;

  public MineShareDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCancel,
      @NonNull TextView tvFriendCircle, @NonNull TextView tvLink, @NonNull TextView tvShareTitle,
      @NonNull TextView tvSina, @NonNull TextView tvWeChat) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvFriendCircle = tvFriendCircle;
    this.tvLink = tvLink;
    this.tvShareTitle = tvShareTitle;
    this.tvSina = tvSina;
    this.tvWeChat = tvWeChat;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineShareDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineShareDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; it must be non-null whenever attachToParent is
    // true, because addView is then called on it.
    View root = inflater.inflate(R.layout.mine_share_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineShareDialogBinding bind(@NonNull View rootView) {
    // Leaving the block means the view with the current id was not found.
    int id;
    // The id is assigned before each search, so a break leaves it holding the view that was not
    // found. For example, a missing tv_sina leaves id as R.id.tv_sina, and tv_we_chat is never
    // looked up.
    missingId: {
      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_friend_circle;
      TextView tvFriendCircle = ViewBindings.findChildViewById(rootView, id);
      if (tvFriendCircle == null) {
        break missingId;
      }

      id = R.id.tv_link;
      TextView tvLink = ViewBindings.findChildViewById(rootView, id);
      if (tvLink == null) {
        break missingId;
      }

      id = R.id.tv_share_title;
      TextView tvShareTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvShareTitle == null) {
        break missingId;
      }

      id = R.id.tv_sina;
      TextView tvSina = ViewBindings.findChildViewById(rootView, id);
      if (tvSina == null) {
        break missingId;
      }

      id = R.id.tv_we_chat;
      TextView tvWeChat = ViewBindings.findChildViewById(rootView, id);
      if (tvWeChat == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout.
      return new MineShareDialogBinding((LinearLayout) rootView, tvCancel, tvFriendCircle, tvLink,
          tvShareTitle, tvSina, tvWeChat);
    }
    // Reached only through a break; the resource name of the missing id goes into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
