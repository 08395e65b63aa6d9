/*
 * Binds a small tip row whose LinearLayout root wraps one BLTextView. bind treats the root itself
 * as llConsultTip and looks up only the text view, so a single search decides success or the
 * missing-view exception. inflate builds the tree and hands it to bind as the other bindings do.
 */
package com.garlelin.consult.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlelin.consult.R;
import com.noober.background.view.BLTextView;

public final class ConsultChatPatientTipItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Same object as rootView, because bind passes the cast root for both constructor arguments.
   */
  @NonNull
  public final LinearLayout llConsultTip;

  @NonNull
  public final BLTextView tvConsultTip;

  public ConsultChatPatientTipItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llConsultTip, @NonNull BLTextView tvConsultTip) {
    this.rootView = rootView;
    this.llConsultTip = llConsultTip;
    this.tvConsultTip = tvConsultTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConsultChatPatientTipItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConsultChatPatientTipItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters, but attaching happens only through the explicit
    // addView below, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.consult_chat_patient_tip_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConsultChatPatientTipItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast happens before any lookup. A root of the wrong type throws ClassCastException
      // rather than the missing-view exception. Only the tv_consult_tip lookup can break out, so
      // id is always assigned when the message is built.
      LinearLayout llConsultTip = (LinearLayout) rootView;

      id = R.id.tv_consult_tip;
      BLTextView tvConsultTip = ViewBindings.findChildViewById(rootView, id);
      if (tvConsultTip == null) {
        break missingId;
      }

      // llConsultTip is passed twice because it serves both as the root and as the tip layout
      // field.
      return new ConsultChatPatientTipItemBinding(llConsultTip, llConsultTip, tvConsultTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
