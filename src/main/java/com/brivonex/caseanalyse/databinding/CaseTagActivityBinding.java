/*
 * Holds typed references to the views of the case_tag_activity layout, whose root must be a
 * LinearLayoutCompat. The inflate overloads inflate that layout and pass the root to bind. bind
 * looks up the seven child views in a fixed order and builds the binding only when all are found;
 * otherwise it throws, naming the first missing ID.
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

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.brivonex.caseanalyse.R;
import com.brivonex.commres.edittext.EditTextClear;

public final class CaseTagActivityBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final EditTextClear etSearch;

  /**
   * Typed as SmartRefreshLayout, so the view with ID refresh_layout must be of that class or a
   * subclass for the assignment in bind to succeed.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvDisease;

  @NonNull
  public final RecyclerView rvSelDisease;

  @NonNull
  public final TextView tvEnsure;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final TextView tvSel;

  public CaseTagActivityBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull EditTextClear etSearch, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView rvDisease, @NonNull RecyclerView rvSelDisease,
      @NonNull TextView tvEnsure, @NonNull TextView tvSearch, @NonNull TextView tvSel) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.refreshLayout = refreshLayout;
    this.rvDisease = rvDisease;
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
  public static CaseTagActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CaseTagActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.case_tag_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CaseTagActivityBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first one missing is reported by its resource name.
    int id;
    // id is overwritten before each lookup, so after a break it still names the failing view. For
    // example, if the first three lookups pass and rv_sel_disease is missing, id is left at
    // R.id.rv_sel_disease.
    missingId: {
      id = R.id.et_search;
      EditTextClear etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_disease;
      RecyclerView rvDisease = ViewBindings.findChildViewById(rootView, id);
      if (rvDisease == null) {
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

      // The root is cast, not looked up, so a root that is not a LinearLayoutCompat throws a
      // ClassCastException here, after all the child lookups have passed.
      return new CaseTagActivityBinding((LinearLayoutCompat) rootView, etSearch, refreshLayout,
          rvDisease, rvSelDisease, tvEnsure, tvSearch, tvSel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
