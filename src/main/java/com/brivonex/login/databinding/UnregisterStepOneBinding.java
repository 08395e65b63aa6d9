/*
 * Binds the unregister_step_one layout, whose LinearLayoutCompat root must contain one BLTextView,
 * tvNextStep. inflate creates the tree, and bind either wraps the root and child or throws a
 * NullPointerException naming tv_next_step.
 */
package com.brivonex.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLTextView;
import com.brivonex.login.R;

public final class UnregisterStepOneBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final BLTextView tvNextStep;

  public UnregisterStepOneBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull BLTextView tvNextStep) {
    this.rootView = rootView;
    this.tvNextStep = tvNextStep;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static UnregisterStepOneBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is left detached and without container layout params; the caller
    // attaches getRoot() later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UnregisterStepOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.unregister_step_one, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UnregisterStepOneBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so leaving the block early reports the missing one.
    int id;
    missingId: {
      id = R.id.tv_next_step;
      BLTextView tvNextStep = ViewBindings.findChildViewById(rootView, id);
      if (tvNextStep == null) {
        break missingId;
      }

      // The cast assumes the root element of the layout is a LinearLayoutCompat.
      return new UnregisterStepOneBinding((LinearLayoutCompat) rootView, tvNextStep);
    }
    // Only tv_next_step can be named here, as it is the single id tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
