/*
 * Gives typed access to the views of the code-verification layout: an EditText, two BLTextViews
 * and two TextViews under a LinearLayout root. inflate inflates the layout and hands its root to
 * bind, which checks the five ids in order and returns a binding only when all are present.
 * Otherwise bind ends with a NullPointerException naming the first missing id, so callers never
 * receive a partly filled instance.
 */
package com.brivonex.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLTextView;
import com.brivonex.mine.R;

public final class MineCodeVerificationFragmentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Uses the same id as etCodeEdit in the change-phone binding but is typed as a plain EditText
   * here; each binding checks the id only within its own layout.
   */
  @NonNull
  public final EditText etCodeEdit;

  @NonNull
  public final BLTextView tvNext;

  @NonNull
  public final TextView tvPassword;

  @NonNull
  public final TextView tvPhoneNum;

  @NonNull
  public final BLTextView tvSmsCode;

  public MineCodeVerificationFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etCodeEdit, @NonNull BLTextView tvNext, @NonNull TextView tvPassword,
      @NonNull TextView tvPhoneNum, @NonNull BLTextView tvSmsCode) {
    this.rootView = rootView;
    this.etCodeEdit = etCodeEdit;
    this.tvNext = tvNext;
    this.tvPassword = tvPassword;
    this.tvPhoneNum = tvPhoneNum;
    this.tvSmsCode = tvSmsCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineCodeVerificationFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineCodeVerificationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and attaches afterwards, so the parent supplies
    // layout params; a null parent with attachToParent true throws in addView.
    View root = inflater.inflate(R.layout.mine_code_verification_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineCodeVerificationFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each failed lookup breaks out with id naming the missing view; e.g. if tv_password is
    // missing after et_code_edit and tv_next succeed, the error reports tv_password.
    missingId: {
      id = R.id.et_code_edit;
      EditText etCodeEdit = ViewBindings.findChildViewById(rootView, id);
      if (etCodeEdit == null) {
        break missingId;
      }

      id = R.id.tv_next;
      BLTextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_password;
      TextView tvPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvPassword == null) {
        break missingId;
      }

      id = R.id.tv_phone_num;
      TextView tvPhoneNum = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNum == null) {
        break missingId;
      }

      id = R.id.tv_sms_code;
      BLTextView tvSmsCode = ViewBindings.findChildViewById(rootView, id);
      if (tvSmsCode == null) {
        break missingId;
      }

      // The root cast is unchecked, so the layout must have a LinearLayout at its root.
      return new MineCodeVerificationFragmentBinding((LinearLayout) rootView, etCodeEdit, tvNext,
          tvPassword, tvPhoneNum, tvSmsCode);
    }
    // getResourceName turns the int id into its full resource name, so the message shows which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
