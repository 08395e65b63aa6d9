/*
 * Binds the arrival_chat_electronic_prescription_item layout, whose root is a BLLinearLayout
 * rather than a plain LinearLayout. inflate builds the tree, and bind fetches five required
 * descendants, a LinearLayout and four TextViews, in a fixed order. It returns an instance that
 * holds them together with the root. Any absent id makes bind throw with that id's resource name.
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

import com.noober.background.view.BLLinearLayout;

import doctor.patient.arrival.R;

public final class ArrivalChatElectronicPrescriptionItemBinding implements ViewBinding {
  /**
   * Typed as BLLinearLayout, so getRoot exposes that type and bind's cast requires the layout root
   * to be one.
   */
  @NonNull
  public final BLLinearLayout rootView;

  @NonNull
  public final LinearLayout llCard;

  @NonNull
  public final TextView tvCheck;

  @NonNull
  public final TextView tvDisease;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTime;

  public ArrivalChatElectronicPrescriptionItemBinding(@NonNull BLLinearLayout rootView,
      @NonNull LinearLayout llCard, @NonNull TextView tvCheck, @NonNull TextView tvDisease,
      @NonNull TextView tvStatus, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.llCard = llCard;
    this.tvCheck = tvCheck;
    this.tvDisease = tvDisease;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public BLLinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and no attachment.
   */
  @NonNull
  public static ArrivalChatElectronicPrescriptionItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArrivalChatElectronicPrescriptionItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach so it returns this layout's root. Passing true would make it
    // return parent, which bind's BLLinearLayout cast expects not to receive.
    View root = inflater.inflate(R.layout.arrival_chat_electronic_prescription_item, parent, false);
    // A true flag needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArrivalChatElectronicPrescriptionItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the exception.
    int id;
    // Any failed lookup jumps past the return. For example, with ll_card and tv_check found but
    // tv_disease missing, id holds R.id.tv_disease when the break fires.
    missingId: {
      id = R.id.ll_card;
      LinearLayout llCard = ViewBindings.findChildViewById(rootView, id);
      if (llCard == null) {
        break missingId;
      }

      id = R.id.tv_check;
      TextView tvCheck = ViewBindings.findChildViewById(rootView, id);
      if (tvCheck == null) {
        break missingId;
      }

      id = R.id.tv_disease;
      TextView tvDisease = ViewBindings.findChildViewById(rootView, id);
      if (tvDisease == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new ArrivalChatElectronicPrescriptionItemBinding((BLLinearLayout) rootView, llCard,
          tvCheck, tvDisease, tvStatus, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
