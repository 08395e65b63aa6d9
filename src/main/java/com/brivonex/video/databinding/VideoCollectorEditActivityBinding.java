/*
 * Binds the views of the edit-collection layout, with its name and description fields, cover
 * image, upload placeholder and change button, to final fields. inflate creates the layout under
 * an optional parent and passes the result to bind. bind looks up the eight required children in a
 * fixed order and stops at the first one not found. In that case a NullPointerException carries
 * that view's resource name, and otherwise every field is set from the lookups. The root must be a
 * LinearLayout, since bind casts it to one.
 */
package com.brivonex.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLTextView;
import com.brivonex.video.R;

/**
 * 编辑合集
 */
public final class VideoCollectorEditActivityBinding implements ViewBinding {
  /**
   * The layout's top-level view, returned by getRoot.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * 简介
   */
  @NonNull
  public final EditText etDescribe;

  /**
   * 标题
   */
  @NonNull
  public final EditText etName;

  /**
   * 封面
   */
  @NonNull
  public final ImageView ivCover;

  /**
   * 封面
   */
  @NonNull
  public final ConstraintLayout llCoverLayout;

  /**
   * 封面占位
   */
  @NonNull
  public final LinearLayoutCompat llUploadPlaceholder;

  /**
   * 修改封面
   */
  @NonNull
  public final BLTextView tvChange;

  /**
   * 简介字数
   */
  @NonNull
  public final TextView tvNumber;

  /**
   * 封面占位
   */
  @NonNull
  public final TextView tvPlaceholder;

  /**
   * Takes only views already found under rootView; bind is the usual way to get them all at once.
   */
  public VideoCollectorEditActivityBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etDescribe, @NonNull EditText etName, @NonNull ImageView ivCover,
      @NonNull ConstraintLayout llCoverLayout, @NonNull LinearLayoutCompat llUploadPlaceholder,
      @NonNull BLTextView tvChange, @NonNull TextView tvNumber, @NonNull TextView tvPlaceholder) {
    this.rootView = rootView;
    this.etDescribe = etDescribe;
    this.etName = etName;
    this.ivCover = ivCover;
    this.llCoverLayout = llCoverLayout;
    this.llUploadPlaceholder = llUploadPlaceholder;
    this.tvChange = tvChange;
    this.tvNumber = tvNumber;
    this.tvPlaceholder = tvPlaceholder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoCollectorEditActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument form with no parent, so the root has no parent layout params and is
    // attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoCollectorEditActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false even when a parent is given, so only the parent's layout
    // params are applied here.
    View root = inflater.inflate(R.layout.video_collector_edit_activity, parent, false);
    // Attachment is done by hand so that bind always receives the layout root itself; a null
    // parent with attachToParent true fails here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoCollectorEditActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The lookups run in field order; the first null breaks out with id still set to that view's
    // ID.
    missingId: {
      // Each lookup searches below rootView for a view with this ID, and a null result means the
      // layout lacks that view.
      id = R.id.et_describe;
      EditText etDescribe = ViewBindings.findChildViewById(rootView, id);
      if (etDescribe == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.ll_cover_layout;
      ConstraintLayout llCoverLayout = ViewBindings.findChildViewById(rootView, id);
      if (llCoverLayout == null) {
        break missingId;
      }

      id = R.id.ll_upload_placeholder;
      LinearLayoutCompat llUploadPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (llUploadPlaceholder == null) {
        break missingId;
      }

      id = R.id.tv_change;
      BLTextView tvChange = ViewBindings.findChildViewById(rootView, id);
      if (tvChange == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tv_placeholder;
      TextView tvPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (tvPlaceholder == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded, so every field of the new binding is
      // non-null.
      return new VideoCollectorEditActivityBinding((LinearLayout) rootView, etDescribe, etName,
          ivCover, llCoverLayout, llUploadPlaceholder, tvChange, tvNumber, tvPlaceholder);
    }
    // The numeric ID is turned into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
