/*
 * Binds the popup_consult_setting_hint layout, a LinearLayout root with a single TextView whose ID
 * is setting_hint_text; both inflate methods end in bind.
 */
package com.brivonex.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivonex.doctor.R;

/**
 * 沟通会话设置提示弹框
 */
public final class PopupConsultSettingHintBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView settingHintText;

  public PopupConsultSettingHintBinding(@NonNull LinearLayout rootView,
      @NonNull TextView settingHintText) {
    this.rootView = rootView;
    this.settingHintText = settingHintText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupConsultSettingHintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupConsultSettingHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_consult_setting_hint, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent, this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupConsultSettingHintBinding bind(@NonNull View rootView) {
    // There is only one lookup, so whenever the exception below is thrown, id holds
    // setting_hint_text and the message names that view.
    int id;
    missingId: {
      id = R.id.setting_hint_text;
      TextView settingHintText = ViewBindings.findChildViewById(rootView, R.id.setting_hint_text);
      if (settingHintText == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout; any other root class throws
      // ClassCastException here.
      return new PopupConsultSettingHintBinding((LinearLayout) rootView, settingHintText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
