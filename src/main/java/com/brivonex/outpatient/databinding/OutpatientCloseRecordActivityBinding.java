/*
 * Wraps the outpatient_close_record_activity layout, whose root is itself a SmartRefreshLayout
 * containing a RecyclerView. bind treats the root as the refresh layout, so rootView and
 * refreshLayout are the same object, and then looks up the single required RecyclerView child.
 * Inflating goes through bind here as well.
 */
package com.brivonex.outpatient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.brivonex.outpatient.R;

public final class OutpatientCloseRecordActivityBinding implements ViewBinding {
  @NonNull
  public final SmartRefreshLayout rootView;

  /**
   * Same instance as rootView; bind fills both fields from the one root view.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView ryCloseRecord;

  public OutpatientCloseRecordActivityBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView ryCloseRecord) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.ryCloseRecord = ryCloseRecord;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OutpatientCloseRecordActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OutpatientCloseRecordActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.outpatient_close_record_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OutpatientCloseRecordActivityBinding bind(@NonNull View rootView) {
    // This cast runs before any lookup, so a root of another type fails with ClassCastException
    // before the missing-view check.
    SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

    int id;
    // With only one child to find, the labeled block exits early solely when the RecyclerView is
    // absent.
    missingId: {
      id = R.id.ry_close_record;
      RecyclerView ryCloseRecord = ViewBindings.findChildViewById(rootView, id);
      if (ryCloseRecord == null) {
        break missingId;
      }

      return new OutpatientCloseRecordActivityBinding((SmartRefreshLayout) rootView, refreshLayout,
          ryCloseRecord);
    }
    // Here id can only be ry_close_record, the one child this binding requires.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
