/*
 * Inflates or wraps the app_adapter_consult_index layout, whose root must be a CardView, and
 * exposes fourteen of its children as public final fields: twelve TextViews, one LinearLayout and
 * one ImageView. Both inflate overloads delegate to bind, which resolves all fourteen ids one
 * after another and either returns a fully populated binding or throws. Callers place the view
 * through getRoot and fill it through the fields. Adding a view to the layout means adding a
 * field, a constructor parameter and a lookup in bind, all in the same order.
 */
package com.brivonex.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivonex.doctor.R;

public final class AppAdapterConsultIndexBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final TextView askTime;

  @NonNull
  public final TextView consultContent;

  @NonNull
  public final TextView consultMoney;

  @NonNull
  public final TextView consultTitle;

  @NonNull
  public final TextView evaluationTv;

  @NonNull
  public final TextView hintBt;

  @NonNull
  public final LinearLayout llConsulting;

  @NonNull
  public final TextView logoTW;

  @NonNull
  public final TextView patientName;

  @NonNull
  public final ImageView redDot;

  @NonNull
  public final TextView tvConsulted;

  @NonNull
  public final TextView tvRefundFinish;

  @NonNull
  public final TextView tvRemainTime;

  @NonNull
  public final TextView tvSymbol;

  public AppAdapterConsultIndexBinding(@NonNull CardView rootView, @NonNull TextView askTime,
      @NonNull TextView consultContent, @NonNull TextView consultMoney,
      @NonNull TextView consultTitle, @NonNull TextView evaluationTv, @NonNull TextView hintBt,
      @NonNull LinearLayout llConsulting, @NonNull TextView logoTW, @NonNull TextView patientName,
      @NonNull ImageView redDot, @NonNull TextView tvConsulted, @NonNull TextView tvRefundFinish,
      @NonNull TextView tvRemainTime, @NonNull TextView tvSymbol) {
    this.rootView = rootView;
    this.askTime = askTime;
    this.consultContent = consultContent;
    this.consultMoney = consultMoney;
    this.consultTitle = consultTitle;
    this.evaluationTv = evaluationTv;
    this.hintBt = hintBt;
    this.llConsulting = llConsulting;
    this.logoTW = logoTW;
    this.patientName = patientName;
    this.redDot = redDot;
    this.tvConsulted = tvConsulted;
    this.tvRefundFinish = tvRefundFinish;
    this.tvRemainTime = tvRemainTime;
    this.tvSymbol = tvSymbol;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AppAdapterConsultIndexBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root's layout_ attributes are dropped, which matters for a card that
    // will later sit inside a list or other container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppAdapterConsultIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the card itself even when parent is given, so bind
    // always receives the layout root. Attaching, if requested, happens only after inflation
    // through addView.
    View root = inflater.inflate(R.layout.app_adapter_consult_index, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppAdapterConsultIndexBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the first missing one can be reported.
    int id;
    missingId: {
      id = R.id.askTime;
      TextView askTime = ViewBindings.findChildViewById(rootView, id);
      if (askTime == null) {
        break missingId;
      }

      id = R.id.consultContent;
      TextView consultContent = ViewBindings.findChildViewById(rootView, id);
      if (consultContent == null) {
        break missingId;
      }

      id = R.id.consultMoney;
      TextView consultMoney = ViewBindings.findChildViewById(rootView, id);
      if (consultMoney == null) {
        break missingId;
      }

      id = R.id.consultTitle;
      TextView consultTitle = ViewBindings.findChildViewById(rootView, id);
      if (consultTitle == null) {
        break missingId;
      }

      id = R.id.evaluationTv;
      TextView evaluationTv = ViewBindings.findChildViewById(rootView, id);
      if (evaluationTv == null) {
        break missingId;
      }

      id = R.id.hintBt;
      TextView hintBt = ViewBindings.findChildViewById(rootView, id);
      if (hintBt == null) {
        break missingId;
      }

      // Field names are camel case while some ids use underscores, so this lookup uses
      // ll_consulting for the field llConsulting; renaming either side must keep the two paired.
      id = R.id.ll_consulting;
      LinearLayout llConsulting = ViewBindings.findChildViewById(rootView, id);
      if (llConsulting == null) {
        break missingId;
      }

      id = R.id.logoTW;
      TextView logoTW = ViewBindings.findChildViewById(rootView, id);
      if (logoTW == null) {
        break missingId;
      }

      id = R.id.patientName;
      TextView patientName = ViewBindings.findChildViewById(rootView, id);
      if (patientName == null) {
        break missingId;
      }

      id = R.id.redDot;
      ImageView redDot = ViewBindings.findChildViewById(rootView, id);
      if (redDot == null) {
        break missingId;
      }

      id = R.id.tv_consulted;
      TextView tvConsulted = ViewBindings.findChildViewById(rootView, id);
      if (tvConsulted == null) {
        break missingId;
      }

      id = R.id.tv_refund_finish;
      TextView tvRefundFinish = ViewBindings.findChildViewById(rootView, id);
      if (tvRefundFinish == null) {
        break missingId;
      }

      id = R.id.tv_remain_time;
      TextView tvRemainTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRemainTime == null) {
        break missingId;
      }

      id = R.id.tv_symbol;
      TextView tvSymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvSymbol == null) {
        break missingId;
      }

      // The root is cast to CardView only once every child has been found; if the layout's root
      // were another type, this line would throw ClassCastException.
      return new AppAdapterConsultIndexBinding((CardView) rootView, askTime, consultContent,
          consultMoney, consultTitle, evaluationTv, hintBt, llConsulting, logoTW, patientName,
          redDot, tvConsulted, tvRefundFinish, tvRemainTime, tvSymbol);
    }
    // id still holds the value that failed. For example, if both hintBt and redDot were absent,
    // the checks stop at hintBt, so the message names hintBt's resource and redDot is never
    // examined.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view is reported as a NullPointerException carrying the resource name, instead
    // of a null being returned to the caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
