/*
 * Binds the scene_activity_reason_select layout to typed final references for a LimitEditorView, a
 * ListViewInScrollView and a DoctorTitleBar under a LinearLayout root. Calling inflate builds the
 * tree and then calls bind. bind verifies each child by id and stops with a NullPointerException
 * naming the first absent one, so a returned binding has no null field.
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
import com.brivonex.doctor.commonlibrary.widgets.LimitEditorView;
import com.brivonex.doctor.sdk.widgets.ListViewInScrollView;

import doctor.operations.scene.R;

public final class SceneActivityReasonSelectBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LimitEditorView sceneReasonEdit;

  @NonNull
  public final ListViewInScrollView sceneReasonList;

  @NonNull
  public final DoctorTitleBar sceneTitleBar;

  public SceneActivityReasonSelectBinding(@NonNull LinearLayout rootView,
      @NonNull LimitEditorView sceneReasonEdit, @NonNull ListViewInScrollView sceneReasonList,
      @NonNull DoctorTitleBar sceneTitleBar) {
    this.rootView = rootView;
    this.sceneReasonEdit = sceneReasonEdit;
    this.sceneReasonList = sceneReasonList;
    this.sceneTitleBar = sceneTitleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SceneActivityReasonSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SceneActivityReasonSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Even with attachToParent true, the inflater is told not to attach. parent only shapes root's
    // layout parameters, and the actual attachment needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.scene_activity_reason_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SceneActivityReasonSelectBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the error.
    int id;
    // Lookups go scene_reason_edit, scene_reason_list, then scene_title_bar. With the list
    // missing, for example, the block exits holding R.id.scene_reason_list, and the title bar is
    // never looked up.
    missingId: {
      id = R.id.scene_reason_edit;
      LimitEditorView sceneReasonEdit = ViewBindings.findChildViewById(rootView, id);
      if (sceneReasonEdit == null) {
        break missingId;
      }

      id = R.id.scene_reason_list;
      ListViewInScrollView sceneReasonList = ViewBindings.findChildViewById(rootView, id);
      if (sceneReasonList == null) {
        break missingId;
      }

      id = R.id.scene_title_bar;
      DoctorTitleBar sceneTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (sceneTitleBar == null) {
        break missingId;
      }

      // rootView must really be a LinearLayout; otherwise this cast throws ClassCastException
      // after all three children have already been found.
      return new SceneActivityReasonSelectBinding((LinearLayout) rootView, sceneReasonEdit,
          sceneReasonList, sceneTitleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
