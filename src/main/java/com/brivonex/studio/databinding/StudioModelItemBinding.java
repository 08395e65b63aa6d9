/*
 * Binds the studio_model_item layout to typed fields: an image, a nested RecyclerView, a
 * ToggleButton and two text views under a LinearLayoutCompat root. inflate builds the tree and
 * hands its root to bind. bind looks up iv_left, rv_list, tb_check, tv_des and tv_title in turn
 * and fails on the first one missing. The binding keeps nothing beyond these final view
 * references, so checked state and list contents live only in the views themselves.
 */
package com.brivonex.studio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivonex.studio.R;

public final class StudioModelItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final RecyclerView rvList;

  /**
   * Typed as ToggleButton. A view of another class under tb_check fails with ClassCastException
   * when bind assigns the lookup result, not with the missing-view error.
   */
  @NonNull
  public final ToggleButton tbCheck;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvTitle;

  public StudioModelItemBinding(@NonNull LinearLayoutCompat rootView, @NonNull ImageView ivLeft,
      @NonNull RecyclerView rvList, @NonNull ToggleButton tbCheck, @NonNull TextView tvDes,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivLeft = ivLeft;
    this.rvList = rvList;
    this.tbCheck = tbCheck;
    this.tvDes = tvDes;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static StudioModelItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudioModelItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.studio_model_item, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudioModelItemBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_left;
      ImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.rv_list;
      // rv_list is a RecyclerView inside the item; bind only finds it and sets no adapter or
      // layout manager on it.
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tb_check;
      ToggleButton tbCheck = ViewBindings.findChildViewById(rootView, id);
      if (tbCheck == null) {
        break missingId;
      }

      id = R.id.tv_des;
      TextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires rootView to be a LinearLayoutCompat; any other root class throws
      // ClassCastException here.
      return new StudioModelItemBinding((LinearLayoutCompat) rootView, ivLeft, rvList, tbCheck,
          tvDes, tvTitle);
    }
    // Runs only after a break. id then holds the first of the five ids, in lookup order, whose
    // view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
