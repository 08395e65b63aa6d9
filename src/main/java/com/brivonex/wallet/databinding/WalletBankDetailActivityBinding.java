/*
 * Binds the wallet_bank_detail_activity layout, with a ConstraintLayout root, to eleven typed
 * child views. These are three text inputs (one a BankCardEditText), three layout containers, a
 * BLTextView and four plain text views. Inflate builds the tree and delegates to bind. Bind
 * resolves each child by id in a fixed order and either returns a complete binding or throws on
 * the first missing view. The declared field types must match the classes used in the layout,
 * because the lookups assign into typed locals.
 */
package com.brivonex.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLTextView;
import com.brivonex.commres.edittext.BankCardEditText;
import com.brivonex.wallet.R;

/**
 * A view binding class for the layout {@code R.layout.wallet_bank_detail_activity}.
 *
 * @see androidx.viewbinding.ViewBinding
 */

public final class WalletBankDetailActivityBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final EditText etBankBranch;

  @NonNull
  public final BankCardEditText etBankCard;

  @NonNull
  public final EditText etBankName;

  @NonNull
  public final LinearLayoutCompat llBankArea;

  @NonNull
  public final LinearLayout llBankFrame;

  @NonNull
  public final LinearLayout llTopContainer;

  @NonNull
  public final TextView tvBankArea;

  @NonNull
  public final BLTextView tvSave;

  @NonNull
  public final TextView tvSupportBank;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvUserName;

  public WalletBankDetailActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etBankBranch, @NonNull BankCardEditText etBankCard,
      @NonNull EditText etBankName, @NonNull LinearLayoutCompat llBankArea,
      @NonNull LinearLayout llBankFrame, @NonNull LinearLayout llTopContainer,
      @NonNull TextView tvBankArea, @NonNull BLTextView tvSave, @NonNull TextView tvSupportBank,
      @NonNull TextView tvTips, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.etBankBranch = etBankBranch;
    this.etBankCard = etBankCard;
    this.etBankName = etBankName;
    this.llBankArea = llBankArea;
    this.llBankFrame = llBankFrame;
    this.llTopContainer = llTopContainer;
    this.tvBankArea = tvBankArea;
    this.tvSave = tvSave;
    this.tvSupportBank = tvSupportBank;
    this.tvTips = tvTips;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WalletBankDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WalletBankDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so parent only provides layout params. The manual addView below
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.wallet_bank_detail_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WalletBankDetailActivityBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, used in the error message when a view is missing
    int id;
    // All eleven lookups share this labeled block. A null result breaks to the error path with id
    // still holding the failing view's id. For example, if et_bank_name is absent, et_bank_branch
    // and et_bank_card are found first, then the message names et_bank_name.
    missingId: {
      id = R.id.et_bank_branch;
      EditText etBankBranch = ViewBindings.findChildViewById(rootView, id);
      if (etBankBranch == null) {
        break missingId;
      }

      id = R.id.et_bank_card;
      // findChildViewById is generic, so the result is cast to BankCardEditText on assignment. If
      // the layout declares a different view class under this id, a ClassCastException is thrown
      // rather than null being returned.
      BankCardEditText etBankCard = ViewBindings.findChildViewById(rootView, id);
      if (etBankCard == null) {
        break missingId;
      }

      id = R.id.et_bank_name;
      EditText etBankName = ViewBindings.findChildViewById(rootView, id);
      if (etBankName == null) {
        break missingId;
      }

      id = R.id.ll_bank_area;
      // Declared as LinearLayoutCompat, while ll_bank_frame and ll_top_container below are plain
      // LinearLayout. Each field type must match the class used for that id in the layout.
      LinearLayoutCompat llBankArea = ViewBindings.findChildViewById(rootView, id);
      if (llBankArea == null) {
        break missingId;
      }

      id = R.id.ll_bank_frame;
      LinearLayout llBankFrame = ViewBindings.findChildViewById(rootView, id);
      if (llBankFrame == null) {
        break missingId;
      }

      id = R.id.ll_top_container;
      LinearLayout llTopContainer = ViewBindings.findChildViewById(rootView, id);
      if (llTopContainer == null) {
        break missingId;
      }

      id = R.id.tv_bank_area;
      TextView tvBankArea = ViewBindings.findChildViewById(rootView, id);
      if (tvBankArea == null) {
        break missingId;
      }

      id = R.id.tv_save;
      // tv_save must be a BLTextView in the layout for this typed assignment to succeed.
      BLTextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_support_bank;
      TextView tvSupportBank = ViewBindings.findChildViewById(rootView, id);
      if (tvSupportBank == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // Reached only when all eleven children were found. The root itself is not looked up; it is
      // cast, and must be a ConstraintLayout.
      return new WalletBankDetailActivityBinding((ConstraintLayout) rootView, etBankBranch,
          etBankCard, etBankName, llBankArea, llBankFrame, llTopContainer, tvBankArea, tvSave,
          tvSupportBank, tvTips, tvUserName);
    }
    // getResourceName converts the id kept in id into its full resource name, so the exception
    // identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
