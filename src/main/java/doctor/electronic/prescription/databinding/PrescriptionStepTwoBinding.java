/*
 * Gives typed, non-null access to the 6 child views of the prescription_step_two layout, whose
 * root is a ConstraintLayout. inflate builds the tree and passes its root to bind, which looks up
 * each view by id in a fixed order. bind throws on the first id that has no match below the root.
 */
package doctor.electronic.prescription.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLTextView;

import doctor.electronic.prescription.R;

public final class PrescriptionStepTwoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clGotoUrl;

  /**
   * Held as AppCompatCheckBox, so its checked state is read through this field.
   */
  @NonNull
  public final AppCompatCheckBox ivProtocol;

  @NonNull
  public final BLTextView tvNext;

  @NonNull
  public final TextView tvTipTitle;

  @NonNull
  public final TextView tvTopTip;

  @NonNull
  public final TextView tvUrlTitle;

  public PrescriptionStepTwoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clGotoUrl, @NonNull AppCompatCheckBox ivProtocol,
      @NonNull BLTextView tvNext, @NonNull TextView tvTipTitle, @NonNull TextView tvTopTip,
      @NonNull TextView tvUrlTitle) {
    this.rootView = rootView;
    this.clGotoUrl = clGotoUrl;
    this.ivProtocol = ivProtocol;
    this.tvNext = tvNext;
    this.tvTipTitle = tvTipTitle;
    this.tvTopTip = tvTopTip;
    this.tvUrlTitle = tvUrlTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrescriptionStepTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is dereferenced to add the
   * root.
   */
  @NonNull
  public static PrescriptionStepTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only so the root gets layout params from it; the addView below attaches it,
    // so bind receives the same root either way.
    View root = inflater.inflate(R.layout.prescription_step_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout, or the cast before the return throws ClassCastException.
   */
  @NonNull
  public static PrescriptionStepTwoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // For example, if tv_top_tip is missing, the first four checks pass, and id holds
    // R.id.tv_top_tip when the break leaves the block.
    missingId: {
      id = R.id.cl_goto_url;
      ConstraintLayout clGotoUrl = ViewBindings.findChildViewById(rootView, id);
      if (clGotoUrl == null) {
        break missingId;
      }

      id = R.id.iv_protocol;
      AppCompatCheckBox ivProtocol = ViewBindings.findChildViewById(rootView, id);
      if (ivProtocol == null) {
        break missingId;
      }

      id = R.id.tv_next;
      BLTextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_tip_title;
      TextView tvTipTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTipTitle == null) {
        break missingId;
      }

      id = R.id.tv_top_tip;
      TextView tvTopTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTopTip == null) {
        break missingId;
      }

      id = R.id.tv_url_title;
      TextView tvUrlTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUrlTitle == null) {
        break missingId;
      }

      // Reached only when all 6 lookups returned non-null.
      return new PrescriptionStepTwoBinding((ConstraintLayout) rootView, clGotoUrl, ivProtocol,
          tvNext, tvTipTitle, tvTopTip, tvUrlTitle);
    }
    // The message carries the full package:type/entry name of the first missing id, so a renamed
    // or removed id fails at bind time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
