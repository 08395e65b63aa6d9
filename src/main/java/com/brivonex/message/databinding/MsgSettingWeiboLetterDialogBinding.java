/*
 * Maps a dialog layout with a LinearLayout root and a single text view, tv_next, to typed fields.
 * inflate parses the layout and hands its root to bind, which throws an exception naming tv_next
 * if that view cannot be found.
 */
package com.brivonex.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivonex.message.R;

public final class MsgSettingWeiboLetterDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvNext;

  public MsgSettingWeiboLetterDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvNext) {
    this.rootView = rootView;
    this.tvNext = tvNext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgSettingWeiboLetterDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsgSettingWeiboLetterDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. Adding the root separately keeps the result
    // a LinearLayout, and attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.msg_setting_weibo_letter_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgSettingWeiboLetterDialogBinding bind(@NonNull View rootView) {
    int id;
    // With only one required view, the labeled block has a single exit; a null tv_next breaks out
    // to the exception below.
    missingId: {
      id = R.id.tv_next;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      return new MsgSettingWeiboLetterDialogBinding((LinearLayout) rootView, tvNext);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
