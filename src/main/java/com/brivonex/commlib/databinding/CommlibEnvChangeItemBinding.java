/*
 * Binds the commlib_env_change_item layout, a LinearLayoutCompat root that holds one BLTextView,
 * tvEnvName. Both inflate overloads pass the root to bind, which checks that this text view exists
 * before it builds the instance.
 */
package com.brivonex.commlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLTextView;
import com.brivonex.commlib.R;

public final class CommlibEnvChangeItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final BLTextView tvEnvName;

  public CommlibEnvChangeItemBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull BLTextView tvEnvName) {
    this.rootView = rootView;
    this.tvEnvName = tvEnvName;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static CommlibEnvChangeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommlibEnvChangeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so a given parent only lends layout parameters. The addView call
    // runs only when attachToParent is true, and it then needs a non-null parent.
    View root = inflater.inflate(R.layout.commlib_env_change_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The single required child makes one failure possible here: a missing tv_env_name, reported by
   * its resource name. A root that is not a LinearLayoutCompat fails at the cast instead.
   */
  @NonNull
  public static CommlibEnvChangeItemBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.tv_env_name;
      BLTextView tvEnvName = ViewBindings.findChildViewById(rootView, id);
      if (tvEnvName == null) {
        break missingId;
      }

      return new CommlibEnvChangeItemBinding((LinearLayoutCompat) rootView, tvEnvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
