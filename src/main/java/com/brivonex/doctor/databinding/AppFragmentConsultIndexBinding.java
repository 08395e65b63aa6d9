/*
 * Inflates or wraps the app_fragment_consult_index layout, a LinearLayout root holding a
 * RefreshListView and a LoadStatusView, and keeps both as public final fields. The inflate
 * overloads pass the inflated root to bind, which looks up the two children in turn and throws,
 * naming the first missing id, if either is absent. The constructor does no checking of its own,
 * so bind is the path that guarantees both views exist.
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

public final class AppFragmentConsultIndexBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RefreshListView advisoryList;

  @NonNull
  public final LoadStatusView mLoadView;

  public AppFragmentConsultIndexBinding(@NonNull LinearLayout rootView,
      @NonNull RefreshListView advisoryList, @NonNull LoadStatusView mLoadView) {
    this.rootView = rootView;
    this.advisoryList = advisoryList;
    this.mLoadView = mLoadView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppFragmentConsultIndexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppFragmentConsultIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root, not parent; the manual
    // addView below then attaches it only when the caller asks.
    View root = inflater.inflate(R.layout.app_fragment_consult_index, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppFragmentConsultIndexBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the first missing one can be reported.
    int id;
    missingId: {
      id = R.id.advisoryList;
      RefreshListView advisoryList = ViewBindings.findChildViewById(rootView, id);
      if (advisoryList == null) {
        break missingId;
      }

      // advisoryList is checked first, so if both children were missing the exception would name
      // advisoryList, not mLoadView.
      id = R.id.mLoadView;
      LoadStatusView mLoadView = ViewBindings.findChildViewById(rootView, id);
      if (mLoadView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type makes this
      // line throw ClassCastException.
      return new AppFragmentConsultIndexBinding((LinearLayout) rootView, advisoryList, mLoadView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
