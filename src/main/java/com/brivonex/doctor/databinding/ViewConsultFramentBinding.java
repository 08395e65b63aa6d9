/*
 * Binds the view_consult_frament layout, which has a load status view and a refreshable patient
 * list under a LinearLayout root. inflate creates the tree and passes it to bind, which finds both
 * children by id and returns a binding, or throws if either one is missing.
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

public final class ViewConsultFramentBinding implements ViewBinding {
  /**
   * Top of the tree and what getRoot returns; bind gets it by casting the view it was given to
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LoadStatusView mLoadview;

  @NonNull
  public final RefreshListView patientAdvisoryList;

  public ViewConsultFramentBinding(@NonNull LinearLayout rootView,
      @NonNull LoadStatusView mLoadview, @NonNull RefreshListView patientAdvisoryList) {
    this.rootView = rootView;
    this.mLoadview = mLoadview;
    this.patientAdvisoryList = patientAdvisoryList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewConsultFramentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewConsultFramentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching in the inflater keeps its return value as the layout root; when attachToParent
    // is true the root is added by hand and parent must not be null.
    View root = inflater.inflate(R.layout.view_consult_frament, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewConsultFramentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // mLoadview is checked before patient_advisory_list, so when both are missing the error
      // names mLoadview.
      id = R.id.mLoadview;
      LoadStatusView mLoadview = ViewBindings.findChildViewById(rootView, id);
      if (mLoadview == null) {
        break missingId;
      }

      id = R.id.patient_advisory_list;
      RefreshListView patientAdvisoryList = ViewBindings.findChildViewById(rootView, id);
      if (patientAdvisoryList == null) {
        break missingId;
      }

      return new ViewConsultFramentBinding((LinearLayout) rootView, mLoadview, patientAdvisoryList);
    }
    // id still holds the lookup that failed, and its resource name becomes the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
