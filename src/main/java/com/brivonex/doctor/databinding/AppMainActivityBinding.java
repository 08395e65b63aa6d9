/*
 * Inflates or wraps the app_main_activity layout and holds typed references to six of its
 * children: a FrameLayout, four RadioButtons and a RadioGroup. The root must be a LinearLayout.
 * Construction runs through bind, reached directly or from either inflate overload, and bind
 * verifies each child in a fixed order before building the binding. A missing child stops the
 * checks and raises a NullPointerException with that child's resource name.
 */
package com.brivonex.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivonex.doctor.R;

public final class AppMainActivityBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final RadioButton rbCommunity;

  @NonNull
  public final RadioButton rbHome;

  @NonNull
  public final RadioButton rbMine;

  @NonNull
  public final RadioButton rbPatient;

  @NonNull
  public final RadioGroup rgContainer;

  public AppMainActivityBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flContainer,
      @NonNull RadioButton rbCommunity, @NonNull RadioButton rbHome, @NonNull RadioButton rbMine,
      @NonNull RadioButton rbPatient, @NonNull RadioGroup rgContainer) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.rbCommunity = rbCommunity;
    this.rbHome = rbHome;
    this.rbMine = rbMine;
    this.rbPatient = rbPatient;
    this.rgContainer = rgContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppMainActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Called without a parent, the inflater ignores the root's layout_ attributes, so the caller
    // must give the view LayoutParams when attaching it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppMainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return this layout's root rather than parent. The
    // optional attach is done afterwards through addView, so bind always receives the root it
    // expects.
    View root = inflater.inflate(R.layout.app_main_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppMainActivityBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the first missing one can be reported.
    int id;
    missingId: {
      id = R.id.fl_container;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.rb_community;
      RadioButton rbCommunity = ViewBindings.findChildViewById(rootView, id);
      if (rbCommunity == null) {
        break missingId;
      }

      id = R.id.rb_home;
      RadioButton rbHome = ViewBindings.findChildViewById(rootView, id);
      if (rbHome == null) {
        break missingId;
      }

      id = R.id.rb_mine;
      RadioButton rbMine = ViewBindings.findChildViewById(rootView, id);
      if (rbMine == null) {
        break missingId;
      }

      id = R.id.rb_patient;
      RadioButton rbPatient = ViewBindings.findChildViewById(rootView, id);
      if (rbPatient == null) {
        break missingId;
      }

      // rg_container is looked up after the four buttons, and this order only decides which id
      // gets reported. For example, if rb_mine and rg_container were both missing, the message
      // would name rb_mine.
      id = R.id.rg_container;
      RadioGroup rgContainer = ViewBindings.findChildViewById(rootView, id);
      if (rgContainer == null) {
        break missingId;
      }

      // The cast needs the root to be a LinearLayout; any other root type fails here with
      // ClassCastException even though every child was found.
      return new AppMainActivityBinding((LinearLayout) rootView, flContainer,
           rbCommunity, rbHome, rbMine, rbPatient, rgContainer);
    }
    // id still holds the lookup that failed, so its resource name identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
