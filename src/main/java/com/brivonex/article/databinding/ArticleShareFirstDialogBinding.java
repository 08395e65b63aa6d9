/*
 * Binds the article_share_first_dialog layout, whose LinearLayoutCompat root must contain a close
 * ImageView. The inflate overloads build the view tree and pass its root to bind. bind finds
 * iv_close by id and returns the binding, or throws a NullPointerException with that id's resource
 * name if it is absent.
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

public final class ArticleShareFirstDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView ivClose;

  public ArticleShareFirstDialogBinding(@NonNull LinearLayoutCompat rootView,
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
  public static ArticleShareFirstDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArticleShareFirstDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; parent only supplies layout params, and
    // attachToParent set to true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.article_share_first_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArticleShareFirstDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // The root is cast to LinearLayoutCompat, so any other root type throws ClassCastException
      // even though iv_close was found.
      return new ArticleShareFirstDialogBinding((LinearLayoutCompat) rootView, ivClose);
    }
    // With a single required view, id here is always iv_close, and getResourceName turns it into
    // its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
