/*
 * Gives typed, final references to the views of the prescription_activity_type layout. The inflate
 * overloads build the view tree and pass it to bind. bind looks up each required child by id and
 * calls the constructor only after every lookup succeeds, so a built instance never holds a null
 * view. Callers that already hold an inflated view can call bind directly.
 */
package doctor.electronic.prescription.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import doctor.electronic.prescription.R;

public final class PrescriptionActivityTypeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clWestern;

  @NonNull
  public final ImageView ivChina;

  @NonNull
  public final ImageView ivWestern;

  @NonNull
  public final TextView tvChina;

  @NonNull
  public final TextView tvWestern;

  public PrescriptionActivityTypeBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clWestern, @NonNull ImageView ivChina, @NonNull ImageView ivWestern,
      @NonNull TextView tvChina, @NonNull TextView tvWestern) {
    this.rootView = rootView;
    this.clWestern = clWestern;
    this.ivChina = ivChina;
    this.ivWestern = ivWestern;
    this.tvChina = tvChina;
    this.tvWestern = tvWestern;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrescriptionActivityTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrescriptionActivityTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still lets parent supply layout params. The view is added
    // by hand below, so attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.prescription_activity_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrescriptionActivityTypeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before every lookup, so a break leaves it holding the id of the first view not
    // found, which the code after the block reports.
    missingId: {
      id = R.id.cl_western;
      ConstraintLayout clWestern = ViewBindings.findChildViewById(rootView, id);
      if (clWestern == null) {
        break missingId;
      }

      id = R.id.iv_china;
      ImageView ivChina = ViewBindings.findChildViewById(rootView, id);
      if (ivChina == null) {
        break missingId;
      }

      id = R.id.iv_western;
      ImageView ivWestern = ViewBindings.findChildViewById(rootView, id);
      if (ivWestern == null) {
        break missingId;
      }

      id = R.id.tv_china;
      TextView tvChina = ViewBindings.findChildViewById(rootView, id);
      if (tvChina == null) {
        break missingId;
      }

      id = R.id.tv_western;
      TextView tvWestern = ViewBindings.findChildViewById(rootView, id);
      if (tvWestern == null) {
        break missingId;
      }

      // All five lookups succeeded; the cast throws ClassCastException if the layout's root is not
      // a LinearLayout.
      return new PrescriptionActivityTypeBinding((LinearLayout) rootView, clWestern, ivChina,
          ivWestern, tvChina, tvWestern);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
