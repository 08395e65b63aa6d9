/*
 * Binds the views of the outpatient status layout to typed fields, so callers avoid repeated id
 * lookups. inflate builds the view tree from the layout resource and passes its root to bind. bind
 * looks up each required child by id in a fixed order. It either returns a binding that holds
 * every view or throws, naming the first id it could not find. The root must be a LinearLayout,
 * and it is stored twice, as rootView and as refreshOutpatient.
 */
package com.brivonex.outpatient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLTextView;
import com.brivonex.outpatient.R;

/**
 * 状态管理的ViewBinding
 * </p>
 */
public final class OutpatientStatusFragmentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clEvaluate;

  @NonNull
  public final LinearLayout llStatus;

  @NonNull
  /**
   * 评分
   * </p>
   */
  public final RatingBar ratingBar;

  /**
   * Not looked up by id: bind casts the root view itself, so this field and rootView hold the same
   * object.
   */
  @NonNull
  public final LinearLayout refreshOutpatient;

  @NonNull
  /**
   * 审核
   * </p>
   */
  public final BLTextView tvCheck;

  @NonNull
  public final TextView tvEvaluateContent;

  @NonNull
  public final TextView tvStatusContent;

  @NonNull
  public final TextView tvStatusDes;

  @NonNull
  public final TextView tvStatusTitle;

  /**
   * Stores the references as given; bind checks that each view is present before calling this.
   */
  public OutpatientStatusFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clEvaluate, @NonNull LinearLayout llStatus,
      @NonNull RatingBar ratingBar, @NonNull LinearLayout refreshOutpatient,
      @NonNull BLTextView tvCheck, @NonNull TextView tvEvaluateContent,
      @NonNull TextView tvStatusContent, @NonNull TextView tvStatusDes,
      @NonNull TextView tvStatusTitle) {
    this.rootView = rootView;
    this.clEvaluate = clEvaluate;
    this.llStatus = llStatus;
    this.ratingBar = ratingBar;
    this.refreshOutpatient = refreshOutpatient;
    this.tvCheck = tvCheck;
    this.tvEvaluateContent = tvEvaluateContent;
    this.tvStatusContent = tvStatusContent;
    this.tvStatusDes = tvStatusDes;
    this.tvStatusTitle = tvStatusTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OutpatientStatusFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OutpatientStatusFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and adds the view afterwards, so the returned binding
    // always wraps the layout's own root rather than the parent. Passing attachToParent true with
    // a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.outpatient_status_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OutpatientStatusFragmentBinding bind(@NonNull View rootView) {
    // Leaving the block means the view with the current id was not found
    int id;
    // Each step writes the id before searching, so when a lookup fails and breaks out, id still
    // names the missing view for the message below.
    missingId: {
      id = R.id.cl_evaluate;
      ConstraintLayout clEvaluate = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clEvaluate == null) {
        break missingId;
      }

      id = R.id.ll_status;
      LinearLayout llStatus = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llStatus == null) {
        break missingId;
      }

      id = R.id.rating_bar;
      RatingBar ratingBar = (RatingBar) ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a LinearLayout.
      LinearLayout refreshOutpatient = (LinearLayout) rootView;

      id = R.id.tv_check;
      BLTextView tvCheck = (BLTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCheck == null) {
        break missingId;
      }

      id = R.id.tv_evaluate_content;
      TextView tvEvaluateContent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEvaluateContent == null) {
        break missingId;
      }

      id = R.id.tv_status_content;
      TextView tvStatusContent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvStatusContent == null) {
        break missingId;
      }

      id = R.id.tv_status_des;
      TextView tvStatusDes = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvStatusDes == null) {
        break missingId;
      }

      id = R.id.tv_status_title;
      TextView tvStatusTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvStatusTitle == null) {
        break missingId;
      }

      return new OutpatientStatusFragmentBinding((LinearLayout) rootView, clEvaluate, llStatus,
          ratingBar, refreshOutpatient, tvCheck, tvEvaluateContent, tvStatusContent, tvStatusDes,
          tvStatusTitle);
    }
    // The resource name has the form package:type/entry, for example
    // com.brivonex.outpatient:id/tv_check.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view in lookup order is reported. For example, if tv_check and
    // tv_status_title are both absent, the message names tv_check, because its lookup comes first.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
