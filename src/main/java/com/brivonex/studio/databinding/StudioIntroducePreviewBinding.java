/*
 * Binds the studio_introduce_preview layout to typed fields, so callers reach its views without
 * repeated id lookups. inflate builds the view tree and hands its root to bind. bind looks up each
 * required child by id in a fixed order and stops at the first one that is absent. When every
 * lookup succeeds, bind passes the views to the constructor, which only stores them in final
 * fields, so a binding keeps the same views for its whole life. A missing view ends in a
 * NullPointerException naming that id, never in a half-filled binding.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLTextView;
import com.brivonex.studio.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds one final reference for each view that bind requires, plus the scroll root; a binding
 * built through inflate or bind has every field non-null.
 */
public final class StudioIntroducePreviewBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ImageView ivHospitalLevel;

  @NonNull
  public final LinearLayoutCompat llAward;

  @NonNull
  public final LinearLayoutCompat llEducationHistory;

  @NonNull
  public final LinearLayoutCompat llHonor;

  @NonNull
  public final LinearLayoutCompat llHonorTitle;

  @NonNull
  public final LinearLayoutCompat llProduction;

  @NonNull
  public final LinearLayoutCompat llScience;

  @NonNull
  public final LinearLayoutCompat llWorkHistory;

  @NonNull
  public final RecyclerView rvAward;

  @NonNull
  public final RecyclerView rvDisease;

  @NonNull
  public final RecyclerView rvEducation;

  @NonNull
  public final RecyclerView rvHonor;

  @NonNull
  public final RecyclerView rvProduction;

  @NonNull
  public final RecyclerView rvScience;

  @NonNull
  public final RecyclerView rvWorkHistory;

  @NonNull
  public final TextView tvDepartment;

  @NonNull
  public final TextView tvGoodAt;

  @NonNull
  public final TextView tvHonorTitle;

  @NonNull
  public final TextView tvHospital;

  @NonNull
  public final TextView tvIntroduce;

  /**
   * Typed as BLTextView, so the generic lookup for tv_next is checked against that class when bind
   * assigns it. A view of another class under that id fails with ClassCastException there, not
   * with the missing-view error.
   */
  @NonNull
  public final BLTextView tvNext;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUserName;

  public StudioIntroducePreviewBinding(@NonNull NestedScrollView rootView,
      @NonNull CircleImageView ivAvatar, @NonNull ImageView ivHospitalLevel,
      @NonNull LinearLayoutCompat llAward, @NonNull LinearLayoutCompat llEducationHistory,
      @NonNull LinearLayoutCompat llHonor, @NonNull LinearLayoutCompat llHonorTitle,
      @NonNull LinearLayoutCompat llProduction, @NonNull LinearLayoutCompat llScience,
      @NonNull LinearLayoutCompat llWorkHistory, @NonNull RecyclerView rvAward,
      @NonNull RecyclerView rvDisease, @NonNull RecyclerView rvEducation,
      @NonNull RecyclerView rvHonor, @NonNull RecyclerView rvProduction,
      @NonNull RecyclerView rvScience, @NonNull RecyclerView rvWorkHistory,
      @NonNull TextView tvDepartment, @NonNull TextView tvGoodAt, @NonNull TextView tvHonorTitle,
      @NonNull TextView tvHospital, @NonNull TextView tvIntroduce, @NonNull BLTextView tvNext,
      @NonNull TextView tvTitle, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivHospitalLevel = ivHospitalLevel;
    this.llAward = llAward;
    this.llEducationHistory = llEducationHistory;
    this.llHonor = llHonor;
    this.llHonorTitle = llHonorTitle;
    this.llProduction = llProduction;
    this.llScience = llScience;
    this.llWorkHistory = llWorkHistory;
    this.rvAward = rvAward;
    this.rvDisease = rvDisease;
    this.rvEducation = rvEducation;
    this.rvHonor = rvHonor;
    this.rvProduction = rvProduction;
    this.rvScience = rvScience;
    this.rvWorkHistory = rvWorkHistory;
    this.tvDepartment = tvDepartment;
    this.tvGoodAt = tvGoodAt;
    this.tvHonorTitle = tvHonorTitle;
    this.tvHospital = tvHospital;
    this.tvIntroduce = tvIntroduce;
    this.tvNext = tvNext;
    this.tvTitle = tvTitle;
    this.tvUserName = tvUserName;
  }

  /**
   * Returns the view bind was given, narrowed to NestedScrollView, so callers can add it to a
   * hierarchy or scroll it without a cast.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static StudioIntroducePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_* attributes are not resolved against any container,
    // and the result comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudioIntroducePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed so the root's layout params are generated for that container, but attaching
    // is always false here. If attaching is asked for, the next step does it, so bind receives the
    // layout root rather than parent.
    View root = inflater.inflate(R.layout.studio_introduce_preview, parent, false);
    // attachToParent true requires a non-null parent, because addView is then called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a NestedScrollView inflated from this layout, or the cast before the
   * constructor throws ClassCastException.
   */
  @NonNull
  public static StudioIntroducePreviewBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    // Labelled block: each failed lookup breaks out to the error path below, while success returns
    // from inside it. The code after the block therefore runs only when a view is missing.
    missingId: {
      // Lookups run in field order. If tv_hospital and tv_user_name were both absent, the break
      // fires with id still at tv_hospital, so only the first absent view in this order is named.
      id = R.id.iv_avatar;
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_hospital_level;
      ImageView ivHospitalLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivHospitalLevel == null) {
        break missingId;
      }

      id = R.id.ll_award;
      LinearLayoutCompat llAward = ViewBindings.findChildViewById(rootView, id);
      if (llAward == null) {
        break missingId;
      }

      id = R.id.ll_education_history;
      LinearLayoutCompat llEducationHistory = ViewBindings.findChildViewById(rootView, id);
      if (llEducationHistory == null) {
        break missingId;
      }

      id = R.id.ll_honor;
      LinearLayoutCompat llHonor = ViewBindings.findChildViewById(rootView, id);
      if (llHonor == null) {
        break missingId;
      }

      id = R.id.ll_honor_title;
      LinearLayoutCompat llHonorTitle = ViewBindings.findChildViewById(rootView, id);
      if (llHonorTitle == null) {
        break missingId;
      }

      id = R.id.ll_production;
      LinearLayoutCompat llProduction = ViewBindings.findChildViewById(rootView, id);
      if (llProduction == null) {
        break missingId;
      }

      id = R.id.ll_science;
      LinearLayoutCompat llScience = ViewBindings.findChildViewById(rootView, id);
      if (llScience == null) {
        break missingId;
      }

      id = R.id.ll_work_history;
      LinearLayoutCompat llWorkHistory = ViewBindings.findChildViewById(rootView, id);
      if (llWorkHistory == null) {
        break missingId;
      }

      id = R.id.rv_award;
      RecyclerView rvAward = ViewBindings.findChildViewById(rootView, id);
      if (rvAward == null) {
        break missingId;
      }

      id = R.id.rv_disease;
      RecyclerView rvDisease = ViewBindings.findChildViewById(rootView, id);
      if (rvDisease == null) {
        break missingId;
      }

      id = R.id.rv_education;
      RecyclerView rvEducation = ViewBindings.findChildViewById(rootView, id);
      if (rvEducation == null) {
        break missingId;
      }

      id = R.id.rv_honor;
      RecyclerView rvHonor = ViewBindings.findChildViewById(rootView, id);
      if (rvHonor == null) {
        break missingId;
      }

      id = R.id.rv_production;
      RecyclerView rvProduction = ViewBindings.findChildViewById(rootView, id);
      if (rvProduction == null) {
        break missingId;
      }

      id = R.id.rv_science;
      RecyclerView rvScience = ViewBindings.findChildViewById(rootView, id);
      if (rvScience == null) {
        break missingId;
      }

      id = R.id.rv_work_history;
      RecyclerView rvWorkHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvWorkHistory == null) {
        break missingId;
      }

      id = R.id.tv_department;
      TextView tvDepartment = ViewBindings.findChildViewById(rootView, id);
      if (tvDepartment == null) {
        break missingId;
      }

      id = R.id.tv_good_at;
      TextView tvGoodAt = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodAt == null) {
        break missingId;
      }

      id = R.id.tv_honor_title;
      TextView tvHonorTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHonorTitle == null) {
        break missingId;
      }

      id = R.id.tv_hospital;
      TextView tvHospital = ViewBindings.findChildViewById(rootView, id);
      if (tvHospital == null) {
        break missingId;
      }

      id = R.id.tv_introduce;
      TextView tvIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (tvIntroduce == null) {
        break missingId;
      }

      id = R.id.tv_next;
      BLTextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // Reached only after all twenty-four lookups returned non-null, so every argument meets the
      // constructor's @NonNull marks.
      return new StudioIntroducePreviewBinding((NestedScrollView) rootView, ivAvatar,
          ivHospitalLevel, llAward, llEducationHistory, llHonor, llHonorTitle, llProduction,
          llScience, llWorkHistory, rvAward, rvDisease, rvEducation, rvHonor, rvProduction,
          rvScience, rvWorkHistory, tvDepartment, tvGoodAt, tvHonorTitle, tvHospital, tvIntroduce,
          tvNext, tvTitle, tvUserName);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    // It throws Resources.NotFoundException if the id has no name in these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
