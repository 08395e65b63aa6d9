/*
 * Gives typed access to the views of the community_fragment layout. Either inflate overload builds
 * the view tree and hands it to bind, which looks up six required child views by id in a fixed
 * order. It then returns a binding holding all of them, or throws naming the first one absent.
 * Every field is final and set once in the constructor.
 */
package com.brivonex.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.cpoopc.scrollablelayoutlib.ScrollableLayout;
import com.noober.background.view.BLTextView;
import com.brivonex.community.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class CommunityFragmentBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final LinearLayout rlHead;

  @NonNull
  public final ScrollableLayout scrollableLayout;

  @NonNull
  public final MagicIndicator tabLayout;

  @NonNull
  public final BLTextView tvSearch;

  @NonNull
  public final ViewPager viewPager;

  /**
   * The constructor only stores what it is given and checks nothing, so the non-null guarantee of
   * the fields comes from bind.
   */
  public CommunityFragmentBinding(@NonNull LinearLayoutCompat rootView, @NonNull ImageView ivMore,
      @NonNull LinearLayout rlHead, @NonNull ScrollableLayout scrollableLayout,
      @NonNull MagicIndicator tabLayout, @NonNull BLTextView tvSearch,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.ivMore = ivMore;
    this.rlHead = rlHead;
    this.scrollableLayout = scrollableLayout;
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
  public static CommunityFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunityFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attachment off, so the parent still supplies layout
    // parameters and the call returns the layout's own root rather than the parent; attaching,
    // when asked for, is done separately by addView.
    View root = inflater.inflate(R.layout.community_fragment, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent this call fails with a NullPointerException
      // before any binding is made.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunityFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Because lookups run top to bottom, when several views are missing only the first one checked
    // is reported.
    missingId: {
      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.rl_head;
      LinearLayout rlHead = ViewBindings.findChildViewById(rootView, id);
      if (rlHead == null) {
        break missingId;
      }

      id = R.id.scrollableLayout;
      ScrollableLayout scrollableLayout = ViewBindings.findChildViewById(rootView, id);
      if (scrollableLayout == null) {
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

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the cast assumes the passed root is a
      // LinearLayoutCompat and throws ClassCastException otherwise.
      return new CommunityFragmentBinding((LinearLayoutCompat) rootView, ivMore, rlHead,
          scrollableLayout, tabLayout, tvSearch, viewPager);
    }
    // Example: if iv_more through tab_layout are found but tv_search is not, id still holds
    // R.id.tv_search here, and the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
