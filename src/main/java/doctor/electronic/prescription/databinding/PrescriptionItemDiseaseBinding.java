/*
 * Binds a row layout holding a selection image and a disease name text under a LinearLayout root.
 * bind resolves iv_sel and then tv_disease and builds the binding. It throws with the resource
 * name of whichever id it first finds missing.
 */
package doctor.electronic.prescription.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import doctor.electronic.prescription.R;

public final class PrescriptionItemDiseaseBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Declared as AppCompatImageView, so the view found by the generic lookup must be that type or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatImageView ivSel;

  @NonNull
  public final TextView tvDisease;

  /**
   * Stores both views as given, without validation.
   */
  public PrescriptionItemDiseaseBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivSel, @NonNull TextView tvDisease) {
    this.rootView = rootView;
    this.ivSel = ivSel;
    this.tvDisease = tvDisease;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrescriptionItemDiseaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrescriptionItemDiseaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the layout itself; an attachToParent of true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.prescription_item_disease, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrescriptionItemDiseaseBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // If iv_sel is absent, tv_disease is not looked up and the message names iv_sel.
    missingId: {
      id = R.id.iv_sel;
      AppCompatImageView ivSel = ViewBindings.findChildViewById(rootView, id);
      if (ivSel == null) {
        break missingId;
      }

      id = R.id.tv_disease;
      TextView tvDisease = ViewBindings.findChildViewById(rootView, id);
      if (tvDisease == null) {
        break missingId;
      }

      return new PrescriptionItemDiseaseBinding((LinearLayout) rootView, ivSel, tvDisease);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
