/*
 * Inflates or wraps the consult_useful_expressions_fragment layout and exposes its FrameLayout
 * root, an inner LinearLayout, a list and the add and edit texts. bind checks the four child ids
 * in declaration order. It builds the binding only when all four are found, and otherwise throws a
 * NullPointerException naming the first missing one.
 */
package com.garlelin.consult.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.garlelin.consult.R;

/**
 * Binding for R.layout.consult_useful_expressions_fragment: the root FrameLayout and the views the screen uses, looked up by id.
 */
public final class ConsultUsefulExpressionsFragmentBinding implements ViewBinding {
  /**
   * Unlike the activity bindings here, the root is a FrameLayout, so getRoot returns a
   * FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * A separate LinearLayout found by its root_layout id below the FrameLayout; it is not the view
   * getRoot returns.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvEdit;

  private ConsultUsefulExpressionsFragmentBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout rootLayout, @NonNull RecyclerView recyclerView, @NonNull TextView tvAdd, @NonNull TextView tvEdit) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.recyclerView = recyclerView;
    this.tvAdd = tvAdd;
    this.tvEdit = tvEdit;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConsultUsefulExpressionsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConsultUsefulExpressionsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params; attachToParent true adds the view below
    // and needs that parent to be non-null.
    View root = inflater.inflate(R.layout.consult_useful_expressions_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConsultUsefulExpressionsFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Searched among the FrameLayout's descendants, not the FrameLayout itself, so root_layout
      // must sit on a child view.
      id = R.id.root_layout;
      LinearLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_add;
      TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      TextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded. The cast fails unless the inflated root is a
      // FrameLayout.
      return new ConsultUsefulExpressionsFragmentBinding((FrameLayout) rootView, rootLayout, recyclerView, tvAdd, tvEdit);
    }
    // id names the first lookup that failed, so a missing tv_edit is reported only after the other
    // three ids were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
