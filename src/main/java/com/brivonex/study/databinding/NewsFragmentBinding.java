/*
 * Binds the news fragment layout: a LinearLayoutCompat root holding a more image, a tab indicator,
 * a search text and a ViewPager. inflate creates the views and passes them to bind, which resolves
 * the four children in order. bind returns the binding only when every child is present; otherwise
 * it throws with the name of the first missing id.
 */
package com.brivonex.study.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.noober.background.view.BLTextView;
import com.brivonex.study.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class NewsFragmentBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final MagicIndicator tabLayout;

  @NonNull
  public final BLTextView tvSearch;

  @NonNull
  public final ViewPager viewPager;

  public NewsFragmentBinding(@NonNull LinearLayoutCompat rootView, @NonNull ImageView ivMore,
      @NonNull MagicIndicator tabLayout, @NonNull BLTextView tvSearch,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.ivMore = ivMore;
    this.tabLayout = tabLayout;
    this.tvSearch = tvSearch;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Adding the view to it below requires the parent
    // to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.news_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id left on that view. If view_pager alone is missing, the
    // three earlier checks pass, and the exception names view_pager.
    missingId: {
      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      MagicIndicator tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_search;
      BLTextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayoutCompat. It runs only after
      // all four lookups succeed.
      return new NewsFragmentBinding((LinearLayoutCompat) rootView, ivMore, tabLayout, tvSearch,
          viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
