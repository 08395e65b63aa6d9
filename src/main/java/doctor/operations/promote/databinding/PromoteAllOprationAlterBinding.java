/*
 * Holds the three child views of the promote_all_opration_alter layout, two plain text views and
 * one BLTextView, under a LinearLayout root. inflate creates the tree and passes the root to bind,
 * which resolves each view by id before building the binding.
 */
package doctor.operations.promote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLTextView;

import doctor.operations.promote.R;

public final class PromoteAllOprationAlterBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvCancel;

  /**
   * Typed as BLTextView, so the view found under tv_new_content must be of that class; otherwise
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final BLTextView tvNewContent;

  @NonNull
  public final TextView tvSure;

  public PromoteAllOprationAlterBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCancel,
      @NonNull BLTextView tvNewContent, @NonNull TextView tvSure) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvNewContent = tvNewContent;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromoteAllOprationAlterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromoteAllOprationAlterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not handed to the inflater; the root is attached below and needs a
    // non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.promote_all_opration_alter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromoteAllOprationAlterBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    // The lookup order is tv_cancel, tv_new_content, tv_sure. Example: if tv_cancel is missing,
    // neither later view is looked up and the message names tv_cancel.
    missingId: {
      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_new_content;
      BLTextView tvNewContent = ViewBindings.findChildViewById(rootView, id);
      if (tvNewContent == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      // Reached only when all three views exist; the root must be a LinearLayout for this cast to
      // succeed.
      return new PromoteAllOprationAlterBinding((LinearLayout) rootView, tvCancel, tvNewContent,
          tvSure);
    }
    // Maps the failing id to its resource name so the exception message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
