/*
 * Holds the views of the image viewer layout: the FrameLayout root and the ViewPager2 found inside
 * it by id.
 */
package com.brivonex.commlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.brivonex.commlib.R;

/**
 * Binding of commlib_watch_img: the pager the image viewer pages through.
 */
public final class CommlibWatchImgBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ViewPager2 vpImg;

  public CommlibWatchImgBinding(@NonNull FrameLayout rootView, @NonNull ViewPager2 vpImg) {
    this.rootView = rootView;
    this.vpImg = vpImg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommlibWatchImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommlibWatchImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation so the layout's root, not the parent, reaches bind;
    // attachToParent set with a null parent throws.
    View root = inflater.inflate(R.layout.commlib_watch_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommlibWatchImgBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.vp_img;
      ViewPager2 vpImg = ViewBindings.findChildViewById(rootView, id);
      // A layout without vp_img ends in the exception below with that id's resource name.
      if (vpImg == null) {
        break missingId;
      }
      // The root must be a FrameLayout, or the cast throws.
      return new CommlibWatchImgBinding((FrameLayout) rootView, vpImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
