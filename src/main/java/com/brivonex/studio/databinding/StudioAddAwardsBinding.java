/*
 * Binds the studio_add_awards layout: an EditText etAwards and two TextViews, tvCommit and tvTime,
 * under a LinearLayoutCompat root. The inflate methods create the tree and hand it to bind, which
 * finds the three children in order and throws naming the first one missing.
 */
package com.brivonex.studio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivonex.studio.R;

public final class StudioAddAwardsBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final EditText etAwards;

  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final TextView tvTime;

  /**
   * Performs no lookup or check; a caller using it directly must supply views from one tree.
   */
  public StudioAddAwardsBinding(@NonNull LinearLayoutCompat rootView, @NonNull EditText etAwards,
      @NonNull TextView tvCommit, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.etAwards = etAwards;
    this.tvCommit = tvCommit;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static StudioAddAwardsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudioAddAwardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; attaching, when requested, is done by addView below, so
    // the root is what gets bound.
    View root = inflater.inflate(R.layout.studio_add_awards, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudioAddAwardsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.et_awards;
      EditText etAwards = ViewBindings.findChildViewById(rootView, id);
      if (etAwards == null) {
        break missingId;
      }

      // Reached only after et_awards was found; if tv_commit is missing, id now holds
      // R.id.tv_commit and the message names it.
      id = R.id.tv_commit;
      TextView tvCommit = ViewBindings.findChildViewById(rootView, id);
      if (tvCommit == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat or this cast throws.
      return new StudioAddAwardsBinding((LinearLayoutCompat) rootView, etAwards, tvCommit, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
