/*
 * Binds the prescription_drug_detail layout, whose root is a NestedScrollView, to four TextViews.
 * inflate creates the tree from the layout and passes it to bind. bind finds tv_drug_effect,
 * tv_drug_info, tv_drug_name and tv_drug_unit_info in that order and throws on the first one
 * absent, so a returned binding has all four views set.
 */
package doctor.electronic.prescription.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import doctor.electronic.prescription.R;

public final class PrescriptionDrugDetailBinding implements ViewBinding {
  /**
   * Root returned by getRoot; the four TextViews are all found inside it.
   */
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final TextView tvDrugEffect;

  @NonNull
  public final TextView tvDrugInfo;

  @NonNull
  public final TextView tvDrugName;

  @NonNull
  public final TextView tvDrugUnitInfo;

  public PrescriptionDrugDetailBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView tvDrugEffect, @NonNull TextView tvDrugInfo, @NonNull TextView tvDrugName,
      @NonNull TextView tvDrugUnitInfo) {
    this.rootView = rootView;
    this.tvDrugEffect = tvDrugEffect;
    this.tvDrugInfo = tvDrugInfo;
    this.tvDrugName = tvDrugName;
    this.tvDrugUnitInfo = tvDrugUnitInfo;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static PrescriptionDrugDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrescriptionDrugDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation even when parent is given. parent only supplies layout params,
    // and attachment waits for attachToParent.
    View root = inflater.inflate(R.layout.prescription_drug_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrescriptionDrugDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A lookup returning null ends the block at once, leaving later views unsearched and id set to
    // the one that failed.
    missingId: {
      id = R.id.tv_drug_effect;
      TextView tvDrugEffect = ViewBindings.findChildViewById(rootView, id);
      if (tvDrugEffect == null) {
        break missingId;
      }

      id = R.id.tv_drug_info;
      TextView tvDrugInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvDrugInfo == null) {
        break missingId;
      }

      id = R.id.tv_drug_name;
      TextView tvDrugName = ViewBindings.findChildViewById(rootView, id);
      if (tvDrugName == null) {
        break missingId;
      }

      id = R.id.tv_drug_unit_info;
      TextView tvDrugUnitInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvDrugUnitInfo == null) {
        break missingId;
      }

      // Casting rootView to NestedScrollView throws ClassCastException if the layout root is any
      // other type.
      return new PrescriptionDrugDetailBinding((NestedScrollView) rootView, tvDrugEffect, tvDrugInfo,
          tvDrugName, tvDrugUnitInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
