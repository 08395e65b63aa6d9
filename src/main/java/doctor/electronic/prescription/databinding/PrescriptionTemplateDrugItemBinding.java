/*
 * Gives typed, non-null access to the 8 child views of the prescription_template_drug_item layout,
 * whose root is a ConstraintLayout. inflate builds the tree and passes its root to bind, which
 * resolves each view by id in a fixed order and hands them to the constructor. bind throws on the
 * first id that has no match below the root. A binding holds final references to one tree only.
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

public final class PrescriptionTemplateDrugItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDelete;

  /**
   * Typed as plain View, so any view class under the line id satisfies the lookup, and no cast can
   * fail for it.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvDrugName;

  @NonNull
  public final TextView tvManufacturer;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvSpecification;

  @NonNull
  public final TextView tvUse;

  public PrescriptionTemplateDrugItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivDelete, @NonNull View line, @NonNull TextView tvCount,
      @NonNull TextView tvDrugName, @NonNull TextView tvManufacturer, @NonNull TextView tvRemark,
      @NonNull TextView tvSpecification, @NonNull TextView tvUse) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.line = line;
    this.tvCount = tvCount;
    this.tvDrugName = tvDrugName;
    this.tvManufacturer = tvManufacturer;
    this.tvRemark = tvRemark;
    this.tvSpecification = tvSpecification;
    this.tvUse = tvUse;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent, so the root's XML layout params are not applied until it is added
   * to a parent elsewhere.
   */
  @NonNull
  public static PrescriptionTemplateDrugItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is dereferenced to add the
   * root.
   */
  @NonNull
  public static PrescriptionTemplateDrugItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root gets layout params from it; attaching is done just below.
    View root = inflater.inflate(R.layout.prescription_template_drug_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout, or the cast before the return throws ClassCastException.
   * A child with the right id but another class throws ClassCastException at its assignment.
   */
  @NonNull
  public static PrescriptionTemplateDrugItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is declared outside so the failed lookup is still known after the break. For example, if
    // tv_manufacturer and tv_use are both absent, only tv_manufacturer is reported, since the
    // checks stop at the first miss.
    missingId: {
      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_drug_name;
      TextView tvDrugName = ViewBindings.findChildViewById(rootView, id);
      if (tvDrugName == null) {
        break missingId;
      }

      id = R.id.tv_manufacturer;
      TextView tvManufacturer = ViewBindings.findChildViewById(rootView, id);
      if (tvManufacturer == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tv_specification;
      TextView tvSpecification = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecification == null) {
        break missingId;
      }

      id = R.id.tv_use;
      TextView tvUse = ViewBindings.findChildViewById(rootView, id);
      if (tvUse == null) {
        break missingId;
      }

      // Reached only when all 8 lookups returned non-null.
      return new PrescriptionTemplateDrugItemBinding((ConstraintLayout) rootView, ivDelete, line,
          tvCount, tvDrugName, tvManufacturer, tvRemark, tvSpecification, tvUse);
    }
    // The message names the first missing id in full package:type/entry form, for example one
    // ending in id/tv_manufacturer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
