/*
 * Binds the patient info card in the chat: a LinearLayout root with an avatar, detail icon,
 * several title and value text views, a receiver bar with BLTextView buttons, a doctor image
 * RecyclerView and two plain divider views. A binding comes from inflate, which forwards to bind,
 * or from bind on an existing root. bind performs sixteen id lookups in field order and aborts on
 * the first one that returns null. Any returned instance therefore holds all seventeen views. The
 * root is stored twice, as rootView and as llPatientInfo.
 */
package doctor.patient.arrival.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLTextView;

import doctor.patient.arrival.R;

public final class ArrivalItemChatPatientInfoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivDetail;

  @NonNull
  public final ImageView ivPatientAvatar;

  /**
   * Declared as a BLTextView, so the view under iv_recheck must be that class for bind to succeed.
   */
  @NonNull
  public final BLTextView ivRecheck;

  @NonNull
  public final LinearLayout llPatientInfo;

  @NonNull
  public final LinearLayout llReceiverBar;

  @NonNull
  public final RecyclerView rvImgDoctor;

  @NonNull
  public final BLTextView tvAgree;

  @NonNull
  public final TextView tvCommunity;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvDescTitle;

  @NonNull
  public final TextView tvDiagnose;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvInfoTitle;

  @NonNull
  public final TextView tvPrescription;

  @NonNull
  public final BLTextView tvReject;

  /**
   * vLine1 and viewSeparate are typed as plain View, so any view class under their ids satisfies
   * the lookup.
   */
  @NonNull
  public final View vLine1;

  @NonNull
  public final View viewSeparate;

  /**
   * Parameters follow the field order, and bind passes them in that order. Two of the seventeen
   * view parameters hold the same object, since llPatientInfo is the root.
   */
  public ArrivalItemChatPatientInfoBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivDetail, @NonNull ImageView ivPatientAvatar,
      @NonNull BLTextView ivRecheck, @NonNull LinearLayout llPatientInfo,
      @NonNull LinearLayout llReceiverBar, @NonNull RecyclerView rvImgDoctor,
      @NonNull BLTextView tvAgree, @NonNull TextView tvCommunity, @NonNull TextView tvDesc,
      @NonNull TextView tvDescTitle, @NonNull TextView tvDiagnose, @NonNull TextView tvInfo,
      @NonNull TextView tvInfoTitle, @NonNull TextView tvPrescription,
      @NonNull BLTextView tvReject, @NonNull View vLine1, @NonNull View viewSeparate) {
    this.rootView = rootView;
    this.ivDetail = ivDetail;
    this.ivPatientAvatar = ivPatientAvatar;
    this.ivRecheck = ivRecheck;
    this.llPatientInfo = llPatientInfo;
    this.llReceiverBar = llReceiverBar;
    this.rvImgDoctor = rvImgDoctor;
    this.tvAgree = tvAgree;
    this.tvCommunity = tvCommunity;
    this.tvDesc = tvDesc;
    this.tvDescTitle = tvDescTitle;
    this.tvDiagnose = tvDiagnose;
    this.tvInfo = tvInfo;
    this.tvInfoTitle = tvInfoTitle;
    this.tvPrescription = tvPrescription;
    this.tvReject = tvReject;
    this.vLine1 = vLine1;
    this.viewSeparate = viewSeparate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArrivalItemChatPatientInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArrivalItemChatPatientInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.arrival_item_chat_patient_info, parent, false);
    // The parent is used only for layout params; the row joins the parent solely through the
    // addView below.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArrivalItemChatPatientInfoBinding bind(@NonNull View rootView) {
    int id;
    // Each of the sixteen lookups below assigns id before searching, so when a break lands on the
    // throw, id identifies the exact view that failed.
    missingId: {
      id = R.id.iv_detail;
      ImageView ivDetail = ViewBindings.findChildViewById(rootView, id);
      if (ivDetail == null) {
        break missingId;
      }

      id = R.id.iv_patient_avatar;
      ImageView ivPatientAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivPatientAvatar == null) {
        break missingId;
      }

      id = R.id.iv_recheck;
      // The lookup result is cast to the declared type on assignment, so a view of another class
      // under iv_recheck throws ClassCastException rather than breaking out.
      BLTextView ivRecheck = ViewBindings.findChildViewById(rootView, id);
      if (ivRecheck == null) {
        break missingId;
      }

      // llPatientInfo needs no lookup because it is the root itself cast to LinearLayout, the same
      // object passed as rootView.
      LinearLayout llPatientInfo = (LinearLayout) rootView;

      id = R.id.ll_receiver_bar;
      LinearLayout llReceiverBar = ViewBindings.findChildViewById(rootView, id);
      if (llReceiverBar == null) {
        break missingId;
      }

      id = R.id.rv_img_doctor;
      RecyclerView rvImgDoctor = ViewBindings.findChildViewById(rootView, id);
      if (rvImgDoctor == null) {
        break missingId;
      }

      id = R.id.tv_agree;
      BLTextView tvAgree = ViewBindings.findChildViewById(rootView, id);
      if (tvAgree == null) {
        break missingId;
      }

      id = R.id.tv_community;
      TextView tvCommunity = ViewBindings.findChildViewById(rootView, id);
      if (tvCommunity == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_desc_title;
      TextView tvDescTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDescTitle == null) {
        break missingId;
      }

      id = R.id.tv_diagnose;
      TextView tvDiagnose = ViewBindings.findChildViewById(rootView, id);
      if (tvDiagnose == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_info_title;
      TextView tvInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoTitle == null) {
        break missingId;
      }

      id = R.id.tv_prescription;
      TextView tvPrescription = ViewBindings.findChildViewById(rootView, id);
      if (tvPrescription == null) {
        break missingId;
      }

      id = R.id.tv_reject;
      BLTextView tvReject = ViewBindings.findChildViewById(rootView, id);
      if (tvReject == null) {
        break missingId;
      }

      id = R.id.v_line_1;
      View vLine1 = ViewBindings.findChildViewById(rootView, id);
      if (vLine1 == null) {
        break missingId;
      }

      id = R.id.view_separate;
      View viewSeparate = ViewBindings.findChildViewById(rootView, id);
      if (viewSeparate == null) {
        break missingId;
      }

      // The root is cast to LinearLayout again for rootView. This matches the earlier cast, so it
      // cannot fail once llPatientInfo was assigned.
      return new ArrivalItemChatPatientInfoBinding((LinearLayout) rootView, ivDetail, ivPatientAvatar,
          ivRecheck, llPatientInfo, llReceiverBar, rvImgDoctor, tvAgree, tvCommunity, tvDesc,
          tvDescTitle, tvDiagnose, tvInfo, tvInfoTitle, tvPrescription, tvReject, vLine1,
          viewSeparate);
    }
    // Checks stop at the first null, so a layout lacking several views reports only the earliest
    // one in field order. For example, it reports id/tv_agree even if tv_reject is also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
