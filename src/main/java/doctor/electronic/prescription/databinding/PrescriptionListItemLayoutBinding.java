/*
 * Gives typed access to the ten children of the prescription_list_item_layout layout, all under a
 * LinearLayoutCompat root. The children include an ImageView, a nested LinearLayoutCompat, a
 * RecyclerView, several TextViews, a BLTextView and a plain View. Inflation funnels into bind,
 * which resolves the ids one after another and builds the binding only when every lookup succeeds.
 * A kept instance reaches each child later without another search.
 */
package doctor.electronic.prescription.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLTextView;

import doctor.electronic.prescription.R;

public final class PrescriptionListItemLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final LinearLayoutCompat llExpand;

  @NonNull
  public final RecyclerView rvDrug;

  @NonNull
  public final TextView tvDiseaseName;

  @NonNull
  public final TextView tvExpand;

  @NonNull
  public final TextView tvName;

  /**
   * Typed as BLTextView rather than TextView, so the view with this id must be that class or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final BLTextView tvSetTemplate;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTime;

  /**
   * Declared as a plain View, so a view of any class with this id satisfies the lookup.
   */
  @NonNull
  public final View viewLine;

  public PrescriptionListItemLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageView ivArrow, @NonNull LinearLayoutCompat llExpand,
      @NonNull RecyclerView rvDrug, @NonNull TextView tvDiseaseName, @NonNull TextView tvExpand,
      @NonNull TextView tvName, @NonNull BLTextView tvSetTemplate, @NonNull TextView tvStatus,
      @NonNull TextView tvTime, @NonNull View viewLine) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.llExpand = llExpand;
    this.rvDrug = rvDrug;
    this.tvDiseaseName = tvDiseaseName;
    this.tvExpand = tvExpand;
    this.tvName = tvName;
    this.tvSetTemplate = tvSetTemplate;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static PrescriptionListItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrescriptionListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so attaching happens in one place below. parent still
    // sets the root's layout params, and a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.prescription_list_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrescriptionListItemLayoutBinding bind(@NonNull View rootView) {
    // Tracks the id being resolved so the error path after the block can report exactly which view
    // was missing.
    int id;
    missingId: {
      // Lookups run in this fixed order and stop at the first absent id; if both iv_arrow and
      // tv_time were missing, only iv_arrow would be named.
      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ll_expand;
      LinearLayoutCompat llExpand = ViewBindings.findChildViewById(rootView, id);
      if (llExpand == null) {
        break missingId;
      }

      id = R.id.rv_drug;
      RecyclerView rvDrug = ViewBindings.findChildViewById(rootView, id);
      if (rvDrug == null) {
        break missingId;
      }

      id = R.id.tv_disease_name;
      TextView tvDiseaseName = ViewBindings.findChildViewById(rootView, id);
      if (tvDiseaseName == null) {
        break missingId;
      }

      id = R.id.tv_expand;
      TextView tvExpand = ViewBindings.findChildViewById(rootView, id);
      if (tvExpand == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_set_template;
      BLTextView tvSetTemplate = ViewBindings.findChildViewById(rootView, id);
      if (tvSetTemplate == null) {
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

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned non-null; rootView itself must be a
      // LinearLayoutCompat or the cast throws.
      return new PrescriptionListItemLayoutBinding((LinearLayoutCompat) rootView, ivArrow,
          llExpand, rvDrug, tvDiseaseName, tvExpand, tvName, tvSetTemplate, tvStatus, tvTime,
          viewLine);
    }
    // getResourceName yields the package-qualified name of id, so the thrown message names the
    // missing view instead of giving its integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
