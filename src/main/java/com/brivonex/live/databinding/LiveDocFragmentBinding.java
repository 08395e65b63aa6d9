/*
 * Binds a document layout whose root LinearLayoutCompat is exposed twice, as rootView and as
 * rootLayout. bind looks up no children; it only null-checks and casts.
 */
package com.brivonex.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.brivonex.live.R;

public final class LiveDocFragmentBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat rootLayout;

  public LiveDocFragmentBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat rootLayout) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveDocFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveDocFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent serves only for layout params. When attachToParent is true the root is added to
    // it, so parent must be non-null then.
    View root = inflater.inflate(R.layout.live_doc_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveDocFragmentBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // rootLayout is the same object as rootView, so both fields point to one view. The cast throws
    // ClassCastException for any other root type.
    LinearLayoutCompat rootLayout = (LinearLayoutCompat) rootView;

    return new LiveDocFragmentBinding((LinearLayoutCompat) rootView, rootLayout);
  }
}
