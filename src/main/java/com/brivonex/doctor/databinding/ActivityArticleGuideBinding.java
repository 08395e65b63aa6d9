/*
 * Gives typed access to the activity_article_guide layout, whose root is a RelativeLayout, and to
 * two views inside it: a LinearLayout and an ImageView. inflate creates the tree and passes it to
 * bind, which returns a binding only when both ids are found and otherwise throws, naming the
 * missing one.
 */
package com.brivonex.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivonex.doctor.R;

public final class ActivityArticleGuideBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout articleTypeLayout;

  @NonNull
  public final ImageView mIvClose;

  public ActivityArticleGuideBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout articleTypeLayout, @NonNull ImageView mIvClose) {
    this.rootView = rootView;
    this.articleTypeLayout = articleTypeLayout;
    this.mIvClose = mIvClose;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityArticleGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityArticleGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that it, not the parent, is returned; a given parent only
    // supplies layout parameters, and attaching on the next line needs that parent to be non-null.
    View root = inflater.inflate(R.layout.activity_article_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityArticleGuideBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.articleTypeLayout;
      // findChildViewById returns whatever type the variable asks for, so a view with this id that
      // is not a LinearLayout fails with ClassCastException here.
      LinearLayout articleTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (articleTypeLayout == null) {
        break missingId;
      }

      id = R.id.mIvClose;
      ImageView mIvClose = ViewBindings.findChildViewById(rootView, id);
      if (mIvClose == null) {
        break missingId;
      }

      return new ActivityArticleGuideBinding((RelativeLayout) rootView, articleTypeLayout,
          mIvClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
