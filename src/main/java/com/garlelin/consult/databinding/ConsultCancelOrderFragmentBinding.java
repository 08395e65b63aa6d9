/*
 * Inflates the consult_cancel_order_fragment layout and binds its LinearLayout root plus four
 * TextViews: tvEvilUser, tvOther, tvOutRange and tvToHospital. The root is exposed twice, as
 * rootView and as rootLayout, and both fields point to the same object. The path runs inflate,
 * then bind, then the constructor. bind aborts with a NullPointerException naming the first child
 * it cannot find.
 */
package com.garlelin.consult.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlelin.consult.R;

public final class ConsultCancelOrderFragmentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Same instance as rootView, taken from the layout root rather than looked up by id.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView tvEvilUser;

  @NonNull
  public final TextView tvOther;

  @NonNull
  public final TextView tvOutRange;

  @NonNull
  public final TextView tvToHospital;

  public ConsultCancelOrderFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout rootLayout, @NonNull TextView tvEvilUser, @NonNull TextView tvOther,
      @NonNull TextView tvOutRange, @NonNull TextView tvToHospital) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.tvEvilUser = tvEvilUser;
    this.tvOther = tvOther;
    this.tvOutRange = tvOutRange;
    this.tvToHospital = tvToHospital;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConsultCancelOrderFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConsultCancelOrderFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.consult_cancel_order_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConsultCancelOrderFragmentBinding bind(@NonNull View rootView) {
    // A missing child view breaks out and is reported by its resource name.
    int id;
    missingId: {
      // The cast runs before any lookup, so a non-LinearLayout root fails with ClassCastException
      // even when every child is present. It needs no null check because rootView is the view
      // itself.
      LinearLayout rootLayout = (LinearLayout) rootView;

      // Order is tv_evil_user, tv_other, tv_out_range, tv_to_hospital. With tv_other and
      // tv_to_hospital both absent, the error names tv_other, because the break comes on the first
      // miss.
      id = R.id.tv_evil_user;
      TextView tvEvilUser = ViewBindings.findChildViewById(rootView, id);
      if (tvEvilUser == null) {
        break missingId;
      }

      id = R.id.tv_other;
      TextView tvOther = ViewBindings.findChildViewById(rootView, id);
      if (tvOther == null) {
        break missingId;
      }

      id = R.id.tv_out_range;
      TextView tvOutRange = ViewBindings.findChildViewById(rootView, id);
      if (tvOutRange == null) {
        break missingId;
      }

      id = R.id.tv_to_hospital;
      TextView tvToHospital = ViewBindings.findChildViewById(rootView, id);
      if (tvToHospital == null) {
        break missingId;
      }

      return new ConsultCancelOrderFragmentBinding((LinearLayout) rootView, rootLayout, tvEvilUser,
          tvOther, tvOutRange, tvToHospital);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
