/*
 * Keeps direct references to the views of the promote_adapter_community_list layout: a
 * RelativeLayout root holding two text views, a rounded image and a single-line flow layout. Both
 * inflate overloads build the view tree and pass its root to bind. bind finds each required child
 * by ID in a fixed order and constructs the binding only when all four exist; otherwise it throws,
 * naming the first missing ID. getRoot returns the root that bind cast to RelativeLayout.
 */
package doctor.operations.promote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivonex.doctor.commonlibrary.widgets.RoundAngleImageView;
import com.brivonex.doctor.commonlibrary.widgets.SingleLineFlowLayout;

import doctor.operations.promote.R;

public final class PromoteAdapterCommunityListBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView affiliation;

  @NonNull
  public final RoundAngleImageView communityImage;

  @NonNull
  public final TextView communityName;

  @NonNull
  public final SingleLineFlowLayout mLabelLayout;

  /**
   * Stores the given references without checking them; the NonNull contract is met by bind, which
   * never constructs the binding with a missing view.
   */
  public PromoteAdapterCommunityListBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView affiliation, @NonNull RoundAngleImageView communityImage,
      @NonNull TextView communityName, @NonNull SingleLineFlowLayout mLabelLayout) {
    this.rootView = rootView;
    this.affiliation = affiliation;
    this.communityImage = communityImage;
    this.communityName = communityName;
    this.mLabelLayout = mLabelLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromoteAdapterCommunityListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromoteAdapterCommunityListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root here, and attaching is left to the
    // addView below. So attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.promote_adapter_community_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromoteAdapterCommunityListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out of this block past the return and reaches the throw with id still
    // set to the ID that failed. For example, if communityName is absent, the message ends with
    // that ID's resource name.
    missingId: {
      id = R.id.affiliation;
      TextView affiliation = ViewBindings.findChildViewById(rootView, id);
      if (affiliation == null) {
        break missingId;
      }

      id = R.id.communityImage;
      RoundAngleImageView communityImage = ViewBindings.findChildViewById(rootView, id);
      if (communityImage == null) {
        break missingId;
      }

      id = R.id.communityName;
      TextView communityName = ViewBindings.findChildViewById(rootView, id);
      if (communityName == null) {
        break missingId;
      }

      id = R.id.mLabelLayout;
      SingleLineFlowLayout mLabelLayout = ViewBindings.findChildViewById(rootView, id);
      if (mLabelLayout == null) {
        break missingId;
      }

      return new PromoteAdapterCommunityListBinding((RelativeLayout) rootView, affiliation,
          communityImage, communityName, mLabelLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
