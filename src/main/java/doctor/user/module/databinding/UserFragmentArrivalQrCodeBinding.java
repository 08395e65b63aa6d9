/*
 * Wraps the views of the arrival QR code layout in typed final fields. inflate loads the layout
 * and hands the root to bind. bind finds each required child by id and then either builds the
 * binding or throws an error that names the first missing view. The root must be a
 * NestedScrollView, and the rootView and nestScroll fields hold that same object.
 */
package doctor.user.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivonex.doctor.commonlibrary.widgets.CircleImageView;

import doctor.user.module.R;

public final class UserFragmentArrivalQrCodeBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final LinearLayout llQr;

  /**
   * Not looked up by id: bind casts the root itself, so this is the same object as rootView.
   */
  @NonNull
  public final NestedScrollView nestScroll;

  @NonNull
  public final TextView tvCodeDes;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvHospital;

  @NonNull
  public final TextView tvJobTitle;

  @NonNull
  public final TextView tvName;

  public UserFragmentArrivalQrCodeBinding(@NonNull NestedScrollView rootView,
      @NonNull CircleImageView ivAvatar, @NonNull ImageView ivQrCode, @NonNull LinearLayout llQr,
      @NonNull NestedScrollView nestScroll, @NonNull TextView tvCodeDes, @NonNull TextView tvDesc,
      @NonNull TextView tvHospital, @NonNull TextView tvJobTitle, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivQrCode = ivQrCode;
    this.llQr = llQr;
    this.nestScroll = nestScroll;
    this.tvCodeDes = tvCodeDes;
    this.tvDesc = tvDesc;
    this.tvHospital = tvHospital;
    this.tvJobTitle = tvJobTitle;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static UserFragmentArrivalQrCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserFragmentArrivalQrCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. When attachToParent is true the root is added here
    // instead, which needs a non-null parent or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.user_fragment_arrival_qr_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind throws if any required child is missing, so a layout that only partly matches never
    // yields a binding.
    return bind(root);
  }

  @NonNull
  public static UserFragmentArrivalQrCodeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this labeled block while id still holds the view it was
    // looking for, so control falls through to the throw below. The block returns only when all
    // eight lookups succeed.
    missingId: {
      id = R.id.iv_avatar;
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_qr_code;
      ImageView ivQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrCode == null) {
        break missingId;
      }

      id = R.id.ll_qr;
      LinearLayout llQr = ViewBindings.findChildViewById(rootView, id);
      if (llQr == null) {
        break missingId;
      }

      // A root that is not a NestedScrollView fails this cast with ClassCastException instead of
      // the missing-view error.
      NestedScrollView nestScroll = (NestedScrollView) rootView;

      id = R.id.tv_code_des;
      TextView tvCodeDes = ViewBindings.findChildViewById(rootView, id);
      if (tvCodeDes == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_hospital;
      TextView tvHospital = ViewBindings.findChildViewById(rootView, id);
      if (tvHospital == null) {
        break missingId;
      }

      id = R.id.tv_job_title;
      TextView tvJobTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvJobTitle == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new UserFragmentArrivalQrCodeBinding((NestedScrollView) rootView, ivAvatar, ivQrCode,
          llQr, nestScroll, tvCodeDes, tvDesc, tvHospital, tvJobTitle, tvName);
    }
    // Turns the failing id into its full resource name for the message. If tv_desc were absent,
    // the error would name the tv_desc entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
