/*
 * Binds the grade dialog layout. inflate loads promote_grade_dialog, and bind resolves a
 * RecyclerView of grades, a cancel TextView and a plain View by id under the ConstraintLayout
 * root. Missing any of the three makes bind throw, so a returned holder always has all fields set.
 */
package doctor.operations.promote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import doctor.operations.promote.R;

public final class PromoteGradeDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvGrade;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final View viewGrade;

  public PromoteGradeDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvGrade, @NonNull TextView tvCancel, @NonNull View viewGrade) {
    this.rootView = rootView;
    this.rvGrade = rvGrade;
    this.tvCancel = tvCancel;
    this.viewGrade = viewGrade;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromoteGradeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromoteGradeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only borrows parent for layout params here and returns the inflated root.
    // Attaching is handled on the next lines.
    View root = inflater.inflate(R.layout.promote_grade_dialog, parent, false);
    // attachToParent true with a null parent throws, because addView is invoked on parent
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromoteGradeDialogBinding bind(@NonNull View rootView) {
    int id;
    // Checks run rv_grade, tv_cancel, view_grade. The id set last before a break is the one
    // reported.
    missingId: {
      id = R.id.rv_grade;
      RecyclerView rvGrade = ViewBindings.findChildViewById(rootView, id);
      if (rvGrade == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.view_grade;
      // Typed as plain View, so any widget class carrying this id satisfies the lookup without a
      // cast failure.
      View viewGrade = ViewBindings.findChildViewById(rootView, id);
      if (viewGrade == null) {
        break missingId;
      }

      // The dialog layout's root must be a ConstraintLayout for this cast to succeed.
      return new PromoteGradeDialogBinding((ConstraintLayout) rootView, rvGrade, tvCancel,
          viewGrade);
    }
    // Names the missing view in the exception by converting the stored id to its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
