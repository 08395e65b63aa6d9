/*
 * Binds the scene_item_sponsor layout to typed fields: a RelativeLayout root holding an inner
 * RelativeLayout, an ellipsizing content view, an image and a title text. Both inflate overloads
 * finish in bind. bind resolves the four children in a fixed order and throws on the first id it
 * cannot find, naming that resource.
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
import com.brivonex.doctor.ui.widgets.textview.EllipsisComplexTextView;

public final class SceneItemSponsorBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout sceneSponsor;

  @NonNull
  public final EllipsisComplexTextView sceneSponsorContent;

  @NonNull
  public final ImageView sceneSponsorImage;

  @NonNull
  public final TextView sceneSponsorTitle;

  public SceneItemSponsorBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout sceneSponsor,
      @NonNull EllipsisComplexTextView sceneSponsorContent,
      @NonNull ImageView sceneSponsorImage, @NonNull TextView sceneSponsorTitle) {
    this.rootView = rootView;
    this.sceneSponsor = sceneSponsor;
    this.sceneSponsorContent = sceneSponsorContent;
    this.sceneSponsorImage = sceneSponsorImage;
    this.sceneSponsorTitle = sceneSponsorTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SceneItemSponsorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and with no parent, so the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SceneItemSponsorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the item root; the later addView
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.scene_item_sponsor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SceneItemSponsorBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so after a break it names the missing view. For example, a
    // layout lacking scene_sponsor_image fails with that name and never looks up the title.
    missingId: {
      id = R.id.scene_sponsor;
      RelativeLayout sceneSponsor = ViewBindings.findChildViewById(rootView, id);
      if (sceneSponsor == null) {
        break missingId;
      }

      id = R.id.scene_sponsor_content;
      EllipsisComplexTextView sceneSponsorContent = ViewBindings.findChildViewById(rootView, id);
      if (sceneSponsorContent == null) {
        break missingId;
      }

      id = R.id.scene_sponsor_image;
      ImageView sceneSponsorImage = ViewBindings.findChildViewById(rootView, id);
      if (sceneSponsorImage == null) {
        break missingId;
      }

      id = R.id.scene_sponsor_title;
      TextView sceneSponsorTitle = ViewBindings.findChildViewById(rootView, id);
      if (sceneSponsorTitle == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new SceneItemSponsorBinding((RelativeLayout) rootView, sceneSponsor, sceneSponsorContent,
          sceneSponsorImage, sceneSponsorTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
