/*
 * Wraps the home_list_item layout in an object that holds typed references to its root and four
 * required children, so callers look them up once. Both inflate overloads end in bind, and bind
 * can also be handed a root that is already inflated. bind checks that every required child exists
 * before the constructor runs, so a returned binding never holds a null field. The object keeps
 * only these final references and has no other state.
 */
package com.brivonex.home.databinding;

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

import com.noober.background.view.BLLinearLayout;
import com.brivonex.home.R;

public final class HomeListItemBinding implements ViewBinding {
  @NonNull
  public final BLLinearLayout rootView;

  @NonNull
  public final LinearLayout llStrategy;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final TextView tvStrategy;

  /**
   * Stores the references exactly as passed, without checking them; callers that build the binding
   * this way take on the non-null guarantee that bind would otherwise enforce.
   */
  public HomeListItemBinding(@NonNull BLLinearLayout rootView, @NonNull LinearLayout llStrategy,
      @NonNull RecyclerView rvList, @NonNull TextView tvHeader, @NonNull TextView tvStrategy) {
    this.rootView = rootView;
    this.llStrategy = llStrategy;
    this.rvList = rvList;
    this.tvHeader = tvHeader;
    this.tvStrategy = tvStrategy;
  }

  @Override
  @NonNull
  public BLLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflated root gets no layout parameters from a container and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, because LayoutInflater returns the
    // parent rather than the layout root when asked to attach, and bind needs the layout root;
    // attachToParent true therefore requires a non-null parent.
    View root = inflater.inflate(R.layout.home_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeListItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    // id always holds the last ID tried, so a break leaves it naming the missing view; if both
    // tv_header and tv_strategy are absent, only tv_header is reported because it is checked
    // first.
    missingId: {
      id = R.id.ll_strategy;
      LinearLayout llStrategy = ViewBindings.findChildViewById(rootView, id);
      if (llStrategy == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_header;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.tv_strategy;
      TextView tvStrategy = ViewBindings.findChildViewById(rootView, id);
      if (tvStrategy == null) {
        break missingId;
      }

      // The cast requires the layout root to be a BLLinearLayout; any other root type throws
      // ClassCastException here.
      return new HomeListItemBinding((BLLinearLayout) rootView, llStrategy, rvList, tvHeader,
          tvStrategy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
