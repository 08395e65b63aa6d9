/*
 * Holds typed references to the views of the promote_community_details_activity layout, so callers
 * do not have to look each one up again. An instance comes from inflate, which inflates the
 * layout, attaches it to a parent if asked and passes the root to bind, or from bind called on a
 * view that is already inflated. bind looks up the 22 child views by ID in a fixed order and
 * throws on the first one that is absent. A returned binding therefore always has every field set,
 * and its root must be a LinearLayout because bind casts it.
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
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLTextView;

import doctor.operations.promote.R;

/**
 * Every field is final and is set once in the constructor, so a binding keeps the same view
 * objects for as long as it lives.
 */
public final class PromoteCommunityDetailsActivityBinding implements ViewBinding {
  /**
   * The top-level LinearLayout of the layout. getRoot returns it, and it is the view callers put
   * on screen or add to a container.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivStatusImage;

  @NonNull
  public final ImageView ivTaskImage;

  @NonNull
  public final LinearLayout llRecordList;

  @NonNull
  public final LinearLayout llRecordListPlaceholder;

  @NonNull
  public final LinearLayout llTreaty;

  @NonNull
  public final RecyclerView rvRecordList;

  @NonNull
  public final CardView submitCard;

  @NonNull
  public final NestedScrollView svTaskActivity;

  @NonNull
  public final TextView tvActivityDesc;

  @NonNull
  public final TextView tvActivityTitle;

  @NonNull
  public final TextView tvArticleExplain;

  @NonNull
  public final TextView tvCurrentReward;

  @NonNull
  public final TextView tvMostReward;

  @NonNull
  public final TextView tvPromoteTreaty;

  @NonNull
  public final TextView tvResource;

  @NonNull
  public final TextView tvRewardRules;

  /**
   * Declared as BLTextView rather than TextView. The tv_submit view in the layout must be that
   * class or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final BLTextView tvSubmit;

  @NonNull
  public final TextView tvTaskName;

  @NonNull
  public final TextView tvTaskNum;

  @NonNull
  public final TextView tvTaskRequest;

  @NonNull
  public final TextView tvTaskTime;

  @NonNull
  public final TextView tvTaskTitle;

  /**
   * Stores the views without checking them. Only bind guarantees that each argument was found, so
   * code calling this constructor directly must pass non-null views itself.
   */
  public PromoteCommunityDetailsActivityBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivStatusImage, @NonNull ImageView ivTaskImage,
      @NonNull LinearLayout llRecordList, @NonNull LinearLayout llRecordListPlaceholder,
      @NonNull LinearLayout llTreaty, @NonNull RecyclerView rvRecordList,
      @NonNull CardView submitCard, @NonNull NestedScrollView svTaskActivity,
      @NonNull TextView tvActivityDesc, @NonNull TextView tvActivityTitle,
      @NonNull TextView tvArticleExplain, @NonNull TextView tvCurrentReward,
      @NonNull TextView tvMostReward, @NonNull TextView tvPromoteTreaty,
      @NonNull TextView tvResource, @NonNull TextView tvRewardRules, @NonNull BLTextView tvSubmit,
      @NonNull TextView tvTaskName, @NonNull TextView tvTaskNum, @NonNull TextView tvTaskRequest,
      @NonNull TextView tvTaskTime, @NonNull TextView tvTaskTitle) {
    this.rootView = rootView;
    this.ivStatusImage = ivStatusImage;
    this.ivTaskImage = ivTaskImage;
    this.llRecordList = llRecordList;
    this.llRecordListPlaceholder = llRecordListPlaceholder;
    this.llTreaty = llTreaty;
    this.rvRecordList = rvRecordList;
    this.submitCard = submitCard;
    this.svTaskActivity = svTaskActivity;
    this.tvActivityDesc = tvActivityDesc;
    this.tvActivityTitle = tvActivityTitle;
    this.tvArticleExplain = tvArticleExplain;
    this.tvCurrentReward = tvCurrentReward;
    this.tvMostReward = tvMostReward;
    this.tvPromoteTreaty = tvPromoteTreaty;
    this.tvResource = tvResource;
    this.tvRewardRules = tvRewardRules;
    this.tvSubmit = tvSubmit;
    this.tvTaskName = tvTaskName;
    this.tvTaskNum = tvTaskNum;
    this.tvTaskRequest = tvTaskRequest;
    this.tvTaskTime = tvTaskTime;
    this.tvTaskTitle = tvTaskTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromoteCommunityDetailsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_* attributes are not resolved against any
    // container until a caller adds the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromoteCommunityDetailsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when attaching is wanted. The inflater then returns
    // the layout root rather than the parent, and bind needs that root. Passing parent still lets
    // the inflater build layout params that match the container.
    View root = inflater.inflate(R.layout.promote_community_details_activity, parent, false);
    // Precondition: parent must be non-null when attachToParent is true, because parent is
    // dereferenced only in this branch and a null parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromoteCommunityDetailsActivityBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a failed lookup the code below the block
    // can name exactly which view was missing.
    int id;
    // Any failed lookup breaks out of this labeled block and falls through to the exception. A
    // full pass through every lookup returns from inside the block instead.
    missingId: {
      id = R.id.iv_status_image;
      // findChildViewById searches the root's descendants, not the root itself, and returns null
      // instead of throwing when no view has the ID.
      ImageView ivStatusImage = ViewBindings.findChildViewById(rootView, id);
      if (ivStatusImage == null) {
        break missingId;
      }

      id = R.id.iv_task_image;
      ImageView ivTaskImage = ViewBindings.findChildViewById(rootView, id);
      if (ivTaskImage == null) {
        break missingId;
      }

      id = R.id.ll_record_list;
      LinearLayout llRecordList = ViewBindings.findChildViewById(rootView, id);
      if (llRecordList == null) {
        break missingId;
      }

      id = R.id.ll_record_list_placeholder;
      LinearLayout llRecordListPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (llRecordListPlaceholder == null) {
        break missingId;
      }

      id = R.id.ll_treaty;
      LinearLayout llTreaty = ViewBindings.findChildViewById(rootView, id);
      if (llTreaty == null) {
        break missingId;
      }

      id = R.id.rv_record_list;
      RecyclerView rvRecordList = ViewBindings.findChildViewById(rootView, id);
      if (rvRecordList == null) {
        break missingId;
      }

      id = R.id.submitCard;
      CardView submitCard = ViewBindings.findChildViewById(rootView, id);
      if (submitCard == null) {
        break missingId;
      }

      id = R.id.sv_task_activity;
      NestedScrollView svTaskActivity = ViewBindings.findChildViewById(rootView, id);
      if (svTaskActivity == null) {
        break missingId;
      }

      id = R.id.tv_activity_desc;
      TextView tvActivityDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityDesc == null) {
        break missingId;
      }

      id = R.id.tv_activity_title;
      TextView tvActivityTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityTitle == null) {
        break missingId;
      }

      id = R.id.tv_article_explain;
      TextView tvArticleExplain = ViewBindings.findChildViewById(rootView, id);
      if (tvArticleExplain == null) {
        break missingId;
      }

      id = R.id.tv_current_reward;
      TextView tvCurrentReward = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentReward == null) {
        break missingId;
      }

      id = R.id.tv_most_reward;
      TextView tvMostReward = ViewBindings.findChildViewById(rootView, id);
      if (tvMostReward == null) {
        break missingId;
      }

      id = R.id.tv_promote_treaty;
      TextView tvPromoteTreaty = ViewBindings.findChildViewById(rootView, id);
      if (tvPromoteTreaty == null) {
        break missingId;
      }

      id = R.id.tv_resource;
      TextView tvResource = ViewBindings.findChildViewById(rootView, id);
      if (tvResource == null) {
        break missingId;
      }

      id = R.id.tv_reward_rules;
      TextView tvRewardRules = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardRules == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      BLTextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tv_task_name;
      TextView tvTaskName = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskName == null) {
        break missingId;
      }

      id = R.id.tv_task_num;
      TextView tvTaskNum = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskNum == null) {
        break missingId;
      }

      id = R.id.tv_task_request;
      TextView tvTaskRequest = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskRequest == null) {
        break missingId;
      }

      id = R.id.tv_task_time;
      TextView tvTaskTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskTime == null) {
        break missingId;
      }

      id = R.id.tv_task_title;
      TextView tvTaskTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskTitle == null) {
        break missingId;
      }

      // The root cast is checked only here. A root that is not a LinearLayout fails with
      // ClassCastException, and only after all 22 lookups have succeeded.
      return new PromoteCommunityDetailsActivityBinding((LinearLayout) rootView, ivStatusImage,
          ivTaskImage, llRecordList, llRecordListPlaceholder, llTreaty, rvRecordList, submitCard,
          svTaskActivity, tvActivityDesc, tvActivityTitle, tvArticleExplain, tvCurrentReward,
          tvMostReward, tvPromoteTreaty, tvResource, tvRewardRules, tvSubmit, tvTaskName, tvTaskNum,
          tvTaskRequest, tvTaskTime, tvTaskTitle);
    }
    // Reached only through a break. getResourceName turns the numeric id into a readable
    // package:id/name string; for example, if the tv_task_title lookup failed, the name ends in
    // id/tv_task_title.
    String missingId = rootView.getResources().getResourceName(id);
    // Lookups stop at the first missing view, so the message names only that view even when later
    // IDs are also absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
