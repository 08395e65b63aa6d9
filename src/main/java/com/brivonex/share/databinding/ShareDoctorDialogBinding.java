/*
 * Holds typed references to the views of the share_doctor_dialog layout: a LinearLayout root and
 * twelve required children, namely two image views, two LinearLayouts, a RecyclerView, an
 * ImageView, five TextViews and a BLTextView. Callers get an instance from inflate, which inflates
 * the layout and passes its root to bind, or they call bind on a root they already have. bind
 * finds every child by id and throws if any one is absent, so a binding returned by inflate or
 * bind never holds a null view.
 */
package com.brivonex.share.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLImageView;
import com.noober.background.view.BLTextView;
import com.brivonex.share.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ShareDoctorDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CircleImageView ivHeader;

  @NonNull
  public final BLImageView ivQr;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llWhiterBg;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final ImageView tvClose;

  @NonNull
  public final TextView tvCodeDes;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvHospital;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvProfessional;

  @NonNull
  public final BLTextView tvSave;

  /**
   * Stores the views exactly as given, with no checks; only bind guarantees that all of them
   * exist.
   */
  public ShareDoctorDialogBinding(@NonNull LinearLayout rootView, @NonNull CircleImageView ivHeader,
      @NonNull BLImageView ivQr, @NonNull LinearLayout llContent, @NonNull LinearLayout llWhiterBg,
      @NonNull RecyclerView rvList, @NonNull ImageView tvClose, @NonNull TextView tvCodeDes,
      @NonNull TextView tvContent, @NonNull TextView tvHospital, @NonNull TextView tvName,
      @NonNull TextView tvProfessional, @NonNull BLTextView tvSave) {
    this.rootView = rootView;
    this.ivHeader = ivHeader;
    this.ivQr = ivQr;
    this.llContent = llContent;
    this.llWhiterBg = llWhiterBg;
    this.rvList = rvList;
    this.tvClose = tvClose;
    this.tvCodeDes = tvCodeDes;
    this.tvContent = tvContent;
    this.tvHospital = tvHospital;
    this.tvName = tvName;
    this.tvProfessional = tvProfessional;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareDoctorDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root's own layout attributes have no container to produce
    // layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareDoctorDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so LayoutInflater can build layout params from it; attachToRoot
    // stays false so inflate returns the inflated root itself rather than the parent, and bind
    // then receives that root.
    View root = inflater.inflate(R.layout.share_doctor_dialog, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareDoctorDialogBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the first missing view can be reported.
    int id;
    // Success falls through to the return inside this block, so a break is taken only on a miss
    // and leaves id set to the id that failed. For example, a layout without tv_hospital gets
    // through eight lookups and then breaks with id = R.id.tv_hospital.
    missingId: {
      id = R.id.iv_header;
      // findChildViewById searches the root's descendants and returns null rather than throwing
      // when nothing matches.
      CircleImageView ivHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.iv_qr;
      BLImageView ivQr = ViewBindings.findChildViewById(rootView, id);
      if (ivQr == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_whiter_bg;
      LinearLayout llWhiterBg = ViewBindings.findChildViewById(rootView, id);
      if (llWhiterBg == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_close;
      ImageView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tv_code_des;
      TextView tvCodeDes = ViewBindings.findChildViewById(rootView, id);
      if (tvCodeDes == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_hospital;
      TextView tvHospital = ViewBindings.findChildViewById(rootView, id);
      if (tvHospital == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_professional;
      TextView tvProfessional = ViewBindings.findChildViewById(rootView, id);
      if (tvProfessional == null) {
        break missingId;
      }

      id = R.id.tv_save;
      BLTextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // The cast runs only after all twelve lookups succeed, so a root that is not a LinearLayout
      // fails here with a ClassCastException.
      return new ShareDoctorDialogBinding((LinearLayout) rootView, ivHeader, ivQr, llContent,
          llWhiterBg, rvList, tvClose, tvCodeDes, tvContent, tvHospital, tvName, tvProfessional,
          tvSave);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
