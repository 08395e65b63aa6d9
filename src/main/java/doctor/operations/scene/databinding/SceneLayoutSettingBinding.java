/*
 * Holds typed references to the root LinearLayout and nineteen child views of the
 * scene_layout_setting layout, so callers reach them through fields instead of repeated id
 * lookups. Either inflate overload builds the view tree and hands its root to bind. bind finds
 * every child by id in one fixed order and builds the holder only when all of them are present.
 * The first absent child stops binding with a NullPointerException naming its id, and a root that
 * is not a LinearLayout fails at the final cast. All fields are final and set once in the
 * constructor, so a holder keeps pointing at the same views.
 */
package doctor.operations.scene.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import doctor.operations.scene.R;

public final class SceneLayoutSettingBinding implements ViewBinding {
  /**
   * The same object that was passed to bind, cast to LinearLayout; getRoot returns this instance
   * rather than any child.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * Nine child fields come in pairs, one ending in Conduct and one in Start, such as
   * sceneCardContentConduct and sceneCardContentStart. Each field is looked up in bind under the
   * snake_case id matching its name, for example R.id.scene_card_content_conduct.
   */
  @NonNull
  public final TextView sceneCardContentConduct;

  @NonNull
  public final TextView sceneCardContentStart;

  @NonNull
  public final ImageView sceneCardImageConduct;

  @NonNull
  public final ImageView sceneCardImageStart;

  @NonNull
  public final TextView sceneContentConduct;

  @NonNull
  public final TextView sceneContentStart;

  @NonNull
  public final ImageView sceneImageConduct;

  @NonNull
  public final ImageView sceneImageStart;

  @NonNull
  public final RelativeLayout sceneSetConduct;

  @NonNull
  public final RelativeLayout sceneSetStart;

  /**
   * The only child without a Conduct/Start partner; it is bound from R.id.scene_setting_web.
   */
  @NonNull
  public final TextView sceneSettingWeb;

  @NonNull
  public final RelativeLayout sceneShareConduct;

  @NonNull
  public final TextView sceneShareContentConduct;

  @NonNull
  public final TextView sceneShareContentStart;

  @NonNull
  public final RelativeLayout sceneShareStart;

  @NonNull
  public final ImageView sceneStateImageConduct;

  @NonNull
  public final ImageView sceneStateImageStart;

  @NonNull
  public final TextView sceneTitleConduct;

  @NonNull
  public final TextView sceneTitleStart;

  public SceneLayoutSettingBinding(@NonNull LinearLayout rootView,
      @NonNull TextView sceneCardContentConduct, @NonNull TextView sceneCardContentStart,
      @NonNull ImageView sceneCardImageConduct, @NonNull ImageView sceneCardImageStart,
      @NonNull TextView sceneContentConduct, @NonNull TextView sceneContentStart,
      @NonNull ImageView sceneImageConduct, @NonNull ImageView sceneImageStart,
      @NonNull RelativeLayout sceneSetConduct, @NonNull RelativeLayout sceneSetStart,
      @NonNull TextView sceneSettingWeb, @NonNull RelativeLayout sceneShareConduct,
      @NonNull TextView sceneShareContentConduct, @NonNull TextView sceneShareContentStart,
      @NonNull RelativeLayout sceneShareStart, @NonNull ImageView sceneStateImageConduct,
      @NonNull ImageView sceneStateImageStart, @NonNull TextView sceneTitleConduct,
      @NonNull TextView sceneTitleStart) {
    this.rootView = rootView;
    this.sceneCardContentConduct = sceneCardContentConduct;
    this.sceneCardContentStart = sceneCardContentStart;
    this.sceneCardImageConduct = sceneCardImageConduct;
    this.sceneCardImageStart = sceneCardImageStart;
    this.sceneContentConduct = sceneContentConduct;
    this.sceneContentStart = sceneContentStart;
    this.sceneImageConduct = sceneImageConduct;
    this.sceneImageStart = sceneImageStart;
    this.sceneSetConduct = sceneSetConduct;
    this.sceneSetStart = sceneSetStart;
    this.sceneSettingWeb = sceneSettingWeb;
    this.sceneShareConduct = sceneShareConduct;
    this.sceneShareContentConduct = sceneShareContentConduct;
    this.sceneShareContentStart = sceneShareContentStart;
    this.sceneShareStart = sceneShareStart;
    this.sceneStateImageConduct = sceneStateImageConduct;
    this.sceneStateImageStart = sceneStateImageStart;
    this.sceneTitleConduct = sceneTitleConduct;
    this.sceneTitleStart = sceneTitleStart;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout, so callers get the concrete root
   * without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflate(inflater, null, false). With no parent, the root's own layout_
   * attributes are not turned into layout params until it is added to a container.
   */
  @NonNull
  public static SceneLayoutSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SceneLayoutSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when the caller asked to attach. With true, inflate would return
    // parent instead of the new root, and bind would then search and cast the wrong view. Passing
    // parent still lets the inflater create the root's layout params from it.
    View root = inflater.inflate(R.layout.scene_layout_setting, parent, false);
    // With attachToParent true and parent null, addView throws a NullPointerException before any
    // lookup happens.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view that is itself a LinearLayout and whose descendants carry all nineteen ids;
   * the view does not have to come from inflate.
   */
  @NonNull
  public static SceneLayoutSettingBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error message.
    int id;
    // A null lookup breaks out of this labelled block, which skips the return and falls through to
    // the throw. Lookups run in field order, so only the first absent view is reported. Example:
    // if scene_card_image_start and scene_title_start are both absent, the message names
    // scene_card_image_start.
    missingId: {
      id = R.id.scene_card_content_conduct;
      TextView sceneCardContentConduct = ViewBindings.findChildViewById(rootView, id);
      if (sceneCardContentConduct == null) {
        break missingId;
      }

      id = R.id.scene_card_content_start;
      TextView sceneCardContentStart = ViewBindings.findChildViewById(rootView, id);
      if (sceneCardContentStart == null) {
        break missingId;
      }

      id = R.id.scene_card_image_conduct;
      ImageView sceneCardImageConduct = ViewBindings.findChildViewById(rootView, id);
      if (sceneCardImageConduct == null) {
        break missingId;
      }

      id = R.id.scene_card_image_start;
      ImageView sceneCardImageStart = ViewBindings.findChildViewById(rootView, id);
      if (sceneCardImageStart == null) {
        break missingId;
      }

      id = R.id.scene_content_conduct;
      TextView sceneContentConduct = ViewBindings.findChildViewById(rootView, id);
      if (sceneContentConduct == null) {
        break missingId;
      }

      id = R.id.scene_content_start;
      TextView sceneContentStart = ViewBindings.findChildViewById(rootView, id);
      if (sceneContentStart == null) {
        break missingId;
      }

      id = R.id.scene_image_conduct;
      ImageView sceneImageConduct = ViewBindings.findChildViewById(rootView, id);
      if (sceneImageConduct == null) {
        break missingId;
      }

      id = R.id.scene_image_start;
      ImageView sceneImageStart = ViewBindings.findChildViewById(rootView, id);
      if (sceneImageStart == null) {
        break missingId;
      }

      id = R.id.scene_set_conduct;
      RelativeLayout sceneSetConduct = ViewBindings.findChildViewById(rootView, id);
      if (sceneSetConduct == null) {
        break missingId;
      }

      id = R.id.scene_set_start;
      RelativeLayout sceneSetStart = ViewBindings.findChildViewById(rootView, id);
      if (sceneSetStart == null) {
        break missingId;
      }

      id = R.id.scene_setting_web;
      TextView sceneSettingWeb = ViewBindings.findChildViewById(rootView, id);
      if (sceneSettingWeb == null) {
        break missingId;
      }

      id = R.id.scene_share_conduct;
      RelativeLayout sceneShareConduct = ViewBindings.findChildViewById(rootView, id);
      if (sceneShareConduct == null) {
        break missingId;
      }

      id = R.id.scene_share_content_conduct;
      TextView sceneShareContentConduct = ViewBindings.findChildViewById(rootView, id);
      if (sceneShareContentConduct == null) {
        break missingId;
      }

      id = R.id.scene_share_content_start;
      TextView sceneShareContentStart = ViewBindings.findChildViewById(rootView, id);
      if (sceneShareContentStart == null) {
        break missingId;
      }

      id = R.id.scene_share_start;
      RelativeLayout sceneShareStart = ViewBindings.findChildViewById(rootView, id);
      if (sceneShareStart == null) {
        break missingId;
      }

      id = R.id.scene_state_image_conduct;
      ImageView sceneStateImageConduct = ViewBindings.findChildViewById(rootView, id);
      if (sceneStateImageConduct == null) {
        break missingId;
      }

      id = R.id.scene_state_image_start;
      ImageView sceneStateImageStart = ViewBindings.findChildViewById(rootView, id);
      if (sceneStateImageStart == null) {
        break missingId;
      }

      id = R.id.scene_title_conduct;
      TextView sceneTitleConduct = ViewBindings.findChildViewById(rootView, id);
      if (sceneTitleConduct == null) {
        break missingId;
      }

      id = R.id.scene_title_start;
      TextView sceneTitleStart = ViewBindings.findChildViewById(rootView, id);
      if (sceneTitleStart == null) {
        break missingId;
      }

      // Reached only after all nineteen lookups are non-null. The cast is the last check, so a
      // root of another type throws ClassCastException only once every child has been found.
      return new SceneLayoutSettingBinding((LinearLayout) rootView, sceneCardContentConduct,
          sceneCardContentStart, sceneCardImageConduct, sceneCardImageStart, sceneContentConduct,
          sceneContentStart, sceneImageConduct, sceneImageStart, sceneSetConduct, sceneSetStart,
          sceneSettingWeb, sceneShareConduct, sceneShareContentConduct, sceneShareContentStart,
          sceneShareStart, sceneStateImageConduct, sceneStateImageStart, sceneTitleConduct,
          sceneTitleStart);
    }
    // Turns the int id into the package:type/entry name, for example one ending in
    // id/scene_title_start, so the message is readable without the R table.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
