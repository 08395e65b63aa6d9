/*
 * Binds the studio_add_education layout: an EditText etSchool and four TextViews, tvCommit,
 * tvEducation, tvEndTime and tvStartTime, under a LinearLayoutCompat root. Both inflate paths
 * finish in bind, which resolves the five children in a fixed order. It returns a binding only
 * when all of them are present; otherwise it throws with the resource name of the first child not
 * found.
 */
package com.brivonex.studio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivonex.studio.R;

public final class StudioAddEducationBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final EditText etSchool;

  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final TextView tvEducation;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvStartTime;

  /**
   * Only assigns fields; the non-null guarantee comes from going through bind.
   */
  public StudioAddEducationBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull EditText etSchool, @NonNull TextView tvCommit, @NonNull TextView tvEducation,
      @NonNull TextView tvEndTime, @NonNull TextView tvStartTime) {
    this.rootView = rootView;
    this.etSchool = etSchool;
    this.tvCommit = tvCommit;
    this.tvEducation = tvEducation;
    this.tvEndTime = tvEndTime;
    this.tvStartTime = tvStartTime;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static StudioAddEducationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudioAddEducationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used for layout params without attaching; addView below attaches the root when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.studio_add_education, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudioAddEducationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in alphabetical order of ID; e.g. if both tv_end_time and tv_start_time are
    // missing, the error names tv_end_time because it is checked first.
    missingId: {
      id = R.id.et_school;
      EditText etSchool = ViewBindings.findChildViewById(rootView, id);
      if (etSchool == null) {
        break missingId;
      }

      id = R.id.tv_commit;
      TextView tvCommit = ViewBindings.findChildViewById(rootView, id);
      if (tvCommit == null) {
        break missingId;
      }

      id = R.id.tv_education;
      TextView tvEducation = ViewBindings.findChildViewById(rootView, id);
      if (tvEducation == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top view is not a
      // LinearLayoutCompat.
      return new StudioAddEducationBinding((LinearLayoutCompat) rootView, etSchool, tvCommit,
          tvEducation, tvEndTime, tvStartTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
