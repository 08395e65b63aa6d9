/*
 * Gives typed access to the prescription_dialog_certi_manage layout, a LinearLayout root holding
 * nine TextViews. The inflate overloads produce the view tree and delegate to bind. bind looks
 * each TextView up by id in alphabetical field order, from tv_cancel to tv_update_certi, and
 * creates the binding only when every one is present. The instance is immutable: each field is
 * final and set once in the constructor, and getRoot returns the same LinearLayout that bind was
 * given.
 */
package doctor.electronic.prescription.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import doctor.electronic.prescription.R;

public final class PrescriptionDialogCertiManageBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvChangeSignature;

  @NonNull
  public final TextView tvClosePrescription;

  @NonNull
  public final TextView tvDeleteCerti;

  @NonNull
  public final TextView tvLookCerti;

  @NonNull
  public final TextView tvNoPass;

  @NonNull
  public final TextView tvResetPass;

  @NonNull
  public final TextView tvTurnOff;

  @NonNull
  public final TextView tvUpdateCerti;

  /**
   * Takes the root first and then the nine TextViews in the same order bind finds them. It does no
   * checks of its own, so a caller using it directly must supply non-null views.
   */
  public PrescriptionDialogCertiManageBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCancel, @NonNull TextView tvChangeSignature,
      @NonNull TextView tvClosePrescription, @NonNull TextView tvDeleteCerti,
      @NonNull TextView tvLookCerti, @NonNull TextView tvNoPass, @NonNull TextView tvResetPass,
      @NonNull TextView tvTurnOff, @NonNull TextView tvUpdateCerti) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvChangeSignature = tvChangeSignature;
    this.tvClosePrescription = tvClosePrescription;
    this.tvDeleteCerti = tvDeleteCerti;
    this.tvLookCerti = tvLookCerti;
    this.tvNoPass = tvNoPass;
    this.tvResetPass = tvResetPass;
    this.tvTurnOff = tvTurnOff;
    this.tvUpdateCerti = tvUpdateCerti;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrescriptionDialogCertiManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrescriptionDialogCertiManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, provides layout params during inflation. The root is attached only through
    // addView below, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.prescription_dialog_certi_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrescriptionDialogCertiManageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With nine lookups in a row, the labeled break lets any failure jump straight past the
    // constructor call. id then holds the id of the first TextView that was not found.
    missingId: {
      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_change_signature;
      TextView tvChangeSignature = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeSignature == null) {
        break missingId;
      }

      id = R.id.tv_close_prescription;
      TextView tvClosePrescription = ViewBindings.findChildViewById(rootView, id);
      if (tvClosePrescription == null) {
        break missingId;
      }

      id = R.id.tv_delete_certi;
      TextView tvDeleteCerti = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteCerti == null) {
        break missingId;
      }

      id = R.id.tv_look_certi;
      TextView tvLookCerti = ViewBindings.findChildViewById(rootView, id);
      if (tvLookCerti == null) {
        break missingId;
      }

      id = R.id.tv_no_pass;
      TextView tvNoPass = ViewBindings.findChildViewById(rootView, id);
      if (tvNoPass == null) {
        break missingId;
      }

      id = R.id.tv_reset_pass;
      TextView tvResetPass = ViewBindings.findChildViewById(rootView, id);
      if (tvResetPass == null) {
        break missingId;
      }

      id = R.id.tv_turn_off;
      TextView tvTurnOff = ViewBindings.findChildViewById(rootView, id);
      if (tvTurnOff == null) {
        break missingId;
      }

      id = R.id.tv_update_certi;
      TextView tvUpdateCerti = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateCerti == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only after all nine lookups, so a wrong root type
      // surfaces as ClassCastException rather than as a missing-view error.
      return new PrescriptionDialogCertiManageBinding((LinearLayout) rootView, tvCancel,
          tvChangeSignature, tvClosePrescription, tvDeleteCerti, tvLookCerti, tvNoPass, tvResetPass,
          tvTurnOff, tvUpdateCerti);
    }
    // Builds the message from the resource name of id, for example the tv_turn_off entry if that
    // view is the first one absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
