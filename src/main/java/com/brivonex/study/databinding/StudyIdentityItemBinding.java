/*
 * Wraps the study_identity_item layout, a LinearLayout holding one BLTextView, so callers get the
 * text view without a lookup; inflate builds the tree, and bind checks that the single required
 * child is present.
 */
package com.brivonex.study.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLTextView;
import com.brivonex.study.R;

public final class StudyIdentityItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final BLTextView tvName;

  public StudyIdentityItemBinding(@NonNull LinearLayout rootView, @NonNull BLTextView tvName) {
    this.rootView = rootView;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StudyIdentityItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudyIdentityItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching happens below on request and then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.study_identity_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudyIdentityItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is named in the exception.
    int id;
    missingId: {
      id = R.id.tv_name;
      BLTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Only tv_name is looked up; the root is cast, so a root that is not a LinearLayout throws
      // ClassCastException.
      return new StudyIdentityItemBinding((LinearLayout) rootView, tvName);
    }
    // This is reached only when tv_name is absent, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
