/*
 * Binds the case_details_activity layout: a LinearLayout root with two nested LinearLayouts, a
 * RecyclerView and two TextViews, each found by ID. The two inflate methods inflate the layout and
 * forward the root to bind, and bind can also be called on a root inflated elsewhere. Lookups run
 * in a fixed order, and the first absent view stops the process with a NullPointerException naming
 * that view's resource.
 */
package com.brivonex.caseanalyse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivonex.caseanalyse.R;

public final class CaseDetailsActivityBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout llBox;

  @NonNull
  public final LinearLayout llCaseTip;

  @NonNull
  public final RecyclerView ryCaseList;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvTip;

  /**
   * Views arrive in the alphabetical order of their field names, matching bind's lookup order;
   * none are checked here.
   */
  public CaseDetailsActivityBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llBox,
      @NonNull LinearLayout llCaseTip, @NonNull RecyclerView ryCaseList, @NonNull TextView tvNext,
      @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.llBox = llBox;
    this.llCaseTip = llCaseTip;
    this.ryCaseList = ryCaseList;
    this.tvNext = tvNext;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CaseDetailsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CaseDetailsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching resolves the root's layout params against it;
    // attachToParent true then requires a non-null parent for the explicit add.
    View root = inflater.inflate(R.layout.case_details_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CaseDetailsActivityBinding bind(@NonNull View rootView) {
    // Looks up each child view in turn; the first missing one is reported by its ID.
    int id;
    // For example, if ll_box is found but ll_case_tip is not, id holds the ll_case_tip ID at the
    // break. The later three lookups never run.
    missingId: {
      id = R.id.ll_box;
      LinearLayout llBox = ViewBindings.findChildViewById(rootView, id);
      if (llBox == null) {
        break missingId;
      }

      id = R.id.ll_case_tip;
      LinearLayout llCaseTip = ViewBindings.findChildViewById(rootView, id);
      if (llCaseTip == null) {
        break missingId;
      }

      id = R.id.ry_case_list;
      RecyclerView ryCaseList = ViewBindings.findChildViewById(rootView, id);
      if (ryCaseList == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after all five
      // lookups have succeeded.
      return new CaseDetailsActivityBinding((LinearLayout) rootView, llBox, llCaseTip, ryCaseList,
          tvNext, tvTip);
    }
    // Resolves the stored ID to its full resource name so the message shows, for instance, a name
    // ending in id/ry_case_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
