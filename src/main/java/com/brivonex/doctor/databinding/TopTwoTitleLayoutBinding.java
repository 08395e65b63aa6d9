/*
 * Gives typed access to the views of top_two_title_layout, the same title bar views as top_layout
 * plus a second title text, two_title_text. inflate builds the tree and passes its root to bind,
 * and bind can also be called directly on an existing tree. bind checks for ten required views,
 * one after another, and only when all of them are found does it call the constructor. Otherwise
 * it throws a NullPointerException carrying the resource name of the first id that was not found.
 * The binding holds final references and never looks views up again after bind.
 */
package com.brivonex.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivonex.doctor.R;

public final class TopTwoTitleLayoutBinding implements ViewBinding {
  /**
   * Root of the inflated tree and the value getRoot returns; bind fills it by casting, so the
   * layout's top view has to be a LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RelativeLayout commonTopLayout;

  @NonNull
  public final ImageView leftArrowImg;

  @NonNull
  public final TextView leftBackTv;

  @NonNull
  public final ImageView mIvTvright;

  @NonNull
  public final ImageView rightLayout;

  @NonNull
  public final TextView sendText;

  @NonNull
  public final TextView tilteText;

  @NonNull
  public final ImageView titleImage;

  @NonNull
  public final LinearLayout titleLayout;

  /**
   * The one view this layout has beyond the top_layout set; it is looked up last, so it is
   * reported only when all nine earlier views are present.
   */
  @NonNull
  public final TextView twoTitleText;

  /**
   * Assigns every argument straight to its field without null checks; callers that skip bind must
   * supply views that really belong to this layout.
   */
  public TopTwoTitleLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout commonTopLayout, @NonNull ImageView leftArrowImg,
      @NonNull TextView leftBackTv, @NonNull ImageView mIvTvright, @NonNull ImageView rightLayout,
      @NonNull TextView sendText, @NonNull TextView tilteText, @NonNull ImageView titleImage,
      @NonNull LinearLayout titleLayout, @NonNull TextView twoTitleText) {
    this.rootView = rootView;
    this.commonTopLayout = commonTopLayout;
    this.leftArrowImg = leftArrowImg;
    this.leftBackTv = leftBackTv;
    this.mIvTvright = mIvTvright;
    this.rightLayout = rightLayout;
    this.sendText = sendText;
    this.tilteText = tilteText;
    this.titleImage = titleImage;
    this.titleLayout = titleLayout;
    this.twoTitleText = twoTitleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopTwoTitleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form that creates a detached tree; the caller must add getRoot to a container
    // itself if it is to be shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopTwoTitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, because it would then return the parent; attaching is
    // done by hand below so bind gets the layout's own root.
    View root = inflater.inflate(R.layout.top_two_title_layout, parent, false);
    // addView runs only when asked, and needs a non-null parent then.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopTwoTitleLayoutBinding bind(@NonNull View rootView) {
    // After a failed check this still holds the id that was being looked for, which is what the
    // error message names.
    int id;
    // Every failed lookup breaks out of this labelled block to the shared error path, so the
    // checks need no nested ifs.
    missingId: {
      id = R.id.common_top_layout;
      RelativeLayout commonTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (commonTopLayout == null) {
        break missingId;
      }

      id = R.id.left_arrow_img;
      ImageView leftArrowImg = ViewBindings.findChildViewById(rootView, id);
      if (leftArrowImg == null) {
        break missingId;
      }

      id = R.id.left_back_tv;
      TextView leftBackTv = ViewBindings.findChildViewById(rootView, id);
      if (leftBackTv == null) {
        break missingId;
      }

      id = R.id.mIv_Tvright;
      ImageView mIvTvright = ViewBindings.findChildViewById(rootView, id);
      if (mIvTvright == null) {
        break missingId;
      }

      id = R.id.right_layout;
      ImageView rightLayout = ViewBindings.findChildViewById(rootView, id);
      if (rightLayout == null) {
        break missingId;
      }

      id = R.id.send_text;
      TextView sendText = ViewBindings.findChildViewById(rootView, id);
      if (sendText == null) {
        break missingId;
      }

      id = R.id.tilte_text;
      TextView tilteText = ViewBindings.findChildViewById(rootView, id);
      if (tilteText == null) {
        break missingId;
      }

      id = R.id.title_image;
      ImageView titleImage = ViewBindings.findChildViewById(rootView, id);
      if (titleImage == null) {
        break missingId;
      }

      id = R.id.title_layout;
      LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.two_title_text;
      TextView twoTitleText = ViewBindings.findChildViewById(rootView, id);
      if (twoTitleText == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeeded, so none of the constructor arguments is null
      // here.
      return new TopTwoTitleLayoutBinding((LinearLayout) rootView, commonTopLayout, leftArrowImg,
          leftBackTv, mIvTvright, rightLayout, sendText, tilteText, titleImage, titleLayout,
          twoTitleText);
    }
    // Builds the message from the id's full resource name; for example a missing two_title_text is
    // reported under its own resource name rather than its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
