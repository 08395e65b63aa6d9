/*
 * Binds the views of the promote_activity_activity_detail layout to four final, typed fields plus
 * the root, so callers need no lookups of their own. Both inflate methods create the layout and
 * pass its root to bind, which finds each required child by id before calling the constructor.
 * getRoot then returns that root. A layout lacking any of those ids makes bind throw instead of
 * producing a binding with a null field.
 */
package doctor.operations.promote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivonex.doctor.commonlibrary.widgets.DoctorTitleBar;
import com.brivonex.doctor.sdk.widgets.refreshsview.RefreshListView;

import doctor.operations.promote.R;

public final class PromoteActivityActivityDetailBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final RefreshListView lvContributeRecord;

  @NonNull
  public final DoctorTitleBar promoteTitleActivityDetail;

  @NonNull
  public final RelativeLayout rlBtn;

  public PromoteActivityActivityDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnSubmit, @NonNull RefreshListView lvContributeRecord,
      @NonNull DoctorTitleBar promoteTitleActivityDetail, @NonNull RelativeLayout rlBtn) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.lvContributeRecord = lvContributeRecord;
    this.promoteTitleActivityDetail = promoteTitleActivityDetail;
    this.rlBtn = rlBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromoteActivityActivityDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false means the root gets no layout parameters from a container and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromoteActivityActivityDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly: parent only supplies layout parameters, and the root is
    // added by hand below. Passing attachToParent as true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.promote_activity_activity_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromoteActivityActivityDetailBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // The first null lookup leaves this block with id set to that view's id, and later ids are
    // never checked. If btn_submit is found but lv_contribute_record is not, the exception names
    // lv_contribute_record.
    missingId: {
      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.lv_contribute_record;
      RefreshListView lvContributeRecord = ViewBindings.findChildViewById(rootView, id);
      if (lvContributeRecord == null) {
        break missingId;
      }

      id = R.id.promote_title_activity_detail;
      DoctorTitleBar promoteTitleActivityDetail = ViewBindings.findChildViewById(rootView, id);
      if (promoteTitleActivityDetail == null) {
        break missingId;
      }

      id = R.id.rl_btn;
      RelativeLayout rlBtn = ViewBindings.findChildViewById(rootView, id);
      if (rlBtn == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws a ClassCastException after all four
      // children were found.
      return new PromoteActivityActivityDetailBinding((RelativeLayout) rootView, btnSubmit,
          lvContributeRecord, promoteTitleActivityDetail, rlBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
