/*
 * Binds the article_share_unusual_dialog layout: a LinearLayoutCompat root that must hold a close
 * ImageView. Each inflate overload creates the tree from the layout and ends in bind. bind looks
 * up iv_close and returns the binding, or throws a NullPointerException naming that id when the
 * lookup returns null.
 */
package com.brivonex.article.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivonex.article.R;

public final class ArticleShareUnusualDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView ivClose;

  public ArticleShareUnusualDialogBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageView ivClose) {
    this.rootView = rootView;
    this.ivClose = ivClose;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ArticleShareUnusualDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArticleShareUnusualDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater never adds the root; parent may be null for layout
    // params, but it must be non-null when attachToParent asks for addView.
    View root = inflater.inflate(R.layout.article_share_unusual_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArticleShareUnusualDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // Only the root is cast, not looked up; a root that is not a LinearLayoutCompat throws
      // ClassCastException after the close icon was found.
      return new ArticleShareUnusualDialogBinding((LinearLayoutCompat) rootView, ivClose);
    }
    // Only the failed iv_close lookup reaches this line, so the message always carries that id's
    // full resource name rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
