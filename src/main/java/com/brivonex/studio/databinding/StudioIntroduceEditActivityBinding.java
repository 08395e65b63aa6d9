/*
 * Holds typed references to the named children of the introduce-edit layout: two ImageViews,
 * seventeen LinearLayoutCompat containers, seven RecyclerViews, a NestedScrollView and four
 * TextViews, all under a LinearLayoutCompat root. A caller gets one through inflate, which builds
 * the layout and passes it to bind, or by calling bind on a view it already has. bind looks up all
 * 31 children in a fixed order and constructs the binding only once each one is found. Because
 * each field is final and set from a non-null lookup, code using the binding need not null-check a
 * child, but a layout edit that removes or retypes one of these IDs makes bind throw at runtime.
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

import com.brivonex.studio.R;

public final class StudioIntroduceEditActivityBinding implements ViewBinding {
  /**
   * The root is not looked up by ID: bind casts the view it was given, and findChildViewById
   * searches beneath it.
   */
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivTrumpet;

  @NonNull
  public final LinearLayoutCompat llAward;

  @NonNull
  public final LinearLayoutCompat llAwardAdd;

  @NonNull
  public final LinearLayoutCompat llDiseaseAdd;

  @NonNull
  public final LinearLayoutCompat llEducationHistory;

  @NonNull
  public final LinearLayoutCompat llEducationHistoryAdd;

  @NonNull
  public final LinearLayoutCompat llGoodAtAdd;

  @NonNull
  public final LinearLayoutCompat llHonor;

  @NonNull
  public final LinearLayoutCompat llHonorAdd;

  @NonNull
  public final LinearLayoutCompat llHonorTitle;

  @NonNull
  public final LinearLayoutCompat llIntroduceAdd;

  @NonNull
  public final LinearLayoutCompat llProduction;

  @NonNull
  public final LinearLayoutCompat llProductionAdd;

  @NonNull
  public final LinearLayoutCompat llScience;

  @NonNull
  public final LinearLayoutCompat llScienceAdd;

  @NonNull
  public final LinearLayoutCompat llTopContainer;

  @NonNull
  public final LinearLayoutCompat llWorkHistory;

  @NonNull
  public final LinearLayoutCompat llWorkHistoryAdd;

  /**
   * The seven RecyclerViews are only found and stored here; the binding sets no adapter or layout
   * manager on any of them.
   */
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

  /**
   * scrollView is a child found by ID and is separate from the root, so getRoot never returns it.
   */
  @NonNull
  public final NestedScrollView scrollView;

  /**
   * The four TextViews are the last lookups in bind, so they are checked only after every
   * container, list and the scroll view has been found.
   */
  @NonNull
  public final TextView tvGoodAt;

  @NonNull
  public final TextView tvGoodAtTip;

  @NonNull
  public final TextView tvHonorTitle;

  @NonNull
  public final TextView tvIntroduce;

  /**
   * Takes each child in the same order bind finds them. The argument list is positional and many
   * neighbours share a type, so swapping two LinearLayoutCompat or RecyclerView arguments would
   * compile and silently bind the wrong views.
   */
  public StudioIntroduceEditActivityBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageView ivClose, @NonNull ImageView ivTrumpet,
      @NonNull LinearLayoutCompat llAward, @NonNull LinearLayoutCompat llAwardAdd,
      @NonNull LinearLayoutCompat llDiseaseAdd, @NonNull LinearLayoutCompat llEducationHistory,
      @NonNull LinearLayoutCompat llEducationHistoryAdd, @NonNull LinearLayoutCompat llGoodAtAdd,
      @NonNull LinearLayoutCompat llHonor, @NonNull LinearLayoutCompat llHonorAdd,
      @NonNull LinearLayoutCompat llHonorTitle, @NonNull LinearLayoutCompat llIntroduceAdd,
      @NonNull LinearLayoutCompat llProduction, @NonNull LinearLayoutCompat llProductionAdd,
      @NonNull LinearLayoutCompat llScience, @NonNull LinearLayoutCompat llScienceAdd,
      @NonNull LinearLayoutCompat llTopContainer, @NonNull LinearLayoutCompat llWorkHistory,
      @NonNull LinearLayoutCompat llWorkHistoryAdd, @NonNull RecyclerView rvAward,
      @NonNull RecyclerView rvDisease, @NonNull RecyclerView rvEducation,
      @NonNull RecyclerView rvHonor, @NonNull RecyclerView rvProduction,
      @NonNull RecyclerView rvScience, @NonNull RecyclerView rvWorkHistory,
      @NonNull NestedScrollView scrollView, @NonNull TextView tvGoodAt,
      @NonNull TextView tvGoodAtTip, @NonNull TextView tvHonorTitle,
      @NonNull TextView tvIntroduce) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivTrumpet = ivTrumpet;
    this.llAward = llAward;
    this.llAwardAdd = llAwardAdd;
    this.llDiseaseAdd = llDiseaseAdd;
    this.llEducationHistory = llEducationHistory;
    this.llEducationHistoryAdd = llEducationHistoryAdd;
    this.llGoodAtAdd = llGoodAtAdd;
    this.llHonor = llHonor;
    this.llHonorAdd = llHonorAdd;
    this.llHonorTitle = llHonorTitle;
    this.llIntroduceAdd = llIntroduceAdd;
    this.llProduction = llProduction;
    this.llProductionAdd = llProductionAdd;
    this.llScience = llScience;
    this.llScienceAdd = llScienceAdd;
    this.llTopContainer = llTopContainer;
    this.llWorkHistory = llWorkHistory;
    this.llWorkHistoryAdd = llWorkHistoryAdd;
    this.rvAward = rvAward;
    this.rvDisease = rvDisease;
    this.rvEducation = rvEducation;
    this.rvHonor = rvHonor;
    this.rvProduction = rvProduction;
    this.rvScience = rvScience;
    this.rvWorkHistory = rvWorkHistory;
    this.scrollView = scrollView;
    this.tvGoodAt = tvGoodAt;
    this.tvGoodAtTip = tvGoodAtTip;
    this.tvHonorTitle = tvHonorTitle;
    this.tvIntroduce = tvIntroduce;
  }

  /**
   * A covariant override of ViewBinding.getRoot that returns LinearLayoutCompat instead of View,
   * so callers can use its methods without a cast.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container until it is added
   * to one.
   */
  @NonNull
  public static StudioIntroduceEditActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudioIntroduceEditActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; parent only supplies layout params, and it must be
    // non-null when attachToParent is true because addView is called on it next.
    View root = inflater.inflate(R.layout.studio_introduce_edit_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // All validation happens in bind, so a layout missing any of the 31 IDs fails here and not
    // later, when a field is first used.
    return bind(root);
  }

  @NonNull
  public static StudioIntroduceEditActivityBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its ID for the error message.
    int id;
    missingId: {
      // id is reassigned before each lookup, so on break it names the absent view. If ll_award is
      // missing, ivClose and ivTrumpet are found, id becomes R.id.ll_award, the message names
      // ll_award, and nothing after it is checked.
      id = R.id.iv_close;
      // findChildViewById is generic, so the declared type on the left acts as a cast: a view with
      // the right ID but another class throws ClassCastException here, not the missing-view error.
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_trumpet;
      ImageView ivTrumpet = ViewBindings.findChildViewById(rootView, id);
      if (ivTrumpet == null) {
        break missingId;
      }

      id = R.id.ll_award;
      LinearLayoutCompat llAward = ViewBindings.findChildViewById(rootView, id);
      if (llAward == null) {
        break missingId;
      }

      id = R.id.ll_award_add;
      LinearLayoutCompat llAwardAdd = ViewBindings.findChildViewById(rootView, id);
      if (llAwardAdd == null) {
        break missingId;
      }

      // ll_disease_add is looked up with no ll_disease counterpart, unlike the award, honor and
      // science pairs, so the layout needs only this one container for that group.
      id = R.id.ll_disease_add;
      LinearLayoutCompat llDiseaseAdd = ViewBindings.findChildViewById(rootView, id);
      if (llDiseaseAdd == null) {
        break missingId;
      }

      id = R.id.ll_education_history;
      LinearLayoutCompat llEducationHistory = ViewBindings.findChildViewById(rootView, id);
      if (llEducationHistory == null) {
        break missingId;
      }

      id = R.id.ll_education_history_add;
      LinearLayoutCompat llEducationHistoryAdd = ViewBindings.findChildViewById(rootView, id);
      if (llEducationHistoryAdd == null) {
        break missingId;
      }

      id = R.id.ll_good_at_add;
      LinearLayoutCompat llGoodAtAdd = ViewBindings.findChildViewById(rootView, id);
      if (llGoodAtAdd == null) {
        break missingId;
      }

      id = R.id.ll_honor;
      LinearLayoutCompat llHonor = ViewBindings.findChildViewById(rootView, id);
      if (llHonor == null) {
        break missingId;
      }

      id = R.id.ll_honor_add;
      LinearLayoutCompat llHonorAdd = ViewBindings.findChildViewById(rootView, id);
      if (llHonorAdd == null) {
        break missingId;
      }

      id = R.id.ll_honor_title;
      LinearLayoutCompat llHonorTitle = ViewBindings.findChildViewById(rootView, id);
      if (llHonorTitle == null) {
        break missingId;
      }

      id = R.id.ll_introduce_add;
      LinearLayoutCompat llIntroduceAdd = ViewBindings.findChildViewById(rootView, id);
      if (llIntroduceAdd == null) {
        break missingId;
      }

      id = R.id.ll_production;
      LinearLayoutCompat llProduction = ViewBindings.findChildViewById(rootView, id);
      if (llProduction == null) {
        break missingId;
      }

      id = R.id.ll_production_add;
      LinearLayoutCompat llProductionAdd = ViewBindings.findChildViewById(rootView, id);
      if (llProductionAdd == null) {
        break missingId;
      }

      id = R.id.ll_science;
      LinearLayoutCompat llScience = ViewBindings.findChildViewById(rootView, id);
      if (llScience == null) {
        break missingId;
      }

      id = R.id.ll_science_add;
      LinearLayoutCompat llScienceAdd = ViewBindings.findChildViewById(rootView, id);
      if (llScienceAdd == null) {
        break missingId;
      }

      id = R.id.ll_top_container;
      LinearLayoutCompat llTopContainer = ViewBindings.findChildViewById(rootView, id);
      if (llTopContainer == null) {
        break missingId;
      }

      id = R.id.ll_work_history;
      LinearLayoutCompat llWorkHistory = ViewBindings.findChildViewById(rootView, id);
      if (llWorkHistory == null) {
        break missingId;
      }

      id = R.id.ll_work_history_add;
      LinearLayoutCompat llWorkHistoryAdd = ViewBindings.findChildViewById(rootView, id);
      if (llWorkHistoryAdd == null) {
        break missingId;
      }

      // The RecyclerView lookups come after every LinearLayoutCompat lookup, so a layout missing
      // both ll_science and rv_science reports ll_science.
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

      // A NestedScrollView is required here; another view class under scroll_view fails this
      // assignment with ClassCastException.
      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_good_at;
      TextView tvGoodAt = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodAt == null) {
        break missingId;
      }

      id = R.id.tv_good_at_tip;
      TextView tvGoodAtTip = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodAtTip == null) {
        break missingId;
      }

      id = R.id.tv_honor_title;
      TextView tvHonorTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHonorTitle == null) {
        break missingId;
      }

      id = R.id.tv_introduce;
      TextView tvIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (tvIntroduce == null) {
        break missingId;
      }

      // Reached only when all 31 lookups succeed. The cast requires the given root to be a
      // LinearLayoutCompat, which no lookup above checks.
      return new StudioIntroduceEditActivityBinding((LinearLayoutCompat) rootView, ivClose,
          ivTrumpet, llAward, llAwardAdd, llDiseaseAdd, llEducationHistory, llEducationHistoryAdd,
          llGoodAtAdd, llHonor, llHonorAdd, llHonorTitle, llIntroduceAdd, llProduction,
          llProductionAdd, llScience, llScienceAdd, llTopContainer, llWorkHistory, llWorkHistoryAdd,
          rvAward, rvDisease, rvEducation, rvHonor, rvProduction, rvScience, rvWorkHistory,
          scrollView, tvGoodAt, tvGoodAtTip, tvHonorTitle, tvIntroduce);
    }
    // The local missingId does not clash with the label of the same name, because Java keeps
    // labels and variables in separate namespaces. getResourceName gives the package:type/entry
    // form of id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers are not forced to handle it, and both inflate
    // overloads pass it straight through.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
