/*
 * Binds item_patient_chat, a LinearLayout holding two text views, a GridViewInScrollView and a
 * CircleImageView, to final fields. inflate inflates the layout and passes the root to bind. bind
 * looks up the four children in order and throws a NullPointerException naming the first absent
 * one; otherwise it builds the binding.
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

@SuppressWarnings("ALL")
public final class ItemPatientChatBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the exact view given to bind.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView patientChatDescribe;

  @NonNull
  public final GridViewInScrollView patientChatImage;

  @NonNull
  public final CircleImageView patientChatPhoto;

  @NonNull
  public final TextView patientChatTime;

  public ItemPatientChatBinding(@NonNull LinearLayout rootView,
      @NonNull TextView patientChatDescribe, @NonNull GridViewInScrollView patientChatImage,
      @NonNull CircleImageView patientChatPhoto, @NonNull TextView patientChatTime) {
    this.rootView = rootView;
    this.patientChatDescribe = patientChatDescribe;
    this.patientChatImage = patientChatImage;
    this.patientChatPhoto = patientChatPhoto;
    this.patientChatTime = patientChatTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPatientChatBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so no layout parameters from a container and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPatientChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the item root that bind expects; the parent,
    // if any, only sets layout parameters.
    View root = inflater.inflate(R.layout.item_patient_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPatientChatBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out keeps id at the child that failed; with patient_chat_image missing, the
    // describe lookup has already passed and the photo and time lookups never run.
    missingId: {
      id = R.id.patient_chat_describe;
      TextView patientChatDescribe = ViewBindings.findChildViewById(rootView, id);
      if (patientChatDescribe == null) {
        break missingId;
      }

      id = R.id.patient_chat_image;
      GridViewInScrollView patientChatImage = ViewBindings.findChildViewById(rootView, id);
      if (patientChatImage == null) {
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

      return new ItemPatientChatBinding((LinearLayout) rootView, patientChatDescribe,
          patientChatImage, patientChatPhoto, patientChatTime);
    }
    // The message holds the resource name of that id, not the bare number, so the missing child
    // can be identified from the exception text alone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
