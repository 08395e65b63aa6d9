/*
 * Inflates or wraps the consult_useful_expressions_edit_activity layout and exposes its root and a
 * single SwipeRecyclerView list. bind looks up that one id and returns the binding, or throws a
 * NullPointerException naming recyclerView when the layout lacks it. Both inflate overloads end in
 * bind, so the same check runs however the layout was obtained.
 */
package com.garlelin.consult.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.garlelin.consult.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

/**
 * Binding for R.layout.consult_useful_expressions_edit_activity: the root LinearLayout and the views the screen uses, looked up by id.
 */
public final class ConsultUsefulExpressionsEditActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwipeRecyclerView recyclerView;

  private ConsultUsefulExpressionsEditActivityBinding(@NonNull LinearLayout rootView, @NonNull SwipeRecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConsultUsefulExpressionsEditActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConsultUsefulExpressionsEditActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done by the addView below, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.consult_useful_expressions_edit_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConsultUsefulExpressionsEditActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recyclerView;
      // The view found under this id must be a SwipeRecyclerView; a plain RecyclerView with the
      // same id would fail the assignment with a ClassCastException.
      SwipeRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new ConsultUsefulExpressionsEditActivityBinding((LinearLayout) rootView, recyclerView);
    }
    // With one lookup, id can only be R.id.recyclerView here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
