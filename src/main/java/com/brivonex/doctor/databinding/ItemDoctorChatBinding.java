/*
 * Holds references to the LinearLayout root of item_doctor_chat and its four children: two text
 * views, a GridViewInScrollView and a CircleImageView. Callers obtain one through inflate or bind,
 * and inflate always ends by calling bind on the new root. bind checks the children in the order
 * content, image, photo, time and stops at the first one absent, throwing a NullPointerException
 * with its resource name.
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
public final class ItemDoctorChatBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView doctorChatContent;

  @NonNull
  public final GridViewInScrollView doctorChatImage;

  @NonNull
  public final CircleImageView doctorChatPhoto;

  @NonNull
  public final TextView doctorChatTime;

  /**
   * Stores the views as given without checks; bind is the path that guarantees none of them is
   * null.
   */
  public ItemDoctorChatBinding(@NonNull LinearLayout rootView, @NonNull TextView doctorChatContent,
      @NonNull GridViewInScrollView doctorChatImage, @NonNull CircleImageView doctorChatPhoto,
      @NonNull TextView doctorChatTime) {
    this.rootView = rootView;
    this.doctorChatContent = doctorChatContent;
    this.doctorChatImage = doctorChatImage;
    this.doctorChatPhoto = doctorChatPhoto;
    this.doctorChatTime = doctorChatTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDoctorChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDoctorChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the item root itself, which bind needs,
    // while the parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.item_doctor_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDoctorChatBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup so that, on a break, it identifies the child that failed;
    // for example, a missing doctor_chat_photo skips the time lookup entirely and the error names
    // doctor_chat_photo.
    missingId: {
      id = R.id.doctor_chat_content;
      TextView doctorChatContent = ViewBindings.findChildViewById(rootView, id);
      if (doctorChatContent == null) {
        break missingId;
      }

      id = R.id.doctor_chat_image;
      GridViewInScrollView doctorChatImage = ViewBindings.findChildViewById(rootView, id);
      if (doctorChatImage == null) {
        break missingId;
      }

      id = R.id.doctor_chat_photo;
      CircleImageView doctorChatPhoto = ViewBindings.findChildViewById(rootView, id);
      if (doctorChatPhoto == null) {
        break missingId;
      }

      id = R.id.doctor_chat_time;
      TextView doctorChatTime = ViewBindings.findChildViewById(rootView, id);
      if (doctorChatTime == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new ItemDoctorChatBinding((LinearLayout) rootView, doctorChatContent, doctorChatImage,
          doctorChatPhoto, doctorChatTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
