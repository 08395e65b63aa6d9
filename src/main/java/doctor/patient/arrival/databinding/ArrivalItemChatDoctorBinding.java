/*
 * Gives typed access to a doctor message row: a RelativeLayout root containing an avatar
 * ImageView, a RecyclerView for images and a text view. Rows come from inflate, which forwards to
 * bind, or from bind on an existing root. bind resolves the three children in order and throws on
 * the first one it does not find. A returned binding therefore always has all three fields
 * present.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import doctor.patient.arrival.R;

public final class ArrivalItemChatDoctorBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView ivDoctorAvatar;

  @NonNull
  public final RecyclerView rvImgDoctor;

  @NonNull
  public final TextView tvDoctorText;

  public ArrivalItemChatDoctorBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivDoctorAvatar, @NonNull RecyclerView rvImgDoctor,
      @NonNull TextView tvDoctorText) {
    this.rootView = rootView;
    this.ivDoctorAvatar = ivDoctorAvatar;
    this.rvImgDoctor = rvImgDoctor;
    this.tvDoctorText = tvDoctorText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArrivalItemChatDoctorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArrivalItemChatDoctorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly. Attachment happens only through the explicit addView
    // below when attachToParent is true.
    View root = inflater.inflate(R.layout.arrival_item_chat_doctor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArrivalItemChatDoctorBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go iv_doctor_avatar, rv_img_doctor, tv_doctor_text; each null result breaks to the
    // throw with id left on that view.
    missingId: {
      id = R.id.iv_doctor_avatar;
      ImageView ivDoctorAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivDoctorAvatar == null) {
        break missingId;
      }

      id = R.id.rv_img_doctor;
      // The RecyclerView is only located here; its adapter and layout manager are not set by this
      // binding.
      RecyclerView rvImgDoctor = ViewBindings.findChildViewById(rootView, id);
      if (rvImgDoctor == null) {
        break missingId;
      }

      id = R.id.tv_doctor_text;
      TextView tvDoctorText = ViewBindings.findChildViewById(rootView, id);
      if (tvDoctorText == null) {
        break missingId;
      }

      // The root cast requires the layout root to be a RelativeLayout; any other type throws
      // ClassCastException.
      return new ArrivalItemChatDoctorBinding((RelativeLayout) rootView, ivDoctorAvatar,
          rvImgDoctor, tvDoctorText);
    }
    // Resolving the id to its resource name makes the exception identify which of the three views
    // is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
