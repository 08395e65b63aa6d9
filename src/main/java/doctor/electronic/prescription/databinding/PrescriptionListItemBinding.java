/*
 * Binds the prescription_list_item layout, whose root is a LinearLayoutCompat, to six TextView
 * fields so callers can set text without repeated id lookups. inflate builds the view tree, adds
 * it to a parent if asked, and passes it to bind. bind resolves every child id in a fixed order
 * and either returns a fully populated instance or throws, naming the first id it could not find.
 * All fields are final and set once in the constructor.
 */
package doctor.electronic.prescription.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import doctor.electronic.prescription.R;

public final class PrescriptionListItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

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

  /**
   * Takes views that are already resolved and checks none of them, so direct callers must supply
   * non-null views themselves; bind only reaches this after every lookup succeeded.
   */
  public PrescriptionListItemBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView tvCount, @NonNull TextView tvDrugName, @NonNull TextView tvManufacturer,
      @NonNull TextView tvRemark, @NonNull TextView tvSpecification, @NonNull TextView tvUse) {
    this.rootView = rootView;
    this.tvCount = tvCount;
    this.tvDrugName = tvDrugName;
    this.tvManufacturer = tvManufacturer;
    this.tvRemark = tvRemark;
    this.tvSpecification = tvSpecification;
    this.tvUse = tvUse;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static PrescriptionListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree with no parent, so the root gets no parent layout params until it is
    // added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrescriptionListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.prescription_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrescriptionListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_count;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // null instead of throwing when the id is absent.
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

      // The cast throws ClassCastException if the root of the view passed to bind is not a
      // LinearLayoutCompat.
      return new PrescriptionListItemBinding((LinearLayoutCompat) rootView, tvCount, tvDrugName,
          tvManufacturer, tvRemark, tvSpecification, tvUse);
    }
    // Reached only after a break; getResourceName turns the numeric id into its resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
