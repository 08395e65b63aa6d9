/*
 * Binds promote_grade_item, a layout whose root is itself the grade TextView. bind does no child
 * lookup; it returns a holder whose rootView and tvGrade are the same object.
 */
package doctor.operations.promote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import doctor.operations.promote.R;

public final class PromoteGradeItemBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  @NonNull
  public final TextView tvGrade;

  public PromoteGradeItemBinding(@NonNull TextView rootView, @NonNull TextView tvGrade) {
    this.rootView = rootView;
    this.tvGrade = tvGrade;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static PromoteGradeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromoteGradeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the inflated TextView root, not parent, because attach is false here. Attaching is
    // done by hand below when requested.
    View root = inflater.inflate(R.layout.promote_grade_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromoteGradeItemBinding bind(@NonNull View rootView) {
    // Casting null would succeed silently. This check is what stops a null root from producing a
    // holder with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a TextView, or this cast throws ClassCastException. tvGrade and rootView
    // then refer to one view, so changes through either field affect the same widget.
    TextView tvGrade = (TextView) rootView;

    return new PromoteGradeItemBinding((TextView) rootView, tvGrade);
  }
}
