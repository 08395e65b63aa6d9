/*
 * Binds the my-resources layout. inflate loads promote_fragment_my_resources, and bind locates a
 * RefreshListView and a LoadStatusView beneath the root. Both views are required; if either is
 * missing, bind throws instead of returning a partly filled holder. getRoot exposes the
 * RelativeLayout that the layout inflated.
 */
package doctor.operations.promote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivonex.doctor.sdk.widgets.LoadStatusView;
import com.brivonex.doctor.sdk.widgets.refreshsview.RefreshListView;

import doctor.operations.promote.R;

public final class PromoteFragmentMyResourcesBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RefreshListView promoteMyResourcesFragmentList;

  @NonNull
  public final LoadStatusView promoteMyResourcesLoad;

  public PromoteFragmentMyResourcesBinding(@NonNull RelativeLayout rootView,
      @NonNull RefreshListView promoteMyResourcesFragmentList,
      @NonNull LoadStatusView promoteMyResourcesLoad) {
    this.rootView = rootView;
    this.promoteMyResourcesFragmentList = promoteMyResourcesFragmentList;
    this.promoteMyResourcesLoad = promoteMyResourcesLoad;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromoteFragmentMyResourcesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromoteFragmentMyResourcesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root correct layout params without adding it. The
    // return value is the new root, which bind expects.
    View root = inflater.inflate(R.layout.promote_fragment_my_resources, parent, false);
    // Callers passing true must also pass a non-null parent, since addView is called on parent
    // unguarded.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromoteFragmentMyResourcesBinding bind(@NonNull View rootView) {
    int id;
    // Only two lookups are made, list first and then load. The id variable always holds the id of
    // the step that broke out, if any did.
    missingId: {
      id = R.id.promote_my_resources_fragment_list;
      RefreshListView promoteMyResourcesFragmentList = ViewBindings.findChildViewById(rootView, id);
      if (promoteMyResourcesFragmentList == null) {
        break missingId;
      }

      id = R.id.promote_my_resources_load;
      LoadStatusView promoteMyResourcesLoad = ViewBindings.findChildViewById(rootView, id);
      if (promoteMyResourcesLoad == null) {
        break missingId;
      }

      // Reached only when both views exist. The root must be a RelativeLayout or the cast throws
      // ClassCastException.
      return new PromoteFragmentMyResourcesBinding((RelativeLayout) rootView,
          promoteMyResourcesFragmentList, promoteMyResourcesLoad);
    }
    // The failed id is turned into its resource name so the thrown message identifies which of the
    // two views is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
