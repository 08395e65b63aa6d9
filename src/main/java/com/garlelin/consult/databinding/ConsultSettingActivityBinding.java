/*
 * Inflates or wraps the consult_setting_activity layout and exposes its root, the consult on/off
 * switch, the money-setting row with its text, and the price and rule texts. Every path goes
 * through bind, which looks up the five ids in declaration order. It builds the binding only when
 * all five are found, and otherwise throws a NullPointerException naming the first one that is
 * missing.
 */
package com.garlelin.consult.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.garlelin.consult.R;

/**
 * Binding for R.layout.consult_setting_activity: the root LinearLayout and the views the screen uses, looked up by id.
 */
public final class ConsultSettingActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A SwitchCompat from AppCompat rather than the platform Switch, so the lookup and the field
   * type must both stay SwitchCompat if the layout changes.
   */
  @NonNull
  public final SwitchCompat switchConsult;

  @NonNull
  public final LinearLayout llMoneySetting;

  @NonNull
  public final TextView tvMoneySetting;

  @NonNull
  public final TextView tvShowPrice;

  @NonNull
  public final TextView tvRule;

  private ConsultSettingActivityBinding(@NonNull LinearLayout rootView, @NonNull SwitchCompat switchConsult, @NonNull LinearLayout llMoneySetting, @NonNull TextView tvMoneySetting, @NonNull TextView tvShowPrice, @NonNull TextView tvRule) {
    this.rootView = rootView;
    this.switchConsult = switchConsult;
    this.llMoneySetting = llMoneySetting;
    this.tvMoneySetting = tvMoneySetting;
    this.tvShowPrice = tvShowPrice;
    this.tvRule = tvRule;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConsultSettingActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConsultSettingActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so the parent only supplies layout params; attaching
    // happens through addView below and needs a non-null parent.
    View root = inflater.inflate(R.layout.consult_setting_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConsultSettingActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookup order decides which id the error names when several are missing: switch_consult
      // is checked first and tv_rule last.
      id = R.id.switch_consult;
      SwitchCompat switchConsult = ViewBindings.findChildViewById(rootView, id);
      if (switchConsult == null) {
        break missingId;
      }

      id = R.id.ll_money_setting;
      LinearLayout llMoneySetting = ViewBindings.findChildViewById(rootView, id);
      if (llMoneySetting == null) {
        break missingId;
      }

      id = R.id.tv_money_setting;
      TextView tvMoneySetting = ViewBindings.findChildViewById(rootView, id);
      if (tvMoneySetting == null) {
        break missingId;
      }

      id = R.id.tv_show_price;
      TextView tvShowPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvShowPrice == null) {
        break missingId;
      }

      id = R.id.tv_rule;
      TextView tvRule = ViewBindings.findChildViewById(rootView, id);
      if (tvRule == null) {
        break missingId;
      }

      // Reached only when all five views were found. The root must be a LinearLayout or this cast
      // throws.
      return new ConsultSettingActivityBinding((LinearLayout) rootView, switchConsult, llMoneySetting, tvMoneySetting, tvShowPrice, tvRule);
    }
    // The resource name of the id whose lookup failed, in package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
