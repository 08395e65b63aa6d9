package com.brivonex.article.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.brivonex.article.R;
import com.brivonex.commres.edittext.EditTextClear;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * A view binding class for the layout article_coupe_fragment.
 */
public final class ArticleCoupeFragmentBinding implements ViewBinding {
  /**
   * The inflated layout root. bind casts the view it receives to LinearLayoutCompat.
   */
  @NonNull
  public final LinearLayoutCompat rootView;

  /**
   * The view associated with the id "et_search".
   * Use this reference to access the view in code.
   */
  @NonNull
  public final EditTextClear etSearch;

  /**
   * The view associated with the id "ll_search".
   * Use this reference to access the view in code.
   */
  @NonNull
  public final LinearLayoutCompat llSearch;

  /**
   * The view associated with the id "tab_layout".
   * Use this reference to access the view in code.
   */
  @NonNull
  public final MagicIndicator tabLayout;

  /**
   * The view associated with the id "tv_article".
   */
  @NonNull
  public final TextView tvArticle;

  /**
   * The view associated with the id "tv_comment".
   * Use this reference to access the view in code.
   */
  @NonNull
  public final TextView tvComment;

  /**
   * The view associated with the id "tv_read".
   */
  @NonNull
  public final TextView tvRead;

  /**
   * The view associated with the id "tv_search".
   * Use this reference to access the view in code.
   */
  @NonNull
  public final AppCompatTextView tvSearch;

  /**
   * The view associated with the id "view_pager".
   * Use this reference to access the view in code.
   */
  @NonNull
  public final ViewPager viewPager;

  /**
   * All eight child views are required, and bind only calls this once every lookup has succeeded.
   */
  public ArticleCoupeFragmentBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull EditTextClear etSearch, @NonNull LinearLayoutCompat llSearch,
      @NonNull MagicIndicator tabLayout, @NonNull TextView tvArticle, @NonNull TextView tvComment,
      @NonNull TextView tvRead, @NonNull AppCompatTextView tvSearch, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.llSearch = llSearch;
    this.tabLayout = tabLayout;
    this.tvArticle = tvArticle;
    this.tvComment = tvComment;
    this.tvRead = tvRead;
    this.tvSearch = tvSearch;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ArticleCoupeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArticleCoupeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so the binding wraps this layout's root and not parent. A null parent
    // with attachToParent true makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.article_coupe_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArticleCoupeFragmentBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // id holds the ID being looked up, so a break leaves it naming the first missing view. Later
    // views are not checked.
    missingId: {
      id = R.id.et_search;
      EditTextClear etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.ll_search;
      // This has the same type as the root, but it is looked up by ID among the root's
      // descendants, so it never resolves to the root itself.
      LinearLayoutCompat llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      MagicIndicator tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_article;
      TextView tvArticle = ViewBindings.findChildViewById(rootView, id);
      if (tvArticle == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      TextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_read;
      TextView tvRead = ViewBindings.findChildViewById(rootView, id);
      if (tvRead == null) {
        break missingId;
      }

      id = R.id.tv_search;
      // This must be an AppCompatTextView. A plain TextView under this ID fails the assignment
      // cast with ClassCastException.
      AppCompatTextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayoutCompat.
      return new ArticleCoupeFragmentBinding((LinearLayoutCompat) rootView, etSearch, llSearch,
          tabLayout, tvArticle, tvComment, tvRead, tvSearch, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
