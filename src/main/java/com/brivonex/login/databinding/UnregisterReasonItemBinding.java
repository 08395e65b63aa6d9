/*
 * Binds the unregister_reason_item layout, a LinearLayoutCompat root with one required BLTextView,
 * tvReason. inflate builds the tree, and bind looks up that single id and either returns a binding
 * or throws a NullPointerException that names it.
 */
package com.brivonex.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLTextView;
import com.brivonex.login.R;

public final class UnregisterReasonItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final BLTextView tvReason;

  public UnregisterReasonItemBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull BLTextView tvReason) {
    this.rootView = rootView;
    this.tvReason = tvReason;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static UnregisterReasonItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UnregisterReasonItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets it shape the root's layout params without attaching; addView
    // does the attaching when asked.
    View root = inflater.inflate(R.layout.unregister_reason_item, parent, false);
    // Calling with true and a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UnregisterReasonItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so leaving the block early reports the missing one.
    int id;
    missingId: {
      id = R.id.tv_reason;
      BLTextView tvReason = ViewBindings.findChildViewById(rootView, id);
      if (tvReason == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayoutCompat.
      return new UnregisterReasonItemBinding((LinearLayoutCompat) rootView, tvReason);
    }
    // Since tv_reason is the only lookup, this message can only ever name that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
