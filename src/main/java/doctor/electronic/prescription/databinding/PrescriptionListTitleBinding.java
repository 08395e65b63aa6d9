/*
 * Wraps the prescription_list_title layout, exposing its LinearLayoutCompat root and two ImageView
 * children, ivSetting and ivTemplate. Both inflate overloads delegate to bind, which finds
 * ivSetting, then ivTemplate, by id. It returns a binding only if both exist and otherwise throws
 * with the missing resource name.
 */
package doctor.electronic.prescription.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import doctor.electronic.prescription.R;

public final class PrescriptionListTitleBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final ImageView ivTemplate;

  public PrescriptionListTitleBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageView ivSetting, @NonNull ImageView ivTemplate) {
    this.rootView = rootView;
    this.ivSetting = ivSetting;
    this.ivTemplate = ivTemplate;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static PrescriptionListTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrescriptionListTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the check below rather than the inflater, and parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.prescription_list_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrescriptionListTitleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_setting;
      ImageView ivSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.iv_template;
      ImageView ivTemplate = ViewBindings.findChildViewById(rootView, id);
      if (ivTemplate == null) {
        break missingId;
      }

      // Reached only when both images were found; rootView must be a LinearLayoutCompat or the
      // cast throws ClassCastException.
      return new PrescriptionListTitleBinding((LinearLayoutCompat) rootView, ivSetting, ivTemplate);
    }
    // id still holds whichever lookup failed, for example R.id.iv_template when only that view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
