/*
 * Binds one row of the collection-select list, holding the selection indicator and the title.
 * inflate builds the row, optionally under a parent, and passes its root to bind. bind finds both
 * children by ID and throws a NullPointerException naming the first one missing. The root is a
 * LinearLayout returned by getRoot.
 */
package com.brivonex.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLTextView;
import com.brivonex.video.R;

public final class VideoCollectorSelectItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * 是否选中
   */
  @NonNull
  public final ImageView ivSelect;

  /**
   * 标题
   */
  @NonNull
  public final BLTextView tvTitle;

  public VideoCollectorSelectItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivSelect, @NonNull BLTextView tvTitle) {
    this.rootView = rootView;
    this.ivSelect = ivSelect;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoCollectorSelectItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the row's root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoCollectorSelectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false here; any parent only supplies layout params for the row root.
    View root = inflater.inflate(R.layout.video_collector_select_item, parent, false);
    // When true, parent must be non-null; list adapters usually pass false and let the list add
    // the row.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoCollectorSelectItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The first failing lookup breaks out with its ID kept in id.
    missingId: {
      id = R.id.iv_select;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.tv_title;
      BLTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new VideoCollectorSelectItemBinding((LinearLayout) rootView, ivSelect, tvTitle);
    }
    // The ID's resource name makes the exception message point to the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
