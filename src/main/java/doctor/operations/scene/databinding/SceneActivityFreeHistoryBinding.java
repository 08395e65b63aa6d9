/*
 * Wraps the inflated scene_activity_free_history layout and keeps typed final references to its
 * RefreshListView, LoadStatusView and DoctorTitleBar. A caller either calls inflate, which builds
 * the view tree and passes it to bind, or calls bind directly on a tree it already has. bind looks
 * up each child by id and builds the object only when all of them are found, so a constructed
 * binding never holds a null field.
 */
package doctor.operations.scene.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivonex.doctor.commonlibrary.widgets.DoctorTitleBar;
import com.brivonex.doctor.sdk.widgets.LoadStatusView;
import com.brivonex.doctor.sdk.widgets.refreshsview.RefreshListView;

import doctor.operations.scene.R;

public final class SceneActivityFreeHistoryBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RefreshListView sceneListview;

  @NonNull
  public final LoadStatusView sceneLoadView;

  @NonNull
  public final DoctorTitleBar sceneTitleBar;

  /**
   * Stores the views exactly as given and checks none of them; bind is the path that guarantees
   * they exist.
   */
  public SceneActivityFreeHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull RefreshListView sceneListview, @NonNull LoadStatusView sceneLoadView,
      @NonNull DoctorTitleBar sceneTitleBar) {
    this.rootView = rootView;
    this.sceneListview = sceneListview;
    this.sceneLoadView = sceneLoadView;
    this.sceneTitleBar = sceneTitleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SceneActivityFreeHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SceneActivityFreeHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout parameters for
    // root; attaching happens through addView below, which means attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.scene_activity_free_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SceneActivityFreeHistoryBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the error.
    int id;
    // Each lookup sets id before it searches, so breaking out on the first null leaves that id
    // behind for the error. For example, a layout lacking scene_load_view stops here with id equal
    // to R.id.scene_load_view, and the title bar is never searched for.
    missingId: {
      id = R.id.scene_listview;
      RefreshListView sceneListview = ViewBindings.findChildViewById(rootView, id);
      if (sceneListview == null) {
        break missingId;
      }

      id = R.id.scene_load_view;
      LoadStatusView sceneLoadView = ViewBindings.findChildViewById(rootView, id);
      if (sceneLoadView == null) {
        break missingId;
      }

      id = R.id.scene_title_bar;
      DoctorTitleBar sceneTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (sceneTitleBar == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type throws
      // ClassCastException rather than the missing-view error.
      return new SceneActivityFreeHistoryBinding((LinearLayout) rootView, sceneListview,
          sceneLoadView, sceneTitleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
