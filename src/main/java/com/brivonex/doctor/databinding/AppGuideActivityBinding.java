/*
 * Inflates or wraps the app_guide_activity layout, whose root must be a LinearLayout, and exposes
 * a LinearLayout, a BLTextView and a ViewPager from inside it. inflate produces the view tree and
 * hands it to bind; bind resolves the three children in order and returns a binding only when all
 * are present. When one is missing, the resource name of the first missing id is put into a
 * NullPointerException.
 */
package com.brivonex.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.noober.background.view.BLTextView;
import com.brivonex.doctor.R;

public final class AppGuideActivityBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout llPoint;

  @NonNull
  public final BLTextView tvLogin;

  @NonNull
  public final ViewPager viewPager;

  public AppGuideActivityBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llPoint,
      @NonNull BLTextView tvLogin, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.llPoint = llPoint;
    this.tvLogin = tvLogin;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppGuideActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root's layout_ attributes are not applied until some container
    // adds the view with its own LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppGuideActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the return value as the layout root; parent, if
    // given, is used only for LayoutParams until the addView below.
    View root = inflater.inflate(R.layout.app_guide_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppGuideActivityBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the first missing one can be reported.
    int id;
    missingId: {
      // The ids here are underscored while the fields are camel case, so ll_point fills llPoint,
      // tv_login fills tvLogin and view_pager fills viewPager.
      id = R.id.ll_point;
      LinearLayout llPoint = ViewBindings.findChildViewById(rootView, id);
      if (llPoint == null) {
        break missingId;
      }

      id = R.id.tv_login;
      BLTextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all three lookups succeed; a different root
      // type throws ClassCastException at this point.
      return new AppGuideActivityBinding((LinearLayout) rootView, llPoint, tvLogin, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
