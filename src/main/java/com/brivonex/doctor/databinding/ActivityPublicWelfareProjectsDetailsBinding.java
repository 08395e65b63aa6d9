/*
 * Collects the children of the activity_public_welfare_projects_details layout into one object
 * with typed final fields. Both inflate overloads end in bind, and bind can also be called on a
 * view that is already inflated. bind looks up each child by resource ID under the given root,
 * then either returns a binding with every field set or throws an error naming the first ID it
 * could not find.
 */
package com.brivonex.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivonex.doctor.R;

public final class ActivityPublicWelfareProjectsDetailsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView publicWelfareProjectContent;

  @NonNull
  public final ImageView publicWelfareProjectPic;

  @NonNull
  public final TextView publicWelfareProjectTitle;

  public ActivityPublicWelfareProjectsDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView publicWelfareProjectContent, @NonNull ImageView publicWelfareProjectPic,
      @NonNull TextView publicWelfareProjectTitle) {
    this.rootView = rootView;
    this.publicWelfareProjectContent = publicWelfareProjectContent;
    this.publicWelfareProjectPic = publicWelfareProjectPic;
    this.publicWelfareProjectTitle = publicWelfareProjectTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPublicWelfareProjectsDetailsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPublicWelfareProjectsDetailsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false still lets the parent supply layout params, and it returns the inflated root
    // itself; with true, inflate would return the parent, and bind would then cast the wrong view.
    View root = inflater.inflate(R.layout.activity_public_welfare_projects_details, parent, false);
    // When attachToParent is true, the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPublicWelfareProjectsDetailsBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below.
    int id;
    // Each failed lookup jumps past the return with id still holding the ID just tried, so the
    // message below names that view.
    missingId: {
      id = R.id.public_welfare_project_content;
      TextView publicWelfareProjectContent = ViewBindings.findChildViewById(rootView, id);
      if (publicWelfareProjectContent == null) {
        break missingId;
      }

      id = R.id.public_welfare_project_pic;
      ImageView publicWelfareProjectPic = ViewBindings.findChildViewById(rootView, id);
      if (publicWelfareProjectPic == null) {
        break missingId;
      }

      id = R.id.public_welfare_project_title;
      TextView publicWelfareProjectTitle = ViewBindings.findChildViewById(rootView, id);
      if (publicWelfareProjectTitle == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout; any other root fails this cast with a
      // ClassCastException instead of the missing-view error.
      return new ActivityPublicWelfareProjectsDetailsBinding((LinearLayout) rootView,
          publicWelfareProjectContent, publicWelfareProjectPic, publicWelfareProjectTitle);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
