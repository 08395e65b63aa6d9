/*
 * Wraps the promote_activity_detail_head layout in typed final fields: a nested LinearLayout, an
 * ImageView, a DoctorWebView and two TextViews under a LinearLayout root. inflate builds the tree
 * and passes it to bind. bind resolves the five children in a fixed order and builds the binding
 * only when all exist; otherwise it throws with the first missing id.
 */
package doctor.operations.promote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivonex.doctor.commonlibrary.widgets.DoctorWebView;

import doctor.operations.promote.R;

public final class PromoteActivityDetailHeadBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout promoteIndexLookHistory;

  @NonNull
  public final ImageView promoteTaskStatus;

  @NonNull
  public final DoctorWebView tvActivityContent;

  @NonNull
  public final TextView tvActivityTitle;

  @NonNull
  public final TextView tvNoRecord;

  /**
   * Keeps the references exactly as passed; only bind guarantees they are non-null and come from
   * the matching layout ids.
   */
  public PromoteActivityDetailHeadBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout promoteIndexLookHistory, @NonNull ImageView promoteTaskStatus,
      @NonNull DoctorWebView tvActivityContent, @NonNull TextView tvActivityTitle,
      @NonNull TextView tvNoRecord) {
    this.rootView = rootView;
    this.promoteIndexLookHistory = promoteIndexLookHistory;
    this.promoteTaskStatus = promoteTaskStatus;
    this.tvActivityContent = tvActivityContent;
    this.tvActivityTitle = tvActivityTitle;
    this.tvNoRecord = tvNoRecord;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromoteActivityDetailHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromoteActivityDetailHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; parent only shapes the root's layout params. The addView below
    // runs only when asked and fails with NullPointerException on a null parent.
    View root = inflater.inflate(R.layout.promote_activity_detail_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromoteActivityDetailHeadBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.promote_index_look_history;
      LinearLayout promoteIndexLookHistory = ViewBindings.findChildViewById(rootView, id);
      if (promoteIndexLookHistory == null) {
        break missingId;
      }

      id = R.id.promote_task_status;
      ImageView promoteTaskStatus = ViewBindings.findChildViewById(rootView, id);
      if (promoteTaskStatus == null) {
        break missingId;
      }

      id = R.id.tv_activity_content;
      // The lookup result is assigned as a DoctorWebView. A view of another class under
      // tv_activity_content therefore throws ClassCastException here instead of yielding null.
      DoctorWebView tvActivityContent = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityContent == null) {
        break missingId;
      }

      id = R.id.tv_activity_title;
      TextView tvActivityTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityTitle == null) {
        break missingId;
      }

      id = R.id.tv_no_record;
      TextView tvNoRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvNoRecord == null) {
        break missingId;
      }

      return new PromoteActivityDetailHeadBinding((LinearLayout) rootView,
          promoteIndexLookHistory, promoteTaskStatus, tvActivityContent, tvActivityTitle,
          tvNoRecord);
    }
    // With promote_index_look_history and promote_task_status present but tv_activity_content
    // absent, id is R.id.tv_activity_content. The title and no-record views are then never
    // searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
