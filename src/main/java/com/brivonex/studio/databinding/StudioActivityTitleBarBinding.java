/*
 * Wraps the studio_activity_title_bar layout, whose root must be a LinearLayout, and exposes its
 * single iv_preview image view. Both inflate methods end in bind, which throws with the resource
 * name when iv_preview is absent instead of building the binding.
 */
package com.brivonex.studio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivonex.studio.R;

public final class StudioActivityTitleBarBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivPreview;

  public StudioActivityTitleBarBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivPreview) {
    this.rootView = rootView;
    this.ivPreview = ivPreview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StudioActivityTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudioActivityTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout params and does not attach the view, so the
    // returned view stays the layout root.
    View root = inflater.inflate(R.layout.studio_activity_title_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudioActivityTitleBarBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.iv_preview;
      // There is a single lookup, so a failure here always leaves id at R.id.iv_preview and the
      // message names that view.
      ImageView ivPreview = ViewBindings.findChildViewById(rootView, id);
      if (ivPreview == null) {
        break missingId;
      }

      // Casts the root to LinearLayout; a root of any other class throws ClassCastException.
      return new StudioActivityTitleBarBinding((LinearLayout) rootView, ivPreview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
