/*
 * Ties the views of the case_choose_template_activity layout (three TextViews under a
 * ConstraintLayout) to typed fields. inflate builds the tree, and bind looks up tv_contract,
 * tv_template_default and tv_template_oral in that order. It returns a binding only when all three
 * are present and otherwise throws NullPointerException naming the first one missing.
 */
package com.brivonex.caseanalyse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivonex.caseanalyse.R;

public final class CaseChooseTemplateActivityBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvContract;

  @NonNull
  public final TextView tvTemplateDefault;

  @NonNull
  public final TextView tvTemplateOral;

  public CaseChooseTemplateActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvContract, @NonNull TextView tvTemplateDefault,
      @NonNull TextView tvTemplateOral) {
    this.rootView = rootView;
    this.tvContract = tvContract;
    this.tvTemplateDefault = tvTemplateDefault;
    this.tvTemplateOral = tvTemplateOral;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CaseChooseTemplateActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CaseChooseTemplateActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so the returned binding wraps the layout root; parent is
    // passed only so that its layout params apply, and when attachToParent is true it must be
    // non-null for addView below.
    View root = inflater.inflate(R.layout.case_choose_template_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CaseChooseTemplateActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each id is stored before its lookup so that the error path can report the first child that
      // was not found.
      id = R.id.tv_contract;
      TextView tvContract = ViewBindings.findChildViewById(rootView, id);
      if (tvContract == null) {
        break missingId;
      }

      id = R.id.tv_template_default;
      TextView tvTemplateDefault = ViewBindings.findChildViewById(rootView, id);
      if (tvTemplateDefault == null) {
        break missingId;
      }

      id = R.id.tv_template_oral;
      TextView tvTemplateOral = ViewBindings.findChildViewById(rootView, id);
      if (tvTemplateOral == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new CaseChooseTemplateActivityBinding((ConstraintLayout) rootView, tvContract,
          tvTemplateDefault, tvTemplateOral);
    }
    // Turns the int id left by the failed lookup into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
