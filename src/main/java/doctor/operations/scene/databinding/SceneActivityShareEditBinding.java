/*
 * Gives typed access to the share-edit screen's widgets. inflate builds the view tree from
 * R.layout.scene_activity_share_edit, attaches it to a parent if asked, and passes it to bind.
 * bind finds the LimitEditorView and DoctorTitleBar children by ID and stores them, together with
 * the LinearLayout root, in final fields. Callers read those fields and show the view returned by
 * getRoot().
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

import doctor.operations.scene.R;

public final class SceneActivityShareEditBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LimitEditorView sceneMLimitLayout;

  @NonNull
  public final DoctorTitleBar sceneMyResourcesTitle;

  public SceneActivityShareEditBinding(@NonNull LinearLayout rootView,
      @NonNull LimitEditorView sceneMLimitLayout, @NonNull DoctorTitleBar sceneMyResourcesTitle) {
    this.rootView = rootView;
    this.sceneMLimitLayout = sceneMLimitLayout;
    this.sceneMyResourcesTitle = sceneMyResourcesTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SceneActivityShareEditBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root element's layout_ attributes have no container to turn them into
    // LayoutParams, so they are dropped; use the three-argument form when the container is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SceneActivityShareEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than parent, so bind gets
    // the right view; parent still supplies the LayoutParams, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.scene_activity_share_edit, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SceneActivityShareEditBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.scene_mLimitLayout;
      LimitEditorView sceneMLimitLayout = ViewBindings.findChildViewById(rootView, id);
      if (sceneMLimitLayout == null) {
        break missingId;
      }

      id = R.id.scene_my_resources_title;
      DoctorTitleBar sceneMyResourcesTitle = ViewBindings.findChildViewById(rootView, id);
      if (sceneMyResourcesTitle == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout; any other root type fails
      // here with ClassCastException rather than with the missing-view message.
      return new SceneActivityShareEditBinding((LinearLayout) rootView, sceneMLimitLayout,
          sceneMyResourcesTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
