/*
 * Binds the case_write_oral_cavity_template layout: a LinearLayout root with a title EditText, two
 * ImageViews, eleven LinearLayout sections, eleven matching tv_empty TextViews, a BLTextView and
 * three further TextViews, twenty-nine children in all. inflate creates the tree and passes its
 * root to bind. bind looks up each child by id in a fixed order and passes them by position to the
 * constructor. The first id not found ends the lookups and raises an exception naming it, so a
 * returned binding always has every field filled.
 */
package com.brivonex.caseanalyse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLTextView;
import com.brivonex.caseanalyse.R;

public final class CaseWriteOralCavityTemplateBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText etTitle;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivPreview;

  /**
   * The eleven ll fields pair by suffix with the eleven tvEmpty fields that follow. The pairing is
   * by name only; nothing in this class links a section to its TextView.
   */
  @NonNull
  public final LinearLayout llAnalysisDiscuss;

  @NonNull
  public final LinearLayout llCheckResult;

  @NonNull
  public final LinearLayout llComplaint;

  @NonNull
  public final LinearLayout llGenerally;

  @NonNull
  public final LinearLayout llProposedPrice;

  @NonNull
  public final LinearLayout llSchemeAdvantage;

  @NonNull
  public final LinearLayout llSchemeDesign;

  @NonNull
  public final LinearLayout llSymptoms;

  @NonNull
  public final LinearLayout llTreateCycle;

  @NonNull
  public final LinearLayout llTreateEffect;

  @NonNull
  public final LinearLayout llTreateProcess;

  @NonNull
  public final TextView tvEmptyAnalysisDiscuss;

  @NonNull
  public final TextView tvEmptyCheckResult;

  @NonNull
  public final TextView tvEmptyComplaint;

  @NonNull
  public final TextView tvEmptyGenerally;

  @NonNull
  public final TextView tvEmptyProposedPrice;

  @NonNull
  public final TextView tvEmptySchemeAdvantage;

  @NonNull
  public final TextView tvEmptySchemeDesign;

  @NonNull
  public final TextView tvEmptySymptoms;

  @NonNull
  public final TextView tvEmptyTreateCycle;

  @NonNull
  public final TextView tvEmptyTreateEffect;

  @NonNull
  public final TextView tvEmptyTreateProcess;

  /**
   * tvGenerally, tvProposedPrice and tvTreateCycle share suffixes with three of the sections, but
   * they are separate views with ids of their own.
   */
  @NonNull
  public final TextView tvGenerally;

  /**
   * Typed as BLTextView, so callers reach that class's API without casting. The view under tv_next
   * must be of that type, or the assignment in bind fails.
   */
  @NonNull
  public final BLTextView tvNext;

  @NonNull
  public final TextView tvProposedPrice;

  @NonNull
  public final TextView tvTreateCycle;

  /**
   * Takes views that are already resolved and does no lookups or checks of its own. Anyone
   * building one by hand must pass views from the same tree in this exact parameter order. Many
   * adjacent parameters share a type, so a swap would compile and go unnoticed.
   */
  public CaseWriteOralCavityTemplateBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etTitle, @NonNull ImageView ivBack, @NonNull ImageView ivPreview,
      @NonNull LinearLayout llAnalysisDiscuss, @NonNull LinearLayout llCheckResult,
      @NonNull LinearLayout llComplaint, @NonNull LinearLayout llGenerally,
      @NonNull LinearLayout llProposedPrice, @NonNull LinearLayout llSchemeAdvantage,
      @NonNull LinearLayout llSchemeDesign, @NonNull LinearLayout llSymptoms,
      @NonNull LinearLayout llTreateCycle, @NonNull LinearLayout llTreateEffect,
      @NonNull LinearLayout llTreateProcess, @NonNull TextView tvEmptyAnalysisDiscuss,
      @NonNull TextView tvEmptyCheckResult, @NonNull TextView tvEmptyComplaint,
      @NonNull TextView tvEmptyGenerally, @NonNull TextView tvEmptyProposedPrice,
      @NonNull TextView tvEmptySchemeAdvantage, @NonNull TextView tvEmptySchemeDesign,
      @NonNull TextView tvEmptySymptoms, @NonNull TextView tvEmptyTreateCycle,
      @NonNull TextView tvEmptyTreateEffect, @NonNull TextView tvEmptyTreateProcess,
      @NonNull TextView tvGenerally, @NonNull BLTextView tvNext, @NonNull TextView tvProposedPrice,
      @NonNull TextView tvTreateCycle) {
    this.rootView = rootView;
    this.etTitle = etTitle;
    this.ivBack = ivBack;
    this.ivPreview = ivPreview;
    this.llAnalysisDiscuss = llAnalysisDiscuss;
    this.llCheckResult = llCheckResult;
    this.llComplaint = llComplaint;
    this.llGenerally = llGenerally;
    this.llProposedPrice = llProposedPrice;
    this.llSchemeAdvantage = llSchemeAdvantage;
    this.llSchemeDesign = llSchemeDesign;
    this.llSymptoms = llSymptoms;
    this.llTreateCycle = llTreateCycle;
    this.llTreateEffect = llTreateEffect;
    this.llTreateProcess = llTreateProcess;
    this.tvEmptyAnalysisDiscuss = tvEmptyAnalysisDiscuss;
    this.tvEmptyCheckResult = tvEmptyCheckResult;
    this.tvEmptyComplaint = tvEmptyComplaint;
    this.tvEmptyGenerally = tvEmptyGenerally;
    this.tvEmptyProposedPrice = tvEmptyProposedPrice;
    this.tvEmptySchemeAdvantage = tvEmptySchemeAdvantage;
    this.tvEmptySchemeDesign = tvEmptySchemeDesign;
    this.tvEmptySymptoms = tvEmptySymptoms;
    this.tvEmptyTreateCycle = tvEmptyTreateCycle;
    this.tvEmptyTreateEffect = tvEmptyTreateEffect;
    this.tvEmptyTreateProcess = tvEmptyTreateProcess;
    this.tvGenerally = tvGenerally;
    this.tvNext = tvNext;
    this.tvProposedPrice = tvProposedPrice;
    this.tvTreateCycle = tvTreateCycle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CaseWriteOralCavityTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CaseWriteOralCavityTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here, so the value returned is the layout's own root even when a
    // parent is supplied, which bind relies on.
    View root = inflater.inflate(R.layout.case_write_oral_cavity_template, parent, false);
    // This branch calls addView on parent, so attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CaseWriteOralCavityTemplateBinding bind(@NonNull View rootView) {
    // The id of the last looked-up view is kept so a missing one can be reported by name.
    int id;
    missingId: {
      // Lookups run top to bottom, alphabetically by id, which is also the constructor's parameter
      // order. The first failure breaks out, so later ids are never searched.
      id = R.id.et_title;
      EditText etTitle = ViewBindings.findChildViewById(rootView, id);
      if (etTitle == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_preview;
      ImageView ivPreview = ViewBindings.findChildViewById(rootView, id);
      if (ivPreview == null) {
        break missingId;
      }

      // From here the eleven section containers are resolved, from ll_analysis_discuss to
      // ll_treate_process, in the same order the tv_empty views use below.
      id = R.id.ll_analysis_discuss;
      LinearLayout llAnalysisDiscuss = ViewBindings.findChildViewById(rootView, id);
      if (llAnalysisDiscuss == null) {
        break missingId;
      }

      id = R.id.ll_check_result;
      LinearLayout llCheckResult = ViewBindings.findChildViewById(rootView, id);
      if (llCheckResult == null) {
        break missingId;
      }

      id = R.id.ll_complaint;
      LinearLayout llComplaint = ViewBindings.findChildViewById(rootView, id);
      if (llComplaint == null) {
        break missingId;
      }

      id = R.id.ll_generally;
      LinearLayout llGenerally = ViewBindings.findChildViewById(rootView, id);
      if (llGenerally == null) {
        break missingId;
      }

      id = R.id.ll_proposed_price;
      LinearLayout llProposedPrice = ViewBindings.findChildViewById(rootView, id);
      if (llProposedPrice == null) {
        break missingId;
      }

      id = R.id.ll_scheme_advantage;
      LinearLayout llSchemeAdvantage = ViewBindings.findChildViewById(rootView, id);
      if (llSchemeAdvantage == null) {
        break missingId;
      }

      id = R.id.ll_scheme_design;
      LinearLayout llSchemeDesign = ViewBindings.findChildViewById(rootView, id);
      if (llSchemeDesign == null) {
        break missingId;
      }

      id = R.id.ll_symptoms;
      LinearLayout llSymptoms = ViewBindings.findChildViewById(rootView, id);
      if (llSymptoms == null) {
        break missingId;
      }

      id = R.id.ll_treate_cycle;
      LinearLayout llTreateCycle = ViewBindings.findChildViewById(rootView, id);
      if (llTreateCycle == null) {
        break missingId;
      }

      id = R.id.ll_treate_effect;
      LinearLayout llTreateEffect = ViewBindings.findChildViewById(rootView, id);
      if (llTreateEffect == null) {
        break missingId;
      }

      id = R.id.ll_treate_process;
      LinearLayout llTreateProcess = ViewBindings.findChildViewById(rootView, id);
      if (llTreateProcess == null) {
        break missingId;
      }

      // The tv_empty lookups repeat the section order above, so the nth container and the nth
      // tv_empty view share a suffix.
      id = R.id.tv_empty_analysis_discuss;
      TextView tvEmptyAnalysisDiscuss = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyAnalysisDiscuss == null) {
        break missingId;
      }

      id = R.id.tv_empty_check_result;
      TextView tvEmptyCheckResult = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyCheckResult == null) {
        break missingId;
      }

      id = R.id.tv_empty_complaint;
      TextView tvEmptyComplaint = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyComplaint == null) {
        break missingId;
      }

      id = R.id.tv_empty_generally;
      TextView tvEmptyGenerally = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyGenerally == null) {
        break missingId;
      }

      id = R.id.tv_empty_proposed_price;
      TextView tvEmptyProposedPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyProposedPrice == null) {
        break missingId;
      }

      id = R.id.tv_empty_scheme_advantage;
      TextView tvEmptySchemeAdvantage = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptySchemeAdvantage == null) {
        break missingId;
      }

      id = R.id.tv_empty_scheme_design;
      TextView tvEmptySchemeDesign = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptySchemeDesign == null) {
        break missingId;
      }

      id = R.id.tv_empty_symptoms;
      TextView tvEmptySymptoms = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptySymptoms == null) {
        break missingId;
      }

      id = R.id.tv_empty_treate_cycle;
      TextView tvEmptyTreateCycle = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyTreateCycle == null) {
        break missingId;
      }

      id = R.id.tv_empty_treate_effect;
      TextView tvEmptyTreateEffect = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyTreateEffect == null) {
        break missingId;
      }

      id = R.id.tv_empty_treate_process;
      TextView tvEmptyTreateProcess = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyTreateProcess == null) {
        break missingId;
      }

      // The remaining four ids come after all tv_empty ids alphabetically, which is why they close
      // the sequence.
      id = R.id.tv_generally;
      TextView tvGenerally = ViewBindings.findChildViewById(rootView, id);
      if (tvGenerally == null) {
        break missingId;
      }

      id = R.id.tv_next;
      // A view with this id that is not a BLTextView causes a ClassCastException at this
      // assignment, not the missing-view exception.
      BLTextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_proposed_price;
      TextView tvProposedPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvProposedPrice == null) {
        break missingId;
      }

      // This is the last lookup. Reaching the return below means all twenty-nine views were found.
      id = R.id.tv_treate_cycle;
      TextView tvTreateCycle = ViewBindings.findChildViewById(rootView, id);
      if (tvTreateCycle == null) {
        break missingId;
      }

      // Arguments are positional and must match the constructor's order. The cast needs the
      // layout's root to be a LinearLayout, otherwise a ClassCastException is thrown.
      return new CaseWriteOralCavityTemplateBinding((LinearLayout) rootView, etTitle, ivBack,
          ivPreview, llAnalysisDiscuss, llCheckResult, llComplaint, llGenerally, llProposedPrice,
          llSchemeAdvantage, llSchemeDesign, llSymptoms, llTreateCycle, llTreateEffect,
          llTreateProcess, tvEmptyAnalysisDiscuss, tvEmptyCheckResult, tvEmptyComplaint,
          tvEmptyGenerally, tvEmptyProposedPrice, tvEmptySchemeAdvantage, tvEmptySchemeDesign,
          tvEmptySymptoms, tvEmptyTreateCycle, tvEmptyTreateEffect, tvEmptyTreateProcess,
          tvGenerally, tvNext, tvProposedPrice, tvTreateCycle);
    }
    // Example: if ll_symptoms were absent, the break happens at its check with id set to
    // R.id.ll_symptoms. The ten views found before it are dropped, and the message ends with a
    // name of the form package:id/ll_symptoms.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked NullPointerException is thrown, so callers need no try block. It carries only
    // the first missing id, so other absent views show up one at a time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
