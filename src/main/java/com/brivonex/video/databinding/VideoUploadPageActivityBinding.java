/*
 * Gives typed access to the video_upload_page_activity layout: a LinearLayout root and nineteen
 * descendants. These include name and description edit fields, a cover image, a LandLayoutVideo
 * player, a CircleProgressBar, two ConstraintLayout sections, and grade, collector and tip texts.
 * The inflate overloads create the layout unattached and hand the root to bind. bind finds every
 * child by id in a fixed order and either builds the binding or throws for the first id it cannot
 * find. The binding only holds references; it does not set up listeners, text or player state.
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

import com.dinuscxj.progressbar.CircleProgressBar;
import com.noober.background.view.BLTextView;
import com.brivonex.video.R;
import com.brivonex.videoplayer.custom.LandLayoutVideo;

public final class VideoUploadPageActivityBinding implements ViewBinding {
  /**
   * The layout root returned by getRoot; every other field is a descendant located by bind.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clGradeLayout;

  @NonNull
  public final ConstraintLayout clUploadingLayout;

  @NonNull
  public final EditText etDescribe;

  @NonNull
  public final EditText etName;

  @NonNull
  public final ImageView ivCover;

  /**
   * Declared as a TextView despite its prefix, so only TextView methods are available and the
   * layout's iv_grade_icon must be a TextView or subclass.
   */
  @NonNull
  public final TextView ivGradeIcon;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final LinearLayout llChange;

  /**
   * Both this and llNoVideoLayout are LinearLayoutCompat, while llChange is a framework
   * LinearLayout; each field type must match its layout element.
   */
  @NonNull
  public final LinearLayoutCompat llCollectorSelect;

  @NonNull
  public final LinearLayoutCompat llNoVideoLayout;

  /**
   * A LandLayoutVideo from com.brivonex.videoplayer.custom; the binding only stores the reference
   * and does nothing with the player.
   */
  @NonNull
  public final LandLayoutVideo lvPlayer;

  /**
   * A CircleProgressBar from the com.dinuscxj.progressbar library; values set on it are not kept
   * anywhere in the binding.
   */
  @NonNull
  public final CircleProgressBar pbProgress;

  /**
   * tvChange and tvChangeCover are both BLTextView from com.noober.background, unlike the plain
   * TextView fields.
   */
  @NonNull
  public final BLTextView tvChange;

  @NonNull
  public final BLTextView tvChangeCover;

  @NonNull
  public final TextView tvCollectorName;

  @NonNull
  public final TextView tvGrade;

  @NonNull
  public final TextView tvGradeTitle;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvTip;

  public VideoUploadPageActivityBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clGradeLayout, @NonNull ConstraintLayout clUploadingLayout,
      @NonNull EditText etDescribe, @NonNull EditText etName, @NonNull ImageView ivCover,
      @NonNull TextView ivGradeIcon, @NonNull ImageView ivNext, @NonNull LinearLayout llChange,
      @NonNull LinearLayoutCompat llCollectorSelect, @NonNull LinearLayoutCompat llNoVideoLayout,
      @NonNull LandLayoutVideo lvPlayer, @NonNull CircleProgressBar pbProgress,
      @NonNull BLTextView tvChange, @NonNull BLTextView tvChangeCover,
      @NonNull TextView tvCollectorName, @NonNull TextView tvGrade,
      @NonNull TextView tvGradeTitle, @NonNull TextView tvNumber, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.clGradeLayout = clGradeLayout;
    this.clUploadingLayout = clUploadingLayout;
    this.etDescribe = etDescribe;
    this.etName = etName;
    this.ivCover = ivCover;
    this.ivGradeIcon = ivGradeIcon;
    this.ivNext = ivNext;
    this.llChange = llChange;
    this.llCollectorSelect = llCollectorSelect;
    this.llNoVideoLayout = llNoVideoLayout;
    this.lvPlayer = lvPlayer;
    this.pbProgress = pbProgress;
    this.tvChange = tvChange;
    this.tvChangeCover = tvChangeCover;
    this.tvCollectorName = tvCollectorName;
    this.tvGrade = tvGrade;
    this.tvGradeTitle = tvGradeTitle;
    this.tvNumber = tvNumber;
    this.tvTip = tvTip;
  }

  /**
   * Narrowed to LinearLayout so callers can use layout-specific methods on the root without
   * casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoUploadPageActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoUploadPageActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view, so this returns the layout root itself;
    // attachToParent true needs a non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.video_upload_page_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoUploadPageActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Nineteen lookups in field order; id is updated before each search, so the break always
    // leaves the first missing id for the message.
    missingId: {
      id = R.id.cl_grade_layout;
      ConstraintLayout clGradeLayout = ViewBindings.findChildViewById(rootView, id);
      if (clGradeLayout == null) {
        break missingId;
      }

      id = R.id.cl_uploading_layout;
      ConstraintLayout clUploadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (clUploadingLayout == null) {
        break missingId;
      }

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

      id = R.id.iv_grade_icon;
      // Found as a TextView; if the layout used an ImageView for iv_grade_icon, this assignment
      // would throw ClassCastException instead of the missing-view error.
      TextView ivGradeIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivGradeIcon == null) {
        break missingId;
      }

      id = R.id.iv_next;
      ImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.ll_change;
      LinearLayout llChange = ViewBindings.findChildViewById(rootView, id);
      if (llChange == null) {
        break missingId;
      }

      id = R.id.ll_collector_select;
      LinearLayoutCompat llCollectorSelect = ViewBindings.findChildViewById(rootView, id);
      if (llCollectorSelect == null) {
        break missingId;
      }

      id = R.id.ll_no_video_layout;
      LinearLayoutCompat llNoVideoLayout = ViewBindings.findChildViewById(rootView, id);
      if (llNoVideoLayout == null) {
        break missingId;
      }

      id = R.id.lv_player;
      // A view with id lv_player of any other class fails here with ClassCastException.
      LandLayoutVideo lvPlayer = ViewBindings.findChildViewById(rootView, id);
      if (lvPlayer == null) {
        break missingId;
      }

      id = R.id.pb_progress;
      CircleProgressBar pbProgress = ViewBindings.findChildViewById(rootView, id);
      if (pbProgress == null) {
        break missingId;
      }

      id = R.id.tv_change;
      BLTextView tvChange = ViewBindings.findChildViewById(rootView, id);
      if (tvChange == null) {
        break missingId;
      }

      id = R.id.tv_change_cover;
      BLTextView tvChangeCover = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeCover == null) {
        break missingId;
      }

      id = R.id.tv_collector_name;
      TextView tvCollectorName = ViewBindings.findChildViewById(rootView, id);
      if (tvCollectorName == null) {
        break missingId;
      }

      id = R.id.tv_grade;
      TextView tvGrade = ViewBindings.findChildViewById(rootView, id);
      if (tvGrade == null) {
        break missingId;
      }

      id = R.id.tv_grade_title;
      TextView tvGradeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGradeTitle == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // The argument order must mirror the constructor exactly; fields of the same type, such as
      // the TextView ones, would compile even if swapped.
      return new VideoUploadPageActivityBinding((LinearLayout) rootView, clGradeLayout,
          clUploadingLayout, etDescribe, etName, ivCover, ivGradeIcon, ivNext, llChange,
          llCollectorSelect, llNoVideoLayout, lvPlayer, pbProgress, tvChange, tvChangeCover,
          tvCollectorName, tvGrade, tvGradeTitle, tvNumber, tvTip);
    }
    // The message carries the full resource name, for example one ending in id/tv_tip when that
    // view is the first one absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
