/*
 * Binds the views of the meeting_list_activity layout: a BLLinearLayout root holding a city group
 * and a date group, each made of a LinearLayout, an ImageView and a TextView, plus a
 * SmartRefreshLayout and a RecyclerView. The two inflate overloads inflate without attaching and
 * hand the root to bind. bind resolves all eight ids in order and either builds the binding or
 * throws for the first id that is not found. Instances only hold final references; nothing here
 * sets listeners or data on the views.
 */
package com.brivonex.study.databinding;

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

import com.noober.background.view.BLLinearLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.brivonex.study.R;

public final class MeetingListActivityBinding implements ViewBinding {
  /**
   * bind casts the root to BLLinearLayout, so any other root type fails there with
   * ClassCastException.
   */
  @NonNull
  public final BLLinearLayout rootView;

  @NonNull
  public final ImageView ivCity;

  @NonNull
  public final ImageView ivDate;

  @NonNull
  public final LinearLayout llCity;

  @NonNull
  public final LinearLayout llDate;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvDate;

  public MeetingListActivityBinding(@NonNull BLLinearLayout rootView, @NonNull ImageView ivCity,
      @NonNull ImageView ivDate, @NonNull LinearLayout llCity, @NonNull LinearLayout llDate,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TextView tvCity, @NonNull TextView tvDate) {
    this.rootView = rootView;
    this.ivCity = ivCity;
    this.ivDate = ivDate;
    this.llCity = llCity;
    this.llDate = llDate;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.tvCity = tvCity;
    this.tvDate = tvDate;
  }

  @Override
  @NonNull
  public BLLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MeetingListActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated with no parent and is not attached; the caller must attach getRoot()
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MeetingListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving a parent while keeping attachToRoot false lets the parent create layout params for
    // the root without adding it, so bind receives the layout's root and not the parent.
    View root = inflater.inflate(R.layout.meeting_list_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MeetingListActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each id is stored before its lookup, so a missing view is reported by the code after this
    // block. For example, if tv_city is missing and the first six views are present, id equals
    // R.id.tv_city at the throw and tv_date is never looked up.
    missingId: {
      id = R.id.iv_city;
      ImageView ivCity = ViewBindings.findChildViewById(rootView, id);
      if (ivCity == null) {
        break missingId;
      }

      id = R.id.iv_date;
      ImageView ivDate = ViewBindings.findChildViewById(rootView, id);
      if (ivDate == null) {
        break missingId;
      }

      id = R.id.ll_city;
      LinearLayout llCity = ViewBindings.findChildViewById(rootView, id);
      if (llCity == null) {
        break missingId;
      }

      id = R.id.ll_date;
      LinearLayout llDate = ViewBindings.findChildViewById(rootView, id);
      if (llDate == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_city;
      TextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      return new MeetingListActivityBinding((BLLinearLayout) rootView, ivCity, ivDate, llCity,
          llDate, recyclerView, refreshLayout, tvCity, tvDate);
    }
    // Every id comes from R.id, so getResourceName can turn it into a readable name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
