/*
 * Binds the app_adapter_consult_details_b layout: a LinearLayout root holding consultDescription,
 * patientChatImage, patientPhoto and timeTv. inflate builds the tree, and bind resolves those four
 * views in that order, returning a binding only when all exist.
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

public final class AppAdapterConsultDetailsBBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView consultDescription;

  @NonNull
  public final GridViewInScrollView patientChatImage;

  @NonNull
  public final CircleImageView patientPhoto;

  @NonNull
  public final TextView timeTv;

  public AppAdapterConsultDetailsBBinding(@NonNull LinearLayout rootView,
      @NonNull TextView consultDescription, @NonNull GridViewInScrollView patientChatImage,
      @NonNull CircleImageView patientPhoto, @NonNull TextView timeTv) {
    this.rootView = rootView;
    this.consultDescription = consultDescription;
    this.patientChatImage = patientChatImage;
    this.patientPhoto = patientPhoto;
    this.timeTv = timeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppAdapterConsultDetailsBBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflater drops the root's own layout attributes instead of
    // turning them into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppAdapterConsultDetailsBBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false yields LayoutParams of the parent's type without attaching.
    // addView then attaches, which needs a non-null parent.
    View root = inflater.inflate(R.layout.app_adapter_consult_details_b, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppAdapterConsultDetailsBBinding bind(@NonNull View rootView) {
    int id;
    // Each null check breaks out with id already set to the view just tried, so the code after the
    // block can name it.
    missingId: {
      id = R.id.consultDescription;
      TextView consultDescription = ViewBindings.findChildViewById(rootView, id);
      if (consultDescription == null) {
        break missingId;
      }

      id = R.id.patientChatImage;
      GridViewInScrollView patientChatImage = ViewBindings.findChildViewById(rootView, id);
      if (patientChatImage == null) {
        break missingId;
      }

      id = R.id.patientPhoto;
      CircleImageView patientPhoto = ViewBindings.findChildViewById(rootView, id);
      if (patientPhoto == null) {
        break missingId;
      }

      id = R.id.timeTv;
      TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout, after every
      // lookup has passed.
      return new AppAdapterConsultDetailsBBinding((LinearLayout) rootView, consultDescription,
          patientChatImage, patientPhoto, timeTv);
    }
    // getResourceName gives package:type/entry, for example a message ending in
    // id/patientChatImage when that grid is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
