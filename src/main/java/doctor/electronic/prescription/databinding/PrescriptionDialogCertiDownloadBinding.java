/*
 * Wraps the prescription_dialog_certi_download layout, a LinearLayout holding three TextViews, in
 * an object with one final field per view. inflate creates the tree, and bind checks for
 * tv_cancel, tv_ensure and tv_phone in that order before calling the constructor, so each field of
 * a returned instance is non-null.
 */
package doctor.electronic.prescription.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import doctor.electronic.prescription.R;

public final class PrescriptionDialogCertiDownloadBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvEnsure;

  @NonNull
  public final TextView tvPhone;

  public PrescriptionDialogCertiDownloadBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCancel, @NonNull TextView tvEnsure, @NonNull TextView tvPhone) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvEnsure = tvEnsure;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrescriptionDialogCertiDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrescriptionDialogCertiDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false, so the inflater only borrows parent's layout params. Attachment
    // happens in the next step and needs parent to be non-null.
    View root = inflater.inflate(R.layout.prescription_dialog_certi_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrescriptionDialogCertiDownloadBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block gives one exit for all three lookups: a null result breaks to the throw
    // below, with id naming the view that was not found.
    missingId: {
      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_ensure;
      TextView tvEnsure = ViewBindings.findChildViewById(rootView, id);
      if (tvEnsure == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      return new PrescriptionDialogCertiDownloadBinding((LinearLayout) rootView, tvCancel,
          tvEnsure, tvPhone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throws a NullPointerException carrying the full resource name of the absent view, for
    // example tv_phone when tv_cancel and tv_ensure were both found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
