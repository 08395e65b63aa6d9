/*
 * Binds a share dialog item layout whose root is a ConstraintLayout, and exposes that root twice,
 * as rootView and as clRoot. It also binds an image and a platform text view. inflate builds the
 * tree and calls bind, which casts the root and then looks up the two children by id. If a child
 * is missing, bind throws with the resource name of the first one absent.
 */
package com.brivonex.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivonex.course.R;

public final class CourseShareDialogItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final TextView tvPlatform;

  public CourseShareDialogItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull ImageView ivImg, @NonNull TextView tvPlatform) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.ivImg = ivImg;
    this.tvPlatform = tvPlatform;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseShareDialogItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseShareDialogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the item root is returned. addView attaches it afterwards when asked,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.course_share_dialog_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseShareDialogItemBinding bind(@NonNull View rootView) {
    // The first missing child breaks out with its id for the error message.
    int id;
    missingId: {
      // clRoot is the root itself rather than a looked-up child, so a root that is not a
      // ConstraintLayout throws ClassCastException here, before any missing-id check.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.iv_img;
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.tv_platform;
      TextView tvPlatform = ViewBindings.findChildViewById(rootView, id);
      if (tvPlatform == null) {
        break missingId;
      }

      return new CourseShareDialogItemBinding((ConstraintLayout) rootView, clRoot, ivImg,
          tvPlatform);
    }
    // id holds whichever of iv_img or tv_platform was tried last; for example, it is tv_platform
    // when only the text view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
