/*
 * Binds the activity list layout, a LinearLayout root with a RecyclerView, a load status view, a
 * SmartRefreshLayout and a title bar, to typed final fields. inflate creates the view tree and
 * passes its root to bind, which finds the four children once and returns a full holder, or throws
 * naming the first one missing. Callers then reach each view through these fields instead of
 * repeated lookups.
 */
package doctor.operations.promote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brivonex.doctor.commonlibrary.widgets.DoctorTitleBar;
import com.brivonex.doctor.sdk.widgets.LoadStatusView;

import doctor.operations.promote.R;

public final class PromoteActivityPromoteActivityListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView activityRecycler;

  @NonNull
  public final LoadStatusView loadStatusView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final DoctorTitleBar titleBar;

  /**
   * Stores the four views unchecked; bind is what guarantees none is null.
   */
  public PromoteActivityPromoteActivityListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView activityRecycler, @NonNull LoadStatusView loadStatusView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull DoctorTitleBar titleBar) {
    this.rootView = rootView;
    this.activityRecycler = activityRecycler;
    this.loadStatusView = loadStatusView;
    this.refreshLayout = refreshLayout;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromoteActivityPromoteActivityListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root is returned alone.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromoteActivityPromoteActivityListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is off during inflation and done by hand next, so parent only provides layout params;
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.promote_activity_promote_activity_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromoteActivityPromoteActivityListBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // Lookups run recycler, load status, refresh layout, title; if the recycler and the title are
    // both missing, the block breaks at once and the message names activityRecycler only.
    missingId: {
      id = R.id.activityRecycler;
      // Lookup is by id and not by position, so it works whether or not the recycler sits inside
      // the refresh layout.
      RecyclerView activityRecycler = ViewBindings.findChildViewById(rootView, id);
      if (activityRecycler == null) {
        break missingId;
      }

      id = R.id.loadStatusView;
      LoadStatusView loadStatusView = ViewBindings.findChildViewById(rootView, id);
      if (loadStatusView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      // A view with this id of another class throws ClassCastException on assignment rather than
      // yielding null.
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.titleBar;
      DoctorTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new PromoteActivityPromoteActivityListBinding((LinearLayout) rootView,
          activityRecycler, loadStatusView, refreshLayout, titleBar);
    }
    // The int id becomes a name of the form package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
