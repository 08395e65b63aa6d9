/*
 * Holds typed references to the consult_out_patient_fragment layout: a list, an empty-state layout
 * and two text views under a LinearLayout root. inflate builds the tree and delegates to bind,
 * which finds each required child and either returns the binding or throws with the first missing
 * ID. The root appears twice, as rootView and rootLayout.
 */
package com.garlelin.consult.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlelin.consult.R;
import com.noober.background.view.BLTextView;

public final class ConsultOutPatientFragmentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout llEmptyLayout;

  /**
   * Same object as rootView; bind takes it from the root cast, not from a child lookup.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final RecyclerView rvOutPatient;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final BLTextView tvNext;

  public ConsultOutPatientFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llEmptyLayout, @NonNull LinearLayout rootLayout,
      @NonNull RecyclerView rvOutPatient, @NonNull TextView tvDesc, @NonNull BLTextView tvNext) {
    this.rootView = rootView;
    this.llEmptyLayout = llEmptyLayout;
    this.rootLayout = rootLayout;
    this.rvOutPatient = rvOutPatient;
    this.tvDesc = tvDesc;
    this.tvNext = tvNext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConsultOutPatientFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConsultOutPatientFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attaching, so the result is the layout root that bind
    // expects; a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.consult_out_patient_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConsultOutPatientFragmentBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and its ID is reported.
    int id;
    missingId: {
      // Lookup order sets which ID is reported: with ll_empty_layout and tv_next both missing,
      // ll_empty_layout is the one named.
      id = R.id.ll_empty_layout;
      LinearLayout llEmptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (llEmptyLayout == null) {
        break missingId;
      }

      // Cast rather than lookup, so a wrong root type ends in ClassCastException and never in the
      // missing-ID path.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.rv_out_patient;
      RecyclerView rvOutPatient = ViewBindings.findChildViewById(rootView, id);
      if (rvOutPatient == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_next;
      BLTextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      return new ConsultOutPatientFragmentBinding((LinearLayout) rootView, llEmptyLayout, rootLayout,
          rvOutPatient, tvDesc, tvNext);
    }
    // id still holds the lookup that failed, which getResourceName turns into a readable name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
