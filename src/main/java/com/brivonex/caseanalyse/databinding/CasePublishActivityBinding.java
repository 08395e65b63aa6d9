/*
 * Holds typed references to the views of the case_publish_activity layout, so callers can reach
 * them without their own lookups. Either inflate overload inflates that layout and hands the root
 * to bind. bind finds each required child by its ID in a fixed order and passes them all to the
 * constructor. bind can also be called directly on a view already inflated from the same layout.
 * The layout root must be a NestedScrollView, because bind casts it, and an instance keeps no
 * state beyond the references to one inflated view tree.
 */
package com.brivonex.caseanalyse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLTextView;
import com.brivonex.caseanalyse.R;

/**
 * Every field is final and is set only through the constructor; bind calls the constructor only
 * after every lookup has succeeded, so a binding made by bind never holds a null view.
 */
public final class CasePublishActivityBinding implements ViewBinding {
  /**
   * The inflated layout root, which getRoot returns; bind passes the same object for sView, so
   * both fields refer to one view.
   */
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final ConstraintLayout clAcademicTag;

  @NonNull
  public final ConstraintLayout clDepartment;

  @NonNull
  public final ConstraintLayout clGrade;

  @NonNull
  public final ConstraintLayout clPublishTime;

  @NonNull
  public final ConstraintLayout clTag;

  @NonNull
  public final ConstraintLayout clWeibo;

  @NonNull
  public final EditText etShare;

  @NonNull
  public final FrameLayout flCover;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivNews;

  @NonNull
  public final ConstraintLayout layoutTypeIask;

  @NonNull
  public final ConstraintLayout layoutTypeToutiao;

  @NonNull
  public final LinearLayoutCompat llPublish;

  @NonNull
  public final LinearLayout llShare;

  @NonNull
  public final ConstraintLayout peWeibo;

  @NonNull
  public final RecyclerView rvAcademicLabel;

  @NonNull
  public final RecyclerView rvLabel;

  /**
   * Not looked up as a child: bind casts the root view itself into this field, so sView and
   * rootView are the same NestedScrollView.
   */
  @NonNull
  public final NestedScrollView sView;

  @NonNull
  public final ToggleButton tbSelectShare;

  @NonNull
  public final TextView textViewCoverUpdate;

  @NonNull
  public final TextView tvAcademicLabel;

  @NonNull
  public final TextView tvAcademicTag;

  @NonNull
  public final TextView tvArticleToutiao;

  @NonNull
  public final TextView tvCover;

  @NonNull
  public final TextView tvCoverTitle;

  @NonNull
  public final TextView tvCoverUpdate;

  @NonNull
  public final TextView tvDepartment;

  @NonNull
  public final TextView tvDepartmentTitle;

  @NonNull
  public final TextView tvGrade;

  @NonNull
  public final TextView tvGradeTitle;

  @NonNull
  public final TextView tvIaskDesc;

  @NonNull
  public final TextView tvIaskTitle;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvPublicTime;

  @NonNull
  public final TextView tvPublicTimeTitle;

  /**
   * Typed as BLTextView rather than TextView, so the view with ID tv_publish must be of that class
   * or a subclass; otherwise the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final BLTextView tvPublish;

  @NonNull
  public final TextView tvShareNum;

  @NonNull
  public final TextView tvShareTip1;

  @NonNull
  public final TextView tvShareTip2;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final View vLine;

  @NonNull
  public final View weiboLine;

  public CasePublishActivityBinding(@NonNull NestedScrollView rootView,
      @NonNull ConstraintLayout clAcademicTag, @NonNull ConstraintLayout clDepartment,
      @NonNull ConstraintLayout clGrade, @NonNull ConstraintLayout clPublishTime,
      @NonNull ConstraintLayout clTag, @NonNull ConstraintLayout clWeibo,
      @NonNull EditText etShare, @NonNull FrameLayout flCover, @NonNull ImageView ivCover,
      @NonNull ImageView ivNews, @NonNull ConstraintLayout layoutTypeIask,
      @NonNull ConstraintLayout layoutTypeToutiao, @NonNull LinearLayoutCompat llPublish,
      @NonNull LinearLayout llShare, @NonNull ConstraintLayout peWeibo,
      @NonNull RecyclerView rvAcademicLabel, @NonNull RecyclerView rvLabel,
      @NonNull NestedScrollView sView, @NonNull ToggleButton tbSelectShare,
      @NonNull TextView textViewCoverUpdate, @NonNull TextView tvAcademicLabel,
      @NonNull TextView tvAcademicTag, @NonNull TextView tvArticleToutiao,
      @NonNull TextView tvCover, @NonNull TextView tvCoverTitle, @NonNull TextView tvCoverUpdate,
      @NonNull TextView tvDepartment, @NonNull TextView tvDepartmentTitle,
      @NonNull TextView tvGrade, @NonNull TextView tvGradeTitle, @NonNull TextView tvIaskDesc,
      @NonNull TextView tvIaskTitle, @NonNull TextView tvLabel, @NonNull TextView tvPublicTime,
      @NonNull TextView tvPublicTimeTitle, @NonNull BLTextView tvPublish,
      @NonNull TextView tvShareNum, @NonNull TextView tvShareTip1, @NonNull TextView tvShareTip2,
      @NonNull TextView tvTag, @NonNull View vLine, @NonNull View weiboLine) {
    this.rootView = rootView;
    this.clAcademicTag = clAcademicTag;
    this.clDepartment = clDepartment;
    this.clGrade = clGrade;
    this.clPublishTime = clPublishTime;
    this.clTag = clTag;
    this.clWeibo = clWeibo;
    this.etShare = etShare;
    this.flCover = flCover;
    this.ivCover = ivCover;
    this.ivNews = ivNews;
    this.layoutTypeIask = layoutTypeIask;
    this.layoutTypeToutiao = layoutTypeToutiao;
    this.llPublish = llPublish;
    this.llShare = llShare;
    this.peWeibo = peWeibo;
    this.rvAcademicLabel = rvAcademicLabel;
    this.rvLabel = rvLabel;
    this.sView = sView;
    this.tbSelectShare = tbSelectShare;
    this.textViewCoverUpdate = textViewCoverUpdate;
    this.tvAcademicLabel = tvAcademicLabel;
    this.tvAcademicTag = tvAcademicTag;
    this.tvArticleToutiao = tvArticleToutiao;
    this.tvCover = tvCover;
    this.tvCoverTitle = tvCoverTitle;
    this.tvCoverUpdate = tvCoverUpdate;
    this.tvDepartment = tvDepartment;
    this.tvDepartmentTitle = tvDepartmentTitle;
    this.tvGrade = tvGrade;
    this.tvGradeTitle = tvGradeTitle;
    this.tvIaskDesc = tvIaskDesc;
    this.tvIaskTitle = tvIaskTitle;
    this.tvLabel = tvLabel;
    this.tvPublicTime = tvPublicTime;
    this.tvPublicTimeTitle = tvPublicTimeTitle;
    this.tvPublish = tvPublish;
    this.tvShareNum = tvShareNum;
    this.tvShareTip1 = tvShareTip1;
    this.tvShareTip2 = tvShareTip2;
    this.tvTag = tvTag;
    this.vLine = vLine;
    this.weiboLine = weiboLine;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static CasePublishActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CasePublishActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here, even with attachment off, lets the inflater build layout params for the
    // root that match the parent's type.
    View root = inflater.inflate(R.layout.case_publish_activity, parent, false);
    if (attachToParent) {
      // The root is added before bind runs, so if bind then throws for a missing view, the root is
      // already attached to parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CasePublishActivityBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first one missing is reported by its resource name.
    int id;
    // Each step sets id before its lookup, so after a break id holds exactly the failing view's
    // ID. For example, if cl_academic_tag is found but cl_department is not, the block exits with
    // id equal to R.id.cl_department, and none of the later views are searched.
    missingId: {
      id = R.id.cl_academic_tag;
      ConstraintLayout clAcademicTag = ViewBindings.findChildViewById(rootView, id);
      if (clAcademicTag == null) {
        break missingId;
      }

      id = R.id.cl_department;
      ConstraintLayout clDepartment = ViewBindings.findChildViewById(rootView, id);
      if (clDepartment == null) {
        break missingId;
      }

      id = R.id.cl_grade;
      ConstraintLayout clGrade = ViewBindings.findChildViewById(rootView, id);
      if (clGrade == null) {
        break missingId;
      }

      id = R.id.cl_publish_time;
      ConstraintLayout clPublishTime = ViewBindings.findChildViewById(rootView, id);
      if (clPublishTime == null) {
        break missingId;
      }

      id = R.id.cl_tag;
      ConstraintLayout clTag = ViewBindings.findChildViewById(rootView, id);
      if (clTag == null) {
        break missingId;
      }

      id = R.id.cl_weibo;
      ConstraintLayout clWeibo = ViewBindings.findChildViewById(rootView, id);
      if (clWeibo == null) {
        break missingId;
      }

      id = R.id.et_share;
      EditText etShare = ViewBindings.findChildViewById(rootView, id);
      if (etShare == null) {
        break missingId;
      }

      id = R.id.fl_cover;
      FrameLayout flCover = ViewBindings.findChildViewById(rootView, id);
      if (flCover == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_news;
      ImageView ivNews = ViewBindings.findChildViewById(rootView, id);
      if (ivNews == null) {
        break missingId;
      }

      id = R.id.layout_type_iask;
      ConstraintLayout layoutTypeIask = ViewBindings.findChildViewById(rootView, id);
      if (layoutTypeIask == null) {
        break missingId;
      }

      id = R.id.layout_type_toutiao;
      ConstraintLayout layoutTypeToutiao = ViewBindings.findChildViewById(rootView, id);
      if (layoutTypeToutiao == null) {
        break missingId;
      }

      id = R.id.ll_publish;
      LinearLayoutCompat llPublish = ViewBindings.findChildViewById(rootView, id);
      if (llPublish == null) {
        break missingId;
      }

      id = R.id.ll_share;
      LinearLayout llShare = ViewBindings.findChildViewById(rootView, id);
      if (llShare == null) {
        break missingId;
      }

      id = R.id.pe_weibo;
      ConstraintLayout peWeibo = ViewBindings.findChildViewById(rootView, id);
      if (peWeibo == null) {
        break missingId;
      }

      id = R.id.rv_academic_label;
      RecyclerView rvAcademicLabel = ViewBindings.findChildViewById(rootView, id);
      if (rvAcademicLabel == null) {
        break missingId;
      }

      id = R.id.rv_label;
      RecyclerView rvLabel = ViewBindings.findChildViewById(rootView, id);
      if (rvLabel == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so there is no missing-ID check for it. A root of
      // any other type fails here with a ClassCastException, after the earlier lookups have run
      // and before the later ones.
      NestedScrollView sView = (NestedScrollView) rootView;

      id = R.id.tb_select_share;
      ToggleButton tbSelectShare = ViewBindings.findChildViewById(rootView, id);
      if (tbSelectShare == null) {
        break missingId;
      }

      id = R.id.textViewCoverUpdate;
      TextView textViewCoverUpdate = ViewBindings.findChildViewById(rootView, id);
      if (textViewCoverUpdate == null) {
        break missingId;
      }

      id = R.id.tv_academic_label;
      TextView tvAcademicLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAcademicLabel == null) {
        break missingId;
      }

      id = R.id.tv_academic_tag;
      TextView tvAcademicTag = ViewBindings.findChildViewById(rootView, id);
      if (tvAcademicTag == null) {
        break missingId;
      }

      id = R.id.tv_article_toutiao;
      TextView tvArticleToutiao = ViewBindings.findChildViewById(rootView, id);
      if (tvArticleToutiao == null) {
        break missingId;
      }

      id = R.id.tv_cover;
      TextView tvCover = ViewBindings.findChildViewById(rootView, id);
      if (tvCover == null) {
        break missingId;
      }

      id = R.id.tv_cover_title;
      TextView tvCoverTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCoverTitle == null) {
        break missingId;
      }

      id = R.id.tv_cover_update;
      TextView tvCoverUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvCoverUpdate == null) {
        break missingId;
      }

      id = R.id.tv_department;
      TextView tvDepartment = ViewBindings.findChildViewById(rootView, id);
      if (tvDepartment == null) {
        break missingId;
      }

      id = R.id.tv_department_title;
      TextView tvDepartmentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDepartmentTitle == null) {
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

      id = R.id.tv_iask_desc;
      TextView tvIaskDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvIaskDesc == null) {
        break missingId;
      }

      id = R.id.tv_iask_title;
      TextView tvIaskTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvIaskTitle == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_public_time;
      TextView tvPublicTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPublicTime == null) {
        break missingId;
      }

      id = R.id.tv_public_time_title;
      TextView tvPublicTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPublicTimeTitle == null) {
        break missingId;
      }

      id = R.id.tv_publish;
      BLTextView tvPublish = ViewBindings.findChildViewById(rootView, id);
      if (tvPublish == null) {
        break missingId;
      }

      id = R.id.tv_share_num;
      TextView tvShareNum = ViewBindings.findChildViewById(rootView, id);
      if (tvShareNum == null) {
        break missingId;
      }

      id = R.id.tv_share_tip1;
      TextView tvShareTip1 = ViewBindings.findChildViewById(rootView, id);
      if (tvShareTip1 == null) {
        break missingId;
      }

      id = R.id.tv_share_tip2;
      TextView tvShareTip2 = ViewBindings.findChildViewById(rootView, id);
      if (tvShareTip2 == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.v_line;
      // Typed as plain View, so a view of any class with this ID satisfies the lookup.
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      id = R.id.weibo_line;
      View weiboLine = ViewBindings.findChildViewById(rootView, id);
      if (weiboLine == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The arguments must match the constructor's
      // parameter order. Many of them share the TextView type, so a swapped pair would still
      // compile but would wire the wrong views to the fields.
      return new CasePublishActivityBinding((NestedScrollView) rootView, clAcademicTag,
          clDepartment, clGrade, clPublishTime, clTag, clWeibo, etShare, flCover, ivCover, ivNews,
          layoutTypeIask, layoutTypeToutiao, llPublish, llShare, peWeibo, rvAcademicLabel, rvLabel,
          sView, tbSelectShare, textViewCoverUpdate, tvAcademicLabel, tvAcademicTag,
          tvArticleToutiao, tvCover, tvCoverTitle, tvCoverUpdate, tvDepartment, tvDepartmentTitle,
          tvGrade, tvGradeTitle, tvIaskDesc, tvIaskTitle, tvLabel, tvPublicTime, tvPublicTimeTitle,
          tvPublish, tvShareNum, tvShareTip1, tvShareTip2, tvTag, vLine, weiboLine);
    }
    // getResourceName returns the qualified form package:type/entry, for example one ending in
    // id/cl_department, so the message names the exact view that is missing from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    // The method returns nothing on this path, so callers never receive a partly filled binding;
    // the missing view is signalled as a NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
