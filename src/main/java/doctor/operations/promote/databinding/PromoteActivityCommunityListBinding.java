/*
 * Wraps the promote_activity_community_list layout in typed final fields: a RecyclerView, a
 * LoadStatusView, a SmartRefreshLayout and a DoctorTitleBar under a LinearLayout root. inflate
 * builds the tree and calls bind, which finds the four children by id in order and only then
 * creates the binding.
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

public final class PromoteActivityCommunityListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView communityRecycler;

  @NonNull
  public final LoadStatusView loadStatusView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final DoctorTitleBar titleBar;

  /**
   * Stores the given views unchanged. Nothing here checks them, so direct callers must pass the
   * right non-null views.
   */
  public PromoteActivityCommunityListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView communityRecycler, @NonNull LoadStatusView loadStatusView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull DoctorTitleBar titleBar) {
    this.rootView = rootView;
    this.communityRecycler = communityRecycler;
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
  public static PromoteActivityCommunityListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromoteActivityCommunityListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, so layout params come from parent while adding
    // the view stays conditional. A null parent is accepted here but fails at addView when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.promote_activity_community_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromoteActivityCommunityListBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.communityRecycler;
      RecyclerView communityRecycler = ViewBindings.findChildViewById(rootView, id);
      if (communityRecycler == null) {
        break missingId;
      }

      id = R.id.loadStatusView;
      LoadStatusView loadStatusView = ViewBindings.findChildViewById(rootView, id);
      if (loadStatusView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.titleBar;
      DoctorTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The root must be a LinearLayout or the cast throws ClassCastException.
      return new PromoteActivityCommunityListBinding((LinearLayout) rootView, communityRecycler,
          loadStatusView, refreshLayout, titleBar);
    }
    // These ids are camelCase, so the reported name ends in, for example, communityRecycler. If
    // refreshLayout is the first missing view, titleBar is not looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
