/*
 * Binds the other-complete task layout: a root LinearLayout holding a LimitEditorView, a
 * DoctorTitleBar and a RecyclerView for chosen photos. Callers either inflate it or bind an
 * existing root. bind resolves the three children in order and throws on the first one missing, so
 * no field of a returned instance is null.
 */
package doctor.operations.promote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivonex.doctor.commonlibrary.widgets.DoctorTitleBar;
import com.brivonex.doctor.commonlibrary.widgets.LimitEditorView;

import doctor.operations.promote.R;

public final class PromoteActivityTaskOtherCompleteBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LimitEditorView promoteOtherCompleteConfirmationEdit;

  @NonNull
  public final DoctorTitleBar promoteTaskCompleteTitle;

  @NonNull
  public final RecyclerView promoteTaskOtherChoosePhoto;

  /**
   * Stores the views as given and checks nothing; the non-null guarantee comes only from bind, not
   * from calling this constructor directly.
   */
  public PromoteActivityTaskOtherCompleteBinding(@NonNull LinearLayout rootView,
      @NonNull LimitEditorView promoteOtherCompleteConfirmationEdit,
      @NonNull DoctorTitleBar promoteTaskCompleteTitle,
      @NonNull RecyclerView promoteTaskOtherChoosePhoto) {
    this.rootView = rootView;
    this.promoteOtherCompleteConfirmationEdit = promoteOtherCompleteConfirmationEdit;
    this.promoteTaskCompleteTitle = promoteTaskCompleteTitle;
    this.promoteTaskOtherChoosePhoto = promoteTaskOtherChoosePhoto;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromoteActivityTaskOtherCompleteBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as the three-argument form, with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromoteActivityTaskOtherCompleteBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.promote_activity_task_other_complete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromoteActivityTaskOtherCompleteBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that the first missing view can be reported by name.
    int id;
    missingId: {
      // Fields are camelCase forms of the snake_case ids, as with
      // promote_other_complete_confirmation_edit here; renaming an id in the layout requires
      // changing its R.id reference here too.
      id = R.id.promote_other_complete_confirmation_edit;
      LimitEditorView promoteOtherCompleteConfirmationEdit = ViewBindings.findChildViewById(rootView, id);
      if (promoteOtherCompleteConfirmationEdit == null) {
        break missingId;
      }

      id = R.id.promote_task_complete_title;
      DoctorTitleBar promoteTaskCompleteTitle = ViewBindings.findChildViewById(rootView, id);
      if (promoteTaskCompleteTitle == null) {
        break missingId;
      }

      id = R.id.promote_task_other_choose_photo;
      RecyclerView promoteTaskOtherChoosePhoto = ViewBindings.findChildViewById(rootView, id);
      if (promoteTaskOtherChoosePhoto == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout; any other root class
      // throws ClassCastException before an instance exists.
      return new PromoteActivityTaskOtherCompleteBinding((LinearLayout) rootView,
          promoteOtherCompleteConfirmationEdit, promoteTaskCompleteTitle,
          promoteTaskOtherChoosePhoto);
    }
    // id holds the lookup that failed, so if only the RecyclerView is missing the message names
    // promote_task_other_choose_photo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
