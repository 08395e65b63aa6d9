/*
 * Inflates the consult_article_select_activity layout and keeps typed references to its
 * LinearLayout root and four children: an EditTextClear input, a MagicIndicator, a TextView
 * (tvSearch) and a ViewPager. Callers reach the fields through inflate or bind. bind runs the
 * lookups in a fixed order and calls the constructor only after all succeed, so a binding from
 * bind or inflate has every field set.
 */
package com.garlelin.consult.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.garlelin.consult.R;
import com.brivonex.commres.edittext.EditTextClear;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ConsultArticleSelectActivityBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditTextClear etInput;

  @NonNull
  public final MagicIndicator tabLayout;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Stores the references as given with no checks; only the bind path guarantees that none is
   * null.
   */
  public ConsultArticleSelectActivityBinding(@NonNull LinearLayout rootView,
      @NonNull EditTextClear etInput, @NonNull MagicIndicator tabLayout,
      @NonNull TextView tvSearch, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.etInput = etInput;
    this.tabLayout = tabLayout;
    this.tvSearch = tvSearch;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConsultArticleSelectActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConsultArticleSelectActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so parent only provides layout params. With attachToParent true
    // the root is added afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.consult_article_select_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConsultArticleSelectActivityBinding bind(@NonNull View rootView) {
    // A missing child view breaks out and is reported by its resource name.
    int id;
    // Lookups run et_input, tab_layout, tv_search, view_pager, and id always holds the one being
    // tried, so after a break it names the first missing view. For example, with et_input found
    // and tab_layout absent, the message ends with the full resource name of tab_layout, in
    // package:id/tab_layout form.
    missingId: {
      id = R.id.et_input;
      EditTextClear etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      MagicIndicator tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ConsultArticleSelectActivityBinding((LinearLayout) rootView, etInput, tabLayout,
          tvSearch, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
