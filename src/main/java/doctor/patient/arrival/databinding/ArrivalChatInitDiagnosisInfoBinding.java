/*
 * Binds the arrival_chat_init_diagnosis_info layout to typed fields. inflate produces the view
 * tree, optionally attaches it to a parent, and calls bind. bind fetches six required descendants
 * (a LinearLayout, a RecyclerView and four TextViews) and keeps them with the BLLinearLayout root.
 * Lookups run once, in declaration order, and the first missing id aborts with an exception that
 * names it.
 */
package doctor.patient.arrival.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLLinearLayout;

import doctor.patient.arrival.R;

public final class ArrivalChatInitDiagnosisInfoBinding implements ViewBinding {
  @NonNull
  public final BLLinearLayout rootView;

  @NonNull
  public final LinearLayout llCheckInfo;

  /**
   * Only the view reference is bound; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvDisease;

  @NonNull
  public final TextView tvDrug;

  @NonNull
  public final TextView tvNoImage;

  @NonNull
  public final TextView tvPrescribeMedicine;

  /**
   * Assigns the root and six views without checks; bind is where each one is proven non-null.
   */
  public ArrivalChatInitDiagnosisInfoBinding(@NonNull BLLinearLayout rootView,
      @NonNull LinearLayout llCheckInfo, @NonNull RecyclerView rvList, @NonNull TextView tvDisease,
      @NonNull TextView tvDrug, @NonNull TextView tvNoImage,
      @NonNull TextView tvPrescribeMedicine) {
    this.rootView = rootView;
    this.llCheckInfo = llCheckInfo;
    this.rvList = rvList;
    this.tvDisease = tvDisease;
    this.tvDrug = tvDrug;
    this.tvNoImage = tvNoImage;
    this.tvPrescribeMedicine = tvPrescribeMedicine;
  }

  @Override
  @NonNull
  public BLLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArrivalChatInitDiagnosisInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated against parent but never attached by inflate itself, so bind always
   * receives the layout root. addView then attaches it when asked, which needs a non-null parent.
   */
  @NonNull
  public static ArrivalChatInitDiagnosisInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.arrival_chat_init_diagnosis_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup sets id before searching, so the break path always carries the id of the view that
   * was not found. When all six are present, control reaches the return inside the block.
   */
  @NonNull
  public static ArrivalChatInitDiagnosisInfoBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.ll_check_info;
      LinearLayout llCheckInfo = ViewBindings.findChildViewById(rootView, id);
      if (llCheckInfo == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_disease;
      TextView tvDisease = ViewBindings.findChildViewById(rootView, id);
      if (tvDisease == null) {
        break missingId;
      }

      id = R.id.tv_drug;
      TextView tvDrug = ViewBindings.findChildViewById(rootView, id);
      if (tvDrug == null) {
        break missingId;
      }

      id = R.id.tv_no_image;
      TextView tvNoImage = ViewBindings.findChildViewById(rootView, id);
      if (tvNoImage == null) {
        break missingId;
      }

      id = R.id.tv_prescribe_medicine;
      TextView tvPrescribeMedicine = ViewBindings.findChildViewById(rootView, id);
      if (tvPrescribeMedicine == null) {
        break missingId;
      }

      return new ArrivalChatInitDiagnosisInfoBinding((BLLinearLayout) rootView, llCheckInfo, rvList,
          tvDisease, tvDrug, tvNoImage, tvPrescribeMedicine);
    }
    // The message uses the resource name rather than the integer, for example ending in
    // id/tv_no_image when that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
