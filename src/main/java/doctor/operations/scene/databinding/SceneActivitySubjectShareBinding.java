/*
 * Gives typed access to the subject-share screen's views. inflate builds
 * R.layout.scene_activity_subject_share and attaches it to a parent if asked. bind then finds the
 * single DoctorTitleBar child by ID and stores it with the RelativeLayout root.
 */
package doctor.operations.scene.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivonex.doctor.commonlibrary.widgets.DoctorTitleBar;

import doctor.operations.scene.R;

public final class SceneActivitySubjectShareBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final DoctorTitleBar doctorTitleBar;

  public SceneActivitySubjectShareBinding(@NonNull RelativeLayout rootView,
      @NonNull DoctorTitleBar doctorTitleBar) {
    this.rootView = rootView;
    this.doctorTitleBar = doctorTitleBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SceneActivitySubjectShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SceneActivitySubjectShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout's own root for bind; parent only supplies LayoutParams, and
    // attaching is done explicitly below.
    View root = inflater.inflate(R.layout.scene_activity_subject_share, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SceneActivitySubjectShareBinding bind(@NonNull View rootView) {
    // The required child is looked up; if missing, it is reported by its ID.
    int id;
    missingId: {
      id = R.id.doctorTitleBar;
      DoctorTitleBar doctorTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (doctorTitleBar == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout top element; any other root type fails here with
      // ClassCastException rather than the missing-view message.
      return new SceneActivitySubjectShareBinding((RelativeLayout) rootView, doctorTitleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
