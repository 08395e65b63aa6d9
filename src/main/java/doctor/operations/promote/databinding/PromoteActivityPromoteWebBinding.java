/*
 * Gives typed access to the four required views of the promote_activity_promote_web layout under a
 * LinearLayout root. inflate builds the tree, optionally attaches it to a parent, and passes it to
 * bind. bind looks up each id in order and either constructs the binding with every view present
 * or throws, naming the first missing id.
 */
package doctor.operations.promote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivonex.doctor.commonlibrary.widgets.DoctorTitleBar;
import com.brivonex.doctor.commonlibrary.widgets.DoctorWebView;

import doctor.operations.promote.R;

public final class PromoteActivityPromoteWebBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CardView promoteGuideCardView;

  @NonNull
  public final TextView promoteGuideFinishBt;

  @NonNull
  public final DoctorTitleBar promoteWebTitle;

  @NonNull
  public final DoctorWebView promoteWebWebView;

  /**
   * Stores the views as given, without checks. bind calls it only after all four lookups succeed.
   */
  public PromoteActivityPromoteWebBinding(@NonNull LinearLayout rootView,
      @NonNull CardView promoteGuideCardView, @NonNull TextView promoteGuideFinishBt,
      @NonNull DoctorTitleBar promoteWebTitle, @NonNull DoctorWebView promoteWebWebView) {
    this.rootView = rootView;
    this.promoteGuideCardView = promoteGuideCardView;
    this.promoteGuideFinishBt = promoteGuideFinishBt;
    this.promoteWebTitle = promoteWebTitle;
    this.promoteWebWebView = promoteWebWebView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromoteActivityPromoteWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromoteActivityPromoteWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed whatever attachToParent is, so the returned view is this layout's root and
    // not parent. Attaching is done separately and needs a non-null parent.
    View root = inflater.inflate(R.layout.promote_activity_promote_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromoteActivityPromoteWebBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out of this block with id still set to the missing id. Only a
    // complete set of views reaches the return inside it.
    missingId: {
      id = R.id.promote_guide_cardView;
      CardView promoteGuideCardView = ViewBindings.findChildViewById(rootView, id);
      if (promoteGuideCardView == null) {
        break missingId;
      }

      id = R.id.promote_guide_finish_bt;
      TextView promoteGuideFinishBt = ViewBindings.findChildViewById(rootView, id);
      if (promoteGuideFinishBt == null) {
        break missingId;
      }

      id = R.id.promote_web_title;
      DoctorTitleBar promoteWebTitle = ViewBindings.findChildViewById(rootView, id);
      if (promoteWebTitle == null) {
        break missingId;
      }

      id = R.id.promote_web_webView;
      DoctorWebView promoteWebWebView = ViewBindings.findChildViewById(rootView, id);
      if (promoteWebWebView == null) {
        break missingId;
      }

      // Casts the root, which must be a LinearLayout for binding to succeed.
      return new PromoteActivityPromoteWebBinding((LinearLayout) rootView, promoteGuideCardView,
          promoteGuideFinishBt, promoteWebTitle, promoteWebWebView);
    }
    // Converts the failing id to its resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
