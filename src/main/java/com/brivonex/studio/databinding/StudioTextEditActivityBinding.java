/*
 * Binds the studio_text_edit_activity layout, whose only required child is the et_input edit field
 * under a LinearLayoutCompat root. inflate creates the tree, and bind checks for et_input before
 * wrapping both views in the binding.
 */
package com.brivonex.studio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivonex.studio.R;

public final class StudioTextEditActivityBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatEditText etInput;

  public StudioTextEditActivityBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatEditText etInput) {
    this.rootView = rootView;
    this.etInput = etInput;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static StudioTextEditActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root's layout_* attributes are not applied, and the result is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudioTextEditActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.studio_text_edit_activity, parent, false);
    // A null parent together with attachToParent true throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudioTextEditActivityBinding bind(@NonNull View rootView) {
    // id keeps the looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      // With a single lookup, reaching the error path means et_input is absent, so the message can
      // only name that id.
      id = R.id.et_input;
      AppCompatEditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless rootView is a LinearLayoutCompat.
      return new StudioTextEditActivityBinding((LinearLayoutCompat) rootView, etInput);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
