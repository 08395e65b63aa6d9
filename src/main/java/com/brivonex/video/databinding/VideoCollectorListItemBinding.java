/*
 * Binds the views of one collection list row: the cover image, a more button, the count text and
 * the title. inflate builds the row layout, optionally under a parent, and passes its root to
 * bind. bind looks up the four children in order and throws a NullPointerException naming the
 * first one not found. The root is a ConstraintLayout, which getRoot returns. With a parent passed
 * and attachToParent false, the row gets the parent's layout params without being added to it.
 */
package com.brivonex.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivonex.video.R;

public final class VideoCollectorListItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * 封面
   */
  @NonNull
  public final ImageView ivCover;

  /**
   * 更多
   */
  @NonNull
  public final ImageView ivMore;

  /**
   * 数目
   */
  @NonNull
  public final TextView tvNumber;

  /**
   * 标题
   */
  @NonNull
  public final TextView tvTitle;

  /**
   * Stores the views exactly as given; bind is what checks that each is present.
   */
  public VideoCollectorListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCover, @NonNull ImageView ivMore, @NonNull TextView tvNumber,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.ivMore = ivMore;
    this.tvNumber = tvNumber;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoCollectorListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the row's root has no layout params taken from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoCollectorListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the inflated root, not the parent, is what bind receives.
    View root = inflater.inflate(R.layout.video_collector_list_item, parent, false);
    // Rows usually pass false here, because a list adds its row views itself; with true, parent
    // must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoCollectorListItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The four lookups below share one exit; whichever fails first leaves its ID in id.
    missingId: {
      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all four lookups returned non-null views.
      return new VideoCollectorListItemBinding((ConstraintLayout) rootView, ivCover, ivMore,
          tvNumber, tvTitle);
    }
    // The message uses the resource name rather than the raw number, to identify the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
