/*
 * Binds the community layout. inflate loads promote_fragment_community, and bind collects the
 * load-status view, the community RecyclerView and the SmartRefreshLayout from under the root. All
 * three must be present, or bind throws before any holder is built. The holder keeps the
 * LinearLayout root for getRoot and exposes each child as a final field.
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
import com.brivonex.doctor.sdk.widgets.LoadStatusView;

import doctor.operations.promote.R;

public final class PromoteFragmentCommunityBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LoadStatusView loadStatusView;

  @NonNull
  public final RecyclerView rvCommunity;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  public PromoteFragmentCommunityBinding(@NonNull LinearLayout rootView,
      @NonNull LoadStatusView loadStatusView, @NonNull RecyclerView rvCommunity,
      @NonNull SmartRefreshLayout smartRefresh) {
    this.rootView = rootView;
    this.loadStatusView = loadStatusView;
    this.rvCommunity = rvCommunity;
    this.smartRefresh = smartRefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromoteFragmentCommunityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromoteFragmentCommunityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is given the parent only for layout params and returns the new root. Attaching
    // happens separately so bind still receives the inflated view rather than parent.
    View root = inflater.inflate(R.layout.promote_fragment_community, parent, false);
    // With attachToParent true and parent null, this line throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromoteFragmentCommunityBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so after a break it still holds the id that failed.
    // Lookups run in the order loadStatusView, rv_community, smart_refresh, which decides which
    // name is reported when several are missing.
    missingId: {
      id = R.id.loadStatusView;
      LoadStatusView loadStatusView = ViewBindings.findChildViewById(rootView, id);
      if (loadStatusView == null) {
        break missingId;
      }

      id = R.id.rv_community;
      RecyclerView rvCommunity = ViewBindings.findChildViewById(rootView, id);
      if (rvCommunity == null) {
        break missingId;
      }

      id = R.id.smart_refresh;
      SmartRefreshLayout smartRefresh = ViewBindings.findChildViewById(rootView, id);
      if (smartRefresh == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded. The cast requires the layout root to be a
      // LinearLayout.
      return new PromoteFragmentCommunityBinding((LinearLayout) rootView, loadStatusView,
          rvCommunity, smartRefresh);
    }
    // Builds the error text from the resource name of the failed id, so the message names a view
    // rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
