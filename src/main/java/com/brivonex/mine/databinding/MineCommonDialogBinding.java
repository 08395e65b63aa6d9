/*
 * Gives typed access to the common dialog layout: a title TextView, a content TextView and a
 * BLTextView tvDialogNext, all under a LinearLayout root. inflate inflates the layout and hands
 * the root to bind. bind checks the three ids and throws a NullPointerException naming the first
 * one absent.
 */
package com.brivonex.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLTextView;
import com.brivonex.mine.R;

public final class MineCommonDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvDialogContent;

  @NonNull
  public final BLTextView tvDialogNext;

  @NonNull
  public final TextView tvDialogTitle;

  /**
   * Stores the views without checking them; only bind ensures that none of them is null.
   */
  public MineCommonDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvDialogContent, @NonNull BLTextView tvDialogNext,
      @NonNull TextView tvDialogTitle) {
    this.rootView = rootView;
    this.tvDialogContent = tvDialogContent;
    this.tvDialogNext = tvDialogNext;
    this.tvDialogTitle = tvDialogTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineCommonDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineCommonDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflating, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.mine_common_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineCommonDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookup order is content, then next, then title; if both tv_dialog_next and tv_dialog_title
    // were missing, the error would name only tv_dialog_next.
    missingId: {
      id = R.id.tv_dialog_content;
      TextView tvDialogContent = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogContent == null) {
        break missingId;
      }

      id = R.id.tv_dialog_next;
      BLTextView tvDialogNext = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogNext == null) {
        break missingId;
      }

      id = R.id.tv_dialog_title;
      TextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws a
      // ClassCastException.
      return new MineCommonDialogBinding((LinearLayout) rootView, tvDialogContent, tvDialogNext,
          tvDialogTitle);
    }
    // getResourceName turns the bare int id into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
