/*
 * Holds typed references to the views of the study_config_fragment layout, so callers need no
 * lookup for each view. Either inflate path creates the layout and hands its root to bind. bind
 * resolves each required child id in a fixed order and builds the object only when all of them are
 * found. The root is a LinearLayoutCompat, and bind passes that same object as both rootView and
 * rootLayout. Instances keep no state beyond their final fields, which the constructor sets once.
 */
package com.brivonex.study.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivonex.study.R;
import com.youth.banner.Banner;

public final class StudyConfigFragmentBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final LinearLayoutCompat llCourse;

  @NonNull
  public final LinearLayoutCompat llLive;

  /**
   * When built by bind, this is the root view itself and the same object as rootView, not a child
   * found by id.
   */
  @NonNull
  public final LinearLayoutCompat rootLayout;

  @NonNull
  public final RecyclerView rvCourse;

  @NonNull
  public final RecyclerView rvEntry;

  @NonNull
  public final RecyclerView rvLive;

  @NonNull
  public final RecyclerView rvMeeting;

  @NonNull
  public final TextView tvCourseMore;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvWonderfulLive;

  @NonNull
  public final TextView tvWonderfulMeeting;

  public StudyConfigFragmentBinding(@NonNull LinearLayoutCompat rootView, @NonNull Banner banner,
      @NonNull LinearLayoutCompat llCourse, @NonNull LinearLayoutCompat llLive,
      @NonNull LinearLayoutCompat rootLayout, @NonNull RecyclerView rvCourse,
      @NonNull RecyclerView rvEntry, @NonNull RecyclerView rvLive, @NonNull RecyclerView rvMeeting,
      @NonNull TextView tvCourseMore, @NonNull TextView tvMore, @NonNull TextView tvWonderfulLive,
      @NonNull TextView tvWonderfulMeeting) {
    this.rootView = rootView;
    this.banner = banner;
    this.llCourse = llCourse;
    this.llLive = llLive;
    this.rootLayout = rootLayout;
    this.rvCourse = rvCourse;
    this.rvEntry = rvEntry;
    this.rvLive = rvLive;
    this.rvMeeting = rvMeeting;
    this.tvCourseMore = tvCourseMore;
    this.tvMore = tvMore;
    this.tvWonderfulLive = tvWonderfulLive;
    this.tvWonderfulMeeting = tvWonderfulMeeting;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    // Returns the root given to the constructor; the ViewBinding interface requires this method,
    // and the return type is narrowed here to LinearLayoutCompat.
    return rootView;
  }

  @NonNull
  public static StudyConfigFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root is inflated without layout params
    // from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudyConfigFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent but never attaches here, so parent can supply layout params; addView
    // below attaches only when asked. With attachToParent true, parent must be non-null, or
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.study_config_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudyConfigFragmentBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is named in the exception.
    int id;
    missingId: {
      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.ll_course;
      LinearLayoutCompat llCourse = ViewBindings.findChildViewById(rootView, id);
      if (llCourse == null) {
        break missingId;
      }

      id = R.id.ll_live;
      LinearLayoutCompat llLive = ViewBindings.findChildViewById(rootView, id);
      if (llLive == null) {
        break missingId;
      }

      // The root itself is cast here rather than looked up, so a root of another type throws
      // ClassCastException at this point, after the first three lookups have succeeded.
      LinearLayoutCompat rootLayout = (LinearLayoutCompat) rootView;

      id = R.id.rv_course;
      RecyclerView rvCourse = ViewBindings.findChildViewById(rootView, id);
      if (rvCourse == null) {
        break missingId;
      }

      id = R.id.rv_entry;
      RecyclerView rvEntry = ViewBindings.findChildViewById(rootView, id);
      if (rvEntry == null) {
        break missingId;
      }

      id = R.id.rv_live;
      RecyclerView rvLive = ViewBindings.findChildViewById(rootView, id);
      if (rvLive == null) {
        break missingId;
      }

      id = R.id.rv_meeting;
      RecyclerView rvMeeting = ViewBindings.findChildViewById(rootView, id);
      if (rvMeeting == null) {
        break missingId;
      }

      id = R.id.tv_course_more;
      TextView tvCourseMore = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseMore == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_wonderful_live;
      TextView tvWonderfulLive = ViewBindings.findChildViewById(rootView, id);
      if (tvWonderfulLive == null) {
        break missingId;
      }

      id = R.id.tv_wonderful_meeting;
      TextView tvWonderfulMeeting = ViewBindings.findChildViewById(rootView, id);
      if (tvWonderfulMeeting == null) {
        break missingId;
      }

      // The same root goes in twice, once as rootView and once as rootLayout.
      return new StudyConfigFragmentBinding((LinearLayoutCompat) rootView, banner, llCourse,
          llLive, rootLayout, rvCourse, rvEntry, rvLive, rvMeeting, tvCourseMore, tvMore,
          tvWonderfulLive, tvWonderfulMeeting);
    }
    // If rv_live is missing while every earlier id resolves, id still holds R.id.rv_live, and
    // getResourceName yields a name of the form package:id/rv_live for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
