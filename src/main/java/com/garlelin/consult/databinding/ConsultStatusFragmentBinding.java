/*
 * Binds the consult_status_fragment layout, a LinearLayout root with twelve required children:
 * three section containers, a RatingBar, two BLTextViews and six TextViews. bind resolves the
 * children one at a time in a fixed order and passes all of them to the constructor, so a binding
 * exists only when every child was found. The first missing child stops the search and is named in
 * the thrown exception. inflate builds the tree from the layout and then runs the same lookup.
 */
package com.garlelin.consult.databinding;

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

import com.garlelin.consult.R;
import com.noober.background.view.BLTextView;

public final class ConsultStatusFragmentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * The two ConstraintLayouts and llConsultClose are children looked up by ID, distinct from
   * rootView itself.
   */
  @NonNull
  public final ConstraintLayout clConsultEvaluate;

  @NonNull
  public final ConstraintLayout clConsultFinish;

  @NonNull
  public final LinearLayout llConsultClose;

  @NonNull
  public final RatingBar ratingBar;

  /**
   * tvAnalyse and tvCheck are typed as BLTextView, so the layout must declare that class for these
   * IDs, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final BLTextView tvAnalyse;

  @NonNull
  public final BLTextView tvCheck;

  @NonNull
  public final TextView tvCloseContent;

  @NonNull
  public final TextView tvCloseTitle;

  @NonNull
  public final TextView tvEvaluateContent;

  @NonNull
  public final TextView tvFinishContent;

  @NonNull
  public final TextView tvFinishTitle;

  @NonNull
  public final TextView tvStatusDes;

  /**
   * Takes views that are already resolved and does no lookups or checks of its own, so code
   * calling it directly must supply the matching views.
   */
  public ConsultStatusFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clConsultEvaluate, @NonNull ConstraintLayout clConsultFinish,
      @NonNull LinearLayout llConsultClose, @NonNull RatingBar ratingBar,
      @NonNull BLTextView tvAnalyse, @NonNull BLTextView tvCheck, @NonNull TextView tvCloseContent,
      @NonNull TextView tvCloseTitle, @NonNull TextView tvEvaluateContent,
      @NonNull TextView tvFinishContent, @NonNull TextView tvFinishTitle,
      @NonNull TextView tvStatusDes) {
    this.rootView = rootView;
    this.clConsultEvaluate = clConsultEvaluate;
    this.clConsultFinish = clConsultFinish;
    this.llConsultClose = llConsultClose;
    this.ratingBar = ratingBar;
    this.tvAnalyse = tvAnalyse;
    this.tvCheck = tvCheck;
    this.tvCloseContent = tvCloseContent;
    this.tvCloseTitle = tvCloseTitle;
    this.tvEvaluateContent = tvEvaluateContent;
    this.tvFinishContent = tvFinishContent;
    this.tvFinishTitle = tvFinishTitle;
    this.tvStatusDes = tvStatusDes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConsultStatusFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConsultStatusFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against parent only for its layout params. Attachment is a separate
    // addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.consult_status_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConsultStatusFragmentBinding bind(@NonNull View rootView) {
    int id;
    // id is declared outside the block so it survives the break and still holds the ID of the
    // lookup that failed.
    missingId: {
      id = R.id.cl_consult_evaluate;
      ConstraintLayout clConsultEvaluate = ViewBindings.findChildViewById(rootView, id);
      if (clConsultEvaluate == null) {
        break missingId;
      }

      id = R.id.cl_consult_finish;
      ConstraintLayout clConsultFinish = ViewBindings.findChildViewById(rootView, id);
      if (clConsultFinish == null) {
        break missingId;
      }

      id = R.id.ll_consult_close;
      LinearLayout llConsultClose = ViewBindings.findChildViewById(rootView, id);
      if (llConsultClose == null) {
        break missingId;
      }

      // Lookups run in declaration order. If, say, rating_bar is missing, the three containers
      // have already been found, id now equals R.id.rating_bar, and none of the text views are
      // searched.
      id = R.id.rating_bar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.tv_analyse;
      BLTextView tvAnalyse = ViewBindings.findChildViewById(rootView, id);
      if (tvAnalyse == null) {
        break missingId;
      }

      id = R.id.tv_check;
      BLTextView tvCheck = ViewBindings.findChildViewById(rootView, id);
      if (tvCheck == null) {
        break missingId;
      }

      id = R.id.tv_close_content;
      TextView tvCloseContent = ViewBindings.findChildViewById(rootView, id);
      if (tvCloseContent == null) {
        break missingId;
      }

      id = R.id.tv_close_title;
      TextView tvCloseTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCloseTitle == null) {
        break missingId;
      }

      id = R.id.tv_evaluate_content;
      TextView tvEvaluateContent = ViewBindings.findChildViewById(rootView, id);
      if (tvEvaluateContent == null) {
        break missingId;
      }

      id = R.id.tv_finish_content;
      TextView tvFinishContent = ViewBindings.findChildViewById(rootView, id);
      if (tvFinishContent == null) {
        break missingId;
      }

      id = R.id.tv_finish_title;
      TextView tvFinishTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFinishTitle == null) {
        break missingId;
      }

      id = R.id.tv_status_des;
      TextView tvStatusDes = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusDes == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded. The root cast throws ClassCastException if
      // the root is not a LinearLayout.
      return new ConsultStatusFragmentBinding((LinearLayout) rootView, clConsultEvaluate,
          clConsultFinish, llConsultClose, ratingBar, tvAnalyse, tvCheck, tvCloseContent,
          tvCloseTitle, tvEvaluateContent, tvFinishContent, tvFinishTitle, tvStatusDes);
    }
    // getResourceName turns the numeric ID into its package:type/entry form, such as an id entry
    // named tv_status_des, for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
