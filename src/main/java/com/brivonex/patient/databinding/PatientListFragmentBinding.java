/*
 * Wraps patient_list_fragment in typed fields: a LinearLayout root holding an EditTextClear, image
 * and text views, three LinearLayout rows, a SmartRefreshLayout and a RecyclerView. inflate builds
 * the tree and hands it to bind. bind checks nine child ids in order and throws, naming the first
 * one absent; a binding is returned only when all nine are present.
 */
package com.brivonex.patient.databinding;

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

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.brivonex.commres.edittext.EditTextClear;
import com.brivonex.patient.R;

/**
 * Fields are final and assigned once, so the binding stays tied to the tree passed to bind.
 */
public final class PatientListFragmentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditTextClear etSearch;

  @NonNull
  public final ImageView ivScreenIcon;

  @NonNull
  public final LinearLayout llNoData;

  @NonNull
  public final LinearLayout llScreen;

  @NonNull
  public final LinearLayout llSearch;

  /**
   * Unlike in PatientFragmentBinding, the refresh layout here is a child under the LinearLayout
   * root and is found by id. It can therefore be missing and trigger the error path.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvScreen;

  @NonNull
  public final TextView tvTitle;

  /**
   * Takes the views as given and checks nothing; use bind or inflate to get the presence checks.
   */
  public PatientListFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull EditTextClear etSearch, @NonNull ImageView ivScreenIcon,
      @NonNull LinearLayout llNoData, @NonNull LinearLayout llScreen, @NonNull LinearLayout llSearch,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvList,
      @NonNull TextView tvScreen, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.ivScreenIcon = ivScreenIcon;
    this.llNoData = llNoData;
    this.llScreen = llScreen;
    this.llSearch = llSearch;
    this.refreshLayout = refreshLayout;
    this.rvList = rvList;
    this.tvScreen = tvScreen;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PatientListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PatientListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching is a separate addView when attachToParent
    // is true, and a null parent with true throws there.
    View root = inflater.inflate(R.layout.patient_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PatientListFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups follow the field order, and a null result breaks out with id naming the failed view.
    // For example, if rv_list is absent, the first six lookups succeed, tv_screen and tv_title are
    // skipped, and the message names rv_list.
    missingId: {
      id = R.id.et_search;
      EditTextClear etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_screen_icon;
      ImageView ivScreenIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivScreenIcon == null) {
        break missingId;
      }

      id = R.id.ll_no_data;
      LinearLayout llNoData = ViewBindings.findChildViewById(rootView, id);
      if (llNoData == null) {
        break missingId;
      }

      id = R.id.ll_screen;
      LinearLayout llScreen = ViewBindings.findChildViewById(rootView, id);
      if (llScreen == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_screen;
      TextView tvScreen = ViewBindings.findChildViewById(rootView, id);
      if (tvScreen == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other type throws ClassCastException here, after all
      // lookups have passed.
      return new PatientListFragmentBinding((LinearLayout) rootView, etSearch, ivScreenIcon,
          llNoData, llScreen, llSearch, refreshLayout, rvList, tvScreen, tvTitle);
    }
    // Reachable only through a break, with id left on the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
