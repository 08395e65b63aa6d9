/*
 * Wraps the promote_activity_community_detail_item layout, whose root is a CardView, in typed
 * final fields for an image, six text views and one BLTextView. inflate builds the tree and calls
 * bind, which checks the seven children in a fixed order and builds the binding only when all are
 * present. Any gap ends in a NullPointerException naming the missing id.
 */
package doctor.operations.promote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLTextView;

import doctor.operations.promote.R;

public final class PromoteActivityCommunityDetailItemBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final ImageView ivArticleCover;

  @NonNull
  public final TextView tvArticleLevel;

  @NonNull
  public final TextView tvArticleMessage;

  @NonNull
  public final TextView tvArticleName;

  @NonNull
  public final TextView tvArticleStatus;

  @NonNull
  public final BLTextView tvContribution;

  @NonNull
  public final TextView tvType;

  /**
   * Assigns the eight references without checks; bind is the path that guarantees each one is
   * non-null.
   */
  public PromoteActivityCommunityDetailItemBinding(@NonNull CardView rootView,
      @NonNull ImageView ivArticleCover, @NonNull TextView tvArticleLevel,
      @NonNull TextView tvArticleMessage, @NonNull TextView tvArticleName,
      @NonNull TextView tvArticleStatus, @NonNull BLTextView tvContribution,
      @NonNull TextView tvType) {
    this.rootView = rootView;
    this.ivArticleCover = ivArticleCover;
    this.tvArticleLevel = tvArticleLevel;
    this.tvArticleMessage = tvArticleMessage;
    this.tvArticleName = tvArticleName;
    this.tvArticleStatus = tvArticleStatus;
    this.tvContribution = tvContribution;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PromoteActivityCommunityDetailItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, leaving layout params to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromoteActivityCommunityDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can build the root's layout params from it. The
    // view is never attached by inflate itself, only by the addView below.
    View root = inflater.inflate(R.layout.promote_activity_community_detail_item, parent, false);
    // attachToParent true needs a non-null parent; otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromoteActivityCommunityDetailItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.iv_article_cover;
      ImageView ivArticleCover = ViewBindings.findChildViewById(rootView, id);
      if (ivArticleCover == null) {
        break missingId;
      }

      id = R.id.tv_article_level;
      TextView tvArticleLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvArticleLevel == null) {
        break missingId;
      }

      id = R.id.tv_article_message;
      TextView tvArticleMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvArticleMessage == null) {
        break missingId;
      }

      id = R.id.tv_article_name;
      TextView tvArticleName = ViewBindings.findChildViewById(rootView, id);
      if (tvArticleName == null) {
        break missingId;
      }

      id = R.id.tv_article_status;
      TextView tvArticleStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvArticleStatus == null) {
        break missingId;
      }

      id = R.id.tv_contribution;
      BLTextView tvContribution = ViewBindings.findChildViewById(rootView, id);
      if (tvContribution == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a CardView, even after all seven
      // lookups succeed.
      return new PromoteActivityCommunityDetailItemBinding((CardView) rootView, ivArticleCover,
          tvArticleLevel, tvArticleMessage, tvArticleName, tvArticleStatus, tvContribution, tvType);
    }
    // Only the first gap is reported. With iv_article_cover present and tv_article_level absent,
    // id is R.id.tv_article_level and the five later lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
