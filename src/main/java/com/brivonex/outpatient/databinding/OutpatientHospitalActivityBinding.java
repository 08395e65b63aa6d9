/*
 * Holds typed references to the views of the hospital picker layout. inflate inflates the layout
 * unattached, adds it to the parent if asked, then hands the root to bind. bind looks up each
 * required child by id and calls the constructor only when all are found; the constructor just
 * stores them. Any missing view aborts with a NullPointerException naming that view's id.
 */
package com.brivonex.outpatient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.brivonex.outpatient.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binding for R.layout.outpatient_hospital_activity (pick or search a hospital), written from OutpatientHospitalActivity's uses.
 */
public final class OutpatientHospitalActivityBinding implements ViewBinding {
  /**
   * The layout's root, returned by getRoot. bind casts the view it receives to LinearLayout, so a
   * root of another type fails with ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clHospitalContainer;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView ryHospital;

  @NonNull
  public final RecyclerView rySearchHospital;

  @NonNull
  public final TextView tvAddHospital;

  /**
   * Stores the views as given and checks nothing. The non-null guarantee comes from bind, which
   * only calls this after every lookup succeeds.
   */
  public OutpatientHospitalActivityBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout clHospitalContainer, @NonNull EditText etSearch, @NonNull ImageView ivBack, @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView ryHospital, @NonNull RecyclerView rySearchHospital, @NonNull TextView tvAddHospital) {
    this.rootView = rootView;
    this.clHospitalContainer = clHospitalContainer;
    this.etSearch = etSearch;
    this.ivBack = ivBack;
    this.refreshLayout = refreshLayout;
    this.ryHospital = ryHospital;
    this.rySearchHospital = rySearchHospital;
    this.tvAddHospital = tvAddHospital;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OutpatientHospitalActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attach, so the root's layout params are not
    // resolved against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OutpatientHospitalActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attach false, so the returned view is the layout's own root rather than
    // the parent. Attaching is done by hand on the next lines.
    View root = inflater.inflate(R.layout.outpatient_hospital_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OutpatientHospitalActivityBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each step stores its id in id before the lookup, so a break leaves id holding
    // the first view that was not found. The code after the block turns that id into the error
    // message.
    missingId: {
      id = R.id.cl_hospital_container;
      // findChildViewById searches the root's descendants by id. Lookups run in field order, and
      // the first miss stops the walk, so later views are never checked.
      ConstraintLayout clHospitalContainer = ViewBindings.findChildViewById(rootView, id);
      if (clHospitalContainer == null) {
        break missingId;
      }

      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.ry_hospital;
      RecyclerView ryHospital = ViewBindings.findChildViewById(rootView, id);
      if (ryHospital == null) {
        break missingId;
      }

      id = R.id.ry_search_hospital;
      RecyclerView rySearchHospital = ViewBindings.findChildViewById(rootView, id);
      if (rySearchHospital == null) {
        break missingId;
      }

      id = R.id.tv_add_hospital;
      TextView tvAddHospital = ViewBindings.findChildViewById(rootView, id);
      if (tvAddHospital == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the root itself is not looked up but cast.
      return new OutpatientHospitalActivityBinding((LinearLayout) rootView, clHospitalContainer, etSearch, ivBack, refreshLayout, ryHospital, rySearchHospital, tvAddHospital);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
