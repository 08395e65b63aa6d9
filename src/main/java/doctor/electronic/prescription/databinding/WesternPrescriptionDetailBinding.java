/*
 * Holds typed references to the twenty views of one layout under a LinearLayout root: a
 * LinearLayout, three ImageViews, two RecyclerViews and fourteen TextViews. inflate creates the
 * tree, and bind resolves every id in field order. bind returns a complete holder or throws for
 * the first missing view, and the public fields are the only way the views are exposed besides
 * getRoot.
 */
package doctor.electronic.prescription.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import doctor.electronic.prescription.R;

/** Typed references to the views of western_prescription_detail. */
public final class WesternPrescriptionDetailBinding implements ViewBinding {
    /**
     * The root returned by getRoot; it is private because callers reach it only through that
     * method.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * A LinearLayout nested inside the root, distinct from rootView itself.
     */
    @NonNull
    public final LinearLayout llStatus;

    @NonNull
    public final ImageView ivStatusIcon;

    @NonNull
    public final TextView tvPrescriptionId;

    @NonNull
    public final TextView tvPrescriptionDate;

    @NonNull
    public final TextView tvPeriodValidity;

    @NonNull
    public final TextView tvHospital;

    @NonNull
    public final TextView tvDepartment;

    @NonNull
    public final TextView tvPatientName;

    @NonNull
    public final TextView tvPatientSex;

    @NonNull
    public final TextView tvPatientAge;

    @NonNull
    public final TextView tvComplaint;

    /**
     * Two lists are held, rvSelDisease and rvDrug; no adapter or layout manager is attached to
     * them in this class.
     */
    @NonNull
    public final RecyclerView rvSelDisease;

    @NonNull
    public final RecyclerView rvDrug;

    @NonNull
    public final TextView tvAdviceTip;

    @NonNull
    public final TextView tvAdvice;

    /**
     * ivDoctorName is typed as an ImageView, so it takes a drawable or bitmap rather than text.
     */
    @NonNull
    public final ImageView ivDoctorName;

    @NonNull
    public final TextView tvCheckerName;

    @NonNull
    public final ImageView ivCheckerName;

    @NonNull
    public final TextView tvCheckPre;

    @NonNull
    public final TextView tvSetTemplate;

    /**
     * Private: holders are made only by bind after every view has been found, so no field is ever
     * null.
     */
    private WesternPrescriptionDetailBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llStatus, @NonNull ImageView ivStatusIcon, @NonNull TextView tvPrescriptionId, @NonNull TextView tvPrescriptionDate, @NonNull TextView tvPeriodValidity, @NonNull TextView tvHospital, @NonNull TextView tvDepartment, @NonNull TextView tvPatientName, @NonNull TextView tvPatientSex, @NonNull TextView tvPatientAge, @NonNull TextView tvComplaint, @NonNull RecyclerView rvSelDisease, @NonNull RecyclerView rvDrug, @NonNull TextView tvAdviceTip, @NonNull TextView tvAdvice, @NonNull ImageView ivDoctorName, @NonNull TextView tvCheckerName, @NonNull ImageView ivCheckerName, @NonNull TextView tvCheckPre, @NonNull TextView tvSetTemplate) {
        this.rootView = rootView;
        this.llStatus = llStatus;
        this.ivStatusIcon = ivStatusIcon;
        this.tvPrescriptionId = tvPrescriptionId;
        this.tvPrescriptionDate = tvPrescriptionDate;
        this.tvPeriodValidity = tvPeriodValidity;
        this.tvHospital = tvHospital;
        this.tvDepartment = tvDepartment;
        this.tvPatientName = tvPatientName;
        this.tvPatientSex = tvPatientSex;
        this.tvPatientAge = tvPatientAge;
        this.tvComplaint = tvComplaint;
        this.rvSelDisease = rvSelDisease;
        this.rvDrug = rvDrug;
        this.tvAdviceTip = tvAdviceTip;
        this.tvAdvice = tvAdvice;
        this.ivDoctorName = ivDoctorName;
        this.tvCheckerName = tvCheckerName;
        this.ivCheckerName = ivCheckerName;
        this.tvCheckPre = tvCheckPre;
        this.tvSetTemplate = tvSetTemplate;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the same LinearLayout that bind received as rootView.
        return rootView;
    }

    @NonNull
    public static WesternPrescriptionDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attach, so the root gets no container layout
        // parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WesternPrescriptionDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attach false lets the inflater read the root's layout attributes
        // against the parent while still returning the root itself.
        View root = inflater.inflate(R.layout.western_prescription_detail, parent, false);
        if (attachToParent) {
            // The view is attached by hand after inflation; a null parent with attachToParent true
            // throws a NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WesternPrescriptionDetailBinding bind(@NonNull View rootView) {
        // The last id tried; it is read only by the throw after the block.
        int id;
        // Twenty lookups run in field order, and each breaks out on null, so the first absent id
        // is reported even if later ones are absent too.
        missingId:
        {
            id = R.id.ll_status;
            // findChildViewById walks the children of rootView and returns the first descendant
            // with this id, or null.
            LinearLayout llStatus = ViewBindings.findChildViewById(rootView, id);
            if (llStatus == null) {
                break missingId;
            }
            id = R.id.iv_status_icon;
            ImageView ivStatusIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivStatusIcon == null) {
                break missingId;
            }
            id = R.id.tv_prescription_id;
            TextView tvPrescriptionId = ViewBindings.findChildViewById(rootView, id);
            if (tvPrescriptionId == null) {
                break missingId;
            }
            id = R.id.tv_prescription_date;
            TextView tvPrescriptionDate = ViewBindings.findChildViewById(rootView, id);
            if (tvPrescriptionDate == null) {
                break missingId;
            }
            id = R.id.tv_period_validity;
            TextView tvPeriodValidity = ViewBindings.findChildViewById(rootView, id);
            if (tvPeriodValidity == null) {
                break missingId;
            }
            id = R.id.tv_hospital;
            TextView tvHospital = ViewBindings.findChildViewById(rootView, id);
            if (tvHospital == null) {
                break missingId;
            }
            id = R.id.tv_department;
            TextView tvDepartment = ViewBindings.findChildViewById(rootView, id);
            if (tvDepartment == null) {
                break missingId;
            }
            id = R.id.tv_patient_name;
            // The patient views are looked up one after another like the rest; a layout that drops
            // one of them fails here rather than later, when the views are used.
            TextView tvPatientName = ViewBindings.findChildViewById(rootView, id);
            if (tvPatientName == null) {
                break missingId;
            }
            id = R.id.tv_patient_sex;
            TextView tvPatientSex = ViewBindings.findChildViewById(rootView, id);
            if (tvPatientSex == null) {
                break missingId;
            }
            id = R.id.tv_patient_age;
            TextView tvPatientAge = ViewBindings.findChildViewById(rootView, id);
            if (tvPatientAge == null) {
                break missingId;
            }
            id = R.id.tv_complaint;
            TextView tvComplaint = ViewBindings.findChildViewById(rootView, id);
            if (tvComplaint == null) {
                break missingId;
            }
            id = R.id.rv_sel_disease;
            RecyclerView rvSelDisease = ViewBindings.findChildViewById(rootView, id);
            if (rvSelDisease == null) {
                break missingId;
            }
            id = R.id.rv_drug;
            RecyclerView rvDrug = ViewBindings.findChildViewById(rootView, id);
            if (rvDrug == null) {
                break missingId;
            }
            id = R.id.tv_advice_tip;
            TextView tvAdviceTip = ViewBindings.findChildViewById(rootView, id);
            if (tvAdviceTip == null) {
                break missingId;
            }
            id = R.id.tv_advice;
            TextView tvAdvice = ViewBindings.findChildViewById(rootView, id);
            if (tvAdvice == null) {
                break missingId;
            }
            // The id is resolved as an ImageView through the generic return type; a view of a
            // different class under this id throws a ClassCastException on assignment.
            id = R.id.iv_doctor_name;
            ImageView ivDoctorName = ViewBindings.findChildViewById(rootView, id);
            if (ivDoctorName == null) {
                break missingId;
            }
            id = R.id.tv_checker_name;
            TextView tvCheckerName = ViewBindings.findChildViewById(rootView, id);
            if (tvCheckerName == null) {
                break missingId;
            }
            id = R.id.iv_checker_name;
            ImageView ivCheckerName = ViewBindings.findChildViewById(rootView, id);
            if (ivCheckerName == null) {
                break missingId;
            }
            id = R.id.tv_check_pre;
            TextView tvCheckPre = ViewBindings.findChildViewById(rootView, id);
            if (tvCheckPre == null) {
                break missingId;
            }
            // This is the last lookup: reaching the return below means all twenty views were
            // found.
            id = R.id.tv_set_template;
            TextView tvSetTemplate = ViewBindings.findChildViewById(rootView, id);
            if (tvSetTemplate == null) {
                break missingId;
            }
            // The arguments follow the constructor's parameter order exactly; the cast assumes the
            // layout root is a LinearLayout.
            return new WesternPrescriptionDetailBinding((LinearLayout) rootView, llStatus, ivStatusIcon, tvPrescriptionId, tvPrescriptionDate, tvPeriodValidity, tvHospital, tvDepartment, tvPatientName, tvPatientSex, tvPatientAge, tvComplaint, rvSelDisease, rvDrug, tvAdviceTip, tvAdvice, ivDoctorName, tvCheckerName, ivCheckerName, tvCheckPre, tvSetTemplate);
        }
        // For example, a layout missing tv_advice passes fourteen lookups, fails on the fifteenth
        // with id holding R.id.tv_advice, and the message reports the full resource name ending in
        // id/tv_advice.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
