/*
 * Gives typed, non-null access to the views of the prescription_step_one layout, whose root is a
 * NestedScrollView. Either inflate overload builds the view tree and passes its root to bind.
 * Callers can also call bind directly on a root that is already inflated. bind looks up each child
 * view by id in a fixed order and hands them all to the constructor. If any id has no matching
 * view below the root, bind throws rather than returning a partly filled binding.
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
import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLTextView;

import doctor.electronic.prescription.R;

public final class PrescriptionStepOneBinding implements ViewBinding {
  /**
   * This is the same object bind received, cast to NestedScrollView; getRoot returns it, and it is
   * the view to put on screen or attach to a parent.
   */
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final AppCompatEditText etCategory;

  @NonNull
  public final AppCompatEditText etCode;

  @NonNull
  public final AppCompatEditText etEmail;

  @NonNull
  public final AppCompatEditText etOrgan;

  @NonNull
  public final AppCompatEditText etSchool;

  @NonNull
  public final AppCompatEditText etSigner;

  @NonNull
  public final AppCompatEditText etYear;

  @NonNull
  public final ImageView ivTag;

  @NonNull
  public final LinearLayout llCertificate;

  @NonNull
  public final LinearLayout llInfo;

  @NonNull
  public final RecyclerView rvCertificate;

  @NonNull
  public final RecyclerView rvImg;

  @NonNull
  public final TextView tvCertificateDes;

  @NonNull
  public final TextView tvCertificateExample;

  @NonNull
  public final TextView tvCertificateTip;

  @NonNull
  public final TextView tvEducation;

  @NonNull
  public final TextView tvExampleNew;

  @NonNull
  public final TextView tvExampleOld;

  @NonNull
  public final TextView tvImgTip;

  @NonNull
  public final TextView tvImgTitle;

  @NonNull
  public final TextView tvMajor;

  @NonNull
  public final BLTextView tvNext;

  @NonNull
  public final TextView tvSignTime;

  /**
   * Stores the given references with no lookup or check of its own; bind is the path that confirms
   * each view exists before calling this.
   */
  public PrescriptionStepOneBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatEditText etCategory, @NonNull AppCompatEditText etCode,
      @NonNull AppCompatEditText etEmail, @NonNull AppCompatEditText etOrgan,
      @NonNull AppCompatEditText etSchool, @NonNull AppCompatEditText etSigner,
      @NonNull AppCompatEditText etYear, @NonNull ImageView ivTag,
      @NonNull LinearLayout llCertificate, @NonNull LinearLayout llInfo,
      @NonNull RecyclerView rvCertificate, @NonNull RecyclerView rvImg,
      @NonNull TextView tvCertificateDes, @NonNull TextView tvCertificateExample,
      @NonNull TextView tvCertificateTip, @NonNull TextView tvEducation,
      @NonNull TextView tvExampleNew, @NonNull TextView tvExampleOld, @NonNull TextView tvImgTip,
      @NonNull TextView tvImgTitle, @NonNull TextView tvMajor, @NonNull BLTextView tvNext,
      @NonNull TextView tvSignTime) {
    this.rootView = rootView;
    this.etCategory = etCategory;
    this.etCode = etCode;
    this.etEmail = etEmail;
    this.etOrgan = etOrgan;
    this.etSchool = etSchool;
    this.etSigner = etSigner;
    this.etYear = etYear;
    this.ivTag = ivTag;
    this.llCertificate = llCertificate;
    this.llInfo = llInfo;
    this.rvCertificate = rvCertificate;
    this.rvImg = rvImg;
    this.tvCertificateDes = tvCertificateDes;
    this.tvCertificateExample = tvCertificateExample;
    this.tvCertificateTip = tvCertificateTip;
    this.tvEducation = tvEducation;
    this.tvExampleNew = tvExampleNew;
    this.tvExampleOld = tvExampleOld;
    this.tvImgTip = tvImgTip;
    this.tvImgTitle = tvImgTitle;
    this.tvMajor = tvMajor;
    this.tvNext = tvNext;
    this.tvSignTime = tvSignTime;
  }

  /**
   * Returns the root held since construction, typed as NestedScrollView rather than View so
   * callers need no cast.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root's layout params from the XML are not applied until it is
   * added to a parent elsewhere.
   */
  @NonNull
  public static PrescriptionStepOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is dereferenced to add the
   * root.
   */
  @NonNull
  public static PrescriptionStepOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent but passing false lets the inflater build layout params for the root from
    // parent without attaching it; attaching happens just below, so bind sees the same root either
    // way.
    View root = inflater.inflate(R.layout.prescription_step_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves all 23 child views by id below rootView. rootView must itself be a NestedScrollView,
   * or the cast at the end fails with a ClassCastException.
   */
  @NonNull
  public static PrescriptionStepOneBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is declared outside the labelled block so it still names the failed lookup after a break
    // skips the return. The checks run in the listed order, so if both et_email and tv_major are
    // absent, only et_email is reported.
    missingId: {
      id = R.id.et_category;
      // A null result means no view below rootView has this id. The result is cast to the declared
      // type here, so a view of another class under this id throws ClassCastException instead of
      // breaking out.
      AppCompatEditText etCategory = ViewBindings.findChildViewById(rootView, id);
      if (etCategory == null) {
        break missingId;
      }

      id = R.id.et_code;
      AppCompatEditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.et_email;
      AppCompatEditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.et_organ;
      AppCompatEditText etOrgan = ViewBindings.findChildViewById(rootView, id);
      if (etOrgan == null) {
        break missingId;
      }

      id = R.id.et_school;
      AppCompatEditText etSchool = ViewBindings.findChildViewById(rootView, id);
      if (etSchool == null) {
        break missingId;
      }

      id = R.id.et_signer;
      AppCompatEditText etSigner = ViewBindings.findChildViewById(rootView, id);
      if (etSigner == null) {
        break missingId;
      }

      id = R.id.et_year;
      AppCompatEditText etYear = ViewBindings.findChildViewById(rootView, id);
      if (etYear == null) {
        break missingId;
      }

      id = R.id.iv_tag;
      ImageView ivTag = ViewBindings.findChildViewById(rootView, id);
      if (ivTag == null) {
        break missingId;
      }

      id = R.id.ll_certificate;
      LinearLayout llCertificate = ViewBindings.findChildViewById(rootView, id);
      if (llCertificate == null) {
        break missingId;
      }

      id = R.id.ll_info;
      LinearLayout llInfo = ViewBindings.findChildViewById(rootView, id);
      if (llInfo == null) {
        break missingId;
      }

      id = R.id.rv_certificate;
      RecyclerView rvCertificate = ViewBindings.findChildViewById(rootView, id);
      if (rvCertificate == null) {
        break missingId;
      }

      id = R.id.rv_img;
      RecyclerView rvImg = ViewBindings.findChildViewById(rootView, id);
      if (rvImg == null) {
        break missingId;
      }

      id = R.id.tv_certificate_des;
      TextView tvCertificateDes = ViewBindings.findChildViewById(rootView, id);
      if (tvCertificateDes == null) {
        break missingId;
      }

      id = R.id.tv_certificate_example;
      TextView tvCertificateExample = ViewBindings.findChildViewById(rootView, id);
      if (tvCertificateExample == null) {
        break missingId;
      }

      id = R.id.tv_certificate_tip;
      TextView tvCertificateTip = ViewBindings.findChildViewById(rootView, id);
      if (tvCertificateTip == null) {
        break missingId;
      }

      id = R.id.tv_education;
      TextView tvEducation = ViewBindings.findChildViewById(rootView, id);
      if (tvEducation == null) {
        break missingId;
      }

      id = R.id.tv_example_new;
      TextView tvExampleNew = ViewBindings.findChildViewById(rootView, id);
      if (tvExampleNew == null) {
        break missingId;
      }

      id = R.id.tv_example_old;
      TextView tvExampleOld = ViewBindings.findChildViewById(rootView, id);
      if (tvExampleOld == null) {
        break missingId;
      }

      id = R.id.tv_img_tip;
      TextView tvImgTip = ViewBindings.findChildViewById(rootView, id);
      if (tvImgTip == null) {
        break missingId;
      }

      id = R.id.tv_img_title;
      TextView tvImgTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvImgTitle == null) {
        break missingId;
      }

      id = R.id.tv_major;
      TextView tvMajor = ViewBindings.findChildViewById(rootView, id);
      if (tvMajor == null) {
        break missingId;
      }

      id = R.id.tv_next;
      // tvNext is held as BLTextView, so the view under tv_next must be that class, not a plain
      // TextView.
      BLTextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_sign_time;
      TextView tvSignTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSignTime == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null, so all 23 child fields of the new
      // binding are set.
      return new PrescriptionStepOneBinding((NestedScrollView) rootView, etCategory, etCode,
          etEmail, etOrgan, etSchool, etSigner, etYear, ivTag, llCertificate, llInfo,
          rvCertificate, rvImg, tvCertificateDes, tvCertificateExample, tvCertificateTip,
          tvEducation, tvExampleNew, tvExampleOld, tvImgTip, tvImgTitle, tvMajor, tvNext,
          tvSignTime);
    }
    // getResourceName gives the full name in package:type/entry form, for example one ending in
    // id/et_email in the case traced above.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is thrown rather than returned, so a layout that drops or renames one of these
    // ids fails at bind time instead of at first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
