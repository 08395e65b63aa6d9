/*
 * Turns the love_index_content layout into one object whose final fields hold the root
 * LinearLayout and twenty child views found by ID. Callers either inflate the layout through one
 * of the two inflate methods or pass an already inflated tree to bind. Both routes end in bind,
 * which looks up each child in a fixed order and then calls the constructor. The object holds only
 * these view references and no other state, so reading a field costs no further lookup.
 */
package com.brivonex.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivonex.doctor.R;
import com.brivonex.doctor.sdk.widgets.ListViewInScrollView;
import com.brivonex.doctor.sdk.widgets.LoadStatusView;

public final class LoveIndexContentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView goToPublicList;

  @NonNull
  public final LinearLayout layoutLoad;

  @NonNull
  public final RelativeLayout layoutProgress;

  @NonNull
  public final LoadStatusView loadView;

  @NonNull
  public final TextView mBtnAction;

  @NonNull
  public final ImageView mIvImage;

  @NonNull
  public final ImageView mIvLoveIntroduce;

  @NonNull
  public final ImageView mIvMedal;

  @NonNull
  public final ListViewInScrollView mListView;

  @NonNull
  public final ProgressBar mProgressbar;

  @NonNull
  public final TextView mTvDonateAmount;

  @NonNull
  public final TextView mTvJoinNumber;

  @NonNull
  public final TextView mTvLevelCurrent;

  @NonNull
  public final TextView mTvLevelNext;

  @NonNull
  public final TextView mTvLevelNextValue;

  @NonNull
  public final TextView mTvLoveTitle;

  @NonNull
  public final TextView mTvLoveValue;

  @NonNull
  public final TextView mTvMedalName;

  @NonNull
  public final TextView mTvPatient;

  @NonNull
  public final TextView mTvPv;

  /**
   * The constructor only stores references and does no lookups or null checks of its own. Code
   * that calls it directly must supply every view itself. Going through bind is what ensures each
   * argument is non-null.
   */
  public LoveIndexContentBinding(@NonNull LinearLayout rootView, @NonNull TextView goToPublicList,
      @NonNull LinearLayout layoutLoad, @NonNull RelativeLayout layoutProgress,
      @NonNull LoadStatusView loadView, @NonNull TextView mBtnAction, @NonNull ImageView mIvImage,
      @NonNull ImageView mIvLoveIntroduce, @NonNull ImageView mIvMedal,
      @NonNull ListViewInScrollView mListView, @NonNull ProgressBar mProgressbar,
      @NonNull TextView mTvDonateAmount, @NonNull TextView mTvJoinNumber,
      @NonNull TextView mTvLevelCurrent, @NonNull TextView mTvLevelNext,
      @NonNull TextView mTvLevelNextValue, @NonNull TextView mTvLoveTitle,
      @NonNull TextView mTvLoveValue, @NonNull TextView mTvMedalName, @NonNull TextView mTvPatient,
      @NonNull TextView mTvPv) {
    this.rootView = rootView;
    this.goToPublicList = goToPublicList;
    this.layoutLoad = layoutLoad;
    this.layoutProgress = layoutProgress;
    this.loadView = loadView;
    this.mBtnAction = mBtnAction;
    this.mIvImage = mIvImage;
    this.mIvLoveIntroduce = mIvLoveIntroduce;
    this.mIvMedal = mIvMedal;
    this.mListView = mListView;
    this.mProgressbar = mProgressbar;
    this.mTvDonateAmount = mTvDonateAmount;
    this.mTvJoinNumber = mTvJoinNumber;
    this.mTvLevelCurrent = mTvLevelCurrent;
    this.mTvLevelNext = mTvLevelNext;
    this.mTvLevelNextValue = mTvLevelNextValue;
    this.mTvLoveTitle = mTvLoveTitle;
    this.mTvLoveValue = mTvLoveValue;
    this.mTvMedalName = mTvMedalName;
    this.mTvPatient = mTvPatient;
    this.mTvPv = mTvPv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflate(inflater, null, false). The tree is built with no parent, so it stays
   * detached, and the layout parameters on the XML root are not resolved against any container.
   */
  @NonNull
  public static LoveIndexContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated with attach set to false, and the root is added by hand
   * afterwards. Passing parent to inflate still lets the root's XML layout parameters be created
   * for that parent's type. When attachToParent is true, parent must be non-null, because addView
   * is called on it.
   */
  @NonNull
  public static LoveIndexContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.love_index_content, parent, false);
    if (attachToParent) {
      // Adding the view here, rather than letting inflate attach it, keeps root as the layout's
      // own top view. Had inflate attached it, inflate would have returned parent instead. If bind
      // then throws, the view stays added to parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up all twenty children under rootView in the order of the fields, and builds the binding
   * only if every lookup succeeds. rootView must itself be a LinearLayout, or the cast in the
   * constructor call throws ClassCastException.
   */
  @NonNull
  public static LoveIndexContentBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so the error names the first missing one
    int id;
    // The labeled block serves as a forward jump. Every break missingId skips past the return, so
    // leaving the block without a break means all lookups succeeded.
    missingId: {
      id = R.id.go_to_public_list;
      // findChildViewById searches rootView's children and their descendants, not rootView itself.
      // The result type comes from the variable, so a view that has this ID but a different class
      // fails with ClassCastException here rather than yielding null.
      TextView goToPublicList = ViewBindings.findChildViewById(rootView, R.id.go_to_public_list);
      if (goToPublicList == null) {
        break missingId;
      }

      id = R.id.layout_load;
      LinearLayout layoutLoad = ViewBindings.findChildViewById(rootView, R.id.layout_load);
      if (layoutLoad == null) {
        break missingId;
      }

      id = R.id.layout_progress;
      RelativeLayout layoutProgress = ViewBindings.findChildViewById(rootView, R.id.layout_progress);
      if (layoutProgress == null) {
        break missingId;
      }

      id = R.id.load_view;
      LoadStatusView loadView = ViewBindings.findChildViewById(rootView, R.id.load_view);
      if (loadView == null) {
        break missingId;
      }

      id = R.id.mBtnAction;
      TextView mBtnAction = ViewBindings.findChildViewById(rootView, R.id.mBtnAction);
      if (mBtnAction == null) {
        break missingId;
      }

      id = R.id.mIvImage;
      ImageView mIvImage = ViewBindings.findChildViewById(rootView, R.id.mIvImage);
      if (mIvImage == null) {
        break missingId;
      }

      id = R.id.mIvLoveIntroduce;
      ImageView mIvLoveIntroduce = ViewBindings.findChildViewById(rootView, R.id.mIvLoveIntroduce);
      if (mIvLoveIntroduce == null) {
        break missingId;
      }

      id = R.id.mIvMedal;
      ImageView mIvMedal = ViewBindings.findChildViewById(rootView, R.id.mIvMedal);
      if (mIvMedal == null) {
        break missingId;
      }

      id = R.id.mListView;
      ListViewInScrollView mListView = ViewBindings.findChildViewById(rootView, R.id.mListView);
      if (mListView == null) {
        break missingId;
      }

      id = R.id.mProgressbar;
      ProgressBar mProgressbar = ViewBindings.findChildViewById(rootView, R.id.mProgressbar);
      if (mProgressbar == null) {
        break missingId;
      }

      id = R.id.mTvDonateAmount;
      TextView mTvDonateAmount = ViewBindings.findChildViewById(rootView, R.id.mTvDonateAmount);
      if (mTvDonateAmount == null) {
        break missingId;
      }

      id = R.id.mTvJoinNumber;
      TextView mTvJoinNumber = ViewBindings.findChildViewById(rootView, R.id.mTvJoinNumber);
      if (mTvJoinNumber == null) {
        break missingId;
      }

      id = R.id.mTvLevelCurrent;
      TextView mTvLevelCurrent = ViewBindings.findChildViewById(rootView, R.id.mTvLevelCurrent);
      if (mTvLevelCurrent == null) {
        break missingId;
      }

      id = R.id.mTvLevelNext;
      TextView mTvLevelNext = ViewBindings.findChildViewById(rootView, R.id.mTvLevelNext);
      if (mTvLevelNext == null) {
        break missingId;
      }

      id = R.id.mTvLevelNextValue;
      TextView mTvLevelNextValue = ViewBindings.findChildViewById(rootView, R.id.mTvLevelNextValue);
      if (mTvLevelNextValue == null) {
        break missingId;
      }

      id = R.id.mTvLoveTitle;
      TextView mTvLoveTitle = ViewBindings.findChildViewById(rootView, R.id.mTvLoveTitle);
      if (mTvLoveTitle == null) {
        break missingId;
      }

      id = R.id.mTvLoveValue;
      TextView mTvLoveValue = ViewBindings.findChildViewById(rootView, R.id.mTvLoveValue);
      if (mTvLoveValue == null) {
        break missingId;
      }

      id = R.id.mTvMedalName;
      TextView mTvMedalName = ViewBindings.findChildViewById(rootView, R.id.mTvMedalName);
      if (mTvMedalName == null) {
        break missingId;
      }

      id = R.id.mTvPatient;
      TextView mTvPatient = ViewBindings.findChildViewById(rootView, R.id.mTvPatient);
      if (mTvPatient == null) {
        break missingId;
      }

      id = R.id.mTvPv;
      TextView mTvPv = ViewBindings.findChildViewById(rootView, R.id.mTvPv);
      if (mTvPv == null) {
        break missingId;
      }

      return new LoveIndexContentBinding((LinearLayout) rootView, goToPublicList, layoutLoad,
          layoutProgress, loadView, mBtnAction, mIvImage, mIvLoveIntroduce, mIvMedal, mListView,
          mProgressbar, mTvDonateAmount, mTvJoinNumber, mTvLevelCurrent, mTvLevelNext,
          mTvLevelNextValue, mTvLoveTitle, mTvLoveValue, mTvMedalName, mTvPatient, mTvPv);
    }
    // Every break follows an assignment, so id is always set when this line runs. For example, if
    // both layout_load and mTvPv are absent, the block exits at the second lookup, and
    // layout_load's full resource name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
