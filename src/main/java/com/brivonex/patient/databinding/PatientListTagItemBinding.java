/*
 * Binds the patient_list_tag_item layout, whose root is a BLLinearLayout holding one required text
 * view, tvContent. The inflate overloads create the layout and pass its root to bind, which either
 * builds the binding or throws with the missing ID's resource name.
 */
package com.brivonex.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLLinearLayout;
import com.brivonex.patient.R;

public final class PatientListTagItemBinding implements ViewBinding {
  @NonNull
  public final BLLinearLayout rootView;

  @NonNull
  public final TextView tvContent;

  public PatientListTagItemBinding(@NonNull BLLinearLayout rootView, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public BLLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PatientListTagItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PatientListTagItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent while passing false lets the inflater build layout params for it yet keeps
    // the root detached; attachToParent true then needs a non-null parent.
    View root = inflater.inflate(R.layout.patient_list_tag_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PatientListTagItemBinding bind(@NonNull View rootView) {
    int id;
    // id is set before the lookup, so if tvContent is absent, the code after this block can still
    // name it.
    missingId: {
      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a BLLinearLayout.
      return new PatientListTagItemBinding((BLLinearLayout) rootView, tvContent);
    }
    // Turns the numeric ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
