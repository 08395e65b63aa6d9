/*
 * Binds the promote_layout_refresh_scroll layout: a LinearLayout root holding a LoadStatusView and
 * a RefreshListView, both from the app's widget library. inflate creates the tree and passes it to
 * bind, which resolves the load-status view first and then the list. A binding is returned only
 * when both are present; otherwise bind throws a NullPointerException that names the ID it failed
 * to find.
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

import com.brivonex.doctor.sdk.widgets.LoadStatusView;
import com.brivonex.doctor.sdk.widgets.refreshsview.RefreshListView;

import doctor.operations.promote.R;

public final class PromoteLayoutRefreshScrollBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Typed as LoadStatusView, so the view under promote_history_load must be that class or a
   * subclass; otherwise the typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LoadStatusView promoteHistoryLoad;

  @NonNull
  public final RefreshListView promoteHistoryPromoteFragmentList;

  public PromoteLayoutRefreshScrollBinding(@NonNull LinearLayout rootView,
      @NonNull LoadStatusView promoteHistoryLoad,
      @NonNull RefreshListView promoteHistoryPromoteFragmentList) {
    this.rootView = rootView;
    this.promoteHistoryLoad = promoteHistoryLoad;
    this.promoteHistoryPromoteFragmentList = promoteHistoryPromoteFragmentList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromoteLayoutRefreshScrollBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromoteLayoutRefreshScrollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout parameters; the view is attached below just when
    // attachToParent is true, and a null parent then fails at addView.
    View root = inflater.inflate(R.layout.promote_layout_refresh_scroll, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromoteLayoutRefreshScrollBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // Example: if promote_history_load exists but the list does not, id ends at
    // R.id.promote_history_promote_fragment_list, and the message names the list, not the load
    // view.
    missingId: {
      id = R.id.promote_history_load;
      LoadStatusView promoteHistoryLoad = ViewBindings.findChildViewById(rootView, id);
      if (promoteHistoryLoad == null) {
        break missingId;
      }

      id = R.id.promote_history_promote_fragment_list;
      RefreshListView promoteHistoryPromoteFragmentList = ViewBindings.findChildViewById(rootView, id);
      if (promoteHistoryPromoteFragmentList == null) {
        break missingId;
      }

      // Reached only with both views found; the cast requires the root to be a LinearLayout, or it
      // throws ClassCastException.
      return new PromoteLayoutRefreshScrollBinding((LinearLayout) rootView, promoteHistoryLoad,
          promoteHistoryPromoteFragmentList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
