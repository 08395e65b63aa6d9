/*
 * Holds typed final references to the views of the scene_activity_guide_page layout: a WebView, a
 * bottom area containing a shadow image and a submit text view, and a DoctorTitleBar. inflate
 * builds the view tree and hands it to bind. bind checks every child by id and throws a
 * NullPointerException naming the first one absent, so a returned binding has all five views.
 */
package doctor.operations.scene.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivonex.doctor.commonlibrary.widgets.DoctorTitleBar;

import doctor.operations.scene.R;

public final class SceneActivityGuidePageBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout sceneBottomLayout;

  @NonNull
  public final ImageView sceneIvShadow;

  @NonNull
  public final WebView sceneMWebView;

  @NonNull
  public final TextView sceneSubmitButton;

  @NonNull
  public final DoctorTitleBar titleBar;

  public SceneActivityGuidePageBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout sceneBottomLayout, @NonNull ImageView sceneIvShadow,
      @NonNull WebView sceneMWebView, @NonNull TextView sceneSubmitButton,
      @NonNull DoctorTitleBar titleBar) {
    this.rootView = rootView;
    this.sceneBottomLayout = sceneBottomLayout;
    this.sceneIvShadow = sceneIvShadow;
    this.sceneMWebView = sceneMWebView;
    this.sceneSubmitButton = sceneSubmitButton;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SceneActivityGuidePageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SceneActivityGuidePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches root itself. When attachToParent is true, root is added by the
    // addView call below, and parent must not be null.
    View root = inflater.inflate(R.layout.scene_activity_guide_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SceneActivityGuidePageBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the error.
    int id;
    // The search order is scene_bottom_layout, scene_iv_shadow, scene_mWebView,
    // scene_submit_button, then titleBar. Because id is set before each search, a layout lacking
    // only the WebView leaves id as R.id.scene_mWebView, and the last two views are never looked
    // up.
    missingId: {
      id = R.id.scene_bottom_layout;
      RelativeLayout sceneBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (sceneBottomLayout == null) {
        break missingId;
      }

      id = R.id.scene_iv_shadow;
      ImageView sceneIvShadow = ViewBindings.findChildViewById(rootView, id);
      if (sceneIvShadow == null) {
        break missingId;
      }

      id = R.id.scene_mWebView;
      WebView sceneMWebView = ViewBindings.findChildViewById(rootView, id);
      if (sceneMWebView == null) {
        break missingId;
      }

      id = R.id.scene_submit_button;
      TextView sceneSubmitButton = ViewBindings.findChildViewById(rootView, id);
      if (sceneSubmitButton == null) {
        break missingId;
      }

      // The same R.id.titleBar id is also bound by SceneActivityFreeIndexBinding. That causes no
      // clash, because the search runs only among the views under this rootView.
      id = R.id.titleBar;
      DoctorTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; a different root type throws ClassCastException
      // instead of returning a binding.
      return new SceneActivityGuidePageBinding((RelativeLayout) rootView, sceneBottomLayout,
          sceneIvShadow, sceneMWebView, sceneSubmitButton, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
