/*
 * Binds the scene_item_subject_task layout to typed fields: a RelativeLayout root with two text
 * views and three image views. Four ids carry a promote_index_adapter prefix and one uses a scene
 * prefix, and bind looks them up in that listed order. The inflate overloads load the layout and
 * defer to bind. bind throws a NullPointerException with the resource name of the first missing
 * view, so a binding it returns has all five children set.
 */
package doctor.operations.scene.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import doctor.operations.scene.R;

public final class SceneItemSubjectTaskBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView promoteIndexAdapterDeadline;

  @NonNull
  public final ImageView promoteIndexAdapterStatus;

  @NonNull
  public final ImageView promoteIndexAdapterThemePicture;

  @NonNull
  public final TextView promoteIndexAdapterTitle;

  @NonNull
  public final ImageView sceneActivityStatus;

  public SceneItemSubjectTaskBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView promoteIndexAdapterDeadline,
      @NonNull ImageView promoteIndexAdapterStatus,
      @NonNull ImageView promoteIndexAdapterThemePicture,
      @NonNull TextView promoteIndexAdapterTitle, @NonNull ImageView sceneActivityStatus) {
    this.rootView = rootView;
    this.promoteIndexAdapterDeadline = promoteIndexAdapterDeadline;
    this.promoteIndexAdapterStatus = promoteIndexAdapterStatus;
    this.promoteIndexAdapterThemePicture = promoteIndexAdapterThemePicture;
    this.promoteIndexAdapterTitle = promoteIndexAdapterTitle;
    this.sceneActivityStatus = sceneActivityStatus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SceneItemSubjectTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching; the XML root's layout_* attributes are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SceneItemSubjectTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the item root; attaching afterwards needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.scene_item_subject_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SceneItemSubjectTaskBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves the id of the missing view for the
    // message.
    missingId: {
      id = R.id.promote_index_adapter_deadline;
      TextView promoteIndexAdapterDeadline = ViewBindings.findChildViewById(rootView, id);
      if (promoteIndexAdapterDeadline == null) {
        break missingId;
      }

      id = R.id.promote_index_adapter_status;
      ImageView promoteIndexAdapterStatus = ViewBindings.findChildViewById(rootView, id);
      if (promoteIndexAdapterStatus == null) {
        break missingId;
      }

      id = R.id.promote_index_adapter_theme_picture;
      ImageView promoteIndexAdapterThemePicture = ViewBindings.findChildViewById(rootView, id);
      if (promoteIndexAdapterThemePicture == null) {
        break missingId;
      }

      id = R.id.promote_index_adapter_title;
      TextView promoteIndexAdapterTitle = ViewBindings.findChildViewById(rootView, id);
      if (promoteIndexAdapterTitle == null) {
        break missingId;
      }

      // Example: if only scene_activity_status is missing, the four earlier lookups succeed, this
      // one breaks, and the message names scene_activity_status.
      id = R.id.scene_activity_status;
      ImageView sceneActivityStatus = ViewBindings.findChildViewById(rootView, id);
      if (sceneActivityStatus == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout.
      return new SceneItemSubjectTaskBinding((RelativeLayout) rootView, promoteIndexAdapterDeadline,
          promoteIndexAdapterStatus, promoteIndexAdapterThemePicture, promoteIndexAdapterTitle,
          sceneActivityStatus);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
