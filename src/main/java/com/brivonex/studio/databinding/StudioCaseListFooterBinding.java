/*
 * Binds the studio_case_list_footer layout, a LinearLayoutCompat root with one TextView,
 * tv_other_case. inflate creates the tree from the resource and passes it to bind. If that
 * TextView is absent, bind throws NullPointerException carrying the id's resource name, so a
 * returned binding always holds it.
 */
package com.brivonex.studio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivonex.studio.R;

public final class StudioCaseListFooterBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final TextView tvOtherCase;

  public StudioCaseListFooterBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView tvOtherCase) {
    this.rootView = rootView;
    this.tvOtherCase = tvOtherCase;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static StudioCaseListFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudioCaseListFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the footer's root even when a parent is given.
    View root = inflater.inflate(R.layout.studio_case_list_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudioCaseListFooterBinding bind(@NonNull View rootView) {
    // With only one required view there is no labelled block; the check and the throw sit inline.
    int id = R.id.tv_other_case;
    TextView tvOtherCase = ViewBindings.findChildViewById(rootView, id);
    if (tvOtherCase == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Throws ClassCastException if the root is not a LinearLayoutCompat.
    return new StudioCaseListFooterBinding((LinearLayoutCompat) rootView, tvOtherCase);
  }
}
