/*
 * Holds typed references to the views of the promote_activity_promote_task layout, so callers
 * reach them through fields instead of repeated id lookups. Callers get an instance from inflate,
 * which builds the view tree from the layout and hands it to bind, or they call bind directly on a
 * tree that is already inflated. bind looks up every required child id in a fixed order. It either
 * passes all of them to the constructor or throws, so a binding it returns has no null field.
 * getRoot exposes the LinearLayout at the top of the tree, to be set as content or added to a
 * parent.
 */
package doctor.operations.promote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivonex.doctor.commonlibrary.widgets.DoctorTitleBar;
import com.brivonex.doctor.commonlibrary.widgets.DoctorWebView;
import com.brivonex.doctor.commonlibrary.widgets.GridViewInScrollView;
import com.brivonex.doctor.sdk.widgets.LoadStatusView;

import doctor.operations.promote.R;

public final class PromoteActivityPromoteTaskBinding implements ViewBinding {
  /**
   * Top of the layout tree. bind casts the inflated root to LinearLayout, so the layout's
   * outermost element has to be a LinearLayout or binding fails with a ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView promoteAddSendText;

  @NonNull
  public final TextView promoteAddSendTextHint;

  @NonNull
  public final RelativeLayout promoteArticleLayout;

  @NonNull
  public final LinearLayout promoteBottomHintLayout;

  @NonNull
  public final GridViewInScrollView promoteDetailsGrid;

  @NonNull
  public final TextView promoteForwardContent;

  /**
   * Typed as plain View, as is promoteTaskRewardLine, so bind accepts whatever widget carries that
   * id and callers get only View methods on it.
   */
  @NonNull
  public final View promoteLine;

  @NonNull
  public final LinearLayout promoteOperationDescriptionLayout;

  @NonNull
  public final DoctorWebView promoteOperationDescriptionWeb;

  @NonNull
  public final TextView promoteTaskActivityEndTime;

  @NonNull
  public final LoadStatusView promoteTaskActivityLoad;

  @NonNull
  public final ScrollView promoteTaskActivityScroll;

  @NonNull
  public final TextView promoteTaskArticleType;

  @NonNull
  public final DoctorWebView promoteTaskDescription;

  @NonNull
  public final DoctorTitleBar promoteTaskDetailsTitle;

  @NonNull
  public final ImageView promoteTaskHintImage;

  @NonNull
  public final TextView promoteTaskHintTv;

  @NonNull
  public final TextView promoteTaskReward;

  @NonNull
  public final RelativeLayout promoteTaskRewardLayout;

  @NonNull
  public final View promoteTaskRewardLine;

  @NonNull
  public final ImageView promoteTaskStatus;

  @NonNull
  public final TextView promoteTaskSubmitBt;

  @NonNull
  public final TextView promoteTaskTitle;

  @NonNull
  public final TextView promoteTaskTwoHintTv;

  @NonNull
  public final TextView promoteTwoAddHint;

  @NonNull
  public final LinearLayout promoteWeiboDescriptionLayout;

  @NonNull
  public final TextView promoteWeiboDescriptionTitle;

  /**
   * Only assigns fields and makes no checks of its own. The non-null guarantee comes from bind,
   * which reaches this constructor only after every lookup has succeeded.
   */
  public PromoteActivityPromoteTaskBinding(@NonNull LinearLayout rootView,
      @NonNull TextView promoteAddSendText, @NonNull TextView promoteAddSendTextHint,
      @NonNull RelativeLayout promoteArticleLayout, @NonNull LinearLayout promoteBottomHintLayout,
      @NonNull GridViewInScrollView promoteDetailsGrid, @NonNull TextView promoteForwardContent,
      @NonNull View promoteLine, @NonNull LinearLayout promoteOperationDescriptionLayout,
      @NonNull DoctorWebView promoteOperationDescriptionWeb,
      @NonNull TextView promoteTaskActivityEndTime, @NonNull LoadStatusView promoteTaskActivityLoad,
      @NonNull ScrollView promoteTaskActivityScroll, @NonNull TextView promoteTaskArticleType,
      @NonNull DoctorWebView promoteTaskDescription,
      @NonNull DoctorTitleBar promoteTaskDetailsTitle, @NonNull ImageView promoteTaskHintImage,
      @NonNull TextView promoteTaskHintTv, @NonNull TextView promoteTaskReward,
      @NonNull RelativeLayout promoteTaskRewardLayout, @NonNull View promoteTaskRewardLine,
      @NonNull ImageView promoteTaskStatus, @NonNull TextView promoteTaskSubmitBt,
      @NonNull TextView promoteTaskTitle, @NonNull TextView promoteTaskTwoHintTv,
      @NonNull TextView promoteTwoAddHint, @NonNull LinearLayout promoteWeiboDescriptionLayout,
      @NonNull TextView promoteWeiboDescriptionTitle) {
    this.rootView = rootView;
    this.promoteAddSendText = promoteAddSendText;
    this.promoteAddSendTextHint = promoteAddSendTextHint;
    this.promoteArticleLayout = promoteArticleLayout;
    this.promoteBottomHintLayout = promoteBottomHintLayout;
    this.promoteDetailsGrid = promoteDetailsGrid;
    this.promoteForwardContent = promoteForwardContent;
    this.promoteLine = promoteLine;
    this.promoteOperationDescriptionLayout = promoteOperationDescriptionLayout;
    this.promoteOperationDescriptionWeb = promoteOperationDescriptionWeb;
    this.promoteTaskActivityEndTime = promoteTaskActivityEndTime;
    this.promoteTaskActivityLoad = promoteTaskActivityLoad;
    this.promoteTaskActivityScroll = promoteTaskActivityScroll;
    this.promoteTaskArticleType = promoteTaskArticleType;
    this.promoteTaskDescription = promoteTaskDescription;
    this.promoteTaskDetailsTitle = promoteTaskDetailsTitle;
    this.promoteTaskHintImage = promoteTaskHintImage;
    this.promoteTaskHintTv = promoteTaskHintTv;
    this.promoteTaskReward = promoteTaskReward;
    this.promoteTaskRewardLayout = promoteTaskRewardLayout;
    this.promoteTaskRewardLine = promoteTaskRewardLine;
    this.promoteTaskStatus = promoteTaskStatus;
    this.promoteTaskSubmitBt = promoteTaskSubmitBt;
    this.promoteTaskTitle = promoteTaskTitle;
    this.promoteTaskTwoHintTv = promoteTaskTwoHintTv;
    this.promoteTwoAddHint = promoteTwoAddHint;
    this.promoteWeiboDescriptionLayout = promoteWeiboDescriptionLayout;
    this.promoteWeiboDescriptionTitle = promoteWeiboDescriptionTitle;
  }

  /**
   * Returns the LinearLayout stored at construction, narrowing the ViewBinding return type so
   * callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment. With a null parent, LayoutInflater does not turn
   * the root element's layout attributes into LayoutParams, so the container supplies them when
   * the root is added later.
   */
  @NonNull
  public static PromoteActivityPromoteTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent so the root gets LayoutParams that match that container, then attaches
   * it only when asked. When attachToParent is true, parent must be non-null, because addView is
   * then called on it.
   */
  @NonNull
  public static PromoteActivityPromoteTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so that the inflater returns the layout's own root rather than parent.
    // Attaching here would make inflate return parent, which bind could not treat as this layout's
    // root.
    View root = inflater.inflate(R.layout.promote_activity_promote_task, parent, false);
    if (attachToParent) {
      // Attaches after inflation. For example, inflate(inflater, container, true) adds the tree to
      // container and still returns a binding whose getRoot is the new LinearLayout, not
      // container.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child of rootView by id, one at a time and in the order below. The
   * first id that resolves to no view stops the search, and that id is reported by name.
   */
  @NonNull
  public static PromoteActivityPromoteTaskBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup jump straight to the error code after it, while the
    // success path returns from inside it, so the code after the block runs only on failure.
    missingId: {
      // id is written before each lookup so that, after a break, it still holds the id whose
      // lookup failed.
      id = R.id.promote_add_send_text;
      TextView promoteAddSendText = ViewBindings.findChildViewById(rootView, id);
      // A null result, such as when rootView came from a different layout, sends control past the
      // return to the exception.
      if (promoteAddSendText == null) {
        break missingId;
      }

      id = R.id.promote_add_send_text_hint;
      TextView promoteAddSendTextHint = ViewBindings.findChildViewById(rootView, id);
      if (promoteAddSendTextHint == null) {
        break missingId;
      }

      id = R.id.promote_article_layout;
      RelativeLayout promoteArticleLayout = ViewBindings.findChildViewById(rootView, id);
      if (promoteArticleLayout == null) {
        break missingId;
      }

      id = R.id.promote_bottom_hint_layout;
      LinearLayout promoteBottomHintLayout = ViewBindings.findChildViewById(rootView, id);
      if (promoteBottomHintLayout == null) {
        break missingId;
      }

      id = R.id.promote_details_grid;
      GridViewInScrollView promoteDetailsGrid = ViewBindings.findChildViewById(rootView, id);
      if (promoteDetailsGrid == null) {
        break missingId;
      }

      id = R.id.promote_forward_content;
      TextView promoteForwardContent = ViewBindings.findChildViewById(rootView, id);
      if (promoteForwardContent == null) {
        break missingId;
      }

      id = R.id.promote_line;
      View promoteLine = ViewBindings.findChildViewById(rootView, id);
      if (promoteLine == null) {
        break missingId;
      }

      id = R.id.promote_operation_description_layout;
      LinearLayout promoteOperationDescriptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (promoteOperationDescriptionLayout == null) {
        break missingId;
      }

      id = R.id.promote_operation_description_web;
      DoctorWebView promoteOperationDescriptionWeb = ViewBindings.findChildViewById(rootView, id);
      if (promoteOperationDescriptionWeb == null) {
        break missingId;
      }

      id = R.id.promote_task_activity_end_time;
      TextView promoteTaskActivityEndTime = ViewBindings.findChildViewById(rootView, id);
      if (promoteTaskActivityEndTime == null) {
        break missingId;
      }

      id = R.id.promote_task_activity_load;
      LoadStatusView promoteTaskActivityLoad = ViewBindings.findChildViewById(rootView, id);
      if (promoteTaskActivityLoad == null) {
        break missingId;
      }

      id = R.id.promote_task_activity_scroll;
      ScrollView promoteTaskActivityScroll = ViewBindings.findChildViewById(rootView, id);
      if (promoteTaskActivityScroll == null) {
        break missingId;
      }

      id = R.id.promote_task_article_type;
      TextView promoteTaskArticleType = ViewBindings.findChildViewById(rootView, id);
      if (promoteTaskArticleType == null) {
        break missingId;
      }

      id = R.id.promote_task_description;
      DoctorWebView promoteTaskDescription = ViewBindings.findChildViewById(rootView, id);
      if (promoteTaskDescription == null) {
        break missingId;
      }

      id = R.id.promote_task_details_title;
      DoctorTitleBar promoteTaskDetailsTitle = ViewBindings.findChildViewById(rootView, id);
      if (promoteTaskDetailsTitle == null) {
        break missingId;
      }

      id = R.id.promote_task_hint_image;
      ImageView promoteTaskHintImage = ViewBindings.findChildViewById(rootView, id);
      if (promoteTaskHintImage == null) {
        break missingId;
      }

      id = R.id.promote_task_hint_tv;
      TextView promoteTaskHintTv = ViewBindings.findChildViewById(rootView, id);
      if (promoteTaskHintTv == null) {
        break missingId;
      }

      // Example of the failure path: if the tree has no promote_task_reward, the break here leaves
      // id equal to R.id.promote_task_reward, and the exception message names that resource.
      id = R.id.promote_task_reward;
      TextView promoteTaskReward = ViewBindings.findChildViewById(rootView, id);
      if (promoteTaskReward == null) {
        break missingId;
      }

      id = R.id.promote_task_reward_layout;
      RelativeLayout promoteTaskRewardLayout = ViewBindings.findChildViewById(rootView, id);
      if (promoteTaskRewardLayout == null) {
        break missingId;
      }

      id = R.id.promote_task_reward_line;
      View promoteTaskRewardLine = ViewBindings.findChildViewById(rootView, id);
      if (promoteTaskRewardLine == null) {
        break missingId;
      }

      id = R.id.promote_task_status;
      ImageView promoteTaskStatus = ViewBindings.findChildViewById(rootView, id);
      if (promoteTaskStatus == null) {
        break missingId;
      }

      id = R.id.promote_task_submit_bt;
      TextView promoteTaskSubmitBt = ViewBindings.findChildViewById(rootView, id);
      if (promoteTaskSubmitBt == null) {
        break missingId;
      }

      id = R.id.promote_task_title;
      TextView promoteTaskTitle = ViewBindings.findChildViewById(rootView, id);
      if (promoteTaskTitle == null) {
        break missingId;
      }

      id = R.id.promote_task_two_hint_tv;
      TextView promoteTaskTwoHintTv = ViewBindings.findChildViewById(rootView, id);
      if (promoteTaskTwoHintTv == null) {
        break missingId;
      }

      id = R.id.promote_two_add_hint;
      TextView promoteTwoAddHint = ViewBindings.findChildViewById(rootView, id);
      if (promoteTwoAddHint == null) {
        break missingId;
      }

      id = R.id.promote_weibo_description_layout;
      LinearLayout promoteWeiboDescriptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (promoteWeiboDescriptionLayout == null) {
        break missingId;
      }

      // Last of the required lookups. Reaching the return below means every one of them found a
      // view.
      id = R.id.promote_weibo_description_title;
      TextView promoteWeiboDescriptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (promoteWeiboDescriptionTitle == null) {
        break missingId;
      }

      // The cast assumes the bound root is a LinearLayout. The found children are passed in the
      // constructor's parameter order, so adding a view means adding a field, a lookup and an
      // argument in matching positions.
      return new PromoteActivityPromoteTaskBinding((LinearLayout) rootView, promoteAddSendText,
          promoteAddSendTextHint, promoteArticleLayout, promoteBottomHintLayout, promoteDetailsGrid,
          promoteForwardContent, promoteLine, promoteOperationDescriptionLayout,
          promoteOperationDescriptionWeb, promoteTaskActivityEndTime, promoteTaskActivityLoad,
          promoteTaskActivityScroll, promoteTaskArticleType, promoteTaskDescription,
          promoteTaskDetailsTitle, promoteTaskHintImage, promoteTaskHintTv, promoteTaskReward,
          promoteTaskRewardLayout, promoteTaskRewardLine, promoteTaskStatus, promoteTaskSubmitBt,
          promoteTaskTitle, promoteTaskTwoHintTv, promoteTwoAddHint, promoteWeiboDescriptionLayout,
          promoteWeiboDescriptionTitle);
    }
    // Turns the numeric id left by the failed lookup into its full resource name, so the message
    // identifies the missing view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the missing view as a NullPointerException. inflate does not catch it, so it reaches
    // whoever inflated or bound the layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
