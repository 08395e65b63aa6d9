/*
 * Inflates or wraps the consult_useful_expressions_add_activity layout and exposes its root, the
 * EditText where a phrase is typed, and the tvNum text beside it. bind looks up et_edit, then
 * tv_num, and returns the binding only when both exist. Otherwise it throws a NullPointerException
 * naming the first missing id.
 */
package com.garlelin.consult.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.garlelin.consult.R;

/**
 * Binding for R.layout.consult_useful_expressions_add_activity: the root LinearLayout and the views the screen uses, looked up by id.
 */
public final class ConsultUsefulExpressionsAddActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etEdit;

  @NonNull
  public final TextView tvNum;

  private ConsultUsefulExpressionsAddActivityBinding(@NonNull LinearLayout rootView, @NonNull EditText etEdit, @NonNull TextView tvNum) {
    this.rootView = rootView;
    this.etEdit = etEdit;
    this.tvNum = tvNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConsultUsefulExpressionsAddActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConsultUsefulExpressionsAddActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; a true attachToParent adds the
    // view below and requires that parent to be non-null.
    View root = inflater.inflate(R.layout.consult_useful_expressions_add_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConsultUsefulExpressionsAddActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // et_edit is checked before tv_num, so a layout missing both reports et_edit.
      id = R.id.et_edit;
      EditText etEdit = ViewBindings.findChildViewById(rootView, id);
      if (etEdit == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; a different root type throws ClassCastException
      // here.
      return new ConsultUsefulExpressionsAddActivityBinding((LinearLayout) rootView, etEdit, tvNum);
    }
    // id still holds the failed lookup's id, turned into its readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
