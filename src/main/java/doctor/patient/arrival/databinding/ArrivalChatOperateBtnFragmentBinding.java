/*
 * Binds the arrival_chat_operate_btn_fragment layout. inflate creates it, and bind finds three
 * required descendants, a plain View and two TextViews, storing them with the LinearLayout root. A
 * missing id throws an exception that names it.
 */
package doctor.patient.arrival.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import doctor.patient.arrival.R;

public final class ArrivalChatOperateBtnFragmentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Declared as View, so any view class carrying this id binds here.
   */
  @NonNull
  public final View lineV;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvRevocation;

  public ArrivalChatOperateBtnFragmentBinding(@NonNull LinearLayout rootView, @NonNull View lineV,
      @NonNull TextView tvCopy, @NonNull TextView tvRevocation) {
    this.rootView = rootView;
    this.lineV = lineV;
    this.tvCopy = tvCopy;
    this.tvRevocation = tvRevocation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArrivalChatOperateBtnFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attachment happens after inflate so the returned view is the layout root, as bind's
   * LinearLayout cast requires. parent must be non-null when attachToParent is true.
   */
  @NonNull
  public static ArrivalChatOperateBtnFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.arrival_chat_operate_btn_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArrivalChatOperateBtnFragmentBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the exception.
    int id;
    missingId: {
      // This id is camel-case lineV, unlike the snake_case ids that follow. Each must match the id
      // in the layout XML exactly.
      id = R.id.lineV;
      View lineV = ViewBindings.findChildViewById(rootView, id);
      if (lineV == null) {
        break missingId;
      }

      id = R.id.tv_copy;
      TextView tvCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tv_revocation;
      TextView tvRevocation = ViewBindings.findChildViewById(rootView, id);
      if (tvRevocation == null) {
        break missingId;
      }

      // Reached only once lineV, tv_copy and tv_revocation have all been found. The cast throws
      // ClassCastException if the layout root is not a LinearLayout.
      return new ArrivalChatOperateBtnFragmentBinding((LinearLayout) rootView, lineV, tvCopy,
          tvRevocation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
