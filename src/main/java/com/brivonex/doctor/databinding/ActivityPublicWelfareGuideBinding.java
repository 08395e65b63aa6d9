/*
 * Binds the activity_public_welfare_guide layout, whose root is a RelativeLayout, to a text view,
 * a WebView and a nested TopLayoutBinding for the view with id guide_title. bind finds guide_title
 * as a plain View and wraps it with TopLayoutBinding.bind, so callers reach that inner layout's
 * views through guideTitle.
 */
package com.brivonex.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivonex.doctor.R;

public final class ActivityPublicWelfareGuideBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView goNextButton;

  /**
   * Holds a nested binding rather than a view, built in bind from the view found under
   * guide_title.
   */
  @NonNull
  public final TopLayoutBinding guideTitle;

  @NonNull
  public final WebView publicWelfareGuideWeb;

  public ActivityPublicWelfareGuideBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView goNextButton, @NonNull TopLayoutBinding guideTitle,
      @NonNull WebView publicWelfareGuideWeb) {
    this.rootView = rootView;
    this.goNextButton = goNextButton;
    this.guideTitle = guideTitle;
    this.publicWelfareGuideWeb = publicWelfareGuideWeb;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPublicWelfareGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPublicWelfareGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached so bind receives the layout root; with attachToParent true,
    // parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.activity_public_welfare_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPublicWelfareGuideBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.go_next_button;
      TextView goNextButton = ViewBindings.findChildViewById(rootView, id);
      if (goNextButton == null) {
        break missingId;
      }

      id = R.id.guide_title;
      // Kept as a plain View because it is only handed on to TopLayoutBinding.bind below.
      View guideTitle = ViewBindings.findChildViewById(rootView, id);
      if (guideTitle == null) {
        break missingId;
      }
      // Runs before the web view lookup, so anything this nested bind throws leaves this method
      // before public_welfare_guide_web is checked.
      TopLayoutBinding binding_guideTitle = TopLayoutBinding.bind(guideTitle);

      id = R.id.public_welfare_guide_web;
      WebView publicWelfareGuideWeb = ViewBindings.findChildViewById(rootView, id);
      if (publicWelfareGuideWeb == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout, matching the root field.
      return new ActivityPublicWelfareGuideBinding((RelativeLayout) rootView, goNextButton,
          binding_guideTitle, publicWelfareGuideWeb);
    }
    // Names the first id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
