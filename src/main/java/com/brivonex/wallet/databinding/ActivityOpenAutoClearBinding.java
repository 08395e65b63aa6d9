/*
 * Finds and holds the views of the activity_open_auto_clear layout. inflate builds the layout and
 * passes its root to bind. bind looks up the nine child views by id and returns a binding holding
 * them all, or throws naming the first one it can't find. The three rows (real name, electric
 * sign, bank card) each have a container, a text and an image. Every field is final and set once,
 * so callers use them without null checks.
 */
package com.brivonex.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivonex.wallet.R;

/** Holds the views of activity_open_auto_clear. */
public final class ActivityOpenAutoClearBinding implements ViewBinding {
  /**
   * The layout's top view; bind casts whatever view it is given to LinearLayout, so the root must
   * be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llRealName;

  @NonNull
  public final TextView tvRealName;

  @NonNull
  public final ImageView ivRealName;

  @NonNull
  public final LinearLayout llElectricSign;

  @NonNull
  public final TextView tvElectricSign;

  @NonNull
  public final ImageView ivElectricSign;

  @NonNull
  public final LinearLayout llBankCard;

  @NonNull
  public final TextView tvBankCard;

  @NonNull
  public final ImageView ivBankCard;

  /**
   * Private: instances come only from bind, after all nine lookups have succeeded.
   */
  private ActivityOpenAutoClearBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llRealName, @NonNull TextView tvRealName, @NonNull ImageView ivRealName, @NonNull LinearLayout llElectricSign, @NonNull TextView tvElectricSign, @NonNull ImageView ivElectricSign, @NonNull LinearLayout llBankCard, @NonNull TextView tvBankCard, @NonNull ImageView ivBankCard) {
    this.rootView = rootView;
    this.llRealName = llRealName;
    this.tvRealName = tvRealName;
    this.ivRealName = ivRealName;
    this.llElectricSign = llElectricSign;
    this.tvElectricSign = tvElectricSign;
    this.ivElectricSign = ivElectricSign;
    this.llBankCard = llBankCard;
    this.tvBankCard = tvBankCard;
    this.ivBankCard = ivBankCard;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOpenAutoClearBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOpenAutoClearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when a parent is given: the parent still supplies
    // layout params, and inflate returns the layout's own root rather than the parent, which is
    // what bind needs.
    View root = inflater.inflate(R.layout.activity_open_auto_clear, parent, false);
    // Attaching is done by hand, so a true attachToParent needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOpenAutoClearBinding bind(@NonNull View rootView) {
    // Holds the id last looked up; when a lookup fails, the break leaves it naming the missing
    // view for the message below.
    int id;
    missingId: {
      id = R.id.ll_real_name;
      // Lookups run in layout order and stop at the first null: if ll_real_name exists but
      // tv_real_name does not, id is R.id.tv_real_name when the block is left.
      LinearLayout llRealName = ViewBindings.findChildViewById(rootView, id);
      if (llRealName == null) {
        break missingId;
      }

      id = R.id.tv_real_name;
      TextView tvRealName = ViewBindings.findChildViewById(rootView, id);
      if (tvRealName == null) {
        break missingId;
      }

      id = R.id.iv_real_name;
      ImageView ivRealName = ViewBindings.findChildViewById(rootView, id);
      if (ivRealName == null) {
        break missingId;
      }

      id = R.id.ll_electric_sign;
      LinearLayout llElectricSign = ViewBindings.findChildViewById(rootView, id);
      if (llElectricSign == null) {
        break missingId;
      }

      id = R.id.tv_electric_sign;
      TextView tvElectricSign = ViewBindings.findChildViewById(rootView, id);
      if (tvElectricSign == null) {
        break missingId;
      }

      id = R.id.iv_electric_sign;
      ImageView ivElectricSign = ViewBindings.findChildViewById(rootView, id);
      if (ivElectricSign == null) {
        break missingId;
      }

      id = R.id.ll_bank_card;
      LinearLayout llBankCard = ViewBindings.findChildViewById(rootView, id);
      if (llBankCard == null) {
        break missingId;
      }

      id = R.id.tv_bank_card;
      TextView tvBankCard = ViewBindings.findChildViewById(rootView, id);
      if (tvBankCard == null) {
        break missingId;
      }

      id = R.id.iv_bank_card;
      ImageView ivBankCard = ViewBindings.findChildViewById(rootView, id);
      if (ivBankCard == null) {
        break missingId;
      }

      return new ActivityOpenAutoClearBinding((LinearLayout) rootView, llRealName, tvRealName, ivRealName, llElectricSign, tvElectricSign, ivElectricSign, llBankCard, tvBankCard, ivBankCard);
    }
    // Turns the numeric id into its resource name, so the error names the view rather than a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
