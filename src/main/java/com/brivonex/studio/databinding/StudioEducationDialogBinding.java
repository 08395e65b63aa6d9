/*
 * Binds the studio_education_dialog layout, a LinearLayoutCompat root with three WheelViews, a
 * LinearLayout with id optionspicker and a TextView, tv_sure. inflate builds the tree from the
 * resource and hands it to bind. bind looks up the five ids in order and throws
 * NullPointerException naming the first absent one, so a returned binding holds all five views.
 */
package com.brivonex.studio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.contrarywind.view.WheelView;
import com.brivonex.studio.R;

public final class StudioEducationDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  /**
   * options1, options2 and options3 are separate WheelView instances found by three distinct ids,
   * and bind checks them in numeric order.
   */
  @NonNull
  public final WheelView options1;

  @NonNull
  public final WheelView options2;

  @NonNull
  public final WheelView options3;

  @NonNull
  public final LinearLayout optionspicker;

  @NonNull
  public final TextView tvSure;

  public StudioEducationDialogBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull WheelView options1, @NonNull WheelView options2, @NonNull WheelView options3,
      @NonNull LinearLayout optionspicker, @NonNull TextView tvSure) {
    this.rootView = rootView;
    this.options1 = options1;
    this.options2 = options2;
    this.options3 = options3;
    this.optionspicker = optionspicker;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static StudioEducationDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudioEducationDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the call returns the dialog's root, which is what bind needs.
    View root = inflater.inflate(R.layout.studio_education_dialog, parent, false);
    // A true attachToParent needs a non-null parent; addView appends the root after the parent's
    // children.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudioEducationDialogBinding bind(@NonNull View rootView) {
    int id;
    // Because id is reassigned before every lookup, a layout lacking only optionspicker breaks at
    // the fourth step. The message then names optionspicker, not any of the wheels.
    missingId: {
      id = R.id.options1;
      WheelView options1 = ViewBindings.findChildViewById(rootView, id);
      if (options1 == null) {
        break missingId;
      }

      id = R.id.options2;
      WheelView options2 = ViewBindings.findChildViewById(rootView, id);
      if (options2 == null) {
        break missingId;
      }

      id = R.id.options3;
      WheelView options3 = ViewBindings.findChildViewById(rootView, id);
      if (options3 == null) {
        break missingId;
      }

      id = R.id.optionspicker;
      LinearLayout optionspicker = ViewBindings.findChildViewById(rootView, id);
      if (optionspicker == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayoutCompat.
      return new StudioEducationDialogBinding((LinearLayoutCompat) rootView, options1, options2,
          options3, optionspicker, tvSure);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
