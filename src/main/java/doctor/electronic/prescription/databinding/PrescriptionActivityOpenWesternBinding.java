/*
 * Gives the open-western layout one object whose final fields point at its 24 required child
 * views, rooted at a FrameLayout. Both inflate overloads inflate the layout unattached, optionally
 * add it to a parent, and hand the root to bind, which can also take a tree inflated elsewhere.
 * bind finds each child by resource id in a fixed order, stops at the first one absent and throws
 * a NullPointerException naming it; only a complete set reaches the constructor. The binding sets
 * no text, adapter or listener on any view, so all behaviour comes from the code that uses these
 * fields.
 */
package doctor.electronic.prescription.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLTextView;

import doctor.electronic.prescription.R;

/**
 * Fields are final and set once, so the binding always refers to the views of the tree it was
 * created from; a newly inflated layout needs its own binding.
 */
public final class PrescriptionActivityOpenWesternBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppCompatEditText etAdvice;

  @NonNull
  public final AppCompatEditText etComplaint;

  @NonNull
  public final ImageView ivLine;

  @NonNull
  public final LinearLayout llAddDisease;

  @NonNull
  public final LinearLayout llAddDrug;

  @NonNull
  public final LinearLayoutCompat llLactation;

  /**
   * Found by id like the other children, so bind fails if this scroll view is missing from beneath
   * the FrameLayout root.
   */
  @NonNull
  public final NestedScrollView nesInfo;

  @NonNull
  public final RecyclerView rvDrug;

  @NonNull
  public final RecyclerView rvSelDisease;

  @NonNull
  public final TextView tvAddDrug;

  @NonNull
  public final TextView tvAdviceCount;

  @NonNull
  public final TextView tvComplaintCount;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDiagnose;

  @NonNull
  public final TextView tvHospital;

  @NonNull
  public final TextView tvInfo;

  /**
   * Six fields (this one, tvLactationNo, tvPediatric and the three tvTime fields) are typed
   * BLTextView; the assignment in bind casts the found view, so the layout must declare them with
   * that class or bind throws ClassCastException.
   */
  @NonNull
  public final BLTextView tvLactation;

  @NonNull
  public final BLTextView tvLactationNo;

  @NonNull
  public final BLTextView tvPediatric;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final BLTextView tvTime24;

  @NonNull
  public final BLTextView tvTime48;

  @NonNull
  public final BLTextView tvTime72;

  @NonNull
  public final TextView tvUseTemplate;

  /**
   * Copies the root and the 24 child references into fields without checking them; bind is the
   * path that ensures none is null.
   */
  public PrescriptionActivityOpenWesternBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatEditText etAdvice, @NonNull AppCompatEditText etComplaint,
      @NonNull ImageView ivLine, @NonNull LinearLayout llAddDisease,
      @NonNull LinearLayout llAddDrug, @NonNull LinearLayoutCompat llLactation,
      @NonNull NestedScrollView nesInfo, @NonNull RecyclerView rvDrug,
      @NonNull RecyclerView rvSelDisease, @NonNull TextView tvAddDrug,
      @NonNull TextView tvAdviceCount, @NonNull TextView tvComplaintCount,
      @NonNull TextView tvDate, @NonNull TextView tvDiagnose, @NonNull TextView tvHospital,
      @NonNull TextView tvInfo, @NonNull BLTextView tvLactation,
      @NonNull BLTextView tvLactationNo, @NonNull BLTextView tvPediatric,
      @NonNull TextView tvSubmit, @NonNull BLTextView tvTime24, @NonNull BLTextView tvTime48,
      @NonNull BLTextView tvTime72, @NonNull TextView tvUseTemplate) {
    this.rootView = rootView;
    this.etAdvice = etAdvice;
    this.etComplaint = etComplaint;
    this.ivLine = ivLine;
    this.llAddDisease = llAddDisease;
    this.llAddDrug = llAddDrug;
    this.llLactation = llLactation;
    this.nesInfo = nesInfo;
    this.rvDrug = rvDrug;
    this.rvSelDisease = rvSelDisease;
    this.tvAddDrug = tvAddDrug;
    this.tvAdviceCount = tvAdviceCount;
    this.tvComplaintCount = tvComplaintCount;
    this.tvDate = tvDate;
    this.tvDiagnose = tvDiagnose;
    this.tvHospital = tvHospital;
    this.tvInfo = tvInfo;
    this.tvLactation = tvLactation;
    this.tvLactationNo = tvLactationNo;
    this.tvPediatric = tvPediatric;
    this.tvSubmit = tvSubmit;
    this.tvTime24 = tvTime24;
    this.tvTime48 = tvTime48;
    this.tvTime72 = tvTime72;
    this.tvUseTemplate = tvUseTemplate;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * No parent and no attach: the root gets no LayoutParams from a parent, so its layout_
   * attributes in the XML are ignored.
   */
  @NonNull
  public static PrescriptionActivityOpenWesternBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrescriptionActivityOpenWesternBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout's own root instead of parent, which bind
    // needs; a non-null parent still supplies LayoutParams for it.
    View root = inflater.inflate(R.layout.prescription_activity_open_western, parent, false);
    // Attaching here calls parent.addView directly, so attachToParent true needs a non-null
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrescriptionActivityOpenWesternBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with id holding its resource id.
    int id;
    missingId: {
      // The lookups run in this order: if et_advice is present but iv_line and tv_submit are both
      // absent, only iv_line is reported and tv_submit is never checked.
      id = R.id.et_advice;
      AppCompatEditText etAdvice = ViewBindings.findChildViewById(rootView, id);
      if (etAdvice == null) {
        break missingId;
      }

      id = R.id.et_complaint;
      AppCompatEditText etComplaint = ViewBindings.findChildViewById(rootView, id);
      if (etComplaint == null) {
        break missingId;
      }

      id = R.id.iv_line;
      ImageView ivLine = ViewBindings.findChildViewById(rootView, id);
      if (ivLine == null) {
        break missingId;
      }

      id = R.id.ll_add_disease;
      LinearLayout llAddDisease = ViewBindings.findChildViewById(rootView, id);
      if (llAddDisease == null) {
        break missingId;
      }

      id = R.id.ll_add_drug;
      LinearLayout llAddDrug = ViewBindings.findChildViewById(rootView, id);
      if (llAddDrug == null) {
        break missingId;
      }

      id = R.id.ll_lactation;
      LinearLayoutCompat llLactation = ViewBindings.findChildViewById(rootView, id);
      if (llLactation == null) {
        break missingId;
      }

      id = R.id.nes_info;
      NestedScrollView nesInfo = ViewBindings.findChildViewById(rootView, id);
      if (nesInfo == null) {
        break missingId;
      }

      id = R.id.rv_drug;
      RecyclerView rvDrug = ViewBindings.findChildViewById(rootView, id);
      if (rvDrug == null) {
        break missingId;
      }

      id = R.id.rv_sel_disease;
      RecyclerView rvSelDisease = ViewBindings.findChildViewById(rootView, id);
      if (rvSelDisease == null) {
        break missingId;
      }

      id = R.id.tv_add_drug;
      TextView tvAddDrug = ViewBindings.findChildViewById(rootView, id);
      if (tvAddDrug == null) {
        break missingId;
      }

      id = R.id.tv_advice_count;
      TextView tvAdviceCount = ViewBindings.findChildViewById(rootView, id);
      if (tvAdviceCount == null) {
        break missingId;
      }

      id = R.id.tv_complaint_count;
      TextView tvComplaintCount = ViewBindings.findChildViewById(rootView, id);
      if (tvComplaintCount == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_diagnose;
      TextView tvDiagnose = ViewBindings.findChildViewById(rootView, id);
      if (tvDiagnose == null) {
        break missingId;
      }

      id = R.id.tv_hospital;
      TextView tvHospital = ViewBindings.findChildViewById(rootView, id);
      if (tvHospital == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_lactation;
      BLTextView tvLactation = ViewBindings.findChildViewById(rootView, id);
      if (tvLactation == null) {
        break missingId;
      }

      id = R.id.tv_lactation_no;
      BLTextView tvLactationNo = ViewBindings.findChildViewById(rootView, id);
      if (tvLactationNo == null) {
        break missingId;
      }

      id = R.id.tv_pediatric;
      BLTextView tvPediatric = ViewBindings.findChildViewById(rootView, id);
      if (tvPediatric == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tv_time_24;
      BLTextView tvTime24 = ViewBindings.findChildViewById(rootView, id);
      if (tvTime24 == null) {
        break missingId;
      }

      id = R.id.tv_time_48;
      BLTextView tvTime48 = ViewBindings.findChildViewById(rootView, id);
      if (tvTime48 == null) {
        break missingId;
      }

      id = R.id.tv_time_72;
      BLTextView tvTime72 = ViewBindings.findChildViewById(rootView, id);
      if (tvTime72 == null) {
        break missingId;
      }

      id = R.id.tv_use_template;
      TextView tvUseTemplate = ViewBindings.findChildViewById(rootView, id);
      if (tvUseTemplate == null) {
        break missingId;
      }

      // Only reached after all 24 lookups succeed; the FrameLayout cast then checks the root
      // itself, so a wrong root type fails here rather than as a missing view.
      return new PrescriptionActivityOpenWesternBinding((FrameLayout) rootView, etAdvice,
          etComplaint, ivLine, llAddDisease, llAddDrug, llLactation, nesInfo, rvDrug, rvSelDisease,
          tvAddDrug, tvAdviceCount, tvComplaintCount, tvDate, tvDiagnose, tvHospital, tvInfo,
          tvLactation, tvLactationNo, tvPediatric, tvSubmit, tvTime24, tvTime48, tvTime72,
          tvUseTemplate);
    }
    // The message carries the resource name, not the raw number, because getResourceName expands
    // the id left by the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
