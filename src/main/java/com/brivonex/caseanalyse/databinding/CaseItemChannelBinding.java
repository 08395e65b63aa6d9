/*
 * Wraps case_item_channel, a RelativeLayout root with two CircleImageViews, an ImageView, a nested
 * RelativeLayout and a name TextView. inflate hands the tree to bind. bind resolves the five
 * children in order and either returns a binding holding all of them or throws naming the first
 * missing id. The binding keeps no other state and does no lookups after construction.
 */
package com.brivonex.caseanalyse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivonex.caseanalyse.R;
import com.brivonex.doctor.commonlibrary.widgets.CircleImageView;

public final class CaseItemChannelBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final CircleImageView ciIcon;

  @NonNull
  public final CircleImageView ivNoSel;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final RelativeLayout rlIv;

  @NonNull
  public final TextView tvName;

  /**
   * Stores the views as passed; only bind checks that each is present.
   */
  public CaseItemChannelBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView ciIcon, @NonNull CircleImageView ivNoSel,
      @NonNull ImageView ivSelect, @NonNull RelativeLayout rlIv, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ciIcon = ciIcon;
    this.ivNoSel = ivNoSel;
    this.ivSelect = ivSelect;
    this.rlIv = rlIv;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CaseItemChannelBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the inflated row is detached and lacks parent-derived layout params until
    // added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CaseItemChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false even when attaching is requested, so bind always receives
    // the row's own root; addView then performs the attach.
    View root = inflater.inflate(R.layout.case_item_channel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CaseItemChannelBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by resource name.
    int id;
    // Each lookup's declared type must match the view in the layout. For example, ci_icon and
    // iv_no_sel are both read as CircleImageView.
    missingId: {
      id = R.id.ci_icon;
      CircleImageView ciIcon = ViewBindings.findChildViewById(rootView, id);
      if (ciIcon == null) {
        break missingId;
      }

      id = R.id.iv_no_sel;
      CircleImageView ivNoSel = ViewBindings.findChildViewById(rootView, id);
      if (ivNoSel == null) {
        break missingId;
      }

      id = R.id.iv_select;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      // rl_iv is a RelativeLayout among the root's children, separate from the RelativeLayout held
      // in rootView.
      id = R.id.rl_iv;
      RelativeLayout rlIv = ViewBindings.findChildViewById(rootView, id);
      if (rlIv == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout once all five children are found; a different root type
      // throws ClassCastException.
      return new CaseItemChannelBinding((RelativeLayout) rootView, ciIcon, ivNoSel, ivSelect, rlIv,
          tvName);
    }
    // getResourceName turns the failing id into its package-qualified name, which the exception
    // message then carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
