/*
 * Binds the my-resources layout, a LinearLayout root with an enhanced tab layout, a title bar and
 * a ViewPager, to typed final fields. inflate creates the view tree and hands its root to bind,
 * which looks up the three children once and returns a complete holder or throws.
 */
package doctor.operations.promote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.brivonex.doctor.commonlibrary.widgets.DoctorTitleBar;
import com.brivonex.doctor.commonlibrary.widgets.EnhanceTabLayout;

import doctor.operations.promote.R;

public final class PromoteActivityMyResourcesBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EnhanceTabLayout promoteMyResourcesTabLayout;

  @NonNull
  public final DoctorTitleBar promoteMyResourcesTitle;

  @NonNull
  public final ViewPager promoteMyResourcesViewPager;

  /**
   * Stores the views as given; only bind checks that they exist.
   */
  public PromoteActivityMyResourcesBinding(@NonNull LinearLayout rootView,
      @NonNull EnhanceTabLayout promoteMyResourcesTabLayout,
      @NonNull DoctorTitleBar promoteMyResourcesTitle,
      @NonNull ViewPager promoteMyResourcesViewPager) {
    this.rootView = rootView;
    this.promoteMyResourcesTabLayout = promoteMyResourcesTabLayout;
    this.promoteMyResourcesTitle = promoteMyResourcesTitle;
    this.promoteMyResourcesViewPager = promoteMyResourcesViewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromoteActivityMyResourcesBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root is returned on its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromoteActivityMyResourcesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is off during inflation and done in the next step, so parent only shapes layout
    // params; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.promote_activity_my_resources, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromoteActivityMyResourcesBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // The order is tab layout, title, ViewPager; the first view not found stops the block, so if
    // only the ViewPager is absent, id holds R.id.promote_my_resources_viewPager.
    missingId: {
      id = R.id.promote_my_resources_tabLayout;
      // A view with this id that is not an EnhanceTabLayout throws ClassCastException on this
      // assignment instead of giving null.
      EnhanceTabLayout promoteMyResourcesTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (promoteMyResourcesTabLayout == null) {
        break missingId;
      }

      id = R.id.promote_my_resources_title;
      DoctorTitleBar promoteMyResourcesTitle = ViewBindings.findChildViewById(rootView, id);
      if (promoteMyResourcesTitle == null) {
        break missingId;
      }

      id = R.id.promote_my_resources_viewPager;
      ViewPager promoteMyResourcesViewPager = ViewBindings.findChildViewById(rootView, id);
      if (promoteMyResourcesViewPager == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new PromoteActivityMyResourcesBinding((LinearLayout) rootView,
          promoteMyResourcesTabLayout, promoteMyResourcesTitle, promoteMyResourcesViewPager);
    }
    // The int id is turned into a name of the form package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
