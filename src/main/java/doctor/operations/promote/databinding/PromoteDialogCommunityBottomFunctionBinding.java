/*
 * Binds the promote_dialog_community_bottom_function layout: a root LinearLayout plus the child
 * views cleanTv, mLv and mTvTitle, exposed as fields. inflate builds the layout and hands the root
 * to bind. bind looks up the three IDs in that order and throws NullPointerException naming the
 * first one that is missing.
 */
package doctor.operations.promote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import doctor.operations.promote.R;

public final class PromoteDialogCommunityBottomFunctionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView cleanTv;

  /**
   * A ListView, so its rows come from an adapter the caller sets. This binding only exposes the
   * view.
   */
  @NonNull
  public final ListView mLv;

  @NonNull
  public final TextView mTvTitle;

  public PromoteDialogCommunityBottomFunctionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cleanTv, @NonNull ListView mLv, @NonNull TextView mTvTitle) {
    this.rootView = rootView;
    this.cleanTv = cleanTv;
    this.mLv = mLv;
    this.mTvTitle = mTvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromoteDialogCommunityBottomFunctionBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromoteDialogCommunityBottomFunctionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so the returned view is the layout root, and the root is added to
    // parent only when attachToParent asks for it.
    View root = inflater.inflate(R.layout.promote_dialog_community_bottom_function, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromoteDialogCommunityBottomFunctionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cleanTv;
      TextView cleanTv = ViewBindings.findChildViewById(rootView, id);
      if (cleanTv == null) {
        break missingId;
      }

      id = R.id.mLv;
      ListView mLv = ViewBindings.findChildViewById(rootView, id);
      if (mLv == null) {
        break missingId;
      }

      id = R.id.mTvTitle;
      TextView mTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvTitle == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a LinearLayout. Any other root type throws
      // ClassCastException here, after all three lookups have passed.
      return new PromoteDialogCommunityBottomFunctionBinding((LinearLayout) rootView, cleanTv,
          mLv, mTvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Names only the first missing view, because the lookups stop at the first null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
