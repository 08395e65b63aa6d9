/*
 * Binds an error view: a LinearLayout root with a tip message text view and a retry text view.
 * bind finds both children by id and throws naming the missing one, so callers can use the fields
 * directly.
 */
package com.brivonex.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLTextView;
import com.brivonex.live.R;

public final class LiveErrorViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final BLTextView tvRetry;

  @NonNull
  public final TextView tvTipMsg;

  public LiveErrorViewBinding(@NonNull LinearLayout rootView, @NonNull BLTextView tvRetry,
      @NonNull TextView tvTipMsg) {
    this.rootView = rootView;
    this.tvRetry = tvRetry;
    this.tvTipMsg = tvTipMsg;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveErrorViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveErrorViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached so bind runs on the tree before it is added. When
    // attachToParent is true it is then added to parent.
    View root = inflater.inflate(R.layout.live_error_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveErrorViewBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // tv_retry is looked up before tv_tip_msg, so when both are missing the exception reports
    // tv_retry.
    missingId: {
      id = R.id.tv_retry;
      BLTextView tvRetry = ViewBindings.findChildViewById(rootView, id);
      if (tvRetry == null) {
        break missingId;
      }

      id = R.id.tv_tip_msg;
      TextView tvTipMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvTipMsg == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new LiveErrorViewBinding((LinearLayout) rootView, tvRetry, tvTipMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
