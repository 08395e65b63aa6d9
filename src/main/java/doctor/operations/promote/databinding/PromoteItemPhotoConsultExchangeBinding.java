/*
 * Binds the promote_item_photo_consult_exchange layout, which has a LinearLayout root and a single
 * required ImageView. inflate builds the tree and passes it to bind. bind looks up that one child
 * and either returns a binding or throws a NullPointerException naming the missing ID.
 */
package doctor.operations.promote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import doctor.operations.promote.R;

public final class PromoteItemPhotoConsultExchangeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView promoteMIv;

  public PromoteItemPhotoConsultExchangeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView promoteMIv) {
    this.rootView = rootView;
    this.promoteMIv = promoteMIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromoteItemPhotoConsultExchangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromoteItemPhotoConsultExchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout parameters; the view is attached to it just when
    // attachToParent is true, and a null parent then fails at addView.
    View root = inflater.inflate(R.layout.promote_item_photo_consult_exchange, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromoteItemPhotoConsultExchangeBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // With only one lookup, the block can be left without a view only when promote_mIv is missing,
    // so that is the only name the exception can carry.
    missingId: {
      id = R.id.promote_mIv;
      ImageView promoteMIv = ViewBindings.findChildViewById(rootView, id);
      if (promoteMIv == null) {
        break missingId;
      }

      // The cast requires the root of the layout to be a LinearLayout, or a ClassCastException is
      // thrown here.
      return new PromoteItemPhotoConsultExchangeBinding((LinearLayout) rootView, promoteMIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
