/*
 * Binds a patient message row: a LinearLayout root holding the patient avatar, a RecyclerView for
 * images and a text view. Callers build it with inflate, which forwards to bind, or with bind on a
 * root they already hold. bind finds the three children in a fixed order and throws on the first
 * absent one. This way a binding is never returned with a missing field.
 */
package doctor.patient.arrival.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import doctor.patient.arrival.R;

public final class ArrivalItemChatPatientBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivPatientAvatar;

  @NonNull
  public final RecyclerView rvImgPatient;

  @NonNull
  public final TextView tvPatientText;

  public ArrivalItemChatPatientBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivPatientAvatar, @NonNull RecyclerView rvImgPatient,
      @NonNull TextView tvPatientText) {
    this.rootView = rootView;
    this.ivPatientAvatar = ivPatientAvatar;
    this.rvImgPatient = rvImgPatient;
    this.tvPatientText = tvPatientText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArrivalItemChatPatientBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArrivalItemChatPatientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false the row is built but not added, which lets a list adapter attach
    // it itself.
    View root = inflater.inflate(R.layout.arrival_item_chat_patient, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArrivalItemChatPatientBinding bind(@NonNull View rootView) {
    int id;
    // Order of checks is iv_patient_avatar, rv_img_patient, tv_patient_text; a null result breaks
    // out with id still on the failing view.
    missingId: {
      id = R.id.iv_patient_avatar;
      ImageView ivPatientAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivPatientAvatar == null) {
        break missingId;
      }

      id = R.id.rv_img_patient;
      // Only the RecyclerView reference is captured; configuring it is left to the caller.
      RecyclerView rvImgPatient = ViewBindings.findChildViewById(rootView, id);
      if (rvImgPatient == null) {
        break missingId;
      }

      id = R.id.tv_patient_text;
      TextView tvPatientText = ViewBindings.findChildViewById(rootView, id);
      if (tvPatientText == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout with a different root type throws
      // ClassCastException here.
      return new ArrivalItemChatPatientBinding((LinearLayout) rootView, ivPatientAvatar,
          rvImgPatient, tvPatientText);
    }
    // The message reports only the first missing id, e.g. id/rv_img_patient when the avatar is
    // present but the image list is not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
