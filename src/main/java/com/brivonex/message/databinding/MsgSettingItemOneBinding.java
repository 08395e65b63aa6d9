/*
 * Maps the msg_setting_item_one layout, a LinearLayout root holding a toggle and two text views,
 * to typed non-null fields. The inflate overloads parse the layout and pass its root to bind. bind
 * finds tb_check, tv_name and tv_tip in that order and throws, naming the first one absent.
 */
package com.brivonex.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivonex.message.R;

public final class MsgSettingItemOneBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ToggleButton tbCheck;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTip;

  public MsgSettingItemOneBinding(@NonNull LinearLayout rootView, @NonNull ToggleButton tbCheck,
      @NonNull TextView tvName, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.tbCheck = tbCheck;
    this.tvName = tvName;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgSettingItemOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsgSettingItemOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added by hand, so the result stays the LinearLayout that
    // bind casts. With attachToParent true and a null parent, addView fails.
    View root = inflater.inflate(R.layout.msg_setting_item_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgSettingItemOneBinding bind(@NonNull View rootView) {
    int id;
    // A break at the first null skips the remaining lookups and leaves id set to the missing
    // view's id, which the message below reports.
    missingId: {
      id = R.id.tb_check;
      ToggleButton tbCheck = ViewBindings.findChildViewById(rootView, id);
      if (tbCheck == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new MsgSettingItemOneBinding((LinearLayout) rootView, tbCheck, tvName, tvTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
