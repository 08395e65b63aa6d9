/*
 * Binds the two child views of a single-row layout rooted in a LinearLayout. The inflate methods
 * create the row and pass it to bind, which finds each child by id and returns a binding only when
 * both exist.
 */
package com.brivonex.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivonex.doctor.R;

public final class AdapterConsultUsefulExpressionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView consultUsefulExpressionRight;

  @NonNull
  public final TextView consultUsefulExpressionWord;

  /**
   * Holds the root and two children as given; only bind checks that they exist.
   */
  public AdapterConsultUsefulExpressionBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView consultUsefulExpressionRight,
      @NonNull TextView consultUsefulExpressionWord) {
    this.rootView = rootView;
    this.consultUsefulExpressionRight = consultUsefulExpressionRight;
    this.consultUsefulExpressionWord = consultUsefulExpressionWord;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterConsultUsefulExpressionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no container layout parameters and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterConsultUsefulExpressionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_consult_useful_expression, parent, false);
    // Attaching is done here rather than by the inflater, so parent must be non-null when
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterConsultUsefulExpressionBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // id is set before each lookup, so after a break it names the missing view.
    // consult_useful_expression_right is checked first, so if both are missing only that one is
    // reported.
    missingId: {
      id = R.id.consult_useful_expression_right;
      ImageView consultUsefulExpressionRight = ViewBindings.findChildViewById(rootView, id);
      if (consultUsefulExpressionRight == null) {
        break missingId;
      }

      id = R.id.consult_useful_expression_word;
      TextView consultUsefulExpressionWord = ViewBindings.findChildViewById(rootView, id);
      if (consultUsefulExpressionWord == null) {
        break missingId;
      }

      return new AdapterConsultUsefulExpressionBinding((LinearLayout) rootView,
          consultUsefulExpressionRight, consultUsefulExpressionWord);
    }
    // The failure message carries the resource name of id, not its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
