/*
 * Binds promote_index_height_light_three to a holder with its RelativeLayout root and one
 * ImageView. bind searches only under the given root, so the imageView id reused in the sibling
 * highlight bindings resolves separately in each layout. A missing image view makes bind throw.
 */
package doctor.operations.promote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import doctor.operations.promote.R;

public final class PromoteIndexHeightLightThreeBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView imageView;

  public PromoteIndexHeightLightThreeBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageView) {
    this.rootView = rootView;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromoteIndexHeightLightThreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromoteIndexHeightLightThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns this layout's root, not parent, because attach is false. Parent still
    // provides layout params.
    View root = inflater.inflate(R.layout.promote_index_height_light_three, parent, false);
    // Passing true with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromoteIndexHeightLightThreeBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before the lookup so that, after a break, the error path knows which id
    // failed.
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // Only reached when the image view exists. The root must be a RelativeLayout or the cast
      // throws.
      return new PromoteIndexHeightLightThreeBinding((RelativeLayout) rootView, imageView);
    }
    // Converts the failed id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
