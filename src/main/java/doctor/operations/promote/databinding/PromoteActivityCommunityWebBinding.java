/*
 * Wraps the promote_activity_community_web layout in typed final fields for a DoctorWebView, a
 * ProgressBar and a DoctorTitleBar under a LinearLayout root. inflate builds the view tree and
 * hands its root to bind. bind looks up mWebView, progressBar and titleBar in that order and
 * builds the binding only if all three exist.
 */
package doctor.operations.promote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivonex.doctor.commonlibrary.widgets.DoctorTitleBar;
import com.brivonex.doctor.commonlibrary.widgets.DoctorWebView;

import doctor.operations.promote.R;

public final class PromoteActivityCommunityWebBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final DoctorWebView mWebView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final DoctorTitleBar titleBar;

  public PromoteActivityCommunityWebBinding(@NonNull LinearLayout rootView,
      @NonNull DoctorWebView mWebView, @NonNull ProgressBar progressBar,
      @NonNull DoctorTitleBar titleBar) {
    this.rootView = rootView;
    this.mWebView = mWebView;
    this.progressBar = progressBar;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromoteActivityCommunityWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromoteActivityCommunityWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params at this point; attaching waits for the addView below.
    // That call throws NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.promote_activity_community_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromoteActivityCommunityWebBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.mWebView;
      DoctorWebView mWebView = ViewBindings.findChildViewById(rootView, id);
      if (mWebView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.titleBar;
      DoctorTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The cast fails with ClassCastException unless the root is a LinearLayout.
      return new PromoteActivityCommunityWebBinding((LinearLayout) rootView, mWebView, progressBar,
          titleBar);
    }
    // Reports the lookup that failed. With mWebView found and progressBar missing, id is
    // R.id.progressBar and titleBar is never searched for.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
