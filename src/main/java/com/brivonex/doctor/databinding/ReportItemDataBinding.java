/*
 * Binds the report_item_data layout to final fields: a RelativeLayout root holding an ImageView, a
 * nested RelativeLayout and two TextViews. Both inflate methods funnel into bind. bind finds the
 * four children by ID in turn, then either builds the binding or throws, naming the first ID it
 * did not find.
 */
package com.brivonex.doctor.databinding;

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

import com.brivonex.doctor.R;

public final class ReportItemDataBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView ivTip;

  @NonNull
  public final RelativeLayout rlText;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNum;

  public ReportItemDataBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivTip,
      @NonNull RelativeLayout rlText, @NonNull TextView tvName, @NonNull TextView tvNum) {
    this.rootView = rootView;
    this.ivTip = ivTip;
    this.rlText = rlText;
    this.tvName = tvName;
    this.tvNum = tvNum;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReportItemDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReportItemDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.report_item_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReportItemDataBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so the error names the first missing one
    int id;
    missingId: {
      id = R.id.iv_tip;
      ImageView ivTip = ViewBindings.findChildViewById(rootView, R.id.iv_tip);
      if (ivTip == null) {
        break missingId;
      }

      // rlText has the same RelativeLayout type as the root, but it is a separate view. The root
      // comes from the cast in the return, while rlText comes from this ID lookup, which never
      // matches the root itself.
      id = R.id.rl_text;
      RelativeLayout rlText = ViewBindings.findChildViewById(rootView, R.id.rl_text);
      if (rlText == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, R.id.tv_name);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, R.id.tv_num);
      if (tvNum == null) {
        break missingId;
      }

      return new ReportItemDataBinding((RelativeLayout) rootView, ivTip, rlText, tvName, tvNum);
    }
    // For example, if iv_tip is present but rl_text is absent, the block exits at the second
    // lookup. The message then reports rl_text's resource name, even if tv_name and tv_num are
    // missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
