/*
 * Binds the views of the patient_list_item layout to typed fields, so callers reach each child
 * without repeated lookups. Both inflate overloads create the layout and hand its root to bind.
 * bind finds all eight children by ID and builds the instance only when every one is present;
 * otherwise it throws, naming the first missing ID. The instance holds view references and no
 * other state.
 */
package com.brivonex.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLTextView;
import com.noober.background.view.BLView;
import com.brivonex.patient.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class PatientListItemBinding implements ViewBinding {
  @NonNull
  public final BLConstraintLayout rootView;

  @NonNull
  public final CircleImageView ivHeader;

  @NonNull
  public final BLView redView;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvSexAge;

  @NonNull
  public final BLTextView tvTag;

  @NonNull
  public final TextView tvTime;

  /**
   * Stores the given views as they are, with no checks, because the annotations are not enforced
   * at run time; an instance made by bind holds only views it actually found.
   */
  public PatientListItemBinding(@NonNull BLConstraintLayout rootView,
      @NonNull CircleImageView ivHeader, @NonNull BLView redView, @NonNull RecyclerView rvList,
      @NonNull TextView tvName, @NonNull TextView tvRemark, @NonNull TextView tvSexAge,
      @NonNull BLTextView tvTag, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivHeader = ivHeader;
    this.redView = redView;
    this.rvList = rvList;
    this.tvName = tvName;
    this.tvRemark = tvRemark;
    this.tvSexAge = tvSexAge;
    this.tvTag = tvTag;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public BLConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PatientListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root is built without parent layout params and
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PatientListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params, and false keeps
    // the root detached; attachToParent true then requires a non-null parent.
    View root = inflater.inflate(R.layout.patient_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PatientListItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a null result that breaks out of this block leaves
    // id holding the missing ID. Checks run in field order, so the first absent view is the one
    // reported.
    missingId: {
      id = R.id.iv_header;
      CircleImageView ivHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.red_view;
      BLView redView = ViewBindings.findChildViewById(rootView, id);
      if (redView == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tv_sex_age;
      TextView tvSexAge = ViewBindings.findChildViewById(rootView, id);
      if (tvSexAge == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      BLTextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is handed a root that is not a
      // BLConstraintLayout.
      return new PatientListItemBinding((BLConstraintLayout) rootView, ivHeader, redView, rvList,
          tvName, tvRemark, tvSexAge, tvTag, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
