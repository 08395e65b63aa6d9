/*
 * Keeps direct references to the views of the promote_adapter_community_submit layout under a
 * LinearLayout root. The inflate overloads create the tree and hand its root to bind. bind checks
 * four required children in the order articleName, articleThem, articleType, selectImage, and
 * builds the binding only if every one is found; otherwise it throws with the first missing ID's
 * resource name.
 */
package doctor.operations.promote.databinding;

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

import com.brivonex.doctor.commonlibrary.widgets.RoundAngleImageView;

import doctor.operations.promote.R;

public final class PromoteAdapterCommunitySubmitBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView articleName;

  @NonNull
  public final RoundAngleImageView articleThem;

  @NonNull
  public final TextView articleType;

  @NonNull
  public final ImageView selectImage;

  public PromoteAdapterCommunitySubmitBinding(@NonNull LinearLayout rootView,
      @NonNull TextView articleName, @NonNull RoundAngleImageView articleThem,
      @NonNull TextView articleType, @NonNull ImageView selectImage) {
    this.rootView = rootView;
    this.articleName = articleName;
    this.articleThem = articleThem;
    this.articleType = articleType;
    this.selectImage = selectImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromoteAdapterCommunitySubmitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromoteAdapterCommunitySubmitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding the view afterwards lets the root take layout
    // params from parent while leaving attachment to the flag. A true flag with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.promote_adapter_community_submit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromoteAdapterCommunitySubmitBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id must be assigned before each lookup, because the throw after this block reports whatever
    // id holds when a break fires.
    missingId: {
      id = R.id.articleName;
      TextView articleName = ViewBindings.findChildViewById(rootView, id);
      if (articleName == null) {
        break missingId;
      }

      id = R.id.articleThem;
      RoundAngleImageView articleThem = ViewBindings.findChildViewById(rootView, id);
      if (articleThem == null) {
        break missingId;
      }

      id = R.id.articleType;
      TextView articleType = ViewBindings.findChildViewById(rootView, id);
      if (articleType == null) {
        break missingId;
      }

      id = R.id.selectImage;
      ImageView selectImage = ViewBindings.findChildViewById(rootView, id);
      if (selectImage == null) {
        break missingId;
      }

      // The cast assumes rootView is the layout's LinearLayout root; binding any other kind of
      // view fails here with ClassCastException even when all four children are present.
      return new PromoteAdapterCommunitySubmitBinding((LinearLayout) rootView, articleName,
          articleThem, articleType, selectImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
