/*
 * Binds the live_share_dialog_portrait layout: a LinearLayout root holding a RecyclerView and a
 * cancel label. Callers either inflate through one of the overloads or pass an existing view to
 * bind. bind looks up recycler_view and then tv_cancel, and only when both are found does it build
 * the binding.
 */
package com.brivonex.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLTextView;
import com.brivonex.live.R;

public final class LiveShareDialogPortraitBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Cancel text view. Its type is BLTextView, so the lookup result must be of that class.
   */
  @NonNull
  public final BLTextView tvCancel;

  public LiveShareDialogPortraitBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull BLTextView tvCancel) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveShareDialogPortraitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveShareDialogPortraitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching so the LinearLayout itself, not parent, is returned.
    // When attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.live_share_dialog_portrait, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveShareDialogPortraitBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is updated before each lookup, so a missing tv_cancel leaves id as R.id.tv_cancel for
      // the error message.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      BLTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      // Requires a LinearLayout root; other root types throw ClassCastException.
      return new LiveShareDialogPortraitBinding((LinearLayout) rootView, recyclerView, tvCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
