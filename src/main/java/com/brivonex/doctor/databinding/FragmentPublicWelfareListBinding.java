/*
 * Gives typed access to the fragment_public_welfare_list layout: a LoadStatusView and a
 * ListViewInScrollView under a RelativeLayout root. inflate builds the tree and always routes
 * through bind. bind fails fast with a NullPointerException naming the first view it cannot find.
 */
package com.brivonex.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivonex.doctor.R;
import com.brivonex.doctor.sdk.widgets.ListViewInScrollView;
import com.brivonex.doctor.sdk.widgets.LoadStatusView;

public final class FragmentPublicWelfareListBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LoadStatusView loadStatusView;

  @NonNull
  public final ListViewInScrollView publicListListView;

  public FragmentPublicWelfareListBinding(@NonNull RelativeLayout rootView,
      @NonNull LoadStatusView loadStatusView,
      @NonNull ListViewInScrollView publicListListView) {
    this.rootView = rootView;
    this.loadStatusView = loadStatusView;
    this.publicListListView = publicListListView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPublicWelfareListBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no layout params from a container and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPublicWelfareListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_public_welfare_list, parent, false);
    // Attaching after inflation, rather than through inflate, keeps root as the layout root.
    // parent must not be null here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPublicWelfareListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the error.
    int id;
    // load_status_view is checked first, so when both views are missing the error names
    // load_status_view and public_list_listView is never searched.
    missingId: {
      id = R.id.load_status_view;
      LoadStatusView loadStatusView = ViewBindings.findChildViewById(rootView, id);
      if (loadStatusView == null) {
        break missingId;
      }

      id = R.id.public_list_listView;
      ListViewInScrollView publicListListView = ViewBindings.findChildViewById(rootView, id);
      if (publicListListView == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded. The cast requires the root to be a
      // RelativeLayout.
      return new FragmentPublicWelfareListBinding((RelativeLayout) rootView, loadStatusView,
          publicListListView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
