/*
 * Binds the consult_top_tip_prescription_item layout, a LinearLayoutCompat root carrying two
 * TextViews. bind reuses the root as itemLayout and then resolves tv_next and tv_tip_content by
 * ID. It returns a binding when both exist and otherwise throws with the missing ID's name.
 */
package com.garlelin.consult.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlelin.consult.R;

public final class ConsultTopTipPrescriptionItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat itemLayout;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvTipContent;

  public ConsultTopTipPrescriptionItemBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat itemLayout, @NonNull TextView tvNext,
      @NonNull TextView tvTipContent) {
    this.rootView = rootView;
    this.itemLayout = itemLayout;
    this.tvNext = tvNext;
    this.tvTipContent = tvTipContent;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ConsultTopTipPrescriptionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConsultTopTipPrescriptionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.consult_top_tip_prescription_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * itemLayout is cast before any lookup, so a root of the wrong type throws ClassCastException
   * before the children are searched. When a binding is returned, rootView and itemLayout are the
   * same object.
   */
  @NonNull
  public static ConsultTopTipPrescriptionItemBinding bind(@NonNull View rootView) {
    // The root view doubles as the item layout.
    LinearLayoutCompat itemLayout = (LinearLayoutCompat) rootView;

    int id;
    // If tv_next is missing, the block exits with id set to R.id.tv_next and tv_tip_content is
    // never looked up. id moves on only when tv_next is found.
    missingId: {
      id = R.id.tv_next;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_tip_content;
      TextView tvTipContent = ViewBindings.findChildViewById(rootView, id);
      if (tvTipContent == null) {
        break missingId;
      }

      return new ConsultTopTipPrescriptionItemBinding((LinearLayoutCompat) rootView, itemLayout,
          tvNext, tvTipContent);
    }
    // Reached only through a break. The resource name of the failing ID is appended to the fixed
    // message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
