/*
 * Keeps direct references to the promote_adapter_index_community layout, whose root is a CardView,
 * and to its four required children: a LinearLayout and three text views. inflate builds the tree,
 * and bind confirms each child by ID before constructing the binding; otherwise it throws with the
 * first missing ID.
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

import doctor.operations.promote.R;

public final class PromoteAdapterIndexCommunityBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final LinearLayout adapterLinear;

  @NonNull
  public final TextView communityTitle;

  @NonNull
  public final TextView endTime;

  @NonNull
  public final TextView rewardTv;

  public PromoteAdapterIndexCommunityBinding(@NonNull CardView rootView,
      @NonNull LinearLayout adapterLinear, @NonNull TextView communityTitle,
      @NonNull TextView endTime, @NonNull TextView rewardTv) {
    this.rootView = rootView;
    this.adapterLinear = adapterLinear;
    this.communityTitle = communityTitle;
    this.endTime = endTime;
    this.rewardTv = rewardTv;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    // Returns the CardView itself, typed more narrowly than the View that the ViewBinding
    // interface declares.
    return rootView;
  }

  @NonNull
  public static PromoteAdapterIndexCommunityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromoteAdapterIndexCommunityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the parent must be non-null, since attachment happens only through
    // the addView below.
    View root = inflater.inflate(R.layout.promote_adapter_index_community, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromoteAdapterIndexCommunityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Breaking out of this block skips the return and reaches the throw. For example, when
    // adapterLinear is found but communityTitle is not, id holds R.id.communityTitle and its
    // resource name is reported.
    missingId: {
      id = R.id.adapterLinear;
      LinearLayout adapterLinear = ViewBindings.findChildViewById(rootView, id);
      if (adapterLinear == null) {
        break missingId;
      }

      id = R.id.communityTitle;
      TextView communityTitle = ViewBindings.findChildViewById(rootView, id);
      if (communityTitle == null) {
        break missingId;
      }

      id = R.id.endTime;
      TextView endTime = ViewBindings.findChildViewById(rootView, id);
      if (endTime == null) {
        break missingId;
      }

      id = R.id.rewardTv;
      TextView rewardTv = ViewBindings.findChildViewById(rootView, id);
      if (rewardTv == null) {
        break missingId;
      }

      // rootView must be a CardView; any other type throws ClassCastException once all four
      // children are found.
      return new PromoteAdapterIndexCommunityBinding((CardView) rootView, adapterLinear,
          communityTitle, endTime, rewardTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
