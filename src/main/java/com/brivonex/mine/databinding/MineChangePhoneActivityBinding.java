/*
 * Gives typed access to the views of the change-phone layout: two EditTextClear fields and two
 * BLTextView views under a LinearLayout root. inflate inflates the layout and passes its root to
 * bind. bind looks up the four ids in order and throws a NullPointerException naming the first one
 * absent, so a returned instance holds no null view.
 */
package com.brivonex.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLTextView;
import com.brivonex.commres.edittext.EditTextClear;
import com.brivonex.mine.R;

public final class MineChangePhoneActivityBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * These fields use library and project view classes, and each lookup is cast to that class at
   * its assignment in bind; a view of another class under the same id fails there with a
   * ClassCastException.
   */
  @NonNull
  public final EditTextClear etCodeEdit;

  @NonNull
  public final EditTextClear etPhoneEdit;

  @NonNull
  public final BLTextView tvSmsCode;

  @NonNull
  public final BLTextView tvSure;

  public MineChangePhoneActivityBinding(@NonNull LinearLayout rootView,
      @NonNull EditTextClear etCodeEdit, @NonNull EditTextClear etPhoneEdit,
      @NonNull BLTextView tvSmsCode, @NonNull BLTextView tvSure) {
    this.rootView = rootView;
    this.etCodeEdit = etCodeEdit;
    this.etPhoneEdit = etPhoneEdit;
    this.tvSmsCode = tvSmsCode;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineChangePhoneActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineChangePhoneActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the lines below, so the parent only supplies layout params;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.mine_change_phone_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineChangePhoneActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // If tv_sms_code is absent, the first two lookups succeed, the third breaks out, and the error
    // names tv_sms_code.
    missingId: {
      id = R.id.et_code_edit;
      EditTextClear etCodeEdit = ViewBindings.findChildViewById(rootView, id);
      if (etCodeEdit == null) {
        break missingId;
      }

      id = R.id.et_phone_edit;
      EditTextClear etPhoneEdit = ViewBindings.findChildViewById(rootView, id);
      if (etPhoneEdit == null) {
        break missingId;
      }

      id = R.id.tv_sms_code;
      BLTextView tvSmsCode = ViewBindings.findChildViewById(rootView, id);
      if (tvSmsCode == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      BLTextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; the root cast requires the layout root to be
      // a LinearLayout.
      return new MineChangePhoneActivityBinding((LinearLayout) rootView, etCodeEdit, etPhoneEdit,
          tvSmsCode, tvSure);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
