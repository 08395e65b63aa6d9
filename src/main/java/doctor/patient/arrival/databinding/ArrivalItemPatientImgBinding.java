/*
 * Binds a layout that consists of a single image view used as the root, exposing it both as the
 * root and as ivPatientImg.
 */
package doctor.patient.arrival.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import doctor.patient.arrival.R;

public final class ArrivalItemPatientImgBinding implements ViewBinding {
  @NonNull
  public final ImageView rootView;

  @NonNull
  public final ImageView ivPatientImg;

  public ArrivalItemPatientImgBinding(@NonNull ImageView rootView,
      @NonNull ImageView ivPatientImg) {
    this.rootView = rootView;
    this.ivPatientImg = ivPatientImg;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ArrivalItemPatientImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArrivalItemPatientImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the parent must be non-null, as it is used directly for addView;
    // the one-argument inflate always passes null and false.
    View root = inflater.inflate(R.layout.arrival_item_patient_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArrivalItemPatientImgBinding bind(@NonNull View rootView) {
    // No child lookup can fail here, so the only checks are this null test and the ImageView cast
    // below, which throws ClassCastException for another view type.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ImageView ivPatientImg = (ImageView) rootView;

    return new ArrivalItemPatientImgBinding((ImageView) rootView, ivPatientImg);
  }
}
