/*
 * Binds the scene_item_star layout to typed fields: a RelativeLayout root holding an inner
 * RelativeLayout, two text views and a CircleImageView. inflate loads the layout and passes the
 * root to bind. bind finds each child by id in turn and throws a NullPointerException naming the
 * first one absent.
 */
package doctor.operations.scene.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivonex.doctor.commonlibrary.widgets.CircleImageView;

import doctor.operations.scene.R;

public final class SceneItemStarBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout sceneStar;

  @NonNull
  public final TextView sceneStarContent;

  /**
   * The field is declared as CircleImageView, so the layout must use that class at
   * scene_star_image; a plain ImageView there fails the assignment in bind with
   * ClassCastException.
   */
  @NonNull
  public final CircleImageView sceneStarImage;

  @NonNull
  public final TextView sceneStarTitle;

  public SceneItemStarBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout sceneStar,
      @NonNull TextView sceneStarContent, @NonNull CircleImageView sceneStarImage,
      @NonNull TextView sceneStarTitle) {
    this.rootView = rootView;
    this.sceneStar = sceneStar;
    this.sceneStarContent = sceneStarContent;
    this.sceneStarImage = sceneStarImage;
    this.sceneStarTitle = sceneStarTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SceneItemStarBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SceneItemStarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater returns the item root; when attachToParent is true, parent must
    // be non-null for addView.
    View root = inflater.inflate(R.layout.scene_item_star, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SceneItemStarBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup sets id first, so breaking out leaves the failed id for the message after the
    // block.
    missingId: {
      id = R.id.scene_star;
      RelativeLayout sceneStar = ViewBindings.findChildViewById(rootView, id);
      if (sceneStar == null) {
        break missingId;
      }

      id = R.id.scene_star_content;
      TextView sceneStarContent = ViewBindings.findChildViewById(rootView, id);
      if (sceneStarContent == null) {
        break missingId;
      }

      id = R.id.scene_star_image;
      CircleImageView sceneStarImage = ViewBindings.findChildViewById(rootView, id);
      if (sceneStarImage == null) {
        break missingId;
      }

      id = R.id.scene_star_title;
      TextView sceneStarTitle = ViewBindings.findChildViewById(rootView, id);
      if (sceneStarTitle == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or the cast throws ClassCastException.
      return new SceneItemStarBinding((RelativeLayout) rootView, sceneStar, sceneStarContent,
          sceneStarImage, sceneStarTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
