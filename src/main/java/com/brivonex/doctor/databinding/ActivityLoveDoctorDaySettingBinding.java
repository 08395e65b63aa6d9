/*
 * Binds the activity_love_doctor_day_setting layout to typed fields: a ToggleButton, several
 * TextViews, two LinearLayouts, a RelativeLayout and an ImageView. inflate builds the view tree
 * and hands it to bind. bind checks ten child IDs one by one and passes the found views, with the
 * root cast to LinearLayout, to the constructor. No state beyond the final view references is
 * kept, and no listener or behaviour is attached to any view here.
 */
package com.brivonex.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivonex.doctor.R;

public final class ActivityLoveDoctorDaySettingBinding implements ViewBinding {
  /**
   * Same object bind received, held as the layout's root and returned by getRoot.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView loadImage;

  @NonNull
  public final TextView loveDoctorDayIntroduction;

  @NonNull
  public final TextView loveDoctorDayNumber;

  @NonNull
  public final RelativeLayout loveDoctorDayNumberLayout;

  @NonNull
  public final TextView mLoveSet;

  @NonNull
  public final ToggleButton openLoveDoctorDayButton;

  @NonNull
  public final TextView openLoveDoctorDayHint;

  @NonNull
  public final LinearLayout switchCloseLayout;

  @NonNull
  public final LinearLayout switchOpenLayout;

  @NonNull
  public final TextView textView5;

  /**
   * Assigns the references in parameter order with no checks; bind is where each view is confirmed
   * non-null before this runs.
   */
  public ActivityLoveDoctorDaySettingBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView loadImage, @NonNull TextView loveDoctorDayIntroduction,
      @NonNull TextView loveDoctorDayNumber,
      @NonNull RelativeLayout loveDoctorDayNumberLayout, @NonNull TextView mLoveSet,
      @NonNull ToggleButton openLoveDoctorDayButton, @NonNull TextView openLoveDoctorDayHint,
      @NonNull LinearLayout switchCloseLayout, @NonNull LinearLayout switchOpenLayout,
      @NonNull TextView textView5) {
    this.rootView = rootView;
    this.loadImage = loadImage;
    this.loveDoctorDayIntroduction = loveDoctorDayIntroduction;
    this.loveDoctorDayNumber = loveDoctorDayNumber;
    this.loveDoctorDayNumberLayout = loveDoctorDayNumberLayout;
    this.mLoveSet = mLoveSet;
    this.openLoveDoctorDayButton = openLoveDoctorDayButton;
    this.openLoveDoctorDayHint = openLoveDoctorDayHint;
    this.switchCloseLayout = switchCloseLayout;
    this.switchOpenLayout = switchOpenLayout;
    this.textView5 = textView5;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoveDoctorDaySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoveDoctorDaySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false in this call, so parent, if given, only shapes the root's
    // layout parameters. The manual addView below keeps the returned root equal to the inflated
    // view.
    View root = inflater.inflate(R.layout.activity_love_doctor_day_setting, parent, false);
    // A true attachToParent calls addView on parent, so parent must then be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoveDoctorDaySettingBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its ID is reported in the exception below.
    int id;
    // Each failed lookup breaks out with id set to that view's ID; the block returns only after
    // all ten succeed.
    missingId: {
      // First lookup: if load_image is absent, the remaining nine are never searched, and the
      // exception reports load_image even when others are missing too.
      id = R.id.load_image;
      ImageView loadImage = ViewBindings.findChildViewById(rootView, id);
      if (loadImage == null) {
        break missingId;
      }

      id = R.id.love_doctor_day_introduction;
      TextView loveDoctorDayIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (loveDoctorDayIntroduction == null) {
        break missingId;
      }

      id = R.id.love_doctor_day_number;
      TextView loveDoctorDayNumber = ViewBindings.findChildViewById(rootView, id);
      if (loveDoctorDayNumber == null) {
        break missingId;
      }

      id = R.id.love_doctor_day_number_layout;
      RelativeLayout loveDoctorDayNumberLayout = ViewBindings.findChildViewById(rootView, id);
      if (loveDoctorDayNumberLayout == null) {
        break missingId;
      }

      id = R.id.mLoveSet;
      TextView mLoveSet = ViewBindings.findChildViewById(rootView, id);
      if (mLoveSet == null) {
        break missingId;
      }

      id = R.id.open_love_doctor_day_button;
      ToggleButton openLoveDoctorDayButton = ViewBindings.findChildViewById(rootView, id);
      if (openLoveDoctorDayButton == null) {
        break missingId;
      }

      id = R.id.open_love_doctor_day_hint;
      TextView openLoveDoctorDayHint = ViewBindings.findChildViewById(rootView, id);
      if (openLoveDoctorDayHint == null) {
        break missingId;
      }

      id = R.id.switch_close_layout;
      LinearLayout switchCloseLayout = ViewBindings.findChildViewById(rootView, id);
      if (switchCloseLayout == null) {
        break missingId;
      }

      id = R.id.switch_open_layout;
      LinearLayout switchOpenLayout = ViewBindings.findChildViewById(rootView, id);
      if (switchOpenLayout == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      // The cast fails with ClassCastException when the given root is not a LinearLayout.
      return new ActivityLoveDoctorDaySettingBinding((LinearLayout) rootView, loadImage,
          loveDoctorDayIntroduction, loveDoctorDayNumber, loveDoctorDayNumberLayout, mLoveSet,
          openLoveDoctorDayButton, openLoveDoctorDayHint, switchCloseLayout, switchOpenLayout,
          textView5);
    }
    // getResourceName maps the integer ID to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
