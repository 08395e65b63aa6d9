/*
 * Maps the mine_doctor_assistant_item layout onto typed fields under a LinearLayoutCompat root.
 * The children form two sets, one with doctor in its names (a ConstraintLayout, an image, a text
 * and a RecyclerView) and one with assistant (a LinearLayoutCompat, an image, a text and a
 * RecyclerView), plus a time TextView. inflate creates the tree and passes it to bind, which
 * requires all nine children before building the holder. The class itself changes no visibility or
 * content; it only keeps references.
 */
package com.brivonex.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivonex.mine.R;

public final class MineDoctorAssistantItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final ConstraintLayout clDoctor;

  @NonNull
  public final ImageView ivAssistant;

  @NonNull
  public final ImageView ivDoctor;

  @NonNull
  public final LinearLayoutCompat llAssistant;

  @NonNull
  public final RecyclerView rvImgAssistant;

  @NonNull
  public final RecyclerView rvImgDoctor;

  @NonNull
  public final TextView tvAssistantMsg;

  @NonNull
  public final TextView tvDoctorMsg;

  @NonNull
  public final TextView tvTime;

  /**
   * Takes the nine children in the same order bind finds them, after the root; the class keeps no
   * other state.
   */
  public MineDoctorAssistantItemBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ConstraintLayout clDoctor, @NonNull ImageView ivAssistant,
      @NonNull ImageView ivDoctor, @NonNull LinearLayoutCompat llAssistant,
      @NonNull RecyclerView rvImgAssistant, @NonNull RecyclerView rvImgDoctor,
      @NonNull TextView tvAssistantMsg, @NonNull TextView tvDoctorMsg, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.clDoctor = clDoctor;
    this.ivAssistant = ivAssistant;
    this.ivDoctor = ivDoctor;
    this.llAssistant = llAssistant;
    this.rvImgAssistant = rvImgAssistant;
    this.rvImgDoctor = rvImgDoctor;
    this.tvAssistantMsg = tvAssistantMsg;
    this.tvDoctorMsg = tvDoctorMsg;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static MineDoctorAssistantItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's own layout parameters are not resolved against a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineDoctorAssistantItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attach false so bind sees a standalone tree; the manual addView below
    // then needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.mine_doctor_assistant_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineDoctorAssistantItemBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id, which is reported below.
    int id;
    // The nine lookups run from cl_doctor to tv_time and stop at the first miss; e.g. a layout
    // lacking only rv_img_doctor passes five checks and reports rv_img_doctor without checking the
    // three text views.
    missingId: {
      id = R.id.cl_doctor;
      ConstraintLayout clDoctor = ViewBindings.findChildViewById(rootView, id);
      if (clDoctor == null) {
        break missingId;
      }

      id = R.id.iv_assistant;
      ImageView ivAssistant = ViewBindings.findChildViewById(rootView, id);
      if (ivAssistant == null) {
        break missingId;
      }

      id = R.id.iv_doctor;
      ImageView ivDoctor = ViewBindings.findChildViewById(rootView, id);
      if (ivDoctor == null) {
        break missingId;
      }

      id = R.id.ll_assistant;
      LinearLayoutCompat llAssistant = ViewBindings.findChildViewById(rootView, id);
      if (llAssistant == null) {
        break missingId;
      }

      id = R.id.rv_img_assistant;
      RecyclerView rvImgAssistant = ViewBindings.findChildViewById(rootView, id);
      if (rvImgAssistant == null) {
        break missingId;
      }

      id = R.id.rv_img_doctor;
      RecyclerView rvImgDoctor = ViewBindings.findChildViewById(rootView, id);
      if (rvImgDoctor == null) {
        break missingId;
      }

      id = R.id.tv_assistant_msg;
      TextView tvAssistantMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvAssistantMsg == null) {
        break missingId;
      }

      id = R.id.tv_doctor_msg;
      TextView tvDoctorMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvDoctorMsg == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only when all nine children were found; the root cast fails if the root is not a
      // LinearLayoutCompat.
      return new MineDoctorAssistantItemBinding((LinearLayoutCompat) rootView, clDoctor,
          ivAssistant, ivDoctor, llAssistant, rvImgAssistant, rvImgDoctor, tvAssistantMsg,
          tvDoctorMsg, tvTime);
    }
    // id still holds the failing lookup, so the message names that view's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
