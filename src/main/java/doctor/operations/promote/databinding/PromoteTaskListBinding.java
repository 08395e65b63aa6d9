/*
 * Binds the promote_task_list layout, whose root is a ConstraintLayout holding one image and three
 * text views. inflate creates the tree and hands it to bind. bind resolves the image, then the
 * content, name and status texts, and builds the binding only when all four are present. If one is
 * missing, it throws a NullPointerException that names the first ID it could not find.
 */
package doctor.operations.promote.databinding;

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

import doctor.operations.promote.R;

public final class PromoteTaskListBinding implements ViewBinding {
  /**
   * getRoot returns this ConstraintLayout, narrowing the plain View type that ViewBinding
   * declares, so callers can use it as a ConstraintLayout without a cast.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPromoteTask;

  @NonNull
  public final TextView tvPromoteContent;

  @NonNull
  public final TextView tvPromoteName;

  @NonNull
  public final TextView tvPromoteStatus;

  public PromoteTaskListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivPromoteTask, @NonNull TextView tvPromoteContent,
      @NonNull TextView tvPromoteName, @NonNull TextView tvPromoteStatus) {
    this.rootView = rootView;
    this.ivPromoteTask = ivPromoteTask;
    this.tvPromoteContent = tvPromoteContent;
    this.tvPromoteName = tvPromoteName;
    this.tvPromoteStatus = tvPromoteStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromoteTaskListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromoteTaskListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but with attach set to false gives the root parent's layout parameters
    // without adding it; adding is done only on request below.
    View root = inflater.inflate(R.layout.promote_task_list, parent, false);
    // If attachToParent is true, parent must be non-null; otherwise addView throws a
    // NullPointerException, and bind never runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromoteTaskListBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // Example: if only tv_promote_status is missing, the first three lookups succeed, id ends at
    // R.id.tv_promote_status, and the exception reports that name.
    missingId: {
      id = R.id.iv_promote_task;
      ImageView ivPromoteTask = ViewBindings.findChildViewById(rootView, id);
      if (ivPromoteTask == null) {
        break missingId;
      }

      id = R.id.tv_promote_content;
      TextView tvPromoteContent = ViewBindings.findChildViewById(rootView, id);
      if (tvPromoteContent == null) {
        break missingId;
      }

      id = R.id.tv_promote_name;
      TextView tvPromoteName = ViewBindings.findChildViewById(rootView, id);
      if (tvPromoteName == null) {
        break missingId;
      }

      id = R.id.tv_promote_status;
      TextView tvPromoteStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvPromoteStatus == null) {
        break missingId;
      }

      // Reached only after all four lookups returned views; the cast throws ClassCastException if
      // the layout's root is not a ConstraintLayout.
      return new PromoteTaskListBinding((ConstraintLayout) rootView, ivPromoteTask, tvPromoteContent,
          tvPromoteName, tvPromoteStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
