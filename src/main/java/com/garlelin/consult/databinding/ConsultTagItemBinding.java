/*
 * Binds the consult_tag_item layout, whose only view is a TextView root, so no ID lookup happens
 * and bind cannot report a missing child.
 */
package com.garlelin.consult.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garlelin.consult.R;

public final class ConsultTagItemBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  @NonNull
  public final TextView tvEvaluateTag;

  public ConsultTagItemBinding(@NonNull TextView rootView, @NonNull TextView tvEvaluateTag) {
    this.rootView = rootView;
    this.tvEvaluateTag = tvEvaluateTag;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ConsultTagItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConsultTagItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.consult_tag_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConsultTagItemBinding bind(@NonNull View rootView) {
    // The explicit check turns a null argument into a NullPointerException with the message
    // rootView, instead of producing a binding that holds null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // rootView and tvEvaluateTag are the same object. The cast throws ClassCastException when the
    // inflated root is not a TextView.
    TextView tvEvaluateTag = (TextView) rootView;

    return new ConsultTagItemBinding((TextView) rootView, tvEvaluateTag);
  }
}
