/*
 * Binds the views of the share_community_dialog layout. Inflation always ends in bind, which
 * checks eight children in a fixed order and stops at the first absent one. A binding object
 * exists only when all eight were found, so its non-null fields hold.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLImageView;
import com.noober.background.view.BLTextView;
import com.brivonex.share.R;

public final class ShareCommunityDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final BLImageView ivCover;

  @NonNull
  public final BLImageView ivQr;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llWhiterBg;

  @NonNull
  public final ImageView tvClose;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final BLTextView tvSave;

  public ShareCommunityDialogBinding(@NonNull LinearLayout rootView, @NonNull BLImageView ivCover,
      @NonNull BLImageView ivQr, @NonNull LinearLayout llContent, @NonNull LinearLayout llWhiterBg,
      @NonNull ImageView tvClose, @NonNull TextView tvContent, @NonNull TextView tvName,
      @NonNull BLTextView tvSave) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.ivQr = ivQr;
    this.llContent = llContent;
    this.llWhiterBg = llWhiterBg;
    this.tvClose = tvClose;
    this.tvContent = tvContent;
    this.tvName = tvName;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareCommunityDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload delegates with no parent and no attach, giving a detached root with no parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareCommunityDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView after inflating rather than by the inflater, so parent
    // must be non-null whenever it is true.
    View root = inflater.inflate(R.layout.share_community_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareCommunityDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The search order decides which id is reported when several views are missing. With both
    // ll_content and tv_name absent, the lookup stops at ll_content and only that name reaches the
    // message.
    missingId: {
      id = R.id.iv_cover;
      BLImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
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

      id = R.id.tv_close;
      ImageView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_save;
      BLTextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // Even after all eight lookups succeed, a root of any type other than LinearLayout makes
      // this cast throw ClassCastException.
      return new ShareCommunityDialogBinding((LinearLayout) rootView, ivCover, ivQr, llContent,
          llWhiterBg, tvClose, tvContent, tvName, tvSave);
    }
    // getResourceName turns the int id into its resource entry name, so the NullPointerException
    // says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
