/*
 * Gives typed access to the views of the video_publish_set_activity layout: a LinearLayout root
 * and 26 child views, among them one EditText, one ToggleButton and one BLTextView. inflate builds
 * the layout from its resource and passes the root to bind. bind looks up every child by id in
 * alphabetical order of the ids and builds the binding only if all of them are present. The first
 * absent id ends the lookups and is named in a NullPointerException, so a layout edit that removes
 * or renames any of these ids breaks binding at run time.
 */
package com.brivonex.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLTextView;
import com.brivonex.video.R;

public final class VideoPublishSetActivityBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot; bind fills it by casting the given view to
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clGradeLayout;

  @NonNull
  public final EditText etShareContent;

  @NonNull
  public final ImageView ivGradeIcon;

  @NonNull
  public final ImageView ivHorizontalCover;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final ImageView ivTypeRow;

  @NonNull
  public final ImageView ivVerticalCover;

  @NonNull
  public final LinearLayoutCompat llHorizontal;

  @NonNull
  public final LinearLayoutCompat llPublish;

  @NonNull
  public final LinearLayoutCompat llTimeLayout;

  @NonNull
  public final LinearLayoutCompat llTypeLayout;

  @NonNull
  public final LinearLayoutCompat llVertical;

  @NonNull
  public final LinearLayoutCompat llWeibo;

  @NonNull
  public final LinearLayoutCompat llWeiboLayout;

  @NonNull
  public final ToggleButton tbWeibo;

  @NonNull
  public final TextView tvClinicLink;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDetailLink;

  @NonNull
  public final TextView tvGrade;

  @NonNull
  public final TextView tvGradeTitle;

  /**
   * Typed as BLTextView rather than TextView, so the layout must declare tv_publish with that
   * class, or bind fails with ClassCastException.
   */
  @NonNull
  public final BLTextView tvPublish;

  @NonNull
  public final TextView tvShareContent;

  @NonNull
  public final TextView tvShareNumbers;

  @NonNull
  public final TextView tvTimeType;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVideoType;

  /**
   * The arguments must come in the same fixed order as the fields; with ten TextView, seven
   * LinearLayoutCompat and five ImageView parameters, swapping two arguments of the same type
   * still compiles and silently binds the wrong view.
   */
  public VideoPublishSetActivityBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clGradeLayout, @NonNull EditText etShareContent,
      @NonNull ImageView ivGradeIcon, @NonNull ImageView ivHorizontalCover,
      @NonNull ImageView ivNext, @NonNull ImageView ivTypeRow, @NonNull ImageView ivVerticalCover,
      @NonNull LinearLayoutCompat llHorizontal, @NonNull LinearLayoutCompat llPublish,
      @NonNull LinearLayoutCompat llTimeLayout, @NonNull LinearLayoutCompat llTypeLayout,
      @NonNull LinearLayoutCompat llVertical, @NonNull LinearLayoutCompat llWeibo,
      @NonNull LinearLayoutCompat llWeiboLayout, @NonNull ToggleButton tbWeibo,
      @NonNull TextView tvClinicLink, @NonNull TextView tvContent, @NonNull TextView tvDetailLink,
      @NonNull TextView tvGrade, @NonNull TextView tvGradeTitle, @NonNull BLTextView tvPublish,
      @NonNull TextView tvShareContent, @NonNull TextView tvShareNumbers,
      @NonNull TextView tvTimeType, @NonNull TextView tvTitle, @NonNull TextView tvVideoType) {
    this.rootView = rootView;
    this.clGradeLayout = clGradeLayout;
    this.etShareContent = etShareContent;
    this.ivGradeIcon = ivGradeIcon;
    this.ivHorizontalCover = ivHorizontalCover;
    this.ivNext = ivNext;
    this.ivTypeRow = ivTypeRow;
    this.ivVerticalCover = ivVerticalCover;
    this.llHorizontal = llHorizontal;
    this.llPublish = llPublish;
    this.llTimeLayout = llTimeLayout;
    this.llTypeLayout = llTypeLayout;
    this.llVertical = llVertical;
    this.llWeibo = llWeibo;
    this.llWeiboLayout = llWeiboLayout;
    this.tbWeibo = tbWeibo;
    this.tvClinicLink = tvClinicLink;
    this.tvContent = tvContent;
    this.tvDetailLink = tvDetailLink;
    this.tvGrade = tvGrade;
    this.tvGradeTitle = tvGradeTitle;
    this.tvPublish = tvPublish;
    this.tvShareContent = tvShareContent;
    this.tvShareNumbers = tvShareNumbers;
    this.tvTimeType = tvTimeType;
    this.tvTitle = tvTitle;
    this.tvVideoType = tvVideoType;
  }

  /**
   * Narrows the return type of ViewBinding's getRoot to LinearLayout, so callers get the concrete
   * root type without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoPublishSetActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into layout params, because
    // there is no container to generate them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoPublishSetActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns this layout's own root; passing true would
    // return parent instead, and bind would then search from the wrong view.
    View root = inflater.inflate(R.layout.video_publish_set_activity, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoPublishSetActivityBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id left in `id`.
    int id;
    missingId: {
      // Lookups run in alphabetical order of the ids, and that order decides which id is reported:
      // with both iv_next and tv_grade absent, the break happens at iv_next and tv_grade is never
      // looked up.
      id = R.id.cl_grade_layout;
      ConstraintLayout clGradeLayout = ViewBindings.findChildViewById(rootView, id);
      if (clGradeLayout == null) {
        break missingId;
      }

      id = R.id.et_share_content;
      // The return type of findChildViewById is inferred from this assignment, so a view found
      // under et_share_content that is not an EditText throws ClassCastException here and never
      // reaches the NullPointerException path.
      EditText etShareContent = ViewBindings.findChildViewById(rootView, id);
      if (etShareContent == null) {
        break missingId;
      }

      id = R.id.iv_grade_icon;
      ImageView ivGradeIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivGradeIcon == null) {
        break missingId;
      }

      id = R.id.iv_horizontal_cover;
      ImageView ivHorizontalCover = ViewBindings.findChildViewById(rootView, id);
      if (ivHorizontalCover == null) {
        break missingId;
      }

      id = R.id.iv_next;
      ImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.iv_type_row;
      ImageView ivTypeRow = ViewBindings.findChildViewById(rootView, id);
      if (ivTypeRow == null) {
        break missingId;
      }

      id = R.id.iv_vertical_cover;
      ImageView ivVerticalCover = ViewBindings.findChildViewById(rootView, id);
      if (ivVerticalCover == null) {
        break missingId;
      }

      id = R.id.ll_horizontal;
      LinearLayoutCompat llHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (llHorizontal == null) {
        break missingId;
      }

      // Each lookup starts from rootView, not from a container found earlier, so a view can move
      // to a different place inside the tree without any change to bind.
      id = R.id.ll_publish;
      LinearLayoutCompat llPublish = ViewBindings.findChildViewById(rootView, id);
      if (llPublish == null) {
        break missingId;
      }

      id = R.id.ll_time_layout;
      LinearLayoutCompat llTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (llTimeLayout == null) {
        break missingId;
      }

      id = R.id.ll_type_layout;
      LinearLayoutCompat llTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (llTypeLayout == null) {
        break missingId;
      }

      id = R.id.ll_vertical;
      LinearLayoutCompat llVertical = ViewBindings.findChildViewById(rootView, id);
      if (llVertical == null) {
        break missingId;
      }

      id = R.id.ll_weibo;
      LinearLayoutCompat llWeibo = ViewBindings.findChildViewById(rootView, id);
      if (llWeibo == null) {
        break missingId;
      }

      id = R.id.ll_weibo_layout;
      LinearLayoutCompat llWeiboLayout = ViewBindings.findChildViewById(rootView, id);
      if (llWeiboLayout == null) {
        break missingId;
      }

      id = R.id.tb_weibo;
      ToggleButton tbWeibo = ViewBindings.findChildViewById(rootView, id);
      if (tbWeibo == null) {
        break missingId;
      }

      id = R.id.tv_clinic_link;
      TextView tvClinicLink = ViewBindings.findChildViewById(rootView, id);
      if (tvClinicLink == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_detail_link;
      TextView tvDetailLink = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailLink == null) {
        break missingId;
      }

      id = R.id.tv_grade;
      TextView tvGrade = ViewBindings.findChildViewById(rootView, id);
      if (tvGrade == null) {
        break missingId;
      }

      id = R.id.tv_grade_title;
      TextView tvGradeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGradeTitle == null) {
        break missingId;
      }

      id = R.id.tv_publish;
      BLTextView tvPublish = ViewBindings.findChildViewById(rootView, id);
      if (tvPublish == null) {
        break missingId;
      }

      id = R.id.tv_share_content;
      TextView tvShareContent = ViewBindings.findChildViewById(rootView, id);
      if (tvShareContent == null) {
        break missingId;
      }

      id = R.id.tv_share_numbers;
      TextView tvShareNumbers = ViewBindings.findChildViewById(rootView, id);
      if (tvShareNumbers == null) {
        break missingId;
      }

      id = R.id.tv_time_type;
      TextView tvTimeType = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeType == null) {
        break missingId;
      }

      // tv_title is the same id constant used by VideoListItemBinding and
      // VideoMoreDialogItemBinding; each bind searches only under its own root, so the shared id
      // does not mix the layouts.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_video_type;
      TextView tvVideoType = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoType == null) {
        break missingId;
      }

      // Reached only when all 26 lookups returned non-null, so every @NonNull field holds a real
      // view; the cast of the root to LinearLayout can still throw ClassCastException.
      return new VideoPublishSetActivityBinding((LinearLayout) rootView, clGradeLayout,
          etShareContent, ivGradeIcon, ivHorizontalCover, ivNext, ivTypeRow, ivVerticalCover,
          llHorizontal, llPublish, llTimeLayout, llTypeLayout, llVertical, llWeibo, llWeiboLayout,
          tbWeibo, tvClinicLink, tvContent, tvDetailLink, tvGrade, tvGradeTitle, tvPublish,
          tvShareContent, tvShareNumbers, tvTimeType, tvTitle, tvVideoType);
    }
    // id still holds the constant from the lookup that broke out, for example R.id.ll_time_layout,
    // whose resource name ends in id/ll_time_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
