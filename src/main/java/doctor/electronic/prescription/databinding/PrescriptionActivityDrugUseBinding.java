/*
 * Turns the drug-use layout into one object whose final fields point at its 21 required child
 * views, so callers read widgets directly instead of searching the tree. Both inflate overloads
 * end in bind, which may also be called on a tree inflated elsewhere. bind looks each child up by
 * resource id in a fixed order and stops at the first one not found, throwing a
 * NullPointerException that names it. The constructor runs only after every lookup succeeds.
 * getRoot then returns the NestedScrollView at the top of the tree.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import doctor.electronic.prescription.R;

/**
 * Each field is final and assigned once, so a binding stays tied to the one view tree it was built
 * from; a newly inflated layout needs a new binding rather than reassigned views.
 */
public final class PrescriptionActivityDrugUseBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final AppCompatEditText etDay;

  @NonNull
  public final AppCompatEditText etNote;

  @NonNull
  public final AppCompatEditText etNum;

  @NonNull
  public final View lineVLeft;

  @NonNull
  public final View lineVRight;

  @NonNull
  public final LinearLayout llNum;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvChooseFrequency;

  @NonNull
  public final TextView tvChoosePerNum;

  @NonNull
  public final TextView tvDayAdd;

  @NonNull
  public final TextView tvDayReduce;

  @NonNull
  public final TextView tvDayTip;

  @NonNull
  public final TextView tvDosage;

  @NonNull
  public final TextView tvEnsure;

  @NonNull
  public final TextView tvFrequency;

  @NonNull
  public final TextView tvMedicationMode;

  @NonNull
  public final TextView tvMedicationModeTitle;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNumReduce;

  @NonNull
  public final TextView tvSpecification;

  @NonNull
  public final TextView tvUse;

  /**
   * Stores each reference as given, with no lookup or null check of its own; bind is what
   * guarantees all of them were found before calling this.
   */
  public PrescriptionActivityDrugUseBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatEditText etDay, @NonNull AppCompatEditText etNote,
      @NonNull AppCompatEditText etNum, @NonNull View lineVLeft, @NonNull View lineVRight,
      @NonNull LinearLayout llNum, @NonNull TextView tvAdd, @NonNull TextView tvChooseFrequency,
      @NonNull TextView tvChoosePerNum, @NonNull TextView tvDayAdd, @NonNull TextView tvDayReduce,
      @NonNull TextView tvDayTip, @NonNull TextView tvDosage, @NonNull TextView tvEnsure,
      @NonNull TextView tvFrequency, @NonNull TextView tvMedicationMode,
      @NonNull TextView tvMedicationModeTitle, @NonNull TextView tvName,
      @NonNull TextView tvNumReduce, @NonNull TextView tvSpecification, @NonNull TextView tvUse) {
    this.rootView = rootView;
    this.etDay = etDay;
    this.etNote = etNote;
    this.etNum = etNum;
    this.lineVLeft = lineVLeft;
    this.lineVRight = lineVRight;
    this.llNum = llNum;
    this.tvAdd = tvAdd;
    this.tvChooseFrequency = tvChooseFrequency;
    this.tvChoosePerNum = tvChoosePerNum;
    this.tvDayAdd = tvDayAdd;
    this.tvDayReduce = tvDayReduce;
    this.tvDayTip = tvDayTip;
    this.tvDosage = tvDosage;
    this.tvEnsure = tvEnsure;
    this.tvFrequency = tvFrequency;
    this.tvMedicationMode = tvMedicationMode;
    this.tvMedicationModeTitle = tvMedicationModeTitle;
    this.tvName = tvName;
    this.tvNumReduce = tvNumReduce;
    this.tvSpecification = tvSpecification;
    this.tvUse = tvUse;
  }

  /**
   * Narrows the View return type of ViewBinding.getRoot to NestedScrollView, so callers get the
   * scroll container without a cast.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attaching; with a null parent the
   * inflater builds no LayoutParams for the root, so its layout_ attributes from the XML are
   * ignored.
   */
  @NonNull
  public static PrescriptionActivityDrugUseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrescriptionActivityDrugUseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, so it returns the layout root itself rather than
    // parent, which is what bind needs; a non-null parent still supplies LayoutParams for that
    // root.
    View root = inflater.inflate(R.layout.prescription_activity_drug_use, parent, false);
    // Attaching is done here by hand, so attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrescriptionActivityDrugUseBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with id holding its resource id.
    int id;
    missingId: {
      // Lookup order fixes which id is reported: with both et_day and tv_use absent, the search
      // stops here at et_day and tv_use is never checked.
      id = R.id.et_day;
      AppCompatEditText etDay = ViewBindings.findChildViewById(rootView, id);
      if (etDay == null) {
        break missingId;
      }

      id = R.id.et_note;
      AppCompatEditText etNote = ViewBindings.findChildViewById(rootView, id);
      if (etNote == null) {
        break missingId;
      }

      id = R.id.et_num;
      AppCompatEditText etNum = ViewBindings.findChildViewById(rootView, id);
      if (etNum == null) {
        break missingId;
      }

      id = R.id.lineV_left;
      View lineVLeft = ViewBindings.findChildViewById(rootView, id);
      if (lineVLeft == null) {
        break missingId;
      }

      id = R.id.lineV_right;
      View lineVRight = ViewBindings.findChildViewById(rootView, id);
      if (lineVRight == null) {
        break missingId;
      }

      id = R.id.ll_num;
      LinearLayout llNum = ViewBindings.findChildViewById(rootView, id);
      if (llNum == null) {
        break missingId;
      }

      id = R.id.tv_add;
      TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tv_choose_frequency;
      TextView tvChooseFrequency = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseFrequency == null) {
        break missingId;
      }

      id = R.id.tv_choose_per_num;
      TextView tvChoosePerNum = ViewBindings.findChildViewById(rootView, id);
      if (tvChoosePerNum == null) {
        break missingId;
      }

      id = R.id.tv_day_add;
      TextView tvDayAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvDayAdd == null) {
        break missingId;
      }

      id = R.id.tv_day_reduce;
      TextView tvDayReduce = ViewBindings.findChildViewById(rootView, id);
      if (tvDayReduce == null) {
        break missingId;
      }

      id = R.id.tv_day_tip;
      TextView tvDayTip = ViewBindings.findChildViewById(rootView, id);
      if (tvDayTip == null) {
        break missingId;
      }

      id = R.id.tv_dosage;
      TextView tvDosage = ViewBindings.findChildViewById(rootView, id);
      if (tvDosage == null) {
        break missingId;
      }

      id = R.id.tv_ensure;
      TextView tvEnsure = ViewBindings.findChildViewById(rootView, id);
      if (tvEnsure == null) {
        break missingId;
      }

      id = R.id.tv_frequency;
      TextView tvFrequency = ViewBindings.findChildViewById(rootView, id);
      if (tvFrequency == null) {
        break missingId;
      }

      id = R.id.tv_medication_mode;
      TextView tvMedicationMode = ViewBindings.findChildViewById(rootView, id);
      if (tvMedicationMode == null) {
        break missingId;
      }

      id = R.id.tv_medication_mode_title;
      TextView tvMedicationModeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMedicationModeTitle == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_num_reduce;
      TextView tvNumReduce = ViewBindings.findChildViewById(rootView, id);
      if (tvNumReduce == null) {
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

      // Reached only after all 21 lookups returned non-null; the cast expects the given root to be
      // the NestedScrollView itself, and any other root type throws ClassCastException here even
      // though every child was found.
      return new PrescriptionActivityDrugUseBinding((NestedScrollView) rootView, etDay, etNote,
          etNum, lineVLeft, lineVRight, llNum, tvAdd, tvChooseFrequency, tvChoosePerNum, tvDayAdd,
          tvDayReduce, tvDayTip, tvDosage, tvEnsure, tvFrequency, tvMedicationMode,
          tvMedicationModeTitle, tvName, tvNumReduce, tvSpecification, tvUse);
    }
    // getResourceName expands the missing view's numeric id into its full package:type/entry name,
    // which is what the exception message shows.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
