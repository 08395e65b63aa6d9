/*
 * Binds the scene_item_donation layout to typed public fields: a LinearLayout root with two text
 * views, an ellipsizing content view and two image views. The inflate overloads load the layout
 * and end in bind, and bind can also take a root that was inflated elsewhere. bind resolves the
 * five children by id in a fixed order. It throws a NullPointerException naming the first one it
 * cannot find, so a binding it returns has every child set.
 */
package doctor.operations.scene.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import doctor.operations.scene.R;
import com.brivonex.doctor.ui.widgets.textview.EllipsisComplexTextView;

public final class SceneItemDonationBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView sceneDonatePlatform;

  @NonNull
  public final EllipsisComplexTextView sceneDonateProjectContent;

  @NonNull
  public final TextView sceneDonateProjectName;

  @NonNull
  public final ImageView sceneDonateProjectPicture;

  @NonNull
  public final ImageView sceneDonateProjectPlatform;

  public SceneItemDonationBinding(@NonNull LinearLayout rootView,
      @NonNull TextView sceneDonatePlatform,
      @NonNull EllipsisComplexTextView sceneDonateProjectContent,
      @NonNull TextView sceneDonateProjectName, @NonNull ImageView sceneDonateProjectPicture,
      @NonNull ImageView sceneDonateProjectPlatform) {
    this.rootView = rootView;
    this.sceneDonatePlatform = sceneDonatePlatform;
    this.sceneDonateProjectContent = sceneDonateProjectContent;
    this.sceneDonateProjectName = sceneDonateProjectName;
    this.sceneDonateProjectPicture = sceneDonateProjectPicture;
    this.sceneDonateProjectPlatform = sceneDonateProjectPlatform;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SceneItemDonationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the XML root's layout_* attributes are not applied as layout params, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SceneItemDonationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the item root rather than the parent;
    // the addView below then needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.scene_item_donation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SceneItemDonationBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break out of this labeled block leaves the failed id for
    // the error path after it.
    missingId: {
      id = R.id.scene_donate_platform;
      TextView sceneDonatePlatform = ViewBindings.findChildViewById(rootView, id);
      if (sceneDonatePlatform == null) {
        break missingId;
      }

      id = R.id.scene_donate_project_content;
      // The layout must use the EllipsisComplexTextView class at this id; a plain TextView there
      // fails the assignment with ClassCastException.
      EllipsisComplexTextView sceneDonateProjectContent = ViewBindings.findChildViewById(rootView, id);
      if (sceneDonateProjectContent == null) {
        break missingId;
      }

      // Example: if scene_donate_project_name is absent, the two image lookups are skipped and the
      // message names that id.
      id = R.id.scene_donate_project_name;
      TextView sceneDonateProjectName = ViewBindings.findChildViewById(rootView, id);
      if (sceneDonateProjectName == null) {
        break missingId;
      }

      id = R.id.scene_donate_project_picture;
      ImageView sceneDonateProjectPicture = ViewBindings.findChildViewById(rootView, id);
      if (sceneDonateProjectPicture == null) {
        break missingId;
      }

      id = R.id.scene_donate_project_platform;
      ImageView sceneDonateProjectPlatform = ViewBindings.findChildViewById(rootView, id);
      if (sceneDonateProjectPlatform == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new SceneItemDonationBinding((LinearLayout) rootView, sceneDonatePlatform,
          sceneDonateProjectContent, sceneDonateProjectName, sceneDonateProjectPicture,
          sceneDonateProjectPlatform);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
