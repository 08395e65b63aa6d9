/*
 * Binds promote_index_height_light_two. inflate loads the layout, optionally adds it to a parent,
 * and calls bind. bind finds the required imageView under the RelativeLayout root and stores both
 * in a holder. Without that ImageView, bind throws instead of returning.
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

public final class PromoteIndexHeightLightTwoBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView imageView;

  public PromoteIndexHeightLightTwoBinding(@NonNull RelativeLayout rootView,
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
  public static PromoteIndexHeightLightTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromoteIndexHeightLightTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false returns the inflated root itself, with parent used only for layout params. bind
    // depends on receiving that root.
    View root = inflater.inflate(R.layout.promote_index_height_light_two, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromoteIndexHeightLightTwoBinding bind(@NonNull View rootView) {
    int id;
    // The lookup is scoped to this root, so the shared id name imageView finds only this layout's
    // image.
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout and throws ClassCastException
      // otherwise.
      return new PromoteIndexHeightLightTwoBinding((RelativeLayout) rootView, imageView);
    }
    // Names the missing view in the thrown message by resolving the stored id to its resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
