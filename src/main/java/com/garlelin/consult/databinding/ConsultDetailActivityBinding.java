/*
 * Binds a layout with a ConstraintLayout root and seven required children: five FrameLayouts, a
 * LinearLayout and a RecyclerView. inflate creates the tree from R.layout.consult_detail_activity
 * and passes its root to bind. bind finds the children by ID and then either constructs the
 * binding or throws, naming the first child it could not find.
 */
package com.garlelin.consult.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlelin.consult.R;

/**
 * Fields are final and set only by the constructor, so a binding keeps pointing at the same views
 * for its whole lifetime.
 */
public final class ConsultDetailActivityBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flBottomContainer;

  @NonNull
  public final FrameLayout flChatFragment;

  @NonNull
  public final FrameLayout flLayout;

  @NonNull
  public final FrameLayout flPrescriptionContainer;

  @NonNull
  public final FrameLayout flTopContainer;

  @NonNull
  public final LinearLayout llTopLayout;

  @NonNull
  public final RecyclerView rvChat;

  /**
   * Takes the references as given; only bind checks them for null.
   */
  public ConsultDetailActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flBottomContainer, @NonNull FrameLayout flChatFragment,
      @NonNull FrameLayout flLayout, @NonNull FrameLayout flPrescriptionContainer,
      @NonNull FrameLayout flTopContainer, @NonNull LinearLayout llTopLayout,
      @NonNull RecyclerView rvChat) {
    this.rootView = rootView;
    this.flBottomContainer = flBottomContainer;
    this.flChatFragment = flChatFragment;
    this.flLayout = flLayout;
    this.flPrescriptionContainer = flPrescriptionContainer;
    this.flTopContainer = flTopContainer;
    this.llTopLayout = llTopLayout;
    this.rvChat = rvChat;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConsultDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Behaves like the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConsultDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned view is the layout's own root; a parent, if
    // given, only supplies its layout params.
    View root = inflater.inflate(R.layout.consult_detail_activity, parent, false);
    // The manual attach needs a non-null parent when attachToParent is true; otherwise addView
    // throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConsultDetailActivityBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // A failed lookup breaks out of this block with id still set to the missing child's ID, which
    // skips the constructor call.
    missingId: {
      // Order matters only for the message: if fl_layout and rv_chat are both missing, fl_layout
      // is the one reported.
      id = R.id.fl_bottom_container;
      FrameLayout flBottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (flBottomContainer == null) {
        break missingId;
      }

      id = R.id.fl_chat_fragment;
      FrameLayout flChatFragment = ViewBindings.findChildViewById(rootView, id);
      if (flChatFragment == null) {
        break missingId;
      }

      id = R.id.fl_layout;
      FrameLayout flLayout = ViewBindings.findChildViewById(rootView, id);
      if (flLayout == null) {
        break missingId;
      }

      id = R.id.fl_prescription_container;
      FrameLayout flPrescriptionContainer = ViewBindings.findChildViewById(rootView, id);
      if (flPrescriptionContainer == null) {
        break missingId;
      }

      id = R.id.fl_top_container;
      FrameLayout flTopContainer = ViewBindings.findChildViewById(rootView, id);
      if (flTopContainer == null) {
        break missingId;
      }

      id = R.id.ll_top_layout;
      LinearLayout llTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (llTopLayout == null) {
        break missingId;
      }

      id = R.id.rv_chat;
      RecyclerView rvChat = ViewBindings.findChildViewById(rootView, id);
      if (rvChat == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a view of another type fails with
      // ClassCastException even after every child was found.
      return new ConsultDetailActivityBinding((ConstraintLayout) rootView, flBottomContainer,
          flChatFragment, flLayout, flPrescriptionContainer, flTopContainer, llTopLayout, rvChat);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller never gets a binding with an empty field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
