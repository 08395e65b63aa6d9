/*
 * Binds a drug row layout under a ConstraintLayout root: an image, name, description and price
 * texts, and a text for adding to a prescription. inflate delegates to bind, which resolves five
 * ids in a fixed order and builds the binding. If an id is missing, bind throws a
 * NullPointerException with the resource name of the first one missing.
 */
package doctor.electronic.prescription.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import doctor.electronic.prescription.R;

public final class PrescriptionItemDrugBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Looked up first, so an absent iv_img is reported before any text view is checked.
   */
  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final TextView tvAddPrescription;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrice;

  /**
   * Plain assignment of the six references; no check runs here, unlike in bind.
   */
  public PrescriptionItemDrugBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivImg,
      @NonNull TextView tvAddPrescription, @NonNull TextView tvDes, @NonNull TextView tvName,
      @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.ivImg = ivImg;
    this.tvAddPrescription = tvAddPrescription;
    this.tvDes = tvDes;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
  }

  /**
   * Narrows the interface's View return type to ConstraintLayout, matching the cast in bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrescriptionItemDrugBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrescriptionItemDrugBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach true would return the parent instead of the row. Attachment is
    // therefore done afterwards with addView, so bind still gets the row root.
    View root = inflater.inflate(R.layout.prescription_item_drug, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrescriptionItemDrugBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // The order is iv_img, tv_add_prescription, tv_des, tv_name, tv_price. A layout lacking tv_des
    // and tv_price reports tv_des.
    missingId: {
      id = R.id.iv_img;
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.tv_add_prescription;
      TextView tvAddPrescription = ViewBindings.findChildViewById(rootView, id);
      if (tvAddPrescription == null) {
        break missingId;
      }

      id = R.id.tv_des;
      TextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      return new PrescriptionItemDrugBinding((ConstraintLayout) rootView, ivImg, tvAddPrescription,
          tvDes, tvName, tvPrice);
    }
    // The message is built from the last id assigned before the break, which is the lookup that
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
