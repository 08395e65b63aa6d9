/*
 * Binds the arrival_chat_revocation_item layout. inflate builds the tree, and bind fetches two
 * required TextViews, tv_reset and tv_revocation_title, keeping them with the LinearLayout root.
 * An absent id makes bind throw with that id's name.
 */
package doctor.patient.arrival.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import doctor.patient.arrival.R;

public final class ArrivalChatRevocationItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvReset;

  @NonNull
  public final TextView tvRevocationTitle;

  public ArrivalChatRevocationItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvReset, @NonNull TextView tvRevocationTitle) {
    this.rootView = rootView;
    this.tvReset = tvReset;
    this.tvRevocationTitle = tvRevocationTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent, so the root is left detached and has no parent-derived layout
   * params.
   */
  @NonNull
  public static ArrivalChatRevocationItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArrivalChatRevocationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching separately keeps the returned view the layout root. A true attachToParent requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.arrival_chat_revocation_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArrivalChatRevocationItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the exception.
    int id;
    // tv_reset is checked first, so if both views are absent, only tv_reset is reported.
    missingId: {
      id = R.id.tv_reset;
      TextView tvReset = ViewBindings.findChildViewById(rootView, id);
      if (tvReset == null) {
        break missingId;
      }

      id = R.id.tv_revocation_title;
      TextView tvRevocationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRevocationTitle == null) {
        break missingId;
      }

      return new ArrivalChatRevocationItemBinding((LinearLayout) rootView, tvReset,
          tvRevocationTitle);
    }
    // Converts the failing id into its package:id/entry name for the message, for example ending
    // in id/tv_revocation_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
