/*
 * Binds the consult_top_tip_fragment layout: a LinearLayoutCompat root containing a nested
 * LinearLayoutCompat, a FrameLayout container, two ImageViews and a tip TextView. inflate creates
 * the tree and defers to bind, which finds the five children by ID in a fixed order and returns a
 * binding only when all are present.
 */
package com.garlelin.consult.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlelin.consult.R;

public final class ConsultTopTipFragmentBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  /**
   * consultLayout is a child found by ID, a different view from rootView even though both are
   * LinearLayoutCompat.
   */
  @NonNull
  public final LinearLayoutCompat consultLayout;

  /**
   * The binding only exposes this container and adds no views to it.
   */
  @NonNull
  public final FrameLayout flPrescriptionContainer;

  @NonNull
  public final ImageView ivConsultLeft;

  @NonNull
  public final ImageView ivConsultRight;

  @NonNull
  public final TextView tvConsultTip;

  public ConsultTopTipFragmentBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat consultLayout,
      @NonNull FrameLayout flPrescriptionContainer, @NonNull ImageView ivConsultLeft,
      @NonNull ImageView ivConsultRight, @NonNull TextView tvConsultTip) {
    this.rootView = rootView;
    this.consultLayout = consultLayout;
    this.flPrescriptionContainer = flPrescriptionContainer;
    this.ivConsultLeft = ivConsultLeft;
    this.ivConsultRight = ivConsultRight;
    this.tvConsultTip = tvConsultTip;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ConsultTopTipFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConsultTopTipFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent supplies layout params without attaching. A true attachToParent
    // then adds the root itself and requires parent to be non-null.
    View root = inflater.inflate(R.layout.consult_top_tip_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConsultTopTipFragmentBinding bind(@NonNull View rootView) {
    int id;
    // A null result at any step breaks to the throw with id still naming that step's view. So for
    // a layout lacking iv_consult_left, the message names iv_consult_left after consultLayout and
    // flPrescriptionContainer were already found.
    missingId: {
      id = R.id.consult_layout;
      LinearLayoutCompat consultLayout = ViewBindings.findChildViewById(rootView, id);
      if (consultLayout == null) {
        break missingId;
      }

      id = R.id.fl_prescription_container;
      FrameLayout flPrescriptionContainer = ViewBindings.findChildViewById(rootView, id);
      if (flPrescriptionContainer == null) {
        break missingId;
      }

      id = R.id.iv_consult_left;
      ImageView ivConsultLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivConsultLeft == null) {
        break missingId;
      }

      id = R.id.iv_consult_right;
      ImageView ivConsultRight = ViewBindings.findChildViewById(rootView, id);
      if (ivConsultRight == null) {
        break missingId;
      }

      id = R.id.tv_consult_tip;
      TextView tvConsultTip = ViewBindings.findChildViewById(rootView, id);
      if (tvConsultTip == null) {
        break missingId;
      }

      // Casting the root to LinearLayoutCompat throws ClassCastException if the layout's top
      // element is another type.
      return new ConsultTopTipFragmentBinding((LinearLayoutCompat) rootView, consultLayout,
          flPrescriptionContainer, ivConsultLeft, ivConsultRight, tvConsultTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
