/*
 * Binds the views of the share_article_dialog layout. inflate builds the layout detached, adds it
 * to a parent when asked, and hands it to bind. bind looks up each required child by id and either
 * returns a binding holding all of them or throws an exception naming the first one missing. The
 * constructor only stores references, so callers normally go through inflate or bind.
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

public final class ShareArticleDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final BLImageView ivIcon;

  @NonNull
  public final BLImageView ivQr;

  @NonNull
  public final LinearLayout llWhiterBg;

  @NonNull
  public final ImageView tvClose;

  @NonNull
  public final TextView tvCodeDes;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final BLTextView tvSave;

  @NonNull
  public final TextView tvTitle;

  public ShareArticleDialogBinding(@NonNull LinearLayout rootView, @NonNull BLImageView ivIcon,
      @NonNull BLImageView ivQr, @NonNull LinearLayout llWhiterBg, @NonNull ImageView tvClose,
      @NonNull TextView tvCodeDes, @NonNull TextView tvDetail, @NonNull BLTextView tvSave,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.ivQr = ivQr;
    this.llWhiterBg = llWhiterBg;
    this.tvClose = tvClose;
    this.tvCodeDes = tvCodeDes;
    this.tvDetail = tvDetail;
    this.tvSave = tvSave;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareArticleDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false gives a detached root that gets no layout params
    // from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareArticleDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach false even when attachToParent is true, so the parent's
    // layout params still apply and the view is then added by hand. attachToParent true with a
    // null parent throws on addView.
    View root = inflater.inflate(R.layout.share_article_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareArticleDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup stores its id before searching, so a break out of the labelled block leaves id
    // pointing at the absent view. For example, with iv_icon and iv_qr present but ll_whiter_bg
    // missing, id holds R.id.ll_whiter_bg.
    missingId: {
      id = R.id.iv_icon;
      BLImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_qr;
      BLImageView ivQr = ViewBindings.findChildViewById(rootView, id);
      if (ivQr == null) {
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

      id = R.id.tv_code_des;
      TextView tvCodeDes = ViewBindings.findChildViewById(rootView, id);
      if (tvCodeDes == null) {
        break missingId;
      }

      id = R.id.tv_detail;
      TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tv_save;
      BLTextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root itself is cast to LinearLayout, so binding a view of another type fails here with
      // ClassCastException.
      return new ShareArticleDialogBinding((LinearLayout) rootView, ivIcon, ivQr, llWhiterBg,
          tvClose, tvCodeDes, tvDetail, tvSave, tvTitle);
    }
    // This line is reached only by a break. The numeric id is turned into its resource name so the
    // message shows readable id text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
