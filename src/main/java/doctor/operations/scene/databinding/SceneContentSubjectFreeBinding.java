/*
 * Gives typed access to the free-subject content layout. inflate builds
 * R.layout.scene_content_subject_free, attaches it to a parent if asked, and passes it to bind.
 * bind resolves six children by ID beneath the LinearLayout root: a ListViewInScrollView, a
 * LoadStatusView, a LinearLayout and three TextViews. It passes them with the root to the
 * constructor, and callers read the final fields and display getRoot().
 */
package doctor.operations.scene.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivonex.doctor.sdk.widgets.ListViewInScrollView;
import com.brivonex.doctor.sdk.widgets.LoadStatusView;

import doctor.operations.scene.R;

public final class SceneContentSubjectFreeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ListViewInScrollView promoteIndexList;

  @NonNull
  public final LoadStatusView promoteIndexLoad;

  @NonNull
  public final LinearLayout promoteIndexLookHistory;

  @NonNull
  public final TextView sceneExposure;

  @NonNull
  public final TextView sceneScriptSuccess;

  @NonNull
  public final TextView sceneScriptWaiting;

  /**
   * Stores the views as given, with no lookup or null check; bind is what guarantees they are
   * non-null. sceneExposure, sceneScriptSuccess and sceneScriptWaiting are adjacent TextView
   * parameters, so swapping any two still compiles but binds the wrong widgets.
   */
  public SceneContentSubjectFreeBinding(@NonNull LinearLayout rootView,
      @NonNull ListViewInScrollView promoteIndexList, @NonNull LoadStatusView promoteIndexLoad,
      @NonNull LinearLayout promoteIndexLookHistory, @NonNull TextView sceneExposure,
      @NonNull TextView sceneScriptSuccess, @NonNull TextView sceneScriptWaiting) {
    this.rootView = rootView;
    this.promoteIndexList = promoteIndexList;
    this.promoteIndexLoad = promoteIndexLoad;
    this.promoteIndexLookHistory = promoteIndexLookHistory;
    this.sceneExposure = sceneExposure;
    this.sceneScriptSuccess = sceneScriptSuccess;
    this.sceneScriptWaiting = sceneScriptWaiting;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SceneContentSubjectFreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SceneContentSubjectFreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's root rather than parent, so bind receives
    // that root; parent still supplies LayoutParams, and attaching happens by hand below.
    View root = inflater.inflate(R.layout.scene_content_subject_free, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SceneContentSubjectFreeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // A failed lookup breaks out with id still holding that ID, and the return runs only if all
    // six are found. Example: if scene_scriptSuccess is absent, the first four lookups succeed and
    // the thrown message names scene_scriptSuccess.
    missingId: {
      id = R.id.promote_index_list;
      ListViewInScrollView promoteIndexList = ViewBindings.findChildViewById(rootView, id);
      if (promoteIndexList == null) {
        break missingId;
      }

      id = R.id.promote_index_load;
      LoadStatusView promoteIndexLoad = ViewBindings.findChildViewById(rootView, id);
      if (promoteIndexLoad == null) {
        break missingId;
      }

      id = R.id.promote_index_look_history;
      LinearLayout promoteIndexLookHistory = ViewBindings.findChildViewById(rootView, id);
      if (promoteIndexLookHistory == null) {
        break missingId;
      }

      id = R.id.scene_exposure;
      TextView sceneExposure = ViewBindings.findChildViewById(rootView, id);
      if (sceneExposure == null) {
        break missingId;
      }

      id = R.id.scene_scriptSuccess;
      TextView sceneScriptSuccess = ViewBindings.findChildViewById(rootView, id);
      if (sceneScriptSuccess == null) {
        break missingId;
      }

      id = R.id.scene_scriptWaiting;
      TextView sceneScriptWaiting = ViewBindings.findChildViewById(rootView, id);
      if (sceneScriptWaiting == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout's top element is not a LinearLayout.
      return new SceneContentSubjectFreeBinding((LinearLayout) rootView, promoteIndexList,
          promoteIndexLoad, promoteIndexLookHistory, sceneExposure, sceneScriptSuccess,
          sceneScriptWaiting);
    }
    // getResourceName yields the package:type/entry form of the ID, and throws
    // Resources.NotFoundException if the ID is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
