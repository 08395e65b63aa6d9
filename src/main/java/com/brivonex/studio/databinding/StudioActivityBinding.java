/*
 * Gives typed, non-null access to the views of the studio_activity layout. Callers either inflate
 * the layout through one of the two inflate methods or pass an already inflated tree to bind. Both
 * paths end in bind, which looks up twenty-four child views by ID and stores them with the root in
 * final fields. A missing child makes bind throw rather than return a partial binding, so every
 * field of an instance built through bind refers to a real view. The root must be a
 * LinearLayoutCompat for the cast in bind to succeed.
 */
package com.brivonex.studio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivonex.studio.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class StudioActivityBinding implements ViewBinding {
  /**
   * The view given to bind and returned by getRoot; bind looks up every other field beneath it.
   */
  @NonNull
  public final LinearLayoutCompat rootView;

  /**
   * Typed as CircleImageView, so the view under iv_avatar must be that class or bind fails with a
   * cast error.
   */
  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivHospitalLevel;

  @NonNull
  public final ImageView ivStar;

  @NonNull
  public final ImageView ivTrumpet;

  @NonNull
  public final LinearLayoutCompat llStatistic;

  @NonNull
  public final LinearLayoutCompat llStudioSate;

  @NonNull
  public final LinearLayoutCompat llTopContainer;

  /**
   * This class only locates the RecyclerView; it sets no adapter or layout manager, so the caller
   * must attach them.
   */
  @NonNull
  public final RecyclerView rvModel;

  @NonNull
  public final TextView tvAppraiseCount;

  @NonNull
  public final TextView tvAppraiseTip;

  @NonNull
  public final TextView tvConsultCount;

  @NonNull
  public final TextView tvConsultTip;

  @NonNull
  public final TextView tvDepartment;

  @NonNull
  public final TextView tvEditIntroduce;

  @NonNull
  public final TextView tvGoodAt;

  @NonNull
  public final TextView tvHospital;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPercent;

  @NonNull
  public final TextView tvPercentTip;

  @NonNull
  public final TextView tvReply;

  @NonNull
  public final TextView tvReplyTip;

  @NonNull
  public final TextView tvStudioState;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores the given views without checking them; bind is the path that ensures they are non-null
   * and come from one tree, so a direct caller takes on that duty.
   */
  public StudioActivityBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull CircleImageView ivAvatar, @NonNull ImageView ivClose,
      @NonNull ImageView ivHospitalLevel, @NonNull ImageView ivStar, @NonNull ImageView ivTrumpet,
      @NonNull LinearLayoutCompat llStatistic, @NonNull LinearLayoutCompat llStudioSate,
      @NonNull LinearLayoutCompat llTopContainer, @NonNull RecyclerView rvModel,
      @NonNull TextView tvAppraiseCount, @NonNull TextView tvAppraiseTip,
      @NonNull TextView tvConsultCount, @NonNull TextView tvConsultTip,
      @NonNull TextView tvDepartment, @NonNull TextView tvEditIntroduce, @NonNull TextView tvGoodAt,
      @NonNull TextView tvHospital, @NonNull TextView tvName, @NonNull TextView tvPercent,
      @NonNull TextView tvPercentTip, @NonNull TextView tvReply, @NonNull TextView tvReplyTip,
      @NonNull TextView tvStudioState, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivClose = ivClose;
    this.ivHospitalLevel = ivHospitalLevel;
    this.ivStar = ivStar;
    this.ivTrumpet = ivTrumpet;
    this.llStatistic = llStatistic;
    this.llStudioSate = llStudioSate;
    this.llTopContainer = llTopContainer;
    this.rvModel = rvModel;
    this.tvAppraiseCount = tvAppraiseCount;
    this.tvAppraiseTip = tvAppraiseTip;
    this.tvConsultCount = tvConsultCount;
    this.tvConsultTip = tvConsultTip;
    this.tvDepartment = tvDepartment;
    this.tvEditIntroduce = tvEditIntroduce;
    this.tvGoodAt = tvGoodAt;
    this.tvHospital = tvHospital;
    this.tvName = tvName;
    this.tvPercent = tvPercent;
    this.tvPercentTip = tvPercentTip;
    this.tvReply = tvReply;
    this.tvReplyTip = tvReplyTip;
    this.tvStudioState = tvStudioState;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the same root on every call, typed as LinearLayoutCompat rather than plain View so
   * callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container; use the
   * three-argument form when a parent exists.
   */
  @NonNull
  public static StudioActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates studio_activity, optionally adds it to parent, then binds it; when attachToParent is
   * true, parent must be non-null because addView is called on it.
   */
  @NonNull
  public static StudioActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for parent's
    // type but leaves the adding to the step below, so the returned view is the layout root and
    // not the parent.
    View root = inflater.inflate(R.layout.studio_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the add, so if a view is missing the exception is thrown with the root
    // already attached to parent.
    return bind(root);
  }

  @NonNull
  public static StudioActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every failed lookup breaks out of this labeled block, skipping the return and falling
    // through to the error code after it, with id still holding the ID that failed.
    missingId: {
      // Assigning id before each lookup lets the error name the exact view; e.g. if iv_avatar and
      // iv_close are found but iv_hospital_level is not, id is R.id.iv_hospital_level when the
      // break runs.
      id = R.id.iv_avatar;
      // The generic return type is inferred from the variable, so a view of another class under
      // this ID throws ClassCastException here instead of yielding null.
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_hospital_level;
      ImageView ivHospitalLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivHospitalLevel == null) {
        break missingId;
      }

      id = R.id.iv_star;
      ImageView ivStar = ViewBindings.findChildViewById(rootView, id);
      if (ivStar == null) {
        break missingId;
      }

      id = R.id.iv_trumpet;
      ImageView ivTrumpet = ViewBindings.findChildViewById(rootView, id);
      if (ivTrumpet == null) {
        break missingId;
      }

      id = R.id.ll_statistic;
      LinearLayoutCompat llStatistic = ViewBindings.findChildViewById(rootView, id);
      if (llStatistic == null) {
        break missingId;
      }

      id = R.id.ll_studio_sate;
      LinearLayoutCompat llStudioSate = ViewBindings.findChildViewById(rootView, id);
      if (llStudioSate == null) {
        break missingId;
      }

      id = R.id.ll_top_container;
      LinearLayoutCompat llTopContainer = ViewBindings.findChildViewById(rootView, id);
      if (llTopContainer == null) {
        break missingId;
      }

      id = R.id.rv_model;
      RecyclerView rvModel = ViewBindings.findChildViewById(rootView, id);
      if (rvModel == null) {
        break missingId;
      }

      id = R.id.tv_appraise_count;
      TextView tvAppraiseCount = ViewBindings.findChildViewById(rootView, id);
      if (tvAppraiseCount == null) {
        break missingId;
      }

      id = R.id.tv_appraise_tip;
      TextView tvAppraiseTip = ViewBindings.findChildViewById(rootView, id);
      if (tvAppraiseTip == null) {
        break missingId;
      }

      id = R.id.tv_consult_count;
      TextView tvConsultCount = ViewBindings.findChildViewById(rootView, id);
      if (tvConsultCount == null) {
        break missingId;
      }

      id = R.id.tv_consult_tip;
      TextView tvConsultTip = ViewBindings.findChildViewById(rootView, id);
      if (tvConsultTip == null) {
        break missingId;
      }

      id = R.id.tv_department;
      TextView tvDepartment = ViewBindings.findChildViewById(rootView, id);
      if (tvDepartment == null) {
        break missingId;
      }

      id = R.id.tv_edit_introduce;
      TextView tvEditIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (tvEditIntroduce == null) {
        break missingId;
      }

      id = R.id.tv_good_at;
      TextView tvGoodAt = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodAt == null) {
        break missingId;
      }

      id = R.id.tv_hospital;
      TextView tvHospital = ViewBindings.findChildViewById(rootView, id);
      if (tvHospital == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_percent;
      TextView tvPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvPercent == null) {
        break missingId;
      }

      id = R.id.tv_percent_tip;
      TextView tvPercentTip = ViewBindings.findChildViewById(rootView, id);
      if (tvPercentTip == null) {
        break missingId;
      }

      id = R.id.tv_reply;
      TextView tvReply = ViewBindings.findChildViewById(rootView, id);
      if (tvReply == null) {
        break missingId;
      }

      id = R.id.tv_reply_tip;
      TextView tvReplyTip = ViewBindings.findChildViewById(rootView, id);
      if (tvReplyTip == null) {
        break missingId;
      }

      id = R.id.tv_studio_state;
      TextView tvStudioState = ViewBindings.findChildViewById(rootView, id);
      if (tvStudioState == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all twenty-four lookups succeeded; the cast throws ClassCastException if
      // the layout root is not a LinearLayoutCompat.
      return new StudioActivityBinding((LinearLayoutCompat) rootView, ivAvatar, ivClose,
          ivHospitalLevel, ivStar, ivTrumpet, llStatistic, llStudioSate, llTopContainer, rvModel,
          tvAppraiseCount, tvAppraiseTip, tvConsultCount, tvConsultTip, tvDepartment,
          tvEditIntroduce, tvGoodAt, tvHospital, tvName, tvPercent, tvPercentTip, tvReply,
          tvReplyTip, tvStudioState, tvTitle);
    }
    // Turns the numeric ID into its full resource name for the message; the local variable may
    // share the label's name because labels and variables live in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces at bind time and names the missing resource, rather than later as a
    // null field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
