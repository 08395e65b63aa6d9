/*
 * Wraps the case_edit_oral_activity layout. The inflate overloads build the view tree and pass it
 * to bind, which looks up five required children and stores them, with the LinearLayout root, in
 * final fields. A caller usually inflates, then hands getRoot to its host as the content view.
 * bind can also be used alone on a tree that was inflated elsewhere. Every field is set once in
 * the constructor, so each binding refers to one tree for its whole life.
 */
package com.brivonex.caseanalyse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLTextView;
import com.brivonex.caseanalyse.R;

public final class CaseEditOralActivityBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatEditText etOral;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final BLTextView tvNext;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWordNumber;

  /**
   * Makes no checks of its own. bind is the path that ensures every argument is non-null and comes
   * from the same inflated tree.
   */
  public CaseEditOralActivityBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatEditText etOral, @NonNull ImageView ivBack, @NonNull BLTextView tvNext,
      @NonNull TextView tvTitle, @NonNull TextView tvWordNumber) {
    this.rootView = rootView;
    this.etOral = etOral;
    this.ivBack = ivBack;
    this.tvNext = tvNext;
    this.tvTitle = tvTitle;
    this.tvWordNumber = tvWordNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CaseEditOralActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout params and is not
    // attached; the caller must attach getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CaseEditOralActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from parent without
    // attaching; attaching is left to addView below. attachToParent true with a null parent fails
    // there with NullPointerException.
    View root = inflater.inflate(R.layout.case_edit_oral_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CaseEditOralActivityBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by resource name.
    int id;
    missingId: {
      id = R.id.et_oral;
      AppCompatEditText etOral = ViewBindings.findChildViewById(rootView, id);
      if (etOral == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_next;
      BLTextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_word_number;
      TextView tvWordNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvWordNumber == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new CaseEditOralActivityBinding((LinearLayout) rootView, etOral, ivBack, tvNext,
          tvTitle, tvWordNumber);
    }
    // id still holds the lookup that failed. For example, if et_oral resolves but iv_back does
    // not, id is R.id.iv_back and the message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
