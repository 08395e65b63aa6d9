/*
 * Holds typed references to the views of the activity_trading_index layout, so callers can reach
 * them without their own lookups. Either inflate overload creates the layout and hands its root to
 * bind. bind looks up eighteen child views by id in a fixed order, then passes them with the root
 * to the constructor. bind builds an instance only after all eighteen lookups succeed; the first
 * absent id stops it with a NullPointerException naming that id. The instance keeps no other
 * state, and every field is final.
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
import androidx.viewpager.widget.ViewPager;

import com.cpoopc.scrollablelayoutlib.ScrollableLayout;
import com.google.android.material.tabs.TabLayout;
import com.brivonex.doctor.R;

public final class ActivityTradingIndexBinding implements ViewBinding {
  /**
   * The inflated layout's top view, cast to RelativeLayout in bind and returned unchanged by
   * getRoot.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout commonTopLayout;

  @NonNull
  public final TextView getGoldCoins;

  @NonNull
  public final TextView hasBeenSettled;

  @NonNull
  public final ImageView leftArrowImg;

  @NonNull
  public final TextView leftBackTv;

  @NonNull
  public final ImageView mIvRightSecond;

  @NonNull
  public final ImageView mIvTvright;

  @NonNull
  public final ImageView rightLayout;

  @NonNull
  public final LinearLayout rlHead;

  @NonNull
  public final ScrollableLayout scrollableLayout;

  @NonNull
  public final TextView sendText;

  @NonNull
  public final TextView tilteText;

  @NonNull
  public final ImageView titleImage;

  @NonNull
  public final LinearLayout titleLayout;

  @NonNull
  public final TextView toBeCompleted;

  @NonNull
  public final TabLayout tradingMTabLayout;

  @NonNull
  public final ViewPager viewpager;

  @NonNull
  public final TextView waitSettled;

  /**
   * Stores the views exactly as given, with no lookup or check of its own; bind calls it only with
   * views it has already found.
   */
  public ActivityTradingIndexBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout commonTopLayout, @NonNull TextView getGoldCoins,
      @NonNull TextView hasBeenSettled, @NonNull ImageView leftArrowImg,
      @NonNull TextView leftBackTv, @NonNull ImageView mIvRightSecond, @NonNull ImageView mIvTvright,
      @NonNull ImageView rightLayout, @NonNull LinearLayout rlHead,
      @NonNull ScrollableLayout scrollableLayout, @NonNull TextView sendText,
      @NonNull TextView tilteText, @NonNull ImageView titleImage, @NonNull LinearLayout titleLayout,
      @NonNull TextView toBeCompleted, @NonNull TabLayout tradingMTabLayout,
      @NonNull ViewPager viewpager, @NonNull TextView waitSettled) {
    this.rootView = rootView;
    this.commonTopLayout = commonTopLayout;
    this.getGoldCoins = getGoldCoins;
    this.hasBeenSettled = hasBeenSettled;
    this.leftArrowImg = leftArrowImg;
    this.leftBackTv = leftBackTv;
    this.mIvRightSecond = mIvRightSecond;
    this.mIvTvright = mIvTvright;
    this.rightLayout = rightLayout;
    this.rlHead = rlHead;
    this.scrollableLayout = scrollableLayout;
    this.sendText = sendText;
    this.tilteText = tilteText;
    this.titleImage = titleImage;
    this.titleLayout = titleLayout;
    this.toBeCompleted = toBeCompleted;
    this.tradingMTabLayout = tradingMTabLayout;
    this.viewpager = viewpager;
    this.waitSettled = waitSettled;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout, so callers can use the root as that
   * class without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTradingIndexBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is attached to nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTradingIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater derive the root's layout params
    // from parent without adding it. Attaching is a separate step so that the returned view is the
    // layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.activity_trading_index, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent; with null, this addView call throws
      // NullPointerException.
      parent.addView(root);
    }
    // Lookups run after any attaching, so when bind throws for an absent view, root has already
    // been added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityTradingIndexBinding bind(@NonNull View rootView) {
    // The first view that is not found leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.common_top_layout;
      // findChildViewById searches below rootView and returns a generic result that is cast to the
      // declared type here. A view of another class under this id therefore throws
      // ClassCastException on this line instead of reaching the null check.
      RelativeLayout commonTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (commonTopLayout == null) {
        break missingId;
      }

      id = R.id.get_gold_coins;
      TextView getGoldCoins = ViewBindings.findChildViewById(rootView, id);
      if (getGoldCoins == null) {
        break missingId;
      }

      id = R.id.has_been_settled;
      TextView hasBeenSettled = ViewBindings.findChildViewById(rootView, id);
      if (hasBeenSettled == null) {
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

      id = R.id.mIvRightSecond;
      ImageView mIvRightSecond = ViewBindings.findChildViewById(rootView, id);
      if (mIvRightSecond == null) {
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

      id = R.id.rl_head;
      LinearLayout rlHead = ViewBindings.findChildViewById(rootView, id);
      if (rlHead == null) {
        break missingId;
      }

      id = R.id.scrollableLayout;
      // The view under this id must be a ScrollableLayout or a subclass of it, or the assignment's
      // cast fails.
      ScrollableLayout scrollableLayout = ViewBindings.findChildViewById(rootView, id);
      if (scrollableLayout == null) {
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

      id = R.id.to_be_completed;
      TextView toBeCompleted = ViewBindings.findChildViewById(rootView, id);
      if (toBeCompleted == null) {
        break missingId;
      }

      id = R.id.trading_mTabLayout;
      TabLayout tradingMTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tradingMTabLayout == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // Last lookup; passing this check means every required view has been found.
      id = R.id.wait_settled;
      TextView waitSettled = ViewBindings.findChildViewById(rootView, id);
      if (waitSettled == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups returned non-null. rootView must be a
      // RelativeLayout, or this cast throws ClassCastException instead of the missing-view error.
      return new ActivityTradingIndexBinding((RelativeLayout) rootView, commonTopLayout,
          getGoldCoins, hasBeenSettled, leftArrowImg, leftBackTv, mIvRightSecond, mIvTvright,
          rightLayout, rlHead, scrollableLayout, sendText, tilteText, titleImage, titleLayout,
          toBeCompleted, tradingMTabLayout, viewpager, waitSettled);
    }
    // Checks stop at the first failure, so id holds only that view's id. For example, if
    // left_back_tv and wait_settled are both absent, the message names left_back_tv alone;
    // getResourceName turns the int into its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
