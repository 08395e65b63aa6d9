/*
 * Binds the patient list row to typed fields: a constraint-layout root holding an avatar image, a
 * red-dot image, the avatar's relative-layout container, a NoTouchRecyclerView for labels, and two
 * text views. inflate creates the tree from arrival_item_patient and passes it to bind. bind
 * resolves the six children in a fixed order and throws on the first one missing. Callers then
 * reach every child through the final fields without further lookups.
 */
package doctor.patient.arrival.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivonex.doctor.commonlibrary.widgets.NoTouchRecyclerView;

import doctor.patient.arrival.R;

public final class ArrivalItemPatientBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivRedDot;

  @NonNull
  public final RelativeLayout rlAvatar;

  @NonNull
  public final NoTouchRecyclerView rvLabel;

  @NonNull
  public final TextView tvBasicInfo;

  @NonNull
  public final TextView tvDate;

  public ArrivalItemPatientBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivAvatar, @NonNull ImageView ivRedDot,
      @NonNull RelativeLayout rlAvatar, @NonNull NoTouchRecyclerView rvLabel,
      @NonNull TextView tvBasicInfo, @NonNull TextView tvDate) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivRedDot = ivRedDot;
    this.rlAvatar = rlAvatar;
    this.rvLabel = rvLabel;
    this.tvBasicInfo = tvBasicInfo;
    this.tvDate = tvDate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArrivalItemPatientBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArrivalItemPatientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters here; attachment happens below and needs a
    // non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.arrival_item_patient, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArrivalItemPatientBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which names it in the error.
    int id;
    // Lookup order matters only for the error: with several views absent, the message names the
    // first in this order, e.g. iv_avatar before tv_date.
    missingId: {
      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_red_dot;
      ImageView ivRedDot = ViewBindings.findChildViewById(rootView, id);
      if (ivRedDot == null) {
        break missingId;
      }

      id = R.id.rl_avatar;
      RelativeLayout rlAvatar = ViewBindings.findChildViewById(rootView, id);
      if (rlAvatar == null) {
        break missingId;
      }

      id = R.id.rv_label;
      NoTouchRecyclerView rvLabel = ViewBindings.findChildViewById(rootView, id);
      if (rvLabel == null) {
        break missingId;
      }

      id = R.id.tv_basic_info;
      TextView tvBasicInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvBasicInfo == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      // The root cast is reached only after all six children exist; a root other than
      // ConstraintLayout throws ClassCastException rather than the missing-view error.
      return new ArrivalItemPatientBinding((ConstraintLayout) rootView, ivAvatar, ivRedDot,
          rlAvatar, rvLabel, tvBasicInfo, tvDate);
    }
    // getResourceName turns the int id into its full package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
