/*
 * Binds msg_kind_activity: a LinearLayout root holding a SmartRefreshLayout and a RecyclerView,
 * both required. bind checks the refresh layout first and then the list, and throws naming the
 * first absent id. Otherwise it returns a binding whose three fields stay fixed.
 */
package com.brivonex.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.brivonex.message.R;

public final class MsgKindActivityBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvMsg;

  public MsgKindActivityBinding(@NonNull LinearLayout rootView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvMsg) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.rvMsg = rvMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgKindActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the root is returned detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsgKindActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.msg_kind_activity, parent, false);
    // Attachment is done here rather than by the inflater. A null parent with attachToParent true
    // throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgKindActivityBinding bind(@NonNull View rootView) {
    int id;
    // The two lookups share one error exit; if refresh_layout is missing, rv_msg is never
    // searched.
    missingId: {
      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_msg;
      RecyclerView rvMsg = ViewBindings.findChildViewById(rootView, id);
      if (rvMsg == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new MsgKindActivityBinding((LinearLayout) rootView, refreshLayout, rvMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
