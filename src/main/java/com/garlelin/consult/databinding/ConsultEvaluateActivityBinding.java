/*
 * Inflates or wraps the consult_evaluate_activity layout and exposes its root, its pull-to-refresh
 * container and its list. Both inflate overloads pass the inflated view to bind, which builds the
 * binding only when both child ids are found. If either is missing, bind throws a
 * NullPointerException naming the first missing id.
 */
package com.garlelin.consult.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.garlelin.consult.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binding for R.layout.consult_evaluate_activity: the root LinearLayout and the views the screen uses, looked up by id.
 */
public final class ConsultEvaluateActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvEvaluate;

  private ConsultEvaluateActivityBinding(@NonNull LinearLayout rootView, @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvEvaluate) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.rvEvaluate = rvEvaluate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConsultEvaluateActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConsultEvaluateActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The root always takes layout params from the parent when one is given, but it is attached
    // only through the explicit addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.consult_evaluate_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConsultEvaluateActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // refreshLayout is looked up first, so if both views are missing the error names
      // refreshLayout.
      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_evaluate;
      RecyclerView rvEvaluate = ViewBindings.findChildViewById(rootView, id);
      if (rvEvaluate == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded. The cast fails if the layout's root is not a
      // LinearLayout.
      return new ConsultEvaluateActivityBinding((LinearLayout) rootView, refreshLayout, rvEvaluate);
    }
    // id still holds the id whose lookup failed, turned here into its readable resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
