/*
 * Binds the chat date row, whose root is a LinearLayoutCompat holding a content container, a
 * BLTextView for content and a plain date label. Callers get an instance from inflate or bind.
 * bind checks the three children in order and refuses to build the binding if any is missing, so
 * the stored fields are always usable views.
 */
package doctor.patient.arrival.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLTextView;

import doctor.patient.arrival.R;

public final class ArrivalItemChatDateBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final BLTextView tvContent;

  @NonNull
  public final TextView tvDate;

  public ArrivalItemChatDateBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayout llContent, @NonNull BLTextView tvContent, @NonNull TextView tvDate) {
    this.rootView = rootView;
    this.llContent = llContent;
    this.tvContent = tvContent;
    this.tvDate = tvDate;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ArrivalItemChatDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArrivalItemChatDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater size the root with the parent's layout params, while false
    // defers adding it to the check below.
    View root = inflater.inflate(R.layout.arrival_item_chat_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArrivalItemChatDateBinding bind(@NonNull View rootView) {
    int id;
    // Checks run as ll_content, then tv_content, then tv_date; breaking out at any step skips
    // construction and reaches the throw with id naming the missing view.
    missingId: {
      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.tv_content;
      // The generic lookup result is cast to BLTextView on assignment, so a different view class
      // under tv_content throws ClassCastException instead of breaking out.
      BLTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      // The root is cast to LinearLayoutCompat, so a layout whose root is another type fails here
      // with ClassCastException.
      return new ArrivalItemChatDateBinding((LinearLayoutCompat) rootView, llContent, tvContent,
          tvDate);
    }
    // Only the first missing id in check order appears in the message, e.g. id/tv_date when
    // content views exist but the date label does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
