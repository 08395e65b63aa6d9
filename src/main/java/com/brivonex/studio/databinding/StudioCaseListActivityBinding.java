/*
 * Binds the studio_case_list_activity layout, whose LinearLayoutCompat root also serves as
 * rootLayout, to fields for a SmartRefreshLayout, a RecyclerView and two TextViews. inflate builds
 * the tree from the resource and hands it to bind. bind looks up the four child ids in turn and
 * throws NullPointerException naming the first one that is absent, so every field of a returned
 * binding is set.
 */
package com.brivonex.studio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.brivonex.studio.R;

public final class StudioCaseListActivityBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * This is the same object as rootView, because bind takes it by casting the root rather than by
   * searching for it.
   */
  @NonNull
  public final LinearLayoutCompat rootLayout;

  @NonNull
  public final RecyclerView rvCase;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSure;

  public StudioCaseListActivityBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull LinearLayoutCompat rootLayout,
      @NonNull RecyclerView rvCase, @NonNull TextView tvCancel, @NonNull TextView tvSure) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.rootLayout = rootLayout;
    this.rvCase = rvCase;
    this.tvCancel = tvCancel;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static StudioCaseListActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudioCaseListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent shape the layout params while the
    // call still returns the new root.
    View root = inflater.inflate(R.layout.studio_case_list_activity, parent, false);
    // attachToParent true requires a non-null parent; addView then places the root after the
    // parent's existing children.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudioCaseListActivityBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its id first, so a break leaves id naming the missing view.
    // ViewBindings.findChildViewById searches only the root's children and their descendants,
    // never the root itself, which is why root_layout is taken by casting the root instead of by
    // lookup.
    missingId: {
      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The root view itself is the root_layout view.
      LinearLayoutCompat rootLayout = (LinearLayoutCompat) rootView;

      id = R.id.rv_case;
      RecyclerView rvCase = ViewBindings.findChildViewById(rootView, id);
      if (rvCase == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      return new StudioCaseListActivityBinding((LinearLayoutCompat) rootView, refreshLayout,
          rootLayout, rvCase, tvCancel, tvSure);
    }
    // Reached only through a break from the block above, since every path that completes the block
    // returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
