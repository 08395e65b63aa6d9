/*
 * Gives typed, non-null access to the views of the prescription_step_three layout, whose root is a
 * ConstraintLayout. inflate builds the tree and hands its root to bind, or callers can call bind
 * directly. bind resolves 11 child views by id in a fixed order and passes them to the
 * constructor. It throws on the first id that is not found below the root.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLTextView;

import doctor.electronic.prescription.R;

public final class PrescriptionStepThreeBinding implements ViewBinding {
  /**
   * This is the object bind received, cast to ConstraintLayout; getRoot returns it unchanged.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clImg;

  /**
   * Held as AppCompatCheckBox, so its checked state can be read and set through this field.
   */
  @NonNull
  public final AppCompatCheckBox ivProtocol;

  @NonNull
  public final RecyclerView rvCaImg;

  @NonNull
  public final TextView tvCaExample;

  @NonNull
  public final TextView tvCaTip;

  @NonNull
  public final TextView tvCaTitle;

  @NonNull
  public final BLTextView tvCapture;

  @NonNull
  public final BLTextView tvDownload;

  @NonNull
  public final BLTextView tvNext;

  @NonNull
  public final TextView tvProtocol;

  @NonNull
  public final TextView tvTip;

  public PrescriptionStepThreeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clImg, @NonNull AppCompatCheckBox ivProtocol,
      @NonNull RecyclerView rvCaImg, @NonNull TextView tvCaExample, @NonNull TextView tvCaTip,
      @NonNull TextView tvCaTitle, @NonNull BLTextView tvCapture, @NonNull BLTextView tvDownload,
      @NonNull BLTextView tvNext, @NonNull TextView tvProtocol, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.clImg = clImg;
    this.ivProtocol = ivProtocol;
    this.rvCaImg = rvCaImg;
    this.tvCaExample = tvCaExample;
    this.tvCaTip = tvCaTip;
    this.tvCaTitle = tvCaTitle;
    this.tvCapture = tvCapture;
    this.tvDownload = tvDownload;
    this.tvNext = tvNext;
    this.tvProtocol = tvProtocol;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrescriptionStepThreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is dereferenced to add the
   * root.
   */
  @NonNull
  public static PrescriptionStepThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root layout params built from parent without attaching
    // it; the addView below does the attaching, so bind runs on the same root either way.
    View root = inflater.inflate(R.layout.prescription_step_three, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout, or the cast before the return throws ClassCastException.
   * A child found under an id with a class other than the declared one also throws
   * ClassCastException at its assignment.
   */
  @NonNull
  public static PrescriptionStepThreeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id stays in scope after the break so the message can name the lookup that failed. For
    // example, if tv_ca_tip is absent, the checks for cl_img, iv_protocol, rv_ca_img and
    // tv_ca_example pass, and id holds R.id.tv_ca_tip.
    missingId: {
      id = R.id.cl_img;
      ConstraintLayout clImg = ViewBindings.findChildViewById(rootView, id);
      if (clImg == null) {
        break missingId;
      }

      id = R.id.iv_protocol;
      AppCompatCheckBox ivProtocol = ViewBindings.findChildViewById(rootView, id);
      if (ivProtocol == null) {
        break missingId;
      }

      id = R.id.rv_ca_img;
      RecyclerView rvCaImg = ViewBindings.findChildViewById(rootView, id);
      if (rvCaImg == null) {
        break missingId;
      }

      id = R.id.tv_ca_example;
      TextView tvCaExample = ViewBindings.findChildViewById(rootView, id);
      if (tvCaExample == null) {
        break missingId;
      }

      id = R.id.tv_ca_tip;
      TextView tvCaTip = ViewBindings.findChildViewById(rootView, id);
      if (tvCaTip == null) {
        break missingId;
      }

      id = R.id.tv_ca_title;
      TextView tvCaTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCaTitle == null) {
        break missingId;
      }

      id = R.id.tv_capture;
      BLTextView tvCapture = ViewBindings.findChildViewById(rootView, id);
      if (tvCapture == null) {
        break missingId;
      }

      id = R.id.tv_download;
      BLTextView tvDownload = ViewBindings.findChildViewById(rootView, id);
      if (tvDownload == null) {
        break missingId;
      }

      id = R.id.tv_next;
      BLTextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_protocol;
      TextView tvProtocol = ViewBindings.findChildViewById(rootView, id);
      if (tvProtocol == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // Reached only when all 11 lookups returned non-null.
      return new PrescriptionStepThreeBinding((ConstraintLayout) rootView, clImg, ivProtocol,
          rvCaImg, tvCaExample, tvCaTip, tvCaTitle, tvCapture, tvDownload, tvNext, tvProtocol,
          tvTip);
    }
    // getResourceName yields the package:type/entry form, for example one ending in id/tv_ca_tip.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
