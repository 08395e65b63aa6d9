/*
 * Binds the item_consult_start layout to typed fields: its RelativeLayout root, a nested
 * RelativeLayout, two TextViews and a CircleImageView. inflate creates the view tree and passes
 * its root to bind, and bind can also wrap a tree inflated elsewhere. A binding is built only
 * after every child lookup succeeds; otherwise bind throws before any instance exists.
 */
package com.brivonex.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivonex.doctor.R;
import com.brivonex.doctor.commonlibrary.widgets.CircleImageView;

@SuppressWarnings("ALL")
public final class ItemConsultStartBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout sceneStar;

  @NonNull
  public final TextView sceneStarContent;

  @NonNull
  public final CircleImageView sceneStarImage;

  @NonNull
  public final TextView sceneStarTitle;

  public ItemConsultStartBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout sceneStar, @NonNull TextView sceneStarContent,
      @NonNull CircleImageView sceneStarImage, @NonNull TextView sceneStarTitle) {
    this.rootView = rootView;
    this.sceneStar = sceneStar;
    this.sceneStarContent = sceneStarContent;
    this.sceneStarImage = sceneStarImage;
    this.sceneStarTitle = sceneStarTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConsultStartBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConsultStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_consult_start, parent, false);
    // Adding here rather than inside the inflater call keeps the inflated item root as the view
    // handed to bind; it needs a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConsultStartBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.scene_star;
      RelativeLayout sceneStar = ViewBindings.findChildViewById(rootView, id);
      if (sceneStar == null) {
        break missingId;
      }

      id = R.id.scene_star_content;
      TextView sceneStarContent = ViewBindings.findChildViewById(rootView, id);
      if (sceneStarContent == null) {
        break missingId;
      }

      id = R.id.scene_star_image;
      // The result is cast to CircleImageView on assignment, so a view of another class under
      // scene_star_image throws ClassCastException here instead of being reported missing.
      CircleImageView sceneStarImage = ViewBindings.findChildViewById(rootView, id);
      if (sceneStarImage == null) {
        break missingId;
      }

      id = R.id.scene_star_title;
      TextView sceneStarTitle = ViewBindings.findChildViewById(rootView, id);
      if (sceneStarTitle == null) {
        break missingId;
      }

      return new ItemConsultStartBinding((RelativeLayout) rootView, sceneStar, sceneStarContent,
          sceneStarImage, sceneStarTitle);
    }
    // Turns the failing numeric id into its resource name, for example one ending in
    // id/scene_star_image when only that child is missing, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
