/*
 * Binds a patient summary row layout, exposing two images, four text views and the LinearLayout
 * root. inflate creates the view tree and delegates to bind. bind searches for the six children in
 * the same order the fields are declared. It stops at the first child that is missing and throws a
 * NullPointerException naming that resource, so a binding returned by bind never holds a null
 * view.
 */
package com.garlelin.consult.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlelin.consult.R;

public final class ConsultChatPatientBaseInfoItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivRecheck;

  /**
   * Refers to the same LinearLayout as rootView, because bind fills it by casting the root instead
   * of searching for a child.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView tvAllergicDrug;

  @NonNull
  public final TextView tvCommunityName;

  @NonNull
  public final TextView tvPatientInfo;

  @NonNull
  public final TextView tvSource;

  public ConsultChatPatientBaseInfoItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivArrow, @NonNull ImageView ivRecheck, @NonNull LinearLayout rootLayout,
      @NonNull TextView tvAllergicDrug, @NonNull TextView tvCommunityName,
      @NonNull TextView tvPatientInfo, @NonNull TextView tvSource) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.ivRecheck = ivRecheck;
    this.rootLayout = rootLayout;
    this.tvAllergicDrug = tvAllergicDrug;
    this.tvCommunityName = tvCommunityName;
    this.tvPatientInfo = tvPatientInfo;
    this.tvSource = tvSource;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConsultChatPatientBaseInfoItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Never attaches the tree, so the caller adds getRoot() to a container itself, typically
    // through an adapter or a layout.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConsultChatPatientBaseInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given so that its layout parameters apply, but attachment is left to the
    // explicit addView below. A null parent combined with attachToParent true throws there.
    View root = inflater.inflate(R.layout.consult_chat_patient_base_info_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConsultChatPatientBaseInfoItemBinding bind(@NonNull View rootView) {
    int id;
    // Suppose iv_arrow and iv_recheck resolve but tv_allergic_drug does not. Then id holds
    // R.id.tv_allergic_drug at the break, the message ends with ":id/tv_allergic_drug", and the
    // later views are not searched.
    missingId: {
      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_recheck;
      ImageView ivRecheck = ViewBindings.findChildViewById(rootView, id);
      if (ivRecheck == null) {
        break missingId;
      }

      // ViewBindings.findChildViewById searches only beneath the given view, so the root is cast
      // directly. A root of another type throws ClassCastException here, before tv_allergic_drug
      // is looked up.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.tv_allergic_drug;
      TextView tvAllergicDrug = ViewBindings.findChildViewById(rootView, id);
      if (tvAllergicDrug == null) {
        break missingId;
      }

      id = R.id.tv_community_name;
      TextView tvCommunityName = ViewBindings.findChildViewById(rootView, id);
      if (tvCommunityName == null) {
        break missingId;
      }

      id = R.id.tv_patient_info;
      TextView tvPatientInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvPatientInfo == null) {
        break missingId;
      }

      id = R.id.tv_source;
      TextView tvSource = ViewBindings.findChildViewById(rootView, id);
      if (tvSource == null) {
        break missingId;
      }

      return new ConsultChatPatientBaseInfoItemBinding((LinearLayout) rootView, ivArrow, ivRecheck,
          rootLayout, tvAllergicDrug, tvCommunityName, tvPatientInfo, tvSource);
    }
    // getResourceName turns the numeric id into its "package:type/entry" form, which makes the
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
