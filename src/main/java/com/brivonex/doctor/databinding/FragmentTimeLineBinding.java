/*
 * Gives typed access to the fragment_time_line layout: two nested LinearLayouts and five TextViews
 * under a LinearLayout root. Both inflate methods end in bind, which resolves the seven views in a
 * fixed order. bind either builds the binding or throws, naming the first absent view. The
 * constructor only copies references, and getRoot returns the same root that bind received.
 */
package com.brivonex.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivonex.doctor.R;

public final class FragmentTimeLineBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Typed as LinearLayout, so the view with id accurate_num_layout must be a LinearLayout, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout accurateNumLayout;

  @NonNull
  public final TextView chooseEndTime;

  @NonNull
  public final TextView choosePatientNum;

  @NonNull
  public final TextView chooseStartTime;

  @NonNull
  public final TextView chooseTimeLine;

  @NonNull
  public final TextView cleanChooseTime;

  @NonNull
  public final LinearLayout ordinaryNumLayout;

  /**
   * Takes the views in the same order bind finds them, and does no null checks of its own.
   */
  public FragmentTimeLineBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout accurateNumLayout, @NonNull TextView chooseEndTime,
      @NonNull TextView choosePatientNum, @NonNull TextView chooseStartTime,
      @NonNull TextView chooseTimeLine, @NonNull TextView cleanChooseTime,
      @NonNull LinearLayout ordinaryNumLayout) {
    this.rootView = rootView;
    this.accurateNumLayout = accurateNumLayout;
    this.chooseEndTime = chooseEndTime;
    this.choosePatientNum = choosePatientNum;
    this.chooseStartTime = chooseStartTime;
    this.chooseTimeLine = chooseTimeLine;
    this.cleanChooseTime = cleanChooseTime;
    this.ordinaryNumLayout = ordinaryNumLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTimeLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTimeLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the layout root. With a parent, it still uses that
    // parent's layout params.
    View root = inflater.inflate(R.layout.fragment_time_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTimeLineBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the error.
    int id;
    // Seven lookups run, each breaking to the throw on null. With accurate_num_layout and
    // choose_end_time present but choose_patient_num absent, the third lookup breaks, id is
    // choose_patient_num, and the remaining four are never searched.
    missingId: {
      id = R.id.accurate_num_layout;
      LinearLayout accurateNumLayout = ViewBindings.findChildViewById(rootView, id);
      if (accurateNumLayout == null) {
        break missingId;
      }

      id = R.id.choose_end_time;
      TextView chooseEndTime = ViewBindings.findChildViewById(rootView, id);
      if (chooseEndTime == null) {
        break missingId;
      }

      id = R.id.choose_patient_num;
      TextView choosePatientNum = ViewBindings.findChildViewById(rootView, id);
      if (choosePatientNum == null) {
        break missingId;
      }

      id = R.id.choose_start_time;
      TextView chooseStartTime = ViewBindings.findChildViewById(rootView, id);
      if (chooseStartTime == null) {
        break missingId;
      }

      id = R.id.choose_time_line;
      TextView chooseTimeLine = ViewBindings.findChildViewById(rootView, id);
      if (chooseTimeLine == null) {
        break missingId;
      }

      id = R.id.clean_choose_time;
      TextView cleanChooseTime = ViewBindings.findChildViewById(rootView, id);
      if (cleanChooseTime == null) {
        break missingId;
      }

      // Like accurate_num_layout, this one must be a LinearLayout, not just any view with the id.
      id = R.id.ordinary_num_layout;
      LinearLayout ordinaryNumLayout = ViewBindings.findChildViewById(rootView, id);
      if (ordinaryNumLayout == null) {
        break missingId;
      }

      return new FragmentTimeLineBinding((LinearLayout) rootView, accurateNumLayout, chooseEndTime,
          choosePatientNum, chooseStartTime, chooseTimeLine, cleanChooseTime, ordinaryNumLayout);
    }
    // Only reached through a break, so id is always the id of a lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
