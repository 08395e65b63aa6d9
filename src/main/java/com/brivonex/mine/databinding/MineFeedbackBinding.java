/*
 * Holds the views of the mine_feedback layout under a NestedScrollView root: a BLTextView from the
 * noober background library, two EditTexts, a RecyclerView and two TextViews. The inflate
 * overloads create the tree and hand it to bind. bind looks up all six children and either builds
 * the holder or throws naming the first one missing. getRoot returns the scroll view itself.
 */
package com.brivonex.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLTextView;
import com.brivonex.mine.R;

public final class MineFeedbackBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final BLTextView btCommit;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final EditText etModule;

  @NonNull
  public final RecyclerView rvImg;

  @NonNull
  public final TextView tvContentCount;

  @NonNull
  public final TextView tvService;

  /**
   * Fields are final and set only here, so a holder's references never change after bind returns
   * it.
   */
  public MineFeedbackBinding(@NonNull NestedScrollView rootView, @NonNull BLTextView btCommit,
      @NonNull EditText etContent, @NonNull EditText etModule, @NonNull RecyclerView rvImg,
      @NonNull TextView tvContentCount, @NonNull TextView tvService) {
    this.rootView = rootView;
    this.btCommit = btCommit;
    this.etContent = etContent;
    this.etModule = etModule;
    this.rvImg = rvImg;
    this.tvContentCount = tvContentCount;
    this.tvService = tvService;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static MineFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is passed as false and done by hand; a true attachToParent with a null parent throws
    // at addView.
    View root = inflater.inflate(R.layout.mine_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineFeedbackBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id, which is reported below.
    int id;
    // Lookup order is bt_commit, et_content, et_module, rv_img, tv_content_count, tv_service; only
    // the first absent id reaches the throw below, e.g. missing et_module and tv_service reports
    // et_module.
    missingId: {
      id = R.id.bt_commit;
      BLTextView btCommit = ViewBindings.findChildViewById(rootView, id);
      if (btCommit == null) {
        break missingId;
      }

      id = R.id.et_content;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.et_module;
      EditText etModule = ViewBindings.findChildViewById(rootView, id);
      if (etModule == null) {
        break missingId;
      }

      id = R.id.rv_img;
      RecyclerView rvImg = ViewBindings.findChildViewById(rootView, id);
      if (rvImg == null) {
        break missingId;
      }

      id = R.id.tv_content_count;
      TextView tvContentCount = ViewBindings.findChildViewById(rootView, id);
      if (tvContentCount == null) {
        break missingId;
      }

      id = R.id.tv_service;
      TextView tvService = ViewBindings.findChildViewById(rootView, id);
      if (tvService == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the caller passes a view that is not a
      // NestedScrollView.
      return new MineFeedbackBinding((NestedScrollView) rootView, btCommit, etContent, etModule,
          rvImg, tvContentCount, tvService);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as NullPointerException with the full resource name, never as a null
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
