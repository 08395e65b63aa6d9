/*
 * Binds a list layout: a RecyclerView and a SmartRefreshLayout, both looked up by id under a
 * LinearLayout root. Inflation hands the root to bind, which checks the two children in order and
 * either builds the binding or throws naming the missing id.
 */
package doctor.electronic.prescription.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import doctor.electronic.prescription.R;

public final class PrescriptionFragmentListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvPrescription;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  /**
   * Keeps the references unchanged; no null checks run here.
   */
  public PrescriptionFragmentListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvPrescription, @NonNull SmartRefreshLayout smartRefresh) {
    this.rootView = rootView;
    this.rvPrescription = rvPrescription;
    this.smartRefresh = smartRefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrescriptionFragmentListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's XML layout params are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrescriptionFragmentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done manually after inflation, so bind always receives the layout root rather
    // than the parent. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.prescription_fragment_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrescriptionFragmentListBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // If rv_prescription is missing, id stays R.id.rv_prescription and smart_refresh is never
    // looked up.
    missingId: {
      id = R.id.rv_prescription;
      RecyclerView rvPrescription = ViewBindings.findChildViewById(rootView, id);
      if (rvPrescription == null) {
        break missingId;
      }

      id = R.id.smart_refresh;
      SmartRefreshLayout smartRefresh = ViewBindings.findChildViewById(rootView, id);
      if (smartRefresh == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout, so a root of any other type fails here with
      // ClassCastException.
      return new PrescriptionFragmentListBinding((LinearLayout) rootView, rvPrescription,
          smartRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
