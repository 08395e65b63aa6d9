/*
 * Holds typed references for the app_adapter_consult_details_c layout. Its fields match the
 * assistant type-two binding (consultDescription, doctorChatImage, doctorPhoto and timeTv under a
 * LinearLayout root), but it inflates a different layout, so the two classes are not
 * interchangeable. inflate builds the tree, and bind looks the views up in that order and
 * constructs the binding.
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

public final class AppAdapterConsultDetailsCBinding implements ViewBinding {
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

  public AppAdapterConsultDetailsCBinding(@NonNull LinearLayout rootView,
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
  public static AppAdapterConsultDetailsCBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppAdapterConsultDetailsCBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes LayoutParams. Attachment happens through addView below, so a true
    // flag with a null parent throws there.
    View root = inflater.inflate(R.layout.app_adapter_consult_details_c, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppAdapterConsultDetailsCBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id on the first failed lookup. Since doctorChatImage is checked second, its
    // absence is reported even when doctorPhoto or timeTv is also absent.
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

      // ClassCastException results if the root is not a LinearLayout, raised only after all four
      // views are found.
      return new AppAdapterConsultDetailsCBinding((LinearLayout) rootView, consultDescription,
          doctorChatImage, doctorPhoto, timeTv);
    }
    // The message carries the package:type/entry name from getResourceName rather than the raw int
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
