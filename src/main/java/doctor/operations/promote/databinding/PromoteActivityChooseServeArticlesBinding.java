/*
 * Binds the views of the promote_activity_choose_serve_articles layout to five final, typed fields
 * plus the root RelativeLayout. The inflate methods build the layout and hand its root to bind.
 * bind resolves each child id in turn and constructs the binding only when all were found, so no
 * field of an instance is ever null. getRoot returns that same root.
 */
package doctor.operations.promote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.brivonex.doctor.commonlibrary.widgets.DoctorTitleBar;

import doctor.operations.promote.R;

public final class PromoteActivityChooseServeArticlesBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final CardView cBottom;

  @NonNull
  public final TextView promoteChooseArticlePutOnButton;

  @NonNull
  public final DoctorTitleBar promoteChooseArticleTitle;

  @NonNull
  public final TabLayout promoteMyArticleTabLayout;

  @NonNull
  public final ViewPager promoteMyArticleViewPager;

  /**
   * Stores each view once in a final field, so a binding cannot later point at other views. bind
   * passes its located views in this same order.
   */
  public PromoteActivityChooseServeArticlesBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cBottom, @NonNull TextView promoteChooseArticlePutOnButton,
      @NonNull DoctorTitleBar promoteChooseArticleTitle,
      @NonNull TabLayout promoteMyArticleTabLayout, @NonNull ViewPager promoteMyArticleViewPager) {
    this.rootView = rootView;
    this.cBottom = cBottom;
    this.promoteChooseArticlePutOnButton = promoteChooseArticlePutOnButton;
    this.promoteChooseArticleTitle = promoteChooseArticleTitle;
    this.promoteMyArticleTabLayout = promoteMyArticleTabLayout;
    this.promoteMyArticleViewPager = promoteMyArticleViewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromoteActivityChooseServeArticlesBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Uses a null parent and false, so the root has no container layout parameters and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromoteActivityChooseServeArticlesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached: parent only shapes the layout parameters, and the
    // root is added by hand below. Passing attachToParent as true therefore requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.promote_activity_choose_serve_articles, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromoteActivityChooseServeArticlesBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // The checks run in the order c_bottom, promote_choose_article_put_on_button,
    // promote_choose_article_title, promote_my_article_tabLayout, promote_my_article_viewPager,
    // and the first missing one is reported. If both the tab layout and the view pager are absent,
    // only promote_my_article_tabLayout appears in the exception.
    missingId: {
      id = R.id.c_bottom;
      CardView cBottom = ViewBindings.findChildViewById(rootView, id);
      if (cBottom == null) {
        break missingId;
      }

      id = R.id.promote_choose_article_put_on_button;
      TextView promoteChooseArticlePutOnButton = ViewBindings.findChildViewById(rootView, id);
      if (promoteChooseArticlePutOnButton == null) {
        break missingId;
      }

      id = R.id.promote_choose_article_title;
      DoctorTitleBar promoteChooseArticleTitle = ViewBindings.findChildViewById(rootView, id);
      if (promoteChooseArticleTitle == null) {
        break missingId;
      }

      id = R.id.promote_my_article_tabLayout;
      TabLayout promoteMyArticleTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (promoteMyArticleTabLayout == null) {
        break missingId;
      }

      id = R.id.promote_my_article_viewPager;
      ViewPager promoteMyArticleViewPager = ViewBindings.findChildViewById(rootView, id);
      if (promoteMyArticleViewPager == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, otherwise this cast throws a ClassCastException even
      // though all five children were found.
      return new PromoteActivityChooseServeArticlesBinding((RelativeLayout) rootView, cBottom,
          promoteChooseArticlePutOnButton, promoteChooseArticleTitle, promoteMyArticleTabLayout,
          promoteMyArticleViewPager);
    }
    // getResourceName yields the package:type/entry form. A missing view pager is therefore
    // reported as "Missing required view with ID:" followed by the package and
    // id/promote_my_article_viewPager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
