/*
 * Binds the activity_history layout, a LinearLayout root holding a RefreshListView and a
 * LoadStatusView, to typed fields. Both inflate overloads end in bind, which looks up the two
 * children by ID and either builds the binding or throws for the first one missing.
 */
package com.brivonex.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivonex.doctor.R;
import com.brivonex.doctor.sdk.widgets.LoadStatusView;
import com.brivonex.doctor.sdk.widgets.refreshsview.RefreshListView;

public final class ActivityHistoryBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RefreshListView mListView;

  @NonNull
  public final LoadStatusView mLoadview;

  public ActivityHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull RefreshListView mListView, @NonNull LoadStatusView mLoadview) {
    this.rootView = rootView;
    this.mListView = mListView;
    this.mLoadview = mLoadview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is created without a parent's layout parameters and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHistoryBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its ID is reported in the exception below.
    int id;
    missingId: {
      // mListView is checked before mLoadview; if both are absent, only the mListView ID reaches
      // the message.
      id = R.id.mListView;
      RefreshListView mListView = ViewBindings.findChildViewById(rootView, id);
      if (mListView == null) {
        break missingId;
      }

      id = R.id.mLoadview;
      LoadStatusView mLoadview = ViewBindings.findChildViewById(rootView, id);
      if (mLoadview == null) {
        break missingId;
      }

      // Returning from inside the labelled block skips the throw below. A root that is not a
      // LinearLayout fails the cast instead.
      return new ActivityHistoryBinding((LinearLayout) rootView, mListView, mLoadview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
