/*
 * Gives typed access to the views of one outpatient_history_item layout, whose root is a
 * BLConstraintLayout, through final fields filled once at creation. Both inflate overloads inflate
 * the layout detached and pass the root to bind. bind looks up the ten child views in field order,
 * then either constructs the binding or throws a NullPointerException naming the first id it could
 * not find. The binding holds no other state, so one instance pairs with one inflated item view.
 */
package com.brivonex.outpatient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLTextView;
import com.brivonex.outpatient.R;

public final class OutpatientHistoryItemBinding implements ViewBinding {
  /**
   * Unlike the other fields, this one is not found by id: bind casts the view it was given, so
   * getRoot returns that same view.
   */
  @NonNull
  public final BLConstraintLayout rootView;

  @NonNull
  public final TextView tvOutpatientAddressContent;

  @NonNull
  public final TextView tvOutpatientAddressTitle;

  @NonNull
  public final TextView tvOutpatientAge;

  @NonNull
  public final TextView tvOutpatientName;

  @NonNull
  public final TextView tvOutpatientSex;

  @NonNull
  public final TextView tvOutpatientStatus;

  @NonNull
  public final TextView tvOutpatientTimeContent;

  @NonNull
  public final TextView tvOutpatientTimeTitle;

  /**
   * The view_dot id must resolve to a BLTextView; any other class makes the lookup assignment in
   * bind fail with a ClassCastException.
   */
  @NonNull
  public final BLTextView viewDot;

  /**
   * Plain View type, so any view class is accepted under view_outpatient_line1.
   */
  @NonNull
  public final View viewOutpatientLine1;

  public OutpatientHistoryItemBinding(@NonNull BLConstraintLayout rootView,
      @NonNull TextView tvOutpatientAddressContent, @NonNull TextView tvOutpatientAddressTitle,
      @NonNull TextView tvOutpatientAge, @NonNull TextView tvOutpatientName,
      @NonNull TextView tvOutpatientSex, @NonNull TextView tvOutpatientStatus,
      @NonNull TextView tvOutpatientTimeContent, @NonNull TextView tvOutpatientTimeTitle,
      @NonNull BLTextView viewDot, @NonNull View viewOutpatientLine1) {
    this.rootView = rootView;
    this.tvOutpatientAddressContent = tvOutpatientAddressContent;
    this.tvOutpatientAddressTitle = tvOutpatientAddressTitle;
    this.tvOutpatientAge = tvOutpatientAge;
    this.tvOutpatientName = tvOutpatientName;
    this.tvOutpatientSex = tvOutpatientSex;
    this.tvOutpatientStatus = tvOutpatientStatus;
    this.tvOutpatientTimeContent = tvOutpatientTimeContent;
    this.tvOutpatientTimeTitle = tvOutpatientTimeTitle;
    this.viewDot = viewDot;
    this.viewOutpatientLine1 = viewOutpatientLine1;
  }

  @Override
  @NonNull
  public BLConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OutpatientHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OutpatientHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters. The root is attached solely by the
    // addView below, and only if attachToParent is true; a null parent there throws.
    View root = inflater.inflate(R.layout.outpatient_history_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OutpatientHistoryItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported after the block.
    int id;
    // The lookups run in field order, so the reported id is the first absent one. For example, if
    // tv_outpatient_age and view_dot are both missing, the block breaks at tv_outpatient_age and
    // view_dot is never searched.
    missingId: {
      id = R.id.tv_outpatient_address_content;
      TextView tvOutpatientAddressContent = ViewBindings.findChildViewById(rootView, id);
      if (tvOutpatientAddressContent == null) {
        break missingId;
      }

      id = R.id.tv_outpatient_address_title;
      TextView tvOutpatientAddressTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOutpatientAddressTitle == null) {
        break missingId;
      }

      id = R.id.tv_outpatient_age;
      TextView tvOutpatientAge = ViewBindings.findChildViewById(rootView, id);
      if (tvOutpatientAge == null) {
        break missingId;
      }

      id = R.id.tv_outpatient_name;
      TextView tvOutpatientName = ViewBindings.findChildViewById(rootView, id);
      if (tvOutpatientName == null) {
        break missingId;
      }

      id = R.id.tv_outpatient_sex;
      TextView tvOutpatientSex = ViewBindings.findChildViewById(rootView, id);
      if (tvOutpatientSex == null) {
        break missingId;
      }

      id = R.id.tv_outpatient_status;
      TextView tvOutpatientStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvOutpatientStatus == null) {
        break missingId;
      }

      id = R.id.tv_outpatient_time_content;
      TextView tvOutpatientTimeContent = ViewBindings.findChildViewById(rootView, id);
      if (tvOutpatientTimeContent == null) {
        break missingId;
      }

      id = R.id.tv_outpatient_time_title;
      TextView tvOutpatientTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOutpatientTimeTitle == null) {
        break missingId;
      }

      id = R.id.view_dot;
      BLTextView viewDot = ViewBindings.findChildViewById(rootView, id);
      if (viewDot == null) {
        break missingId;
      }

      id = R.id.view_outpatient_line1;
      View viewOutpatientLine1 = ViewBindings.findChildViewById(rootView, id);
      if (viewOutpatientLine1 == null) {
        break missingId;
      }

      // Every lookup above succeeded. The cast requires the root passed to bind to be a
      // BLConstraintLayout; otherwise a ClassCastException is thrown instead of the missing-view
      // error.
      return new OutpatientHistoryItemBinding((BLConstraintLayout) rootView,
          tvOutpatientAddressContent, tvOutpatientAddressTitle, tvOutpatientAge,
          tvOutpatientName, tvOutpatientSex, tvOutpatientStatus, tvOutpatientTimeContent,
          tvOutpatientTimeTitle, viewDot, viewOutpatientLine1);
    }
    // getResourceName expands the stored id into its full resource name for the message. The
    // exception type is NullPointerException, even though the cause is a view absent from the
    // layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
