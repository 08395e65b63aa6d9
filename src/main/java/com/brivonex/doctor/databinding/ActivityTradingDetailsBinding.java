/*
 * Collects the children of the activity_trading_details layout, whose root is a RelativeLayout,
 * into one object with final typed fields. The two inflate overloads end in bind. bind finds each
 * child by resource ID in a fixed order and stops at the first one missing. One child, top_bar, is
 * not stored as a view. It is handed to TopLayoutBinding.bind, and the field holds that nested
 * binding, so callers reach the top bar's own children through it. A successful bind passes every
 * found view to the constructor, which only stores the references.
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
import com.brivonex.doctor.commonlibrary.widgets.DoctorWebView;
import com.brivonex.doctor.commonlibrary.widgets.GridViewInScrollView;

public final class ActivityTradingDetailsBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView addSendText;

  @NonNull
  public final TextView addSendTextHint;

  @NonNull
  public final TextView forwardContent;

  @NonNull
  public final LinearLayout hintLayoutTwo;

  /**
   * This is held as a plain View, so only View members are available on it without a cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final ImageView loadImage;

  @NonNull
  public final LinearLayout operationDescriptionLayout;

  /**
   * These two use the project's own widget types, so bind's lookups return those exact classes.
   * The layout must declare these IDs with the same classes for the assignments to hold.
   */
  @NonNull
  public final DoctorWebView operationDescriptionWeb;

  @NonNull
  public final LinearLayout sceneAllBottom;

  /**
   * Holds the binding of the nested top bar, not the bar's root view. Its root view comes from
   * calling getRoot on this binding.
   */
  @NonNull
  public final TopLayoutBinding topBar;

  @NonNull
  public final TextView tradingBottomButton;

  @NonNull
  public final TextView tradingDescription;

  @NonNull
  public final GridViewInScrollView tradingDetailsGrid;

  @NonNull
  public final TextView tradingDetailsHint;

  @NonNull
  public final ImageView tradingDetailsHintImage;

  @NonNull
  public final TextView tradingDetailsHintTwo;

  @NonNull
  public final TextView tradingReward;

  @NonNull
  public final TextView tradingRewardHint;

  @NonNull
  public final ImageView tradingStatusImage;

  @NonNull
  public final TextView tradingTime;

  @NonNull
  public final TextView tradingTimeHint;

  @NonNull
  public final TextView tradingTitle;

  @NonNull
  public final TextView twoAddHint;

  @NonNull
  public final LinearLayout weiboDescriptionLayout;

  @NonNull
  public final TextView weiboDescriptionTitle;

  /**
   * Each argument is stored as given, with no checks. The non-null guarantee comes only from bind,
   * which builds the binding after every lookup has succeeded.
   */
  public ActivityTradingDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView addSendText, @NonNull TextView addSendTextHint,
      @NonNull TextView forwardContent, @NonNull LinearLayout hintLayoutTwo, @NonNull View line,
      @NonNull ImageView loadImage, @NonNull LinearLayout operationDescriptionLayout,
      @NonNull DoctorWebView operationDescriptionWeb, @NonNull LinearLayout sceneAllBottom,
      @NonNull TopLayoutBinding topBar, @NonNull TextView tradingBottomButton,
      @NonNull TextView tradingDescription, @NonNull GridViewInScrollView tradingDetailsGrid,
      @NonNull TextView tradingDetailsHint, @NonNull ImageView tradingDetailsHintImage,
      @NonNull TextView tradingDetailsHintTwo, @NonNull TextView tradingReward,
      @NonNull TextView tradingRewardHint, @NonNull ImageView tradingStatusImage,
      @NonNull TextView tradingTime, @NonNull TextView tradingTimeHint,
      @NonNull TextView tradingTitle, @NonNull TextView twoAddHint,
      @NonNull LinearLayout weiboDescriptionLayout, @NonNull TextView weiboDescriptionTitle) {
    this.rootView = rootView;
    this.addSendText = addSendText;
    this.addSendTextHint = addSendTextHint;
    this.forwardContent = forwardContent;
    this.hintLayoutTwo = hintLayoutTwo;
    this.line = line;
    this.loadImage = loadImage;
    this.operationDescriptionLayout = operationDescriptionLayout;
    this.operationDescriptionWeb = operationDescriptionWeb;
    this.sceneAllBottom = sceneAllBottom;
    this.topBar = topBar;
    this.tradingBottomButton = tradingBottomButton;
    this.tradingDescription = tradingDescription;
    this.tradingDetailsGrid = tradingDetailsGrid;
    this.tradingDetailsHint = tradingDetailsHint;
    this.tradingDetailsHintImage = tradingDetailsHintImage;
    this.tradingDetailsHintTwo = tradingDetailsHintTwo;
    this.tradingReward = tradingReward;
    this.tradingRewardHint = tradingRewardHint;
    this.tradingStatusImage = tradingStatusImage;
    this.tradingTime = tradingTime;
    this.tradingTimeHint = tradingTimeHint;
    this.tradingTitle = tradingTitle;
    this.twoAddHint = twoAddHint;
    this.weiboDescriptionLayout = weiboDescriptionLayout;
    this.weiboDescriptionTitle = weiboDescriptionTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTradingDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTradingDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the parent's layout params and returns the inflated
    // root itself. Attaching inside inflate would return the parent, and bind would then look up
    // children under the wrong view.
    View root = inflater.inflate(R.layout.activity_trading_details, parent, false);
    // When attachToParent is true, the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTradingDetailsBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below.
    int id;
    // The lookups run in the order below, and the first null one ends the search. For example, if
    // trading_reward were absent, id would still equal R.id.trading_reward at the break, the views
    // after it would not be looked up, and the error would name trading_reward.
    missingId: {
      id = R.id.add_send_text;
      TextView addSendText = ViewBindings.findChildViewById(rootView, id);
      if (addSendText == null) {
        break missingId;
      }

      id = R.id.add_send_text_hint;
      TextView addSendTextHint = ViewBindings.findChildViewById(rootView, id);
      if (addSendTextHint == null) {
        break missingId;
      }

      id = R.id.forward_content;
      TextView forwardContent = ViewBindings.findChildViewById(rootView, id);
      if (forwardContent == null) {
        break missingId;
      }

      id = R.id.hint_layout_two;
      LinearLayout hintLayoutTwo = ViewBindings.findChildViewById(rootView, id);
      if (hintLayoutTwo == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.load_image;
      ImageView loadImage = ViewBindings.findChildViewById(rootView, id);
      if (loadImage == null) {
        break missingId;
      }

      id = R.id.operation_description_layout;
      LinearLayout operationDescriptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (operationDescriptionLayout == null) {
        break missingId;
      }

      id = R.id.operation_description_web;
      DoctorWebView operationDescriptionWeb = ViewBindings.findChildViewById(rootView, id);
      if (operationDescriptionWeb == null) {
        break missingId;
      }

      id = R.id.scene_all_bottom;
      LinearLayout sceneAllBottom = ViewBindings.findChildViewById(rootView, id);
      if (sceneAllBottom == null) {
        break missingId;
      }

      id = R.id.top_bar;
      // This lookup only confirms that the included bar's root exists; the checks on its inner
      // children happen inside TopLayoutBinding.bind on the next line.
      View topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }
      // This nested bind runs before the later lookups. Any failure it raises therefore comes
      // before any check on trading_bottom_button or the views after it.
      TopLayoutBinding binding_topBar = TopLayoutBinding.bind(topBar);

      id = R.id.trading_bottom_button;
      TextView tradingBottomButton = ViewBindings.findChildViewById(rootView, id);
      if (tradingBottomButton == null) {
        break missingId;
      }

      id = R.id.trading_description;
      TextView tradingDescription = ViewBindings.findChildViewById(rootView, id);
      if (tradingDescription == null) {
        break missingId;
      }

      id = R.id.trading_details_grid;
      GridViewInScrollView tradingDetailsGrid = ViewBindings.findChildViewById(rootView, id);
      if (tradingDetailsGrid == null) {
        break missingId;
      }

      id = R.id.trading_details_hint;
      TextView tradingDetailsHint = ViewBindings.findChildViewById(rootView, id);
      if (tradingDetailsHint == null) {
        break missingId;
      }

      id = R.id.trading_details_hint_image;
      ImageView tradingDetailsHintImage = ViewBindings.findChildViewById(rootView, id);
      if (tradingDetailsHintImage == null) {
        break missingId;
      }

      id = R.id.trading_details_hint_two;
      TextView tradingDetailsHintTwo = ViewBindings.findChildViewById(rootView, id);
      if (tradingDetailsHintTwo == null) {
        break missingId;
      }

      id = R.id.trading_reward;
      TextView tradingReward = ViewBindings.findChildViewById(rootView, id);
      if (tradingReward == null) {
        break missingId;
      }

      id = R.id.trading_reward_hint;
      TextView tradingRewardHint = ViewBindings.findChildViewById(rootView, id);
      if (tradingRewardHint == null) {
        break missingId;
      }

      id = R.id.trading_status_image;
      ImageView tradingStatusImage = ViewBindings.findChildViewById(rootView, id);
      if (tradingStatusImage == null) {
        break missingId;
      }

      id = R.id.trading_time;
      TextView tradingTime = ViewBindings.findChildViewById(rootView, id);
      if (tradingTime == null) {
        break missingId;
      }

      id = R.id.trading_time_hint;
      TextView tradingTimeHint = ViewBindings.findChildViewById(rootView, id);
      if (tradingTimeHint == null) {
        break missingId;
      }

      id = R.id.trading_title;
      TextView tradingTitle = ViewBindings.findChildViewById(rootView, id);
      if (tradingTitle == null) {
        break missingId;
      }

      id = R.id.two_add_hint;
      TextView twoAddHint = ViewBindings.findChildViewById(rootView, id);
      if (twoAddHint == null) {
        break missingId;
      }

      id = R.id.weibo_description_layout;
      LinearLayout weiboDescriptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (weiboDescriptionLayout == null) {
        break missingId;
      }

      id = R.id.weibo_description_title;
      TextView weiboDescriptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (weiboDescriptionTitle == null) {
        break missingId;
      }

      // The arguments are passed in the same order as the constructor's parameters, and
      // binding_topBar takes the slot typed TopLayoutBinding. The cast needs the layout's root to
      // be a RelativeLayout.
      return new ActivityTradingDetailsBinding((RelativeLayout) rootView, addSendText,
          addSendTextHint, forwardContent, hintLayoutTwo, line, loadImage,
          operationDescriptionLayout, operationDescriptionWeb, sceneAllBottom, binding_topBar,
          tradingBottomButton, tradingDescription, tradingDetailsGrid, tradingDetailsHint,
          tradingDetailsHintImage, tradingDetailsHintTwo, tradingReward, tradingRewardHint,
          tradingStatusImage, tradingTime, tradingTimeHint, tradingTitle, twoAddHint,
          weiboDescriptionLayout, weiboDescriptionTitle);
    }
    // The numeric id left from the failed lookup is turned into its resource name, so the message
    // shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
