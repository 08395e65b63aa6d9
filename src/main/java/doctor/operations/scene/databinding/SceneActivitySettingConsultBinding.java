/*
 * Gives typed, non-null access to the nine named children of the scene_activity_setting_consult
 * layout and to its RelativeLayout root. The children include a top hint, a number-setting area
 * showing a consult number, an action button, a cancel-application text view, a load image and a
 * bottom area with a shadow image. inflate produces the tree and passes it to bind. bind resolves
 * all nine ids in a fixed order and throws before construction if any is absent, so every field of
 * a returned binding is set.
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

import com.brivonex.doctor.commonlibrary.widgets.DoctorTitleBar;

import doctor.operations.scene.R;

public final class SceneActivitySettingConsultBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView ivShadow;

  @NonNull
  public final RelativeLayout sceneBottom;

  @NonNull
  public final TextView sceneButton;

  @NonNull
  public final TextView sceneCancelApplicationBt;

  @NonNull
  public final TextView sceneConsultNumber;

  @NonNull
  public final ImageView sceneLoadImage;

  @NonNull
  public final RelativeLayout sceneSettingNumberLayout;

  @NonNull
  public final DoctorTitleBar sceneTitleBar;

  @NonNull
  public final TextView sceneTopHint;

  /**
   * Several parameters share a type, with four TextViews and two ImageViews. Reordering arguments
   * at a call site therefore compiles but swaps which view a field refers to.
   */
  public SceneActivitySettingConsultBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivShadow, @NonNull RelativeLayout sceneBottom,
      @NonNull TextView sceneButton, @NonNull TextView sceneCancelApplicationBt,
      @NonNull TextView sceneConsultNumber, @NonNull ImageView sceneLoadImage,
      @NonNull RelativeLayout sceneSettingNumberLayout, @NonNull DoctorTitleBar sceneTitleBar,
      @NonNull TextView sceneTopHint) {
    this.rootView = rootView;
    this.ivShadow = ivShadow;
    this.sceneBottom = sceneBottom;
    this.sceneButton = sceneButton;
    this.sceneCancelApplicationBt = sceneCancelApplicationBt;
    this.sceneConsultNumber = sceneConsultNumber;
    this.sceneLoadImage = sceneLoadImage;
    this.sceneSettingNumberLayout = sceneSettingNumberLayout;
    this.sceneTitleBar = sceneTitleBar;
    this.sceneTopHint = sceneTopHint;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SceneActivitySettingConsultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SceneActivitySettingConsultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by addView below rather than by the inflater, so a null parent works only
    // when attachToParent is false.
    View root = inflater.inflate(R.layout.scene_activity_setting_consult, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SceneActivitySettingConsultBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the error.
    int id;
    // The nine lookups run from ivShadow through scene_top_hint, each storing its id first. For
    // example, if scene_consult_number and scene_top_hint are both absent, the block exits at
    // scene_consult_number, the fifth lookup, and the error names that id alone.
    missingId: {
      id = R.id.ivShadow;
      ImageView ivShadow = ViewBindings.findChildViewById(rootView, id);
      if (ivShadow == null) {
        break missingId;
      }

      id = R.id.scene_bottom;
      RelativeLayout sceneBottom = ViewBindings.findChildViewById(rootView, id);
      if (sceneBottom == null) {
        break missingId;
      }

      id = R.id.scene_button;
      TextView sceneButton = ViewBindings.findChildViewById(rootView, id);
      if (sceneButton == null) {
        break missingId;
      }

      id = R.id.scene_cancel_application_bt;
      TextView sceneCancelApplicationBt = ViewBindings.findChildViewById(rootView, id);
      if (sceneCancelApplicationBt == null) {
        break missingId;
      }

      id = R.id.scene_consult_number;
      TextView sceneConsultNumber = ViewBindings.findChildViewById(rootView, id);
      if (sceneConsultNumber == null) {
        break missingId;
      }

      id = R.id.scene_load_image;
      ImageView sceneLoadImage = ViewBindings.findChildViewById(rootView, id);
      if (sceneLoadImage == null) {
        break missingId;
      }

      id = R.id.scene_setting_number_layout;
      RelativeLayout sceneSettingNumberLayout = ViewBindings.findChildViewById(rootView, id);
      if (sceneSettingNumberLayout == null) {
        break missingId;
      }

      id = R.id.scene_title_bar;
      DoctorTitleBar sceneTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (sceneTitleBar == null) {
        break missingId;
      }

      id = R.id.scene_top_hint;
      TextView sceneTopHint = ViewBindings.findChildViewById(rootView, id);
      if (sceneTopHint == null) {
        break missingId;
      }

      // The root is cast, not searched for, so it must be a RelativeLayout; a different root type
      // throws ClassCastException even when every child view is present.
      return new SceneActivitySettingConsultBinding((RelativeLayout) rootView, ivShadow, sceneBottom,
          sceneButton, sceneCancelApplicationBt, sceneConsultNumber, sceneLoadImage,
          sceneSettingNumberLayout, sceneTitleBar, sceneTopHint);
    }
    // id still holds the value from the failed lookup, and getResourceName turns it into its
    // package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
