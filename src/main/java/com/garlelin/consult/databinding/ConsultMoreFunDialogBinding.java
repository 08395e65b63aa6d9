/*
 * Binds the consult_more_fun_dialog layout: a LinearLayout root holding three images, a nested
 * LinearLayout, two BLTextViews and an AppCompatEditText. inflate builds the tree and hands it to
 * bind. bind looks up the seven children by ID and returns a binding only when all are found;
 * otherwise it throws NullPointerException carrying the resource name of the first missing one.
 * Every field is final and set only in the constructor.
 */
package com.garlelin.consult.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlelin.consult.R;
import com.noober.background.view.BLTextView;

public final class ConsultMoreFunDialogBinding implements ViewBinding {
  /**
   * Root of the layout; getRoot returns it typed as LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivChatVoice;

  @NonNull
  public final ImageView ivMoreFun;

  @NonNull
  public final ImageView ivWeiBoSelect;

  @NonNull
  public final LinearLayout llWeiBoSelect;

  @NonNull
  public final BLTextView tvAnalysis;

  /**
   * Holds an AppCompatEditText, so the text here is editable even though the field name starts
   * with tv.
   */
  @NonNull
  public final AppCompatEditText tvChatMsg;

  @NonNull
  public final BLTextView tvSendMsg;

  /**
   * Stores all eight views unchecked; views that come through bind have each passed a null check.
   */
  public ConsultMoreFunDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivChatVoice, @NonNull ImageView ivMoreFun,
      @NonNull ImageView ivWeiBoSelect, @NonNull LinearLayout llWeiBoSelect,
      @NonNull BLTextView tvAnalysis, @NonNull AppCompatEditText tvChatMsg,
      @NonNull BLTextView tvSendMsg) {
    this.rootView = rootView;
    this.ivChatVoice = ivChatVoice;
    this.ivMoreFun = ivMoreFun;
    this.ivWeiBoSelect = ivWeiBoSelect;
    this.llWeiBoSelect = llWeiBoSelect;
    this.tvAnalysis = tvAnalysis;
    this.tvChatMsg = tvChatMsg;
    this.tvSendMsg = tvSendMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConsultMoreFunDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConsultMoreFunDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives the layout params, but attachToRoot is false, so attaching waits on the flag
    // below.
    View root = inflater.inflate(R.layout.consult_more_fun_dialog, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConsultMoreFunDialogBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Lookups go iv_chat_voice, iv_more_fun, iv_wei_bo_select, ll_wei_bo_select, tv_analysis,
    // tv_chat_msg, tv_send_msg; with ll_wei_bo_select absent, three lookups pass and the exception
    // names ll_wei_bo_select.
    missingId: {
      id = R.id.iv_chat_voice;
      ImageView ivChatVoice = ViewBindings.findChildViewById(rootView, id);
      if (ivChatVoice == null) {
        break missingId;
      }

      id = R.id.iv_more_fun;
      ImageView ivMoreFun = ViewBindings.findChildViewById(rootView, id);
      if (ivMoreFun == null) {
        break missingId;
      }

      id = R.id.iv_wei_bo_select;
      ImageView ivWeiBoSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivWeiBoSelect == null) {
        break missingId;
      }

      id = R.id.ll_wei_bo_select;
      LinearLayout llWeiBoSelect = ViewBindings.findChildViewById(rootView, id);
      if (llWeiBoSelect == null) {
        break missingId;
      }

      id = R.id.tv_analysis;
      BLTextView tvAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (tvAnalysis == null) {
        break missingId;
      }

      id = R.id.tv_chat_msg;
      // The found view is cast to AppCompatEditText on assignment; a plain TextView under
      // tv_chat_msg throws ClassCastException instead of breaking out.
      AppCompatEditText tvChatMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvChatMsg == null) {
        break missingId;
      }

      id = R.id.tv_send_msg;
      BLTextView tvSendMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvSendMsg == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ConsultMoreFunDialogBinding((LinearLayout) rootView, ivChatVoice, ivMoreFun,
          ivWeiBoSelect, llWeiBoSelect, tvAnalysis, tvChatMsg, tvSendMsg);
    }
    // The message carries the full package:id/entry name of the first lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
