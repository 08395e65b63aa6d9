/*
 * Binds the scene_activity_free_index layout to typed final references for its RefreshScrollView
 * and DoctorTitleBar. inflate creates the tree and hands it to bind, while bind can also wrap a
 * tree built elsewhere. bind fails with a NullPointerException naming the first absent id, so a
 * returned binding always has both views.
 */
package doctor.operations.scene.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivonex.doctor.commonlibrary.widgets.DoctorTitleBar;
import com.brivonex.doctor.sdk.widgets.refreshsview.RefreshScrollView;

import doctor.operations.scene.R;

public final class SceneActivityFreeIndexBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RefreshScrollView mScrollView;

  @NonNull
  public final DoctorTitleBar titleBar;

  public SceneActivityFreeIndexBinding(@NonNull LinearLayout rootView,
      @NonNull RefreshScrollView mScrollView, @NonNull DoctorTitleBar titleBar) {
    this.rootView = rootView;
    this.mScrollView = mScrollView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SceneActivityFreeIndexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SceneActivityFreeIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and then adds root to parent by hand when asked; passing
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.scene_activity_free_index, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SceneActivityFreeIndexBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the error.
    int id;
    // Lookups run in a fixed order, mScrollView and then titleBar. If both are absent, the error
    // names only mScrollView, because the block is left at the first null.
    missingId: {
      id = R.id.mScrollView;
      RefreshScrollView mScrollView = ViewBindings.findChildViewById(rootView, id);
      if (mScrollView == null) {
        break missingId;
      }

      id = R.id.titleBar;
      DoctorTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // rootView must actually be a LinearLayout for this cast to succeed.
      return new SceneActivityFreeIndexBinding((LinearLayout) rootView, mScrollView, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
