/*
 * Wraps the function chip row, whose layout root is itself a TextView, so there are no children to
 * look up. bind only checks the root for null and casts it, and rootView and tvFunction end up as
 * the same object.
 */
package doctor.patient.arrival.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import doctor.patient.arrival.R;

public final class ArrivalItemChatFunctionBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  @NonNull
  public final TextView tvFunction;

  public ArrivalItemChatFunctionBinding(@NonNull TextView rootView,
      @NonNull TextView tvFunction) {
    this.rootView = rootView;
    this.tvFunction = tvFunction;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ArrivalItemChatFunctionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArrivalItemChatFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.arrival_item_chat_function, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArrivalItemChatFunctionBinding bind(@NonNull View rootView) {
    // The explicit null check gives a NullPointerException named "rootView" before the cast runs.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // tvFunction is the root cast to TextView, so a layout whose root is another type fails here
    // with ClassCastException.
    TextView tvFunction = (TextView) rootView;

    return new ArrivalItemChatFunctionBinding((TextView) rootView, tvFunction);
  }
}
