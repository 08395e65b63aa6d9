/*
 * Wraps one inflated chat-item layout whose root is a LinearLayout, keeping direct references to
 * its six child views so callers skip repeated lookups. Both inflate overloads end in bind, which
 * fetches each child by ID in a fixed order. It then either builds the binding through the
 * constructor or throws, naming the first ID it could not find.
 */
package com.brivonex.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivonex.doctor.R;
import com.brivonex.doctor.commonlibrary.widgets.GridViewInScrollView;
import com.brivonex.doctor.commonlibrary.widgets.CircleImageView;

public final class ItemPatientFirstChatBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView mosaic;

  @NonNull
  public final TextView patientChatDescribe;

  @NonNull
  public final CircleImageView patientChatPhoto;

  @NonNull
  public final TextView patientChatTime;

  @NonNull
  public final GridViewInScrollView patientFirstChatImage;

  @NonNull
  public final TextView patientHopeHelp;

  /**
   * Assigns the views without checking them, since bind is the path that verifies each one exists;
   * direct callers must pass non-null views themselves.
   */
  public ItemPatientFirstChatBinding(@NonNull LinearLayout rootView, @NonNull TextView mosaic,
      @NonNull TextView patientChatDescribe, @NonNull CircleImageView patientChatPhoto,
      @NonNull TextView patientChatTime, @NonNull GridViewInScrollView patientFirstChatImage,
      @NonNull TextView patientHopeHelp) {
    this.rootView = rootView;
    this.mosaic = mosaic;
    this.patientChatDescribe = patientChatDescribe;
    this.patientChatPhoto = patientChatPhoto;
    this.patientChatTime = patientChatTime;
    this.patientFirstChatImage = patientFirstChatImage;
    this.patientHopeHelp = patientHopeHelp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPatientFirstChatBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout params from, so the root's layout_*
    // attributes in the XML are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPatientFirstChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToParent is false lets the root get layout params from parent
    // without being added yet; attaching happens just below instead.
    View root = inflater.inflate(R.layout.item_patient_first_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPatientFirstChatBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so a break out of this block leaves id on
    // the first view that came back null, and later views are not searched.
    missingId: {
      id = R.id.mosaic;
      TextView mosaic = ViewBindings.findChildViewById(rootView, id);
      if (mosaic == null) {
        break missingId;
      }

      id = R.id.patient_chat_describe;
      TextView patientChatDescribe = ViewBindings.findChildViewById(rootView, id);
      if (patientChatDescribe == null) {
        break missingId;
      }

      id = R.id.patient_chat_photo;
      CircleImageView patientChatPhoto = ViewBindings.findChildViewById(rootView, id);
      if (patientChatPhoto == null) {
        break missingId;
      }

      id = R.id.patient_chat_time;
      TextView patientChatTime = ViewBindings.findChildViewById(rootView, id);
      if (patientChatTime == null) {
        break missingId;
      }

      id = R.id.patient_first_chat_image;
      GridViewInScrollView patientFirstChatImage = ViewBindings.findChildViewById(rootView, id);
      if (patientFirstChatImage == null) {
        break missingId;
      }

      id = R.id.patient_hope_help;
      TextView patientHopeHelp = ViewBindings.findChildViewById(rootView, id);
      if (patientHopeHelp == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a LinearLayout; any other root type fails here with
      // a ClassCastException.
      return new ItemPatientFirstChatBinding((LinearLayout) rootView, mosaic, patientChatDescribe,
          patientChatPhoto, patientChatTime, patientFirstChatImage, patientHopeHelp);
    }
    // For example, if mosaic is found but patient_chat_describe is not, id holds
    // R.id.patient_chat_describe and the message ends with its full name in package:type/entry
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
