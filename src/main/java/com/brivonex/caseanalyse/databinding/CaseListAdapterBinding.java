/*
 * Binds the case_list_adapter layout for one list item, a ConstraintLayout root holding a
 * CircleImageView and five TextViews. inflate builds the view tree and passes its root to bind.
 * bind resolves the six children in a fixed order and throws on the first one it cannot find. The
 * fields are final and set only by the constructor, so a binding keeps pointing at the one tree it
 * was built from.
 */
package com.brivonex.caseanalyse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivonex.caseanalyse.R;
import com.brivonex.doctor.commonlibrary.widgets.CircleImageView;

public final class CaseListAdapterBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView ciHead;

  @NonNull
  public final TextView hopeHelp;

  @NonNull
  public final TextView tvConditionDescription;

  @NonNull
  public final TextView tvConditionTitle;

  @NonNull
  public final TextView tvConsultationTime;

  @NonNull
  public final TextView tvRealName;

  public CaseListAdapterBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView ciHead, @NonNull TextView hopeHelp,
      @NonNull TextView tvConditionDescription, @NonNull TextView tvConditionTitle,
      @NonNull TextView tvConsultationTime, @NonNull TextView tvRealName) {
    this.rootView = rootView;
    this.ciHead = ciHead;
    this.hopeHelp = hopeHelp;
    this.tvConditionDescription = tvConditionDescription;
    this.tvConditionTitle = tvConditionTitle;
    this.tvConsultationTime = tvConsultationTime;
    this.tvRealName = tvRealName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CaseListAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container; this form returns
    // a view that is not in any hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CaseListAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the layout root itself, not parent. When
    // attachToParent is true the root is added to parent afterward, and parent must then not be
    // null.
    View root = inflater.inflate(R.layout.case_list_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CaseListAdapterBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Lookups run in the order the constructor takes its arguments. id is reassigned before each
      // one, so it names whichever lookup breaks out.
      id = R.id.ci_head;
      CircleImageView ciHead = ViewBindings.findChildViewById(rootView, id);
      if (ciHead == null) {
        break missingId;
      }

      id = R.id.hopeHelp;
      TextView hopeHelp = ViewBindings.findChildViewById(rootView, id);
      if (hopeHelp == null) {
        break missingId;
      }

      id = R.id.tv_condition_description;
      TextView tvConditionDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvConditionDescription == null) {
        break missingId;
      }

      id = R.id.tv_condition_title;
      TextView tvConditionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvConditionTitle == null) {
        break missingId;
      }

      id = R.id.tv_consultationTime;
      TextView tvConsultationTime = ViewBindings.findChildViewById(rootView, id);
      if (tvConsultationTime == null) {
        break missingId;
      }

      id = R.id.tv_realName;
      TextView tvRealName = ViewBindings.findChildViewById(rootView, id);
      if (tvRealName == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so bind accepts only a view of that class or a
      // subclass; anything else throws ClassCastException.
      return new CaseListAdapterBinding((ConstraintLayout) rootView, ciHead, hopeHelp,
          tvConditionDescription, tvConditionTitle, tvConsultationTime, tvRealName);
    }
    // Example: if ci_head and hopeHelp resolve but tv_condition_description does not, id is
    // R.id.tv_condition_description. getResourceName then gives its full package:type/entry name
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
