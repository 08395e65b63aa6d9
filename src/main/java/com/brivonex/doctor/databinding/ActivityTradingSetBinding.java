/*
 * Binds the activity_trading_set layout, whose root is a LinearLayout holding one required
 * ToggleButton. inflate creates the layout and passes its root to bind. bind finds the toggle by
 * id and builds the instance, or throws a NullPointerException naming the id when the toggle is
 * absent.
 */
package com.brivonex.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivonex.doctor.R;

public final class ActivityTradingSetBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ToggleButton tradingSettingToggleButton;

  public ActivityTradingSetBinding(@NonNull LinearLayout rootView,
      @NonNull ToggleButton tradingSettingToggleButton) {
    this.rootView = rootView;
    this.tradingSettingToggleButton = tradingSettingToggleButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTradingSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTradingSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is a separate step so that the
    // returned root is the layout's own view.
    View root = inflater.inflate(R.layout.activity_trading_set, parent, false);
    // A true flag with a null parent fails in addView before any lookup runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTradingSetBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.trading_setting_toggle_button;
      ToggleButton tradingSettingToggleButton = ViewBindings.findChildViewById(rootView, id);
      if (tradingSettingToggleButton == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout; otherwise ClassCastException is
      // thrown rather than the missing-view error.
      return new ActivityTradingSetBinding((LinearLayout) rootView, tradingSettingToggleButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
