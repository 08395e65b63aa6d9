/*
 * Keeps references to the password entry field, the next control and the phone text of the
 * mine_password_verification_fragment layout. Either inflate overload loads the layout, attaches
 * it to a parent only on request, and passes the root to bind. bind looks up the three children by
 * id and throws on the first one that is absent.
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

public final class MinePasswordVerificationFragmentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText etPwdEdit;

  @NonNull
  public final BLTextView tvNext;

  @NonNull
  public final TextView tvPhone;

  public MinePasswordVerificationFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etPwdEdit, @NonNull BLTextView tvNext, @NonNull TextView tvPhone) {
    this.rootView = rootView;
    this.etPwdEdit = etPwdEdit;
    this.tvNext = tvNext;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MinePasswordVerificationFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MinePasswordVerificationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so root is the layout's own view and not the parent; a
    // true attachToParent with a null parent throws NullPointerException on the next line.
    View root = inflater.inflate(R.layout.mine_password_verification_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MinePasswordVerificationFragmentBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id left in "id" for the error message.
    int id;
    missingId: {
      // Checked in the order et_pwd_edit, tv_next, tv_phone; if the first two exist and tv_phone
      // does not, the message names tv_phone.
      id = R.id.et_pwd_edit;
      EditText etPwdEdit = ViewBindings.findChildViewById(rootView, id);
      if (etPwdEdit == null) {
        break missingId;
      }

      id = R.id.tv_next;
      BLTextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      // Runs only when all three lookups found a view; throws ClassCastException if the layout
      // root is not a LinearLayout.
      return new MinePasswordVerificationFragmentBinding((LinearLayout) rootView, etPwdEdit,
          tvNext, tvPhone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
