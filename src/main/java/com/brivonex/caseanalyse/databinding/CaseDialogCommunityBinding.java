/*
 * Holds typed references to the views of the case_dialog_community layout: a LinearLayout root and
 * two TextViews, tvAssistant and tvKonw. inflate builds the view tree and passes it to bind, which
 * checks both ids and either returns the holder or throws naming the missing one.
 */
package com.brivonex.caseanalyse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivonex.caseanalyse.R;

public final class CaseDialogCommunityBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvAssistant;

  @NonNull
  public final TextView tvKonw;

  public CaseDialogCommunityBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvAssistant, @NonNull TextView tvKonw) {
    this.rootView = rootView;
    this.tvAssistant = tvAssistant;
    this.tvKonw = tvKonw;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CaseDialogCommunityBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached; the three-argument form gives it a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CaseDialogCommunityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.case_dialog_community, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CaseDialogCommunityBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its id.
    int id;
    // Only two checks run. If tv_assistant is missing, id stays R.id.tv_assistant and tv_konw is
    // not looked up; if only tv_konw is missing, it is the name reported.
    missingId: {
      id = R.id.tv_assistant;
      TextView tvAssistant = ViewBindings.findChildViewById(rootView, id);
      if (tvAssistant == null) {
        break missingId;
      }

      id = R.id.tv_konw;
      TextView tvKonw = ViewBindings.findChildViewById(rootView, id);
      if (tvKonw == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root.
      return new CaseDialogCommunityBinding((LinearLayout) rootView, tvAssistant, tvKonw);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
