/*
 * Binds the commlib_fragment_base layout, whose LinearLayout root contains an ImageView, a
 * MultipleStateLayout and a TitleBar. The inflate overloads inflate the layout and pass its root
 * to bind, which resolves the three children and then builds the instance. The rootView and
 * rootLayout fields both refer to the same LinearLayout.
 */
package com.brivonex.commlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivonex.commlib.R;
import com.brivonex.commlib.widget.netstate.MultipleStateLayout;
import com.brivonex.titlebar.TitleBar;

public final class CommlibFragmentBaseBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivFinish;

  /**
   * The same object as rootView; bind takes it by casting the root, not by searching the children.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final MultipleStateLayout stateLayout;

  @NonNull
  public final TitleBar titleBar;

  public CommlibFragmentBaseBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivFinish,
      @NonNull LinearLayout rootLayout, @NonNull MultipleStateLayout stateLayout,
      @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.ivFinish = ivFinish;
    this.rootLayout = rootLayout;
    this.stateLayout = stateLayout;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommlibFragmentBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommlibFragmentBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only shapes the layout parameters; the root is attached afterwards, and only
    // if attachToParent is true.
    View root = inflater.inflate(R.layout.commlib_fragment_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks iv_finish, then state_layout, then title_bar. The first one that is absent ends the
   * block and is the one named in the exception.
   */
  @NonNull
  public static CommlibFragmentBaseBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.iv_finish;
      ImageView ivFinish = ViewBindings.findChildViewById(rootView, id);
      if (ivFinish == null) {
        break missingId;
      }

      // The root is cast here instead of being looked up by id. If the root is not a LinearLayout,
      // this throws ClassCastException, which can only happen after iv_finish was found.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.state_layout;
      MultipleStateLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      return new CommlibFragmentBaseBinding((LinearLayout) rootView, ivFinish, rootLayout,
          stateLayout, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
