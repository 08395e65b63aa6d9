/*
 * Gives typed access to the views of the article_detail_top_tip layout: a close icon, a banner row
 * and two tip rows, each with its text. Callers get an instance from an inflate overload, which
 * builds the view tree and hands its root to bind, or they call bind on a root they already hold.
 * bind looks up every required child by ID and either returns a binding whose fields are all set
 * or throws, so a returned instance never holds a null view.
 */
package com.brivonex.article.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivonex.article.R;

public final class ArticleDetailTopTipBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView ivClose2;

  @NonNull
  public final LinearLayout llBanner;

  @NonNull
  public final LinearLayout llTip;

  @NonNull
  public final LinearLayout llTip2;

  @NonNull
  public final TextView tvBanner;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTip2;

  public ArticleDetailTopTipBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageView ivClose2, @NonNull LinearLayout llBanner, @NonNull LinearLayout llTip,
      @NonNull LinearLayout llTip2, @NonNull TextView tvBanner, @NonNull TextView tvTip,
      @NonNull TextView tvTip2) {
    this.rootView = rootView;
    this.ivClose2 = ivClose2;
    this.llBanner = llBanner;
    this.llTip = llTip;
    this.llTip2 = llTip2;
    this.tvBanner = tvBanner;
    this.tvTip = tvTip;
    this.tvTip2 = tvTip2;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ArticleDetailTopTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArticleDetailTopTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach argument is always false, so the inflater returns the layout's own root rather
    // than the parent. A non-null parent still supplies LayoutParams for that root.
    View root = inflater.inflate(R.layout.article_detail_top_tip, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArticleDetailTopTipBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out to the shared error path. id is set before each lookup, so it
    // holds the ID being resolved when the break fires. For example, if ll_tip is absent,
    // iv_close_2 and ll_banner resolve, id is R.id.ll_tip at the break, and the exception names
    // that resource.
    missingId: {
      id = R.id.iv_close_2;
      ImageView ivClose2 = ViewBindings.findChildViewById(rootView, id);
      if (ivClose2 == null) {
        break missingId;
      }

      id = R.id.ll_banner;
      LinearLayout llBanner = ViewBindings.findChildViewById(rootView, id);
      if (llBanner == null) {
        break missingId;
      }

      id = R.id.ll_tip;
      LinearLayout llTip = ViewBindings.findChildViewById(rootView, id);
      if (llTip == null) {
        break missingId;
      }

      id = R.id.ll_tip_2;
      LinearLayout llTip2 = ViewBindings.findChildViewById(rootView, id);
      if (llTip2 == null) {
        break missingId;
      }

      id = R.id.tv_banner;
      TextView tvBanner = ViewBindings.findChildViewById(rootView, id);
      if (tvBanner == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_tip_2;
      TextView tvTip2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTip2 == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed. The cast needs the root to be a
      // LinearLayoutCompat, so a root of another type fails with ClassCastException.
      return new ArticleDetailTopTipBinding((LinearLayoutCompat) rootView, ivClose2, llBanner,
          llTip, llTip2, tvBanner, tvTip, tvTip2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
