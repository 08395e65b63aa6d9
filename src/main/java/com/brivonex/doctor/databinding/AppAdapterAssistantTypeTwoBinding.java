/*
 * Gives typed access to the views of the app_adapter_assistant_type_two layout. Both inflate
 * overloads build the view tree from that layout and pass its root to bind. bind finds four child
 * views by id and hands them, with the root cast to LinearLayout, to the constructor. Each field
 * is final and set once, so an instance stays tied to the tree it was built from.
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
import com.brivonex.doctor.commonlibrary.widgets.CircleImageView;
import com.brivonex.doctor.commonlibrary.widgets.GridViewInScrollView;

public final class AppAdapterAssistantTypeTwoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView consultDescription;

  @NonNull
  public final GridViewInScrollView doctorChatImage;

  @NonNull
  public final CircleImageView doctorPhoto;

  @NonNull
  public final TextView timeTv;

  public AppAdapterAssistantTypeTwoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView consultDescription, @NonNull GridViewInScrollView doctorChatImage,
      @NonNull CircleImageView doctorPhoto, @NonNull TextView timeTv) {
    this.rootView = rootView;
    this.consultDescription = consultDescription;
    this.doctorChatImage = doctorChatImage;
    this.doctorPhoto = doctorPhoto;
    this.timeTv = timeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppAdapterAssistantTypeTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppAdapterAssistantTypeTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lets the root get LayoutParams of the parent's type. Attaching is done by
    // hand below, so attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.app_adapter_assistant_type_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppAdapterAssistantTypeTwoBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it holding the first id not found. Checks
    // run in field order, so consultDescription is reported ahead of later views.
    missingId: {
      id = R.id.consultDescription;
      TextView consultDescription = ViewBindings.findChildViewById(rootView, id);
      if (consultDescription == null) {
        break missingId;
      }

      id = R.id.doctorChatImage;
      GridViewInScrollView doctorChatImage = ViewBindings.findChildViewById(rootView, id);
      if (doctorChatImage == null) {
        break missingId;
      }

      id = R.id.doctorPhoto;
      CircleImageView doctorPhoto = ViewBindings.findChildViewById(rootView, id);
      if (doctorPhoto == null) {
        break missingId;
      }

      id = R.id.timeTv;
      TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      // The cast runs only after every lookup succeeds, and it throws ClassCastException for any
      // other root type.
      return new AppAdapterAssistantTypeTwoBinding((LinearLayout) rootView, consultDescription,
          doctorChatImage, doctorPhoto, timeTv);
    }
    // getResourceName gives the package:type/entry form, so a tree lacking timeTv yields a message
    // ending in id/timeTv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
