/*
 * Binds a list item layout with a RelativeLayout root and eleven required children: two nested
 * RelativeLayouts, four ImageViews and five TextViews. inflate builds the view tree from the
 * layout resource, optionally adds it to a parent, and passes the root to bind. bind searches for
 * each child by ID in a fixed order and stops at the first one missing, so a binding either has
 * every field set or is never created. The fields are final and the class keeps no other state.
 */
package com.brivonex.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivonex.doctor.R;

public final class ItemTradingIndexListBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final RelativeLayout sceneBottom;

  @NonNull
  public final TextView timeHint;

  @NonNull
  public final ImageView timeHintImage;

  @NonNull
  public final ImageView tradingImageState;

  @NonNull
  public final TextView tradingRewardNum;

  @NonNull
  public final ImageView tradingStatusImage;

  @NonNull
  public final ImageView tradingThemePicture;

  @NonNull
  public final TextView tradingTime;

  @NonNull
  public final TextView tradingTitle;

  @NonNull
  public final TextView tvText;

  /**
   * Takes the twelve views positionally, root first, and stores them unchecked; the argument order
   * in bind must match, since several neighbours share a type and a swap would still compile.
   */
  public ItemTradingIndexListBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlContent, @NonNull RelativeLayout sceneBottom,
      @NonNull TextView timeHint, @NonNull ImageView timeHintImage,
      @NonNull ImageView tradingImageState, @NonNull TextView tradingRewardNum,
      @NonNull ImageView tradingStatusImage, @NonNull ImageView tradingThemePicture,
      @NonNull TextView tradingTime, @NonNull TextView tradingTitle, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.rlContent = rlContent;
    this.sceneBottom = sceneBottom;
    this.timeHint = timeHint;
    this.timeHintImage = timeHintImage;
    this.tradingImageState = tradingImageState;
    this.tradingRewardNum = tradingRewardNum;
    this.tradingStatusImage = tradingStatusImage;
    this.tradingThemePicture = tradingThemePicture;
    this.tradingTime = tradingTime;
    this.tradingTitle = tradingTitle;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTradingIndexListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, leaving the caller to add the root somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTradingIndexListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_trading_index_list, parent, false);
    // Adding here, rather than letting the inflater attach, means bind still receives the item's
    // own root instead of the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTradingIndexListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rlContent;
      // findChildViewById infers its return type from this variable, so if the ID belonged to a
      // view of another class the assignment would throw ClassCastException rather than yield
      // null.
      RelativeLayout rlContent = ViewBindings.findChildViewById(rootView, id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.scene_bottom;
      RelativeLayout sceneBottom = ViewBindings.findChildViewById(rootView, id);
      if (sceneBottom == null) {
        break missingId;
      }

      id = R.id.time_hint;
      TextView timeHint = ViewBindings.findChildViewById(rootView, id);
      if (timeHint == null) {
        break missingId;
      }

      id = R.id.time_hint_image;
      ImageView timeHintImage = ViewBindings.findChildViewById(rootView, id);
      if (timeHintImage == null) {
        break missingId;
      }

      id = R.id.trading_image_state;
      ImageView tradingImageState = ViewBindings.findChildViewById(rootView, id);
      if (tradingImageState == null) {
        break missingId;
      }

      id = R.id.trading_rewardNum;
      TextView tradingRewardNum = ViewBindings.findChildViewById(rootView, id);
      if (tradingRewardNum == null) {
        break missingId;
      }

      id = R.id.trading_status_image;
      ImageView tradingStatusImage = ViewBindings.findChildViewById(rootView, id);
      if (tradingStatusImage == null) {
        break missingId;
      }

      id = R.id.trading_theme_picture;
      ImageView tradingThemePicture = ViewBindings.findChildViewById(rootView, id);
      if (tradingThemePicture == null) {
        break missingId;
      }

      id = R.id.trading_time;
      TextView tradingTime = ViewBindings.findChildViewById(rootView, id);
      if (tradingTime == null) {
        break missingId;
      }

      id = R.id.trading_title;
      TextView tradingTitle = ViewBindings.findChildViewById(rootView, id);
      if (tradingTitle == null) {
        break missingId;
      }

      // Last of the eleven lookups: if all others succeed and only tv_text is absent, id is
      // R.id.tv_text when the block exits and the exception names it.
      id = R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // Every local is non-null at this point because each null result left the block early.
      return new ItemTradingIndexListBinding((RelativeLayout) rootView, rlContent, sceneBottom,
          timeHint, timeHintImage, tradingImageState, tradingRewardNum, tradingStatusImage,
          tradingThemePicture, tradingTime, tradingTitle, tvText);
    }
    // getResourceName turns the numeric ID back into its package:type/entry name, so the error
    // names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
