/*
 * Binds the views of the mine_doctor_assistant layout to typed final fields, so callers reach them
 * without repeated lookups. Either inflate overload creates the view tree and passes it to bind,
 * which finds each required child and builds the holder. Callers that already have an inflated
 * view can call bind directly. The instance only holds references, and getRoot returns the
 * ConstraintLayout root.
 */
package com.brivonex.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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

public final class MineDoctorAssistantBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final LinearLayoutCompat llBottom;

  @NonNull
  public final RecyclerView rvMsg;

  @NonNull
  public final TextView tvSend;

  /**
   * Stores the given views as they are; bind is the path that checks every one was found before
   * calling this.
   */
  public MineDoctorAssistantBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etInput, @NonNull ImageView ivImg,
      @NonNull LinearLayoutCompat llBottom, @NonNull RecyclerView rvMsg, @NonNull TextView tvSend) {
    this.rootView = rootView;
    this.etInput = etInput;
    this.ivImg = ivImg;
    this.llBottom = llBottom;
    this.rvMsg = rvMsg;
    this.tvSend = tvSend;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineDoctorAssistantBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineDoctorAssistantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to inflate only for layout parameters while attach stays false; adding
    // happens by hand below, so attachToParent true needs a non-null parent or addView throws.
    View root = inflater.inflate(R.layout.mine_doctor_assistant, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineDoctorAssistantBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id, which is reported below.
    int id;
    // Children are looked up in a fixed order and only the first missing one is reported; e.g. if
    // iv_img and rv_msg are both absent, id still holds iv_img at the break.
    missingId: {
      id = R.id.et_input;
      EditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.iv_img;
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayoutCompat llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.rv_msg;
      RecyclerView rvMsg = ViewBindings.findChildViewById(rootView, id);
      if (rvMsg == null) {
        break missingId;
      }

      id = R.id.tv_send;
      TextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the given root is not a ConstraintLayout, even if
      // every child was found.
      return new MineDoctorAssistantBinding((ConstraintLayout) rootView, etInput, ivImg, llBottom,
          rvMsg, tvSend);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
