/*
 * Holds the single ImageView of the mine_doctor_assistant_img_item layout, with a
 * LinearLayoutCompat as the root. inflate builds the view tree and forwards it to bind, which
 * throws NullPointerException naming iv_img if that child is absent and otherwise wraps it;
 * getRoot hands back the root.
 */
package com.brivonex.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivonex.mine.R;

public final class MineDoctorAssistantImgItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView ivImg;

  public MineDoctorAssistantImgItemBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageView ivImg) {
    this.rootView = rootView;
    this.ivImg = ivImg;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static MineDoctorAssistantImgItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineDoctorAssistantImgItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so bind runs first; when attachToParent is true the parent must
    // be non-null for addView.
    View root = inflater.inflate(R.layout.mine_doctor_assistant_img_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineDoctorAssistantImgItemBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.iv_img;
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      // A root of any type other than LinearLayoutCompat fails here with ClassCastException.
      return new MineDoctorAssistantImgItemBinding((LinearLayoutCompat) rootView, ivImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
