/*
 * Gives typed access to the report list in the video_report_activity layout. inflate builds the
 * layout and passes its root to bind. bind finds the RecyclerView by id and wraps it together with
 * the root cast to LinearLayoutCompat, or throws a NullPointerException naming rv_report if that
 * view is absent.
 */
package com.brivonex.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivonex.video.R;

public final class VideoReportActivityBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final RecyclerView rvReport;

  public VideoReportActivityBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RecyclerView rvReport) {
    this.rootView = rootView;
    this.rvReport = rvReport;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoReportActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoReportActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.video_report_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoReportActivityBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that the id being checked is still in scope after a
    // break; with a single lookup, it can only hold R.id.rv_report.
    int id;
    missingId: {
      id = R.id.rv_report;
      RecyclerView rvReport = ViewBindings.findChildViewById(rootView, id);
      if (rvReport == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayoutCompat.
      return new VideoReportActivityBinding((LinearLayoutCompat) rootView, rvReport);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
