/*
 * Holds typed references to the views of the case_date_fragment layout: its ConstraintLayout root
 * plus twelve views beneath it. Those twelve are a CalendarView, two WheelViews, three
 * LinearLayouts, four TextViews and two plain Views. Callers get an instance from either inflate
 * method, which inflates the layout and hands the root to bind, or they call bind directly on a
 * root inflated elsewhere. bind resolves every view by ID before the constructor runs, so an
 * instance built that way never holds a null field.
 */
package com.brivonex.caseanalyse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.contrarywind.view.WheelView;
import com.haibin.calendarview.CalendarView;
import com.brivonex.caseanalyse.R;

/**
 * Immutable holder: every field is final and assigned exactly once in the constructor.
 */
public final class CaseDateFragmentBinding implements ViewBinding {
  /**
   * Root of the layout and the value getRoot returns; bind casts the view it receives to this
   * type.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final View caseBottomView1;

  @NonNull
  public final View caseBottomView2;

  @NonNull
  public final LinearLayout caseDataFrame;

  @NonNull
  public final WheelView hourWheelView;

  @NonNull
  public final LinearLayout llDateTitle;

  @NonNull
  public final LinearLayout llTimeTitle;

  @NonNull
  public final WheelView minWheelView;

  @NonNull
  public final TextView tvCaseData;

  @NonNull
  public final TextView tvData;

  @NonNull
  public final TextView tvEnsure;

  @NonNull
  public final TextView tvNow;

  /**
   * Parameters follow the alphabetical order of the field names, which is also the order bind
   * looks the views up in. Nothing is checked here, so only bind guarantees that the views exist.
   */
  public CaseDateFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull CalendarView calendarView, @NonNull View caseBottomView1,
      @NonNull View caseBottomView2, @NonNull LinearLayout caseDataFrame,
      @NonNull WheelView hourWheelView, @NonNull LinearLayout llDateTitle,
      @NonNull LinearLayout llTimeTitle, @NonNull WheelView minWheelView,
      @NonNull TextView tvCaseData, @NonNull TextView tvData, @NonNull TextView tvEnsure,
      @NonNull TextView tvNow) {
    this.rootView = rootView;
    this.calendarView = calendarView;
    this.caseBottomView1 = caseBottomView1;
    this.caseBottomView2 = caseBottomView2;
    this.caseDataFrame = caseDataFrame;
    this.hourWheelView = hourWheelView;
    this.llDateTitle = llDateTitle;
    this.llTimeTitle = llTimeTitle;
    this.minWheelView = minWheelView;
    this.tvCaseData = tvCaseData;
    this.tvData = tvData;
    this.tvEnsure = tvEnsure;
    this.tvNow = tvNow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout parameters are not resolved against any
   * container and nothing is attached.
   */
  @NonNull
  public static CaseDateFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CaseDateFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for root from
    // parent without adding it. When attachToParent is true, the add happens explicitly below,
    // which requires parent to be non-null.
    View root = inflater.inflate(R.layout.case_date_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CaseDateFragmentBinding bind(@NonNull View rootView) {
    // Looks up each child view in turn; the first missing one is reported by its ID.
    int id;
    // A failed lookup breaks out of this labelled block with id still holding the ID that was not
    // found. The block ends in a return, so the code after it runs only through such a break.
    missingId: {
      id = R.id.calendarView;
      CalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.case_bottom_view1;
      View caseBottomView1 = ViewBindings.findChildViewById(rootView, id);
      if (caseBottomView1 == null) {
        break missingId;
      }

      id = R.id.case_bottom_view2;
      View caseBottomView2 = ViewBindings.findChildViewById(rootView, id);
      if (caseBottomView2 == null) {
        break missingId;
      }

      id = R.id.case_data_frame;
      LinearLayout caseDataFrame = ViewBindings.findChildViewById(rootView, id);
      if (caseDataFrame == null) {
        break missingId;
      }

      id = R.id.hourWheelView;
      WheelView hourWheelView = ViewBindings.findChildViewById(rootView, id);
      if (hourWheelView == null) {
        break missingId;
      }

      id = R.id.ll_date_title;
      LinearLayout llDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (llDateTitle == null) {
        break missingId;
      }

      id = R.id.ll_time_title;
      LinearLayout llTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTimeTitle == null) {
        break missingId;
      }

      id = R.id.minWheelView;
      WheelView minWheelView = ViewBindings.findChildViewById(rootView, id);
      if (minWheelView == null) {
        break missingId;
      }

      id = R.id.tv_case_data;
      TextView tvCaseData = ViewBindings.findChildViewById(rootView, id);
      if (tvCaseData == null) {
        break missingId;
      }

      id = R.id.tv_data;
      TextView tvData = ViewBindings.findChildViewById(rootView, id);
      if (tvData == null) {
        break missingId;
      }

      id = R.id.tv_ensure;
      TextView tvEnsure = ViewBindings.findChildViewById(rootView, id);
      if (tvEnsure == null) {
        break missingId;
      }

      id = R.id.tv_now;
      TextView tvNow = ViewBindings.findChildViewById(rootView, id);
      if (tvNow == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout; any other type throws ClassCastException here even
      // when all twelve children were found.
      return new CaseDateFragmentBinding((ConstraintLayout) rootView, calendarView,
          caseBottomView1, caseBottomView2, caseDataFrame, hourWheelView, llDateTitle,
          llTimeTitle, minWheelView, tvCaseData, tvData, tvEnsure, tvNow);
    }
    // Turns the numeric ID into its full resource name, so a missing tv_now is reported with a
    // name ending in id/tv_now.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
