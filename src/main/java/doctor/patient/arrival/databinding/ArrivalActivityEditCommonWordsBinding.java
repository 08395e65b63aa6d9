/*
 * Binds the arrival_activity_edit_common_words layout. inflate builds the tree and passes the root
 * to bind, which finds two required children, an AppCompatEditText and a TextView, and stores them
 * with the LinearLayout root in a new instance. If either id is absent, bind throws and names it.
 */
package doctor.patient.arrival.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import doctor.patient.arrival.R;

public final class ArrivalActivityEditCommonWordsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatEditText etEdit;

  @NonNull
  public final TextView tvNum;

  public ArrivalActivityEditCommonWordsBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatEditText etEdit, @NonNull TextView tvNum) {
    this.rootView = rootView;
    this.etEdit = etEdit;
    this.tvNum = tvNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArrivalActivityEditCommonWordsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArrivalActivityEditCommonWordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching after inflation keeps the returned view the layout root, which bind needs. parent
    // here only supplies layout params, and it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.arrival_activity_edit_common_words, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks et_edit before tv_num; if et_edit is absent, the exception names it and tv_num is never
   * looked up.
   */
  @NonNull
  public static ArrivalActivityEditCommonWordsBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.et_edit;
      AppCompatEditText etEdit = ViewBindings.findChildViewById(rootView, id);
      if (etEdit == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout for this cast to succeed.
      return new ArrivalActivityEditCommonWordsBinding((LinearLayout) rootView, etEdit, tvNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
