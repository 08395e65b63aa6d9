/*
 * Wraps the promote_activity_contribute layout, a LinearLayout root with a FrameLayout and a
 * DoctorTitleBar, in typed final fields. inflate builds the tree and calls bind, which requires
 * fl_content and then titleBar before calling the constructor.
 */
package doctor.operations.promote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivonex.doctor.commonlibrary.widgets.DoctorTitleBar;

import doctor.operations.promote.R;

public final class PromoteActivityContributeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final DoctorTitleBar titleBar;

  public PromoteActivityContributeBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flContent, @NonNull DoctorTitleBar titleBar) {
    this.rootView = rootView;
    this.flContent = flContent;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromoteActivityContributeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromoteActivityContributeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; the conditional addView below does that. It needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.promote_activity_contribute, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromoteActivityContributeBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.fl_content;
      FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.titleBar;
      DoctorTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      return new PromoteActivityContributeBinding((LinearLayout) rootView, flContent, titleBar);
    }
    // If fl_content is missing, the message names it and titleBar is not checked. A root of
    // another type passes both lookups but fails at the cast above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
