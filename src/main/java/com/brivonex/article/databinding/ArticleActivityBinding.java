/*
 * Binds the article screen layout: a LinearLayoutCompat root holding a title bar, a tab indicator,
 * a view pager and settings and add controls. inflate creates the tree and passes it to bind,
 * which looks up seven children in order and builds the binding only when every one is found.
 * Otherwise it throws with the resource name of the first missing child, so callers never receive
 * partly filled fields.
 */
package com.brivonex.article.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.brivonex.article.R;
import com.brivonex.titlebar.TitleBar;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Fields hold the root and seven children, including a MagicIndicator tab strip paired with a
 * ViewPager.
 */
public final class ArticleActivityBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final FrameLayout flSetting;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final MagicIndicator tabLayout;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Typed as a plain View, so no cast narrower than View is needed for view_dot.
   */
  @NonNull
  public final View viewDot;

  @NonNull
  public final ViewPager viewPager;

  public ArticleActivityBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull FrameLayout flSetting, @NonNull ImageView ivAdd, @NonNull ImageView ivSetting,
      @NonNull MagicIndicator tabLayout, @NonNull TitleBar titleBar, @NonNull View viewDot,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.flSetting = flSetting;
    this.ivAdd = ivAdd;
    this.ivSetting = ivSetting;
    this.tabLayout = tabLayout;
    this.titleBar = titleBar;
    this.viewDot = viewDot;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ArticleActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArticleActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is still passed so layout parameters can be resolved against it, but attaching is
    // left to the check below.
    View root = inflater.inflate(R.layout.article_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArticleActivityBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its ID.
    int id;
    // Lookups run from fl_setting to view_pager; when several are missing, only the first in this
    // order is reported. For example, if both iv_add and title_bar are absent, id is left at
    // R.id.iv_add.
    missingId: {
      id = R.id.fl_setting;
      FrameLayout flSetting = ViewBindings.findChildViewById(rootView, id);
      if (flSetting == null) {
        break missingId;
      }

      id = R.id.iv_add;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_setting;
      ImageView ivSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      MagicIndicator tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.view_dot;
      View viewDot = ViewBindings.findChildViewById(rootView, id);
      if (viewDot == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Only all seven found children lead here; the root is cast to LinearLayoutCompat, which
      // throws ClassCastException for any other root type.
      return new ArticleActivityBinding((LinearLayoutCompat) rootView, flSetting, ivAdd, ivSetting,
          tabLayout, titleBar, viewDot, viewPager);
    }
    // Turns the numeric ID into its readable resource name for the exception message, such as one
    // ending in id/tab_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
