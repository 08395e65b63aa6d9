/*
 * Binds the home bulletin board dialog layout to typed fields: a web view, a progress bar, two
 * button rows and three text buttons. inflate loads the layout, optionally attaches it and passes
 * the root to bind. bind looks up each required child in a fixed order and sets id before each
 * lookup. If a child is missing, the exception names the first absent view. The root
 * ConstraintLayout is also stored as clLayout.
 */
package com.brivonex.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLTextView;
import com.brivonex.home.R;

import wendu.dsbridge.DWebView;

/**
 * 首页公告弹窗
 */
public final class HomeBulletinBoardDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clLayout;

  @NonNull
  public final LinearLayout llForceBtn;

  @NonNull
  public final LinearLayout llOkBtn;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final BLTextView tvConfirm;

  @NonNull
  public final BLTextView tvContact;

  @NonNull
  public final BLTextView tvLogout;

  @NonNull
  public final DWebView webView;

  public HomeBulletinBoardDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clLayout, @NonNull LinearLayout llForceBtn,
      @NonNull LinearLayout llOkBtn, @NonNull ProgressBar progressBar,
      @NonNull BLTextView tvConfirm, @NonNull BLTextView tvContact, @NonNull BLTextView tvLogout,
      @NonNull DWebView webView) {
    this.rootView = rootView;
    this.clLayout = clLayout;
    this.llForceBtn = llForceBtn;
    this.llOkBtn = llOkBtn;
    this.progressBar = progressBar;
    this.tvConfirm = tvConfirm;
    this.tvContact = tvContact;
    this.tvLogout = tvLogout;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeBulletinBoardDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the dialog root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeBulletinBoardDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; attaching happens only below, and it needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.home_bulletin_board_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeBulletinBoardDialogBinding bind(@NonNull View rootView) {
    // id of the view currently being looked up; reported if it is missing
    int id;
    // Any break from this labeled block skips the constructor call and reaches the error report
    // with id still set.
    missingId: {
      // clLayout is the root itself, so it needs no lookup; the cast assumes the layout root is a
      // ConstraintLayout.
      ConstraintLayout clLayout = (ConstraintLayout) rootView;

      // Lookups stop at the first miss. For example, if ll_ok_btn is absent, id holds
      // R.id.ll_ok_btn when the break happens, and the progress bar, text views and web view are
      // never searched.
      id = R.id.ll_force_btn;
      LinearLayout llForceBtn = ViewBindings.findChildViewById(rootView, id);
      if (llForceBtn == null) {
        break missingId;
      }

      id = R.id.ll_ok_btn;
      LinearLayout llOkBtn = ViewBindings.findChildViewById(rootView, id);
      if (llOkBtn == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      BLTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_contact;
      BLTextView tvContact = ViewBindings.findChildViewById(rootView, id);
      if (tvContact == null) {
        break missingId;
      }

      id = R.id.tv_logout;
      BLTextView tvLogout = ViewBindings.findChildViewById(rootView, id);
      if (tvLogout == null) {
        break missingId;
      }

      id = R.id.web_view;
      DWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // This point is reached only after all six lookups succeed, so every field is non-null.
      return new HomeBulletinBoardDialogBinding((ConstraintLayout) rootView, clLayout, llForceBtn,
          llOkBtn, progressBar, tvConfirm, tvContact, tvLogout, webView);
    }
    // getResourceName turns the id of the failed lookup into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
