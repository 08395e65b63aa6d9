/*
 * Binds the views of the promote_activity_community_activity_details layout to 32 final, typed
 * fields, one per required child id, with the root LinearLayout kept separately. The two inflate
 * methods create the layout and hand its root to bind. bind resolves every child id in a fixed
 * order and only then calls the constructor, so a constructed instance never holds a null view. If
 * any id is absent, bind stops at that id and throws, so a partial binding is never returned.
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

import com.brivonex.doctor.commonlibrary.widgets.RoundAngleImageView;
import com.brivonex.doctor.sdk.widgets.LoadStatusView;

import doctor.operations.promote.R;

public final class PromoteActivityCommunityActivityDetailsBinding implements ViewBinding {
  /**
   * The root that bind received, cast to LinearLayout. The same object is returned by getRoot, and
   * inflating again produces a new, separate tree.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout activityLayout;

  @NonNull
  public final TextView activityReward;

  @NonNull
  public final TextView articleExplain;

  @NonNull
  public final TextView articleGrade;

  /**
   * Typed as the library's RoundAngleImageView rather than a plain ImageView. The element under
   * articleImage in the layout must be that class or a subclass, or the assignment in bind fails
   * with a ClassCastException.
   */
  @NonNull
  public final RoundAngleImageView articleImage;

  @NonNull
  public final LinearLayout articleLayout;

  @NonNull
  public final TextView articleName;

  @NonNull
  public final TextView articleNumber;

  @NonNull
  public final LinearLayout llTreaty;

  @NonNull
  public final LinearLayout noSubmitLayout;

  /**
   * Bound from promote_task_activity_load: the field name drops the underscores, while ids already
   * in camelCase, such as taskTitle, keep their spelling. An id renamed in the layout must be
   * renamed in bind too.
   */
  @NonNull
  public final LoadStatusView promoteTaskActivityLoad;

  @NonNull
  public final NestedScrollView promoteTaskActivityScroll;

  /**
   * One of three separate hint text views, together with rewardHint and tvRewardHint. Each comes
   * from its own id, so setting text on one does not change the others.
   */
  @NonNull
  public final TextView promoteTaskRewardHint;

  @NonNull
  public final TextView pushHint;

  @NonNull
  public final TextView rewardHint;

  @NonNull
  public final LinearLayout rewardLayout;

  /**
   * Bound from ry_community_article. This class only locates it and sets no adapter on it.
   */
  @NonNull
  public final RecyclerView ryCommunityArticle;

  @NonNull
  public final ImageView statusImage;

  @NonNull
  public final TextView submitBt;

  @NonNull
  public final CardView submitCard;

  @NonNull
  public final LinearLayout submitContentLayout;

  @NonNull
  public final TextView taskDepartment;

  @NonNull
  public final LinearLayout taskDepartmentLayout;

  @NonNull
  public final TextView taskDescription;

  @NonNull
  public final ImageView taskDescriptionImage;

  @NonNull
  public final TextView taskEndTime;

  @NonNull
  public final TextView taskResource;

  @NonNull
  public final TextView taskReward;

  @NonNull
  public final LinearLayout taskRewardLayout;

  @NonNull
  public final TextView taskTitle;

  @NonNull
  public final TextView tvPromoteTreaty;

  @NonNull
  public final TextView tvRewardHint;

  /**
   * Parameters follow the alphabetical order of the field names after the root. Many neighbours
   * share the TextView or LinearLayout type, so swapping two of them still compiles yet binds a
   * field to the wrong view. bind passes its locals in exactly this order.
   */
  public PromoteActivityCommunityActivityDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activityLayout, @NonNull TextView activityReward,
      @NonNull TextView articleExplain, @NonNull TextView articleGrade,
      @NonNull RoundAngleImageView articleImage, @NonNull LinearLayout articleLayout,
      @NonNull TextView articleName, @NonNull TextView articleNumber, @NonNull LinearLayout llTreaty,
      @NonNull LinearLayout noSubmitLayout, @NonNull LoadStatusView promoteTaskActivityLoad,
      @NonNull NestedScrollView promoteTaskActivityScroll, @NonNull TextView promoteTaskRewardHint,
      @NonNull TextView pushHint, @NonNull TextView rewardHint, @NonNull LinearLayout rewardLayout,
      @NonNull RecyclerView ryCommunityArticle, @NonNull ImageView statusImage,
      @NonNull TextView submitBt, @NonNull CardView submitCard,
      @NonNull LinearLayout submitContentLayout, @NonNull TextView taskDepartment,
      @NonNull LinearLayout taskDepartmentLayout, @NonNull TextView taskDescription,
      @NonNull ImageView taskDescriptionImage, @NonNull TextView taskEndTime,
      @NonNull TextView taskResource, @NonNull TextView taskReward,
      @NonNull LinearLayout taskRewardLayout, @NonNull TextView taskTitle,
      @NonNull TextView tvPromoteTreaty, @NonNull TextView tvRewardHint) {
    // Each field is assigned once here and is final, so a binding cannot be pointed at other views
    // later. A new layout needs a new binding from inflate or bind.
    this.rootView = rootView;
    this.activityLayout = activityLayout;
    this.activityReward = activityReward;
    this.articleExplain = articleExplain;
    this.articleGrade = articleGrade;
    this.articleImage = articleImage;
    this.articleLayout = articleLayout;
    this.articleName = articleName;
    this.articleNumber = articleNumber;
    this.llTreaty = llTreaty;
    this.noSubmitLayout = noSubmitLayout;
    this.promoteTaskActivityLoad = promoteTaskActivityLoad;
    this.promoteTaskActivityScroll = promoteTaskActivityScroll;
    this.promoteTaskRewardHint = promoteTaskRewardHint;
    this.pushHint = pushHint;
    this.rewardHint = rewardHint;
    this.rewardLayout = rewardLayout;
    this.ryCommunityArticle = ryCommunityArticle;
    this.statusImage = statusImage;
    this.submitBt = submitBt;
    this.submitCard = submitCard;
    this.submitContentLayout = submitContentLayout;
    this.taskDepartment = taskDepartment;
    this.taskDepartmentLayout = taskDepartmentLayout;
    this.taskDescription = taskDescription;
    this.taskDescriptionImage = taskDescriptionImage;
    this.taskEndTime = taskEndTime;
    this.taskResource = taskResource;
    this.taskReward = taskReward;
    this.taskRewardLayout = taskRewardLayout;
    this.taskTitle = taskTitle;
    this.tvPromoteTreaty = tvPromoteTreaty;
    this.tvRewardHint = tvRewardHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout the constructor received, so callers get the concrete layout
    // type without casting.
    return rootView;
  }

  @NonNull
  public static PromoteActivityCommunityActivityDetailsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is created without layout parameters from any
    // container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromoteActivityCommunityActivityDetailsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly: parent only shapes the layout parameters, and the root is
    // added below only when attachToParent is true. That case therefore requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.promote_activity_community_activity_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the top of this layout's tree. A view from another layout fails at the first
   * id it lacks, and a matching tree with a non-LinearLayout root fails at the cast.
   */
  @NonNull
  public static PromoteActivityCommunityActivityDetailsBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // Lookups run in the same alphabetical order as the constructor, and the first null ends the
    // block with id still holding that view's id. For example, if both submitBt and taskTitle are
    // absent, submitBt is checked earlier, so only it is reported and taskTitle is never looked
    // up.
    missingId: {
      id = R.id.activityLayout;
      LinearLayout activityLayout = ViewBindings.findChildViewById(rootView, id);
      if (activityLayout == null) {
        break missingId;
      }

      id = R.id.activityReward;
      TextView activityReward = ViewBindings.findChildViewById(rootView, id);
      if (activityReward == null) {
        break missingId;
      }

      id = R.id.articleExplain;
      TextView articleExplain = ViewBindings.findChildViewById(rootView, id);
      if (articleExplain == null) {
        break missingId;
      }

      id = R.id.articleGrade;
      TextView articleGrade = ViewBindings.findChildViewById(rootView, id);
      if (articleGrade == null) {
        break missingId;
      }

      id = R.id.articleImage;
      RoundAngleImageView articleImage = ViewBindings.findChildViewById(rootView, id);
      if (articleImage == null) {
        break missingId;
      }

      id = R.id.articleLayout;
      LinearLayout articleLayout = ViewBindings.findChildViewById(rootView, id);
      if (articleLayout == null) {
        break missingId;
      }

      id = R.id.articleName;
      TextView articleName = ViewBindings.findChildViewById(rootView, id);
      if (articleName == null) {
        break missingId;
      }

      id = R.id.articleNumber;
      TextView articleNumber = ViewBindings.findChildViewById(rootView, id);
      if (articleNumber == null) {
        break missingId;
      }

      id = R.id.llTreaty;
      LinearLayout llTreaty = ViewBindings.findChildViewById(rootView, id);
      if (llTreaty == null) {
        break missingId;
      }

      id = R.id.noSubmitLayout;
      LinearLayout noSubmitLayout = ViewBindings.findChildViewById(rootView, id);
      if (noSubmitLayout == null) {
        break missingId;
      }

      id = R.id.promote_task_activity_load;
      LoadStatusView promoteTaskActivityLoad = ViewBindings.findChildViewById(rootView, id);
      if (promoteTaskActivityLoad == null) {
        break missingId;
      }

      id = R.id.promote_task_activity_scroll;
      NestedScrollView promoteTaskActivityScroll = ViewBindings.findChildViewById(rootView, id);
      if (promoteTaskActivityScroll == null) {
        break missingId;
      }

      id = R.id.promote_task_reward_hint;
      TextView promoteTaskRewardHint = ViewBindings.findChildViewById(rootView, id);
      if (promoteTaskRewardHint == null) {
        break missingId;
      }

      id = R.id.pushHint;
      TextView pushHint = ViewBindings.findChildViewById(rootView, id);
      if (pushHint == null) {
        break missingId;
      }

      id = R.id.rewardHint;
      TextView rewardHint = ViewBindings.findChildViewById(rootView, id);
      if (rewardHint == null) {
        break missingId;
      }

      id = R.id.rewardLayout;
      LinearLayout rewardLayout = ViewBindings.findChildViewById(rootView, id);
      if (rewardLayout == null) {
        break missingId;
      }

      id = R.id.ry_community_article;
      RecyclerView ryCommunityArticle = ViewBindings.findChildViewById(rootView, id);
      if (ryCommunityArticle == null) {
        break missingId;
      }

      id = R.id.statusImage;
      ImageView statusImage = ViewBindings.findChildViewById(rootView, id);
      if (statusImage == null) {
        break missingId;
      }

      id = R.id.submitBt;
      TextView submitBt = ViewBindings.findChildViewById(rootView, id);
      if (submitBt == null) {
        break missingId;
      }

      id = R.id.submitCard;
      CardView submitCard = ViewBindings.findChildViewById(rootView, id);
      if (submitCard == null) {
        break missingId;
      }

      id = R.id.submitContentLayout;
      LinearLayout submitContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (submitContentLayout == null) {
        break missingId;
      }

      id = R.id.taskDepartment;
      TextView taskDepartment = ViewBindings.findChildViewById(rootView, id);
      if (taskDepartment == null) {
        break missingId;
      }

      id = R.id.taskDepartmentLayout;
      LinearLayout taskDepartmentLayout = ViewBindings.findChildViewById(rootView, id);
      if (taskDepartmentLayout == null) {
        break missingId;
      }

      id = R.id.taskDescription;
      TextView taskDescription = ViewBindings.findChildViewById(rootView, id);
      if (taskDescription == null) {
        break missingId;
      }

      id = R.id.taskDescriptionImage;
      ImageView taskDescriptionImage = ViewBindings.findChildViewById(rootView, id);
      if (taskDescriptionImage == null) {
        break missingId;
      }

      id = R.id.taskEndTime;
      TextView taskEndTime = ViewBindings.findChildViewById(rootView, id);
      if (taskEndTime == null) {
        break missingId;
      }

      id = R.id.taskResource;
      TextView taskResource = ViewBindings.findChildViewById(rootView, id);
      if (taskResource == null) {
        break missingId;
      }

      id = R.id.taskReward;
      TextView taskReward = ViewBindings.findChildViewById(rootView, id);
      if (taskReward == null) {
        break missingId;
      }

      id = R.id.taskRewardLayout;
      LinearLayout taskRewardLayout = ViewBindings.findChildViewById(rootView, id);
      if (taskRewardLayout == null) {
        break missingId;
      }

      id = R.id.taskTitle;
      TextView taskTitle = ViewBindings.findChildViewById(rootView, id);
      if (taskTitle == null) {
        break missingId;
      }

      id = R.id.tvPromoteTreaty;
      TextView tvPromoteTreaty = ViewBindings.findChildViewById(rootView, id);
      if (tvPromoteTreaty == null) {
        break missingId;
      }

      // Bound from tv_reward_hint, not from rewardHint or promote_task_reward_hint. This is the
      // last check, so reaching the constructor means all 32 ids were found.
      id = R.id.tv_reward_hint;
      TextView tvRewardHint = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardHint == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed, unlike the two bindings above
      // whose root is a RelativeLayout. A different root class fails here with a
      // ClassCastException even though every child was found.
      return new PromoteActivityCommunityActivityDetailsBinding((LinearLayout) rootView,
          activityLayout, activityReward, articleExplain, articleGrade, articleImage, articleLayout,
          articleName, articleNumber, llTreaty, noSubmitLayout, promoteTaskActivityLoad,
          promoteTaskActivityScroll, promoteTaskRewardHint, pushHint, rewardHint, rewardLayout,
          ryCommunityArticle, statusImage, submitBt, submitCard, submitContentLayout,
          taskDepartment, taskDepartmentLayout, taskDescription, taskDescriptionImage, taskEndTime,
          taskResource, taskReward, taskRewardLayout, taskTitle, tvPromoteTreaty, tvRewardHint);
    }
    // getResourceName returns the full package:type/entry form. The message therefore reads
    // "Missing required view with ID:" followed by the package, the id type and the entry name,
    // for example taskTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
