/*
 * Binds the promote history layout, a LinearLayout root with a tab strip, a ViewPager and a title
 * bar, to typed final fields. inflate builds the view tree and passes its root to bind, and a
 * caller that already has a root calls bind directly. bind finds each child once and returns a
 * complete holder, or throws, so callers can use the fields without null checks.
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

import com.google.android.material.tabs.TabLayout;
import com.brivonex.doctor.commonlibrary.widgets.DoctorTitleBar;

import doctor.operations.promote.R;

public final class PromoteActivityHistoryPromoteBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TabLayout mTabLayout;

  @NonNull
  public final ViewPager promoteHistoryPromoteViewPager;

  @NonNull
  public final DoctorTitleBar promoteIndexTitle;

  /**
   * Stores the views without any checks; only bind confirms that none of them is null.
   */
  public PromoteActivityHistoryPromoteBinding(@NonNull LinearLayout rootView,
      @NonNull TabLayout mTabLayout, @NonNull ViewPager promoteHistoryPromoteViewPager,
      @NonNull DoctorTitleBar promoteIndexTitle) {
    this.rootView = rootView;
    this.mTabLayout = mTabLayout;
    this.promoteHistoryPromoteViewPager = promoteHistoryPromoteViewPager;
    this.promoteIndexTitle = promoteIndexTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromoteActivityHistoryPromoteBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no layout params from a container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromoteActivityHistoryPromoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach off and adds the root in the next step, so here parent only supplies
    // layout params; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.promote_activity_history_promote, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromoteActivityHistoryPromoteBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // Lookups run in order and stop at the first absent view; if the tab layout exists but the
    // ViewPager does not, id holds R.id.promote_history_promote_viewPager when the block is left.
    missingId: {
      id = R.id.mTabLayout;
      TabLayout mTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (mTabLayout == null) {
        break missingId;
      }

      id = R.id.promote_history_promote_viewPager;
      ViewPager promoteHistoryPromoteViewPager = ViewBindings.findChildViewById(rootView, id);
      if (promoteHistoryPromoteViewPager == null) {
        break missingId;
      }

      id = R.id.promote_index_title;
      DoctorTitleBar promoteIndexTitle = ViewBindings.findChildViewById(rootView, id);
      if (promoteIndexTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new PromoteActivityHistoryPromoteBinding((LinearLayout) rootView, mTabLayout,
          promoteHistoryPromoteViewPager, promoteIndexTitle);
    }
    // getResourceName returns the full name in the form package:id/entry, which ends up in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
