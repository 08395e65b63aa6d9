/*
 * Binds a row layout with a disease text, an add image and a delete image under a RelativeLayout
 * root. bind takes the root as the item layout, then resolves the three children in order. It
 * returns a binding whose rootView and itemLayout are the same view, or throws with the name of
 * the first missing id.
 */
package doctor.electronic.prescription.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import doctor.electronic.prescription.R;

public final class PrescriptionItemDiseaseSelectBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * This is the same object as rootView; bind assigns both from the one root.
   */
  @NonNull
  public final RelativeLayout itemLayout;

  @NonNull
  public final ImageView ivAddDisease;

  @NonNull
  public final ImageView ivDel;

  @NonNull
  public final TextView tvDisease;

  /**
   * Nothing here ties itemLayout to rootView; only bind sets them to the same view.
   */
  public PrescriptionItemDiseaseSelectBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout itemLayout, @NonNull ImageView ivAddDisease,
      @NonNull ImageView ivDel, @NonNull TextView tvDisease) {
    this.rootView = rootView;
    this.itemLayout = itemLayout;
    this.ivAddDisease = ivAddDisease;
    this.ivDel = ivDel;
    this.tvDisease = tvDisease;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrescriptionItemDiseaseSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrescriptionItemDiseaseSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view the layout root, which bind needs
    // because it casts that root.
    View root = inflater.inflate(R.layout.prescription_item_disease_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrescriptionItemDiseaseSelectBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // The cast comes before any lookup, so a root that is not a RelativeLayout fails with
    // ClassCastException rather than the missing-id error, and itemLayout gets no id check.
    missingId: {
      // The root view itself is the item layout.
      RelativeLayout itemLayout = (RelativeLayout) rootView;

      id = R.id.iv_add_disease;
      ImageView ivAddDisease = ViewBindings.findChildViewById(rootView, id);
      if (ivAddDisease == null) {
        break missingId;
      }

      id = R.id.iv_del;
      ImageView ivDel = ViewBindings.findChildViewById(rootView, id);
      if (ivDel == null) {
        break missingId;
      }

      // This is the last of three checks; reaching the return means iv_add_disease, iv_del and
      // tv_disease were all found.
      id = R.id.tv_disease;
      TextView tvDisease = ViewBindings.findChildViewById(rootView, id);
      if (tvDisease == null) {
        break missingId;
      }

      return new PrescriptionItemDiseaseSelectBinding((RelativeLayout) rootView, itemLayout,
          ivAddDisease, ivDel, tvDisease);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
