/*
 * Binds the studio_disease_item layout, a RelativeLayout root with an ImageView, iv_delete, and a
 * BLTextView, tv_disease. inflate builds the tree from the resource and passes it to bind. bind
 * checks iv_delete and then tv_disease, and throws NullPointerException naming whichever is
 * missing first.
 */
package com.brivonex.studio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLTextView;
import com.brivonex.studio.R;

public final class StudioDiseaseItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView ivDelete;

  /**
   * Held as a BLTextView, so a tv_disease of another class causes ClassCastException in bind
   * rather than the missing-view error.
   */
  @NonNull
  public final BLTextView tvDisease;

  public StudioDiseaseItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivDelete,
      @NonNull BLTextView tvDisease) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.tvDisease = tvDisease;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StudioDiseaseItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudioDiseaseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the result is the item root that bind expects.
    View root = inflater.inflate(R.layout.studio_disease_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudioDiseaseItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.tv_disease;
      BLTextView tvDisease = ViewBindings.findChildViewById(rootView, id);
      if (tvDisease == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a RelativeLayout.
      return new StudioDiseaseItemBinding((RelativeLayout) rootView, ivDelete, tvDisease);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
