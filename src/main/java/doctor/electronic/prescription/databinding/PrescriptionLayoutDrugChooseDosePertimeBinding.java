/*
 * Holds typed references to the LinearLayout root and three children of the
 * prescription_layout_drug_choose_dose_pertime layout: an AppCompatEditText, a RecyclerView and a
 * TextView. Callers either inflate the layout through an inflate overload or hand an existing view
 * tree to bind. Both routes end in bind, which looks up each child by id and builds the instance,
 * or throws if any child is absent.
 */
package doctor.electronic.prescription.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import doctor.electronic.prescription.R;

public final class PrescriptionLayoutDrugChooseDosePertimeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatEditText etPerNum;

  @NonNull
  public final RecyclerView rvUnit;

  @NonNull
  public final TextView tvEnsure;

  public PrescriptionLayoutDrugChooseDosePertimeBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatEditText etPerNum, @NonNull RecyclerView rvUnit,
      @NonNull TextView tvEnsure) {
    this.rootView = rootView;
    this.etPerNum = etPerNum;
    this.rvUnit = rvUnit;
    this.tvEnsure = tvEnsure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrescriptionLayoutDrugChooseDosePertimeBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrescriptionLayoutDrugChooseDosePertimeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the root, but parent still sets the root's
    // layout params. Attaching happens below only when asked, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.prescription_layout_drug_choose_dose_pertime, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrescriptionLayoutDrugChooseDosePertimeBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump straight to the error path with id still
    // holding the id that was not found; if rv_unit is absent, id is R.id.rv_unit and the message
    // names that resource.
    missingId: {
      id = R.id.et_per_num;
      AppCompatEditText etPerNum = ViewBindings.findChildViewById(rootView, id);
      if (etPerNum == null) {
        break missingId;
      }

      id = R.id.rv_unit;
      RecyclerView rvUnit = ViewBindings.findChildViewById(rootView, id);
      if (rvUnit == null) {
        break missingId;
      }

      id = R.id.tv_ensure;
      TextView tvEnsure = ViewBindings.findChildViewById(rootView, id);
      if (tvEnsure == null) {
        break missingId;
      }

      return new PrescriptionLayoutDrugChooseDosePertimeBinding((LinearLayout) rootView, etPerNum,
          rvUnit, tvEnsure);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
