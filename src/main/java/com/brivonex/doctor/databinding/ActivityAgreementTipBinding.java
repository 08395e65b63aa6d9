/*
 * Gives typed access to the three TextViews of the activity_agreement_tip layout under its
 * LinearLayout root. inflate builds the tree and hands it to bind, which fetches tv_agr_content,
 * tv_cancel and tv_sure in that order. bind returns a binding only if all three exist; otherwise
 * it throws, naming the first one missing.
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

public final class ActivityAgreementTipBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvAgrContent;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSure;

  public ActivityAgreementTipBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvAgrContent, @NonNull TextView tvCancel, @NonNull TextView tvSure) {
    this.rootView = rootView;
    this.tvAgrContent = tvAgrContent;
    this.tvCancel = tvCancel;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAgreementTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAgreementTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the root itself comes back; attaching happens on the next
    // line, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_agreement_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAgreementTipBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookup order decides the error: if tv_cancel and tv_sure were both absent, the message
      // would name tv_cancel.
      id = R.id.tv_agr_content;
      TextView tvAgrContent = ViewBindings.findChildViewById(rootView, id);
      if (tvAgrContent == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; another root type throws
      // ClassCastException.
      return new ActivityAgreementTipBinding((LinearLayout) rootView, tvAgrContent, tvCancel,
          tvSure);
    }
    // getResourceName turns the int id back into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
