/*
 * Binds promote_index_height_light_one, a layout with a RelativeLayout root and one required
 * ImageView. inflate loads the layout and passes its root to bind. bind looks up imageView beneath
 * that root and throws if it is missing, so a returned holder always carries a non-null image.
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

public final class PromoteIndexHeightLightOneBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView imageView;

  public PromoteIndexHeightLightOneBinding(@NonNull RelativeLayout rootView,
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
  public static PromoteIndexHeightLightOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromoteIndexHeightLightOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false makes the inflater return the new root while still applying parent's layout
    // params. That root is what bind needs.
    View root = inflater.inflate(R.layout.promote_index_height_light_one, parent, false);
    // A non-null parent is required when attachToParent is true, since addView is called on it
    // unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromoteIndexHeightLightOneBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, a break can only mean imageView was not found. id is set first so the
    // error path can name it.
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout.
      return new PromoteIndexHeightLightOneBinding((RelativeLayout) rootView, imageView);
    }
    // Reports the missing view by resource name rather than by its numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
