/*
 * Gives typed access to the five TextViews of the dialog_photoselect layout under a LinearLayout
 * root. The no-parent inflate delegates with a null parent and no attachment, and the full inflate
 * builds the tree. bind then resolves each view by id before the constructor stores them as final
 * fields.
 */
package com.brivonex.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivonex.doctor.R;

public final class DialogPhotoselectBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView mTvCancle;

  @NonNull
  public final TextView mTvDel;

  @NonNull
  public final TextView mTvGocamera;

  @NonNull
  public final TextView mTvGogallery;

  @NonNull
  public final TextView mTvYuantu;

  /**
   * Stores the references as given, with no checks of its own. bind is the path that guarantees
   * none of them is null.
   */
  public DialogPhotoselectBinding(@NonNull LinearLayout rootView, @NonNull TextView mTvCancle,
      @NonNull TextView mTvDel, @NonNull TextView mTvGocamera, @NonNull TextView mTvGogallery,
      @NonNull TextView mTvYuantu) {
    this.rootView = rootView;
    this.mTvCancle = mTvCancle;
    this.mTvDel = mTvDel;
    this.mTvGocamera = mTvGocamera;
    this.mTvGogallery = mTvGogallery;
    this.mTvYuantu = mTvYuantu;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPhotoselectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPhotoselectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout root even when a parent is given, so bind
    // receives the tree it expects.
    View root = inflater.inflate(R.layout.dialog_photoselect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPhotoselectBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the error.
    int id;
    // Five lookups run in a fixed order, and the first null leaves id pointing at that view and
    // jumps past the return. If only mTv_gocamera is absent, mTv_cancle and mTv_del are found, the
    // third lookup breaks, and the exception names mTv_gocamera.
    missingId: {
      id = R.id.mTv_cancle;
      TextView mTvCancle = ViewBindings.findChildViewById(rootView, id);
      if (mTvCancle == null) {
        break missingId;
      }

      id = R.id.mTv_del;
      TextView mTvDel = ViewBindings.findChildViewById(rootView, id);
      if (mTvDel == null) {
        break missingId;
      }

      id = R.id.mTv_gocamera;
      TextView mTvGocamera = ViewBindings.findChildViewById(rootView, id);
      if (mTvGocamera == null) {
        break missingId;
      }

      id = R.id.mTv_gogallery;
      TextView mTvGogallery = ViewBindings.findChildViewById(rootView, id);
      if (mTvGogallery == null) {
        break missingId;
      }

      id = R.id.mTv_yuantu;
      TextView mTvYuantu = ViewBindings.findChildViewById(rootView, id);
      if (mTvYuantu == null) {
        break missingId;
      }

      // The root is cast to LinearLayout without a check, so any other root type throws
      // ClassCastException.
      return new DialogPhotoselectBinding((LinearLayout) rootView, mTvCancle, mTvDel, mTvGocamera,
          mTvGogallery, mTvYuantu);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
