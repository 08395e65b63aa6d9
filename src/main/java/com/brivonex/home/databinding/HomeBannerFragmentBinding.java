/*
 * Binds the home banner fragment layout to typed fields. inflate loads the layout, optionally
 * attaches it and hands the root to bind. bind finds the Banner child by id and stores it with the
 * root. If the banner is missing, no binding is built and an exception names the absent id. The
 * root FrameLayout is stored twice, as rootView and as rootLayout.
 */
package com.brivonex.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivonex.home.R;
import com.youth.banner.Banner;

/**
 * 首页广告栏布局绑定
 */
public final class HomeBannerFragmentBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final FrameLayout rootLayout;

  public HomeBannerFragmentBinding(@NonNull FrameLayout rootView, @NonNull Banner banner,
      @NonNull FrameLayout rootLayout) {
    this.rootView = rootView;
    this.banner = banner;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeBannerFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no container layout params are applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeBannerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached, so the addView below is the only attach;
    // attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.home_banner_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeBannerFragmentBinding bind(@NonNull View rootView) {
    // id of the view currently being looked up; reported if it is missing
    int id;
    // Breaking out of this block skips the return and falls through to the missing-view report.
    missingId: {
      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      // rootLayout is the root view itself, so it needs no lookup; the cast assumes the layout
      // root is a FrameLayout.
      FrameLayout rootLayout = (FrameLayout) rootView;

      return new HomeBannerFragmentBinding((FrameLayout) rootView, banner, rootLayout);
    }
    // getResourceName turns the numeric id into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
