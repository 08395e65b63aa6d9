/*
 * Wraps the promote_adapter_fillet_image layout, a FrameLayout root around one rounded image view,
 * and exposes that image as promoteMIv. inflate creates the tree, and bind checks that the image
 * exists before building the binding.
 */
package doctor.operations.promote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivonex.doctor.commonlibrary.widgets.RoundAngleImageView;

import doctor.operations.promote.R;

public final class PromoteAdapterFilletImageBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RoundAngleImageView promoteMIv;

  public PromoteAdapterFilletImageBinding(@NonNull FrameLayout rootView,
      @NonNull RoundAngleImageView promoteMIv) {
    this.rootView = rootView;
    this.promoteMIv = promoteMIv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromoteAdapterFilletImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromoteAdapterFilletImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null, since only the addView below attaches the
    // root.
    View root = inflater.inflate(R.layout.promote_adapter_fillet_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromoteAdapterFilletImageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With a single lookup, id always holds R.id.promote_mIv when the break reaches the throw, so
    // that is the only ID this method can report.
    missingId: {
      id = R.id.promote_mIv;
      RoundAngleImageView promoteMIv = ViewBindings.findChildViewById(rootView, id);
      if (promoteMIv == null) {
        break missingId;
      }

      // Fails with ClassCastException if rootView is not a FrameLayout.
      return new PromoteAdapterFilletImageBinding((FrameLayout) rootView, promoteMIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
