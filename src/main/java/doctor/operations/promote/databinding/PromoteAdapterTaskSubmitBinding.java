/*
 * Binds the promote_adapter_task_submit layout, a RelativeLayout root holding one status image,
 * one LinearLayout and four text views. Callers either inflate the layout through one of the two
 * inflate methods, both of which end in bind, or pass an existing root to bind. bind looks up all
 * six children by id before it constructs the binding, so an instance returned by bind has every
 * field set.
 */
package doctor.operations.promote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import doctor.operations.promote.R;

public final class PromoteAdapterTaskSubmitBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView statusImage;

  @NonNull
  public final TextView submitContentName;

  @NonNull
  public final TextView submitStatus;

  @NonNull
  public final LinearLayout submitTypeLayout;

  @NonNull
  public final TextView typeName;

  @NonNull
  public final TextView typeNameHint;

  /**
   * Only stores the references; whatever views are passed here are what the public fields expose.
   */
  public PromoteAdapterTaskSubmitBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView statusImage, @NonNull TextView submitContentName,
      @NonNull TextView submitStatus, @NonNull LinearLayout submitTypeLayout,
      @NonNull TextView typeName, @NonNull TextView typeNameHint) {
    this.rootView = rootView;
    this.statusImage = statusImage;
    this.submitContentName = submitContentName;
    this.submitStatus = submitStatus;
    this.submitTypeLayout = submitTypeLayout;
    this.typeName = typeName;
    this.typeNameHint = typeNameHint;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromoteAdapterTaskSubmitBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, leaving placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromoteAdapterTaskSubmitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; the root is added by hand below, which
    // throws if parent is null while the flag is true.
    View root = inflater.inflate(R.layout.promote_adapter_task_submit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromoteAdapterTaskSubmitBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    // Runs six lookups in declaration order. Example: if typeName is absent, statusImage through
    // submitTypeLayout are found, break exits with id equal to R.id.typeName, and typeNameHint is
    // never looked up.
    missingId: {
      id = R.id.statusImage;
      ImageView statusImage = ViewBindings.findChildViewById(rootView, id);
      if (statusImage == null) {
        break missingId;
      }

      id = R.id.submitContentName;
      TextView submitContentName = ViewBindings.findChildViewById(rootView, id);
      if (submitContentName == null) {
        break missingId;
      }

      id = R.id.submitStatus;
      TextView submitStatus = ViewBindings.findChildViewById(rootView, id);
      if (submitStatus == null) {
        break missingId;
      }

      id = R.id.submitTypeLayout;
      LinearLayout submitTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (submitTypeLayout == null) {
        break missingId;
      }

      id = R.id.typeName;
      TextView typeName = ViewBindings.findChildViewById(rootView, id);
      if (typeName == null) {
        break missingId;
      }

      id = R.id.typeNameHint;
      TextView typeNameHint = ViewBindings.findChildViewById(rootView, id);
      if (typeNameHint == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast fails with ClassCastException.
      return new PromoteAdapterTaskSubmitBinding((RelativeLayout) rootView, statusImage,
          submitContentName, submitStatus, submitTypeLayout, typeName, typeNameHint);
    }
    // The name looked up here comes from the id of the first lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
