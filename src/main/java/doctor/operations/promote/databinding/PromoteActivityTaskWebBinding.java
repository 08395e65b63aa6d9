/*
 * Binds the task web screen: a root ConstraintLayout with a BLTextView, a TextView for the task
 * name and a DWebView. Both inflate methods end in bind, which resolves the three children by id
 * and throws a NullPointerException naming the first one absent, so every field of a returned
 * binding is set.
 */
package doctor.operations.promote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLTextView;

import doctor.operations.promote.R;

import wendu.dsbridge.DWebView;

public final class PromoteActivityTaskWebBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final BLTextView tvFinish;

  @NonNull
  public final TextView tvTaskName;

  @NonNull
  public final DWebView webTask;

  public PromoteActivityTaskWebBinding(@NonNull ConstraintLayout rootView,
      @NonNull BLTextView tvFinish, @NonNull TextView tvTaskName, @NonNull DWebView webTask) {
    this.rootView = rootView;
    this.tvFinish = tvFinish;
    this.tvTaskName = tvTaskName;
    this.webTask = webTask;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout itself; ViewBinding only promises a View, so this narrower type
    // lets callers use it without casting.
    return rootView;
  }

  @NonNull
  public static PromoteActivityTaskWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromoteActivityTaskWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.promote_activity_task_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromoteActivityTaskWebBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that the first missing view can be reported by name.
    int id;
    missingId: {
      // The three lookups run in this order, so when several views are missing the exception names
      // only the first of them, here tv_finish.
      id = R.id.tv_finish;
      BLTextView tvFinish = ViewBindings.findChildViewById(rootView, id);
      if (tvFinish == null) {
        break missingId;
      }

      id = R.id.tv_task_name;
      TextView tvTaskName = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskName == null) {
        break missingId;
      }

      id = R.id.web_task;
      DWebView webTask = ViewBindings.findChildViewById(rootView, id);
      if (webTask == null) {
        break missingId;
      }

      // Unlike the LinearLayout bindings in this package, this root must be a ConstraintLayout, or
      // the cast throws ClassCastException.
      return new PromoteActivityTaskWebBinding((ConstraintLayout) rootView, tvFinish, tvTaskName,
          webTask);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
