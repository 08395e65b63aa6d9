/*
 * Binds the packs details layout, a LinearLayout root with a load status view, a title bar and a
 * ListView, to typed final fields. inflate builds the view tree and hands its root to bind; bind
 * resolves all three children in one pass and returns a holder only when each is found, otherwise
 * it throws with the missing view's name.
 */
package doctor.operations.promote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivonex.doctor.commonlibrary.widgets.DoctorTitleBar;
import com.brivonex.doctor.sdk.widgets.LoadStatusView;

import doctor.operations.promote.R;

public final class PromoteActivityPacksDetailsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LoadStatusView loadStatusView;

  @NonNull
  public final DoctorTitleBar promotePacksDetailsTitle;

  @NonNull
  public final ListView promotePacksResourceList;

  /**
   * Takes views without checks; bind is the path that proves each one exists.
   */
  public PromoteActivityPacksDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull LoadStatusView loadStatusView, @NonNull DoctorTitleBar promotePacksDetailsTitle,
      @NonNull ListView promotePacksResourceList) {
    this.rootView = rootView;
    this.loadStatusView = loadStatusView;
    this.promotePacksDetailsTitle = promotePacksDetailsTitle;
    this.promotePacksResourceList = promotePacksResourceList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromoteActivityPacksDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the root has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromoteActivityPacksDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params during inflation; the attach happens below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.promote_activity_packs_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromoteActivityPacksDetailsBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // Lookups stop at the first miss; with loadStatusView absent, the message names loadStatusView
    // and the title and list are never searched.
    missingId: {
      id = R.id.loadStatusView;
      // findChildViewById looks only below rootView, so an id set on the root itself is not
      // matched.
      LoadStatusView loadStatusView = ViewBindings.findChildViewById(rootView, id);
      if (loadStatusView == null) {
        break missingId;
      }

      id = R.id.promote_packs_details_title;
      DoctorTitleBar promotePacksDetailsTitle = ViewBindings.findChildViewById(rootView, id);
      if (promotePacksDetailsTitle == null) {
        break missingId;
      }

      id = R.id.promote_packs_resource_list;
      ListView promotePacksResourceList = ViewBindings.findChildViewById(rootView, id);
      if (promotePacksResourceList == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new PromoteActivityPacksDetailsBinding((LinearLayout) rootView, loadStatusView,
          promotePacksDetailsTitle, promotePacksResourceList);
    }
    // getResourceName yields package:id/entry, so the message shows the full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
