/*
 * Binds the scene_item_reason layout to typed fields: a RelativeLayout root holding one image view
 * and one text view. The inflate overloads load the layout and hand the root to bind. bind
 * resolves the image first and then the text, and throws with the resource name of the first one
 * missing.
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

public final class SceneItemReasonBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView sceneChooseImage;

  @NonNull
  public final TextView sceneChooseText;

  public SceneItemReasonBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView sceneChooseImage, @NonNull TextView sceneChooseText) {
    this.rootView = rootView;
    this.sceneChooseImage = sceneChooseImage;
    this.sceneChooseText = sceneChooseText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SceneItemReasonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SceneItemReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the inflater returns the item root, not the parent.
    // Attaching is then done by addView, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.scene_item_reason, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SceneItemReasonBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so leaving the block by break keeps the id of the view
    // that was not found for the message below.
    missingId: {
      id = R.id.scene_choose_image;
      ImageView sceneChooseImage = ViewBindings.findChildViewById(rootView, id);
      if (sceneChooseImage == null) {
        break missingId;
      }

      id = R.id.scene_choose_text;
      TextView sceneChooseText = ViewBindings.findChildViewById(rootView, id);
      if (sceneChooseText == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout; the cast throws ClassCastException for any other view
      // type.
      return new SceneItemReasonBinding((RelativeLayout) rootView, sceneChooseImage, sceneChooseText
      );
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
