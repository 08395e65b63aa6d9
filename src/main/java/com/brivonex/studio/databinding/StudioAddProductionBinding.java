/*
 * Binds the studio_add_production layout: a LinearLayoutCompat root with an EditText etProduction
 * and TextViews tvCommit and tvTime. Both inflate methods delegate to bind, which looks up the
 * three children in order. If one is missing, bind throws with that ID's resource name rather than
 * returning a partial binding.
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

public final class StudioAddProductionBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final EditText etProduction;

  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final TextView tvTime;

  /**
   * Stores the views unchecked; only bind verifies that they exist.
   */
  public StudioAddProductionBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull EditText etProduction, @NonNull TextView tvCommit, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.etProduction = etProduction;
    this.tvCommit = tvCommit;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static StudioAddProductionBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root keeps no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudioAddProductionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, so bind receives the layout root itself; addView
    // below does the attaching when asked.
    View root = inflater.inflate(R.layout.studio_add_production, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudioAddProductionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.et_production;
      EditText etProduction = ViewBindings.findChildViewById(rootView, id);
      if (etProduction == null) {
        break missingId;
      }

      id = R.id.tv_commit;
      TextView tvCommit = ViewBindings.findChildViewById(rootView, id);
      if (tvCommit == null) {
        break missingId;
      }

      // This is the last lookup, so a failure here means the first two views were found, and the
      // message names tv_time.
      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root is a LinearLayoutCompat.
      return new StudioAddProductionBinding((LinearLayoutCompat) rootView, etProduction, tvCommit,
          tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
