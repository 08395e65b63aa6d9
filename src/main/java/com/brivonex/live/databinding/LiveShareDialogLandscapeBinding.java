/*
 * Wraps the live_share_dialog_landscape layout, a LinearLayout root with a single RecyclerView, in
 * a typed binding. inflate creates the root and forwards it to bind. bind requires the
 * recycler_view child and throws with its resource name if it is absent.
 */
package com.brivonex.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivonex.live.R;

public final class LiveShareDialogLandscapeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * The list that holds the share targets. The binding only exposes it; it does not set an adapter
   * or layout manager.
   */
  @NonNull
  public final RecyclerView recyclerView;

  public LiveShareDialogLandscapeBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveShareDialogLandscapeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveShareDialogLandscapeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so the method returns the LinearLayout itself. A null parent
    // with attachToParent true throws in addView.
    View root = inflater.inflate(R.layout.live_share_dialog_landscape, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveShareDialogLandscapeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // recycler_view is the only required child, so any failure message names this id.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here.
      return new LiveShareDialogLandscapeBinding((LinearLayout) rootView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
