/*
 * Binds the views of the layout_activity_setting resource to typed, final fields so callers can
 * reach them without their own findViewById calls. Both inflate overloads inflate that layout and
 * hand its root to bind. bind looks up all 35 required children by id and, only when every one is
 * found, passes them with the root to the constructor. A binding's fields never change after
 * construction, and it holds no other state. A missing child, or a root that is not a
 * LinearLayout, makes bind throw rather than return a partial binding.
 */
package com.brivonex.doctor.databinding;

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

import com.brivonex.doctor.R;

/**
 * Holds 13 ImageView, 14 TextView and 8 RelativeLayout references besides the root. Adding or
 * removing a view means changing the field, the constructor parameter, the bind lookup and the
 * constructor call together.
 */
public final class LayoutActivitySettingBinding implements ViewBinding {
  /**
   * bind casts the view it is given to LinearLayout, so the layout's top element has to be one.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * bind checks this view first, so if it is absent it is the one the exception names, whatever
   * else is missing.
   */
  @NonNull
  public final ImageView sceneAActiveSetting;

  /**
   * Only three card-content TextViews exist, with the suffixes Conduct, Night and Start; the
   * card-image group below has a fourth, End.
   */
  @NonNull
  public final TextView sceneCardContentConduct;

  @NonNull
  public final TextView sceneCardContentNight;

  @NonNull
  public final TextView sceneCardContentStart;

  @NonNull
  public final ImageView sceneCardImageConduct;

  @NonNull
  public final ImageView sceneCardImageEnd;

  @NonNull
  public final ImageView sceneCardImageNight;

  @NonNull
  public final ImageView sceneCardImageStart;

  /**
   * The content TextViews have Conduct, End and Start but no Night member, a different gap from
   * the card-content group above.
   */
  @NonNull
  public final TextView sceneContentConduct;

  @NonNull
  public final TextView sceneContentEnd;

  @NonNull
  public final TextView sceneContentStart;

  @NonNull
  public final ImageView sceneImageConduct;

  @NonNull
  public final ImageView sceneImageEnd;

  @NonNull
  public final ImageView sceneImageNight;

  @NonNull
  public final ImageView sceneImageStart;

  @NonNull
  public final RelativeLayout sceneSetConduct;

  @NonNull
  public final RelativeLayout sceneSetEnd;

  @NonNull
  public final RelativeLayout sceneSetNight;

  @NonNull
  public final RelativeLayout sceneSetStart;

  @NonNull
  public final TextView sceneSettingWeb;

  @NonNull
  public final RelativeLayout sceneShareConduct;

  @NonNull
  public final TextView sceneShareContentConduct;

  @NonNull
  public final TextView sceneShareContentEnd;

  @NonNull
  public final TextView sceneShareContentNight;

  @NonNull
  public final TextView sceneShareContentStart;

  @NonNull
  public final RelativeLayout sceneShareEnd;

  @NonNull
  public final RelativeLayout sceneShareNight;

  @NonNull
  public final RelativeLayout sceneShareStart;

  @NonNull
  public final ImageView sceneStateImageConduct;

  @NonNull
  public final ImageView sceneStateImageEnd;

  @NonNull
  public final ImageView sceneStateImageNight;

  @NonNull
  public final ImageView sceneStateImageStart;

  /**
   * Titles, like the content TextViews, cover Conduct, End and Start but not Night.
   */
  @NonNull
  public final TextView sceneTitleConduct;

  @NonNull
  public final TextView sceneTitleEnd;

  @NonNull
  public final TextView sceneTitleStart;

  public LayoutActivitySettingBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView sceneAActiveSetting, @NonNull TextView sceneCardContentConduct,
      @NonNull TextView sceneCardContentNight, @NonNull TextView sceneCardContentStart,
      @NonNull ImageView sceneCardImageConduct, @NonNull ImageView sceneCardImageEnd,
      @NonNull ImageView sceneCardImageNight, @NonNull ImageView sceneCardImageStart,
      @NonNull TextView sceneContentConduct, @NonNull TextView sceneContentEnd,
      @NonNull TextView sceneContentStart, @NonNull ImageView sceneImageConduct,
      @NonNull ImageView sceneImageEnd, @NonNull ImageView sceneImageNight,
      @NonNull ImageView sceneImageStart, @NonNull RelativeLayout sceneSetConduct,
      @NonNull RelativeLayout sceneSetEnd, @NonNull RelativeLayout sceneSetNight,
      @NonNull RelativeLayout sceneSetStart, @NonNull TextView sceneSettingWeb,
      @NonNull RelativeLayout sceneShareConduct, @NonNull TextView sceneShareContentConduct,
      @NonNull TextView sceneShareContentEnd, @NonNull TextView sceneShareContentNight,
      @NonNull TextView sceneShareContentStart, @NonNull RelativeLayout sceneShareEnd,
      @NonNull RelativeLayout sceneShareNight, @NonNull RelativeLayout sceneShareStart,
      @NonNull ImageView sceneStateImageConduct, @NonNull ImageView sceneStateImageEnd,
      @NonNull ImageView sceneStateImageNight, @NonNull ImageView sceneStateImageStart,
      @NonNull TextView sceneTitleConduct, @NonNull TextView sceneTitleEnd,
      @NonNull TextView sceneTitleStart) {
    this.rootView = rootView;
    this.sceneAActiveSetting = sceneAActiveSetting;
    this.sceneCardContentConduct = sceneCardContentConduct;
    this.sceneCardContentNight = sceneCardContentNight;
    this.sceneCardContentStart = sceneCardContentStart;
    this.sceneCardImageConduct = sceneCardImageConduct;
    this.sceneCardImageEnd = sceneCardImageEnd;
    this.sceneCardImageNight = sceneCardImageNight;
    this.sceneCardImageStart = sceneCardImageStart;
    this.sceneContentConduct = sceneContentConduct;
    this.sceneContentEnd = sceneContentEnd;
    this.sceneContentStart = sceneContentStart;
    this.sceneImageConduct = sceneImageConduct;
    this.sceneImageEnd = sceneImageEnd;
    this.sceneImageNight = sceneImageNight;
    this.sceneImageStart = sceneImageStart;
    this.sceneSetConduct = sceneSetConduct;
    this.sceneSetEnd = sceneSetEnd;
    this.sceneSetNight = sceneSetNight;
    this.sceneSetStart = sceneSetStart;
    this.sceneSettingWeb = sceneSettingWeb;
    this.sceneShareConduct = sceneShareConduct;
    this.sceneShareContentConduct = sceneShareContentConduct;
    this.sceneShareContentEnd = sceneShareContentEnd;
    this.sceneShareContentNight = sceneShareContentNight;
    this.sceneShareContentStart = sceneShareContentStart;
    this.sceneShareEnd = sceneShareEnd;
    this.sceneShareNight = sceneShareNight;
    this.sceneShareStart = sceneShareStart;
    this.sceneStateImageConduct = sceneStateImageConduct;
    this.sceneStateImageEnd = sceneStateImageEnd;
    this.sceneStateImageNight = sceneStateImageNight;
    this.sceneStateImageStart = sceneStateImageStart;
    this.sceneTitleConduct = sceneTitleConduct;
    this.sceneTitleEnd = sceneTitleEnd;
    this.sceneTitleStart = sceneTitleStart;
  }

  /**
   * Narrows the ViewBinding return type from View to LinearLayout, so callers get the root without
   * a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_* attributes get no parent-derived layout params; the
   * three-argument form is for a view that will sit in a known ViewGroup.
   */
  @NonNull
  public static LayoutActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: attachToParent set to true needs a non-null parent, since parent.addView is then
   * called on it.
   */
  @NonNull
  public static LayoutActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build the root's layout params, while false stops it
    // attaching. With true the inflater would return the parent itself, and bind would be handed
    // the wrong view.
    View root = inflater.inflate(R.layout.layout_activity_setting, parent, false);
    // Attaching here, after inflation, keeps root pointing at the layout's own top view whichever
    // way the flag is set.
    if (attachToParent) {
      parent.addView(root);
    }
    // If a child is missing, bind throws here after the view may already have been added to
    // parent.
    return bind(root);
  }

  /**
   * Also accepts a view inflated elsewhere, as long as it is a LinearLayout and all 35 ids are
   * found under it.
   */
  @NonNull
  public static LayoutActivitySettingBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its resource name.
    int id;
    // The labeled block lets any failed lookup jump past the constructor call to the throw below.
    // id is declared outside it so the value set just before the failed lookup survives the break.
    missingId: {
      // Each step stores the resource id in id before looking it up, which lets the throw name the
      // exact view that was not found.
      id = R.id.scene_a_active_setting;
      ImageView sceneAActiveSetting = ViewBindings.findChildViewById(rootView, id);
      if (sceneAActiveSetting == null) {
        break missingId;
      }

      id = R.id.scene_card_content_conduct;
      TextView sceneCardContentConduct = ViewBindings.findChildViewById(rootView, id);
      if (sceneCardContentConduct == null) {
        break missingId;
      }

      id = R.id.scene_card_content_night;
      TextView sceneCardContentNight = ViewBindings.findChildViewById(rootView, id);
      if (sceneCardContentNight == null) {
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

      id = R.id.scene_card_image_end;
      ImageView sceneCardImageEnd = ViewBindings.findChildViewById(rootView, id);
      if (sceneCardImageEnd == null) {
        break missingId;
      }

      id = R.id.scene_card_image_night;
      ImageView sceneCardImageNight = ViewBindings.findChildViewById(rootView, id);
      if (sceneCardImageNight == null) {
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

      id = R.id.scene_content_end;
      TextView sceneContentEnd = ViewBindings.findChildViewById(rootView, id);
      if (sceneContentEnd == null) {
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

      id = R.id.scene_image_end;
      ImageView sceneImageEnd = ViewBindings.findChildViewById(rootView, id);
      if (sceneImageEnd == null) {
        break missingId;
      }

      id = R.id.scene_image_night;
      ImageView sceneImageNight = ViewBindings.findChildViewById(rootView, id);
      if (sceneImageNight == null) {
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

      // Example: if scene_set_end and scene_title_start are both absent, the break happens here
      // and id still holds scene_set_end. Only that name appears in the message, and the title
      // lookup never runs.
      id = R.id.scene_set_end;
      RelativeLayout sceneSetEnd = ViewBindings.findChildViewById(rootView, id);
      if (sceneSetEnd == null) {
        break missingId;
      }

      id = R.id.scene_set_night;
      RelativeLayout sceneSetNight = ViewBindings.findChildViewById(rootView, id);
      if (sceneSetNight == null) {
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

      id = R.id.scene_share_content_end;
      TextView sceneShareContentEnd = ViewBindings.findChildViewById(rootView, id);
      if (sceneShareContentEnd == null) {
        break missingId;
      }

      id = R.id.scene_share_content_night;
      TextView sceneShareContentNight = ViewBindings.findChildViewById(rootView, id);
      if (sceneShareContentNight == null) {
        break missingId;
      }

      id = R.id.scene_share_content_start;
      TextView sceneShareContentStart = ViewBindings.findChildViewById(rootView, id);
      if (sceneShareContentStart == null) {
        break missingId;
      }

      id = R.id.scene_share_end;
      RelativeLayout sceneShareEnd = ViewBindings.findChildViewById(rootView, id);
      if (sceneShareEnd == null) {
        break missingId;
      }

      id = R.id.scene_share_night;
      RelativeLayout sceneShareNight = ViewBindings.findChildViewById(rootView, id);
      if (sceneShareNight == null) {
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

      id = R.id.scene_state_image_end;
      ImageView sceneStateImageEnd = ViewBindings.findChildViewById(rootView, id);
      if (sceneStateImageEnd == null) {
        break missingId;
      }

      id = R.id.scene_state_image_night;
      ImageView sceneStateImageNight = ViewBindings.findChildViewById(rootView, id);
      if (sceneStateImageNight == null) {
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

      id = R.id.scene_title_end;
      TextView sceneTitleEnd = ViewBindings.findChildViewById(rootView, id);
      if (sceneTitleEnd == null) {
        break missingId;
      }

      // Last of the 35 lookups; reaching the return below means none of them came back null.
      id = R.id.scene_title_start;
      TextView sceneTitleStart = ViewBindings.findChildViewById(rootView, id);
      if (sceneTitleStart == null) {
        break missingId;
      }

      // The cast runs only after every child is found, so a root that is not a LinearLayout fails
      // here with ClassCastException instead of the missing-view message.
      return new LayoutActivitySettingBinding((LinearLayout) rootView, sceneAActiveSetting,
          sceneCardContentConduct, sceneCardContentNight, sceneCardContentStart,
          sceneCardImageConduct, sceneCardImageEnd, sceneCardImageNight, sceneCardImageStart,
          sceneContentConduct, sceneContentEnd, sceneContentStart, sceneImageConduct, sceneImageEnd,
          sceneImageNight, sceneImageStart, sceneSetConduct, sceneSetEnd, sceneSetNight,
          sceneSetStart, sceneSettingWeb, sceneShareConduct, sceneShareContentConduct,
          sceneShareContentEnd, sceneShareContentNight, sceneShareContentStart, sceneShareEnd,
          sceneShareNight, sceneShareStart, sceneStateImageConduct, sceneStateImageEnd,
          sceneStateImageNight, sceneStateImageStart, sceneTitleConduct, sceneTitleEnd,
          sceneTitleStart);
    }
    // Reached only through a break, so id is the first child that came back null; getResourceName
    // turns it into the package:id/name form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces at bind time as a NullPointerException carrying that name, not as a
    // null field met later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
