/*
 * Ties the views of the case_academic_tag_list layout to typed fields. The inflate methods build
 * the view tree from the layout and pass its root to bind. bind looks up each required child by id
 * and either returns a binding that holds all of them or throws. The binding holds only these view
 * references, made once for each inflate or bind call.
 */
package com.brivonex.caseanalyse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivonex.caseanalyse.R;
import com.brivonex.commres.edittext.EditTextClear;

public final class CaseAcademicTagListBinding implements ViewBinding {
  /**
   * Layout root; bind casts the view it is given to LinearLayoutCompat, so a layout with a
   * different root type fails with ClassCastException.
   */
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final EditTextClear etSearch;

  @NonNull
  public final RecyclerView rvAcademic;

  @NonNull
  public final RecyclerView rvSelDisease;

  @NonNull
  public final TextView tvEnsure;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final TextView tvSel;

  public CaseAcademicTagListBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull EditTextClear etSearch, @NonNull RecyclerView rvAcademic,
      @NonNull RecyclerView rvSelDisease, @NonNull TextView tvEnsure, @NonNull TextView tvSearch,
      @NonNull TextView tvSel) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.rvAcademic = rvAcademic;
    this.rvSelDisease = rvSelDisease;
    this.tvEnsure = tvEnsure;
    this.tvSearch = tvSearch;
    this.tvSel = tvSel;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static CaseAcademicTagListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container until it is
    // added to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CaseAcademicTagListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and adds the root itself below, so the result is the
    // layout root and not the parent; parent is still passed so that its layout params are
    // generated for the root.
    View root = inflater.inflate(R.layout.case_academic_tag_list, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CaseAcademicTagListBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so when the block is left early it still names the view that
    // was not found.
    int id;
    missingId: {
      id = R.id.et_search;
      EditTextClear etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        // Leaves the labelled block for the error path below, so the ids after this one are not
        // checked.
        break missingId;
      }

      id = R.id.rv_academic;
      RecyclerView rvAcademic = ViewBindings.findChildViewById(rootView, id);
      if (rvAcademic == null) {
        break missingId;
      }

      id = R.id.rv_sel_disease;
      RecyclerView rvSelDisease = ViewBindings.findChildViewById(rootView, id);
      if (rvSelDisease == null) {
        break missingId;
      }

      id = R.id.tv_ensure;
      TextView tvEnsure = ViewBindings.findChildViewById(rootView, id);
      if (tvEnsure == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.tv_sel;
      TextView tvSel = ViewBindings.findChildViewById(rootView, id);
      if (tvSel == null) {
        break missingId;
      }

      // Reached only when all six lookups returned a view.
      return new CaseAcademicTagListBinding((LinearLayoutCompat) rootView, etSearch, rvAcademic,
          rvSelDisease, tvEnsure, tvSearch, tvSel);
    }
    // Example: if et_search is found but rv_academic is not, id still holds R.id.rv_academic here,
    // so the message names rv_academic.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
