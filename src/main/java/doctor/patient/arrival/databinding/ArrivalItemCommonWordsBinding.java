/*
 * Binds the list-row layout holding an edit icon and a text view to typed fields. inflate builds
 * the view tree from arrival_item_common_words and hands it to bind. bind looks up each child by
 * id and stops at the first one that is absent. Callers get either a complete binding or an
 * exception naming the missing view.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import doctor.patient.arrival.R;

public final class ArrivalItemCommonWordsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final TextView tvText;

  public ArrivalItemCommonWordsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivEdit, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.ivEdit = ivEdit;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArrivalItemCommonWordsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArrivalItemCommonWordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view by hand lets the parent supply layout parameters while
    // attachment stays under the flag; a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.arrival_item_common_words, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArrivalItemCommonWordsBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which names it in the error.
    int id;
    missingId: {
      id = R.id.iv_edit;
      ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      return new ArrivalItemCommonWordsBinding((LinearLayout) rootView, ivEdit, tvText);
    }
    // Example: if iv_edit is found but tv_text is not, id still holds R.id.tv_text here, so the
    // message names tv_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
