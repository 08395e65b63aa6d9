/*
 * Binds the views of the promote_activity_promote_many_task layout to typed final fields, so
 * callers reach each child without doing their own lookups. Callers either use inflate, which
 * inflates the layout and passes its root to bind, or call bind directly on a view that is already
 * inflated. bind looks up twenty-two child IDs in a fixed order and stops at the first one that is
 * absent, throwing with that ID's resource name. Otherwise it hands every found view, plus the
 * root cast to LinearLayout, to the constructor, and the instance then only holds references.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivonex.doctor.commonlibrary.widgets.DoctorTitleBar;
import com.brivonex.doctor.commonlibrary.widgets.DoctorWebView;
import com.brivonex.doctor.sdk.widgets.ListViewInScrollView;
import com.brivonex.doctor.sdk.widgets.LoadStatusView;

import doctor.operations.promote.R;

public final class PromoteActivityPromoteManyTaskBinding implements ViewBinding {
  /**
   * The layout's top-level view, which is the same object given to bind after the cast and the one
   * getRoot returns; every other field is a descendant of it.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout promoteBottomHintLayout;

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
  public final TextView promoteTaskDescription;

  @NonNull
  public final ImageView promoteTaskDescriptionImage;

  @NonNull
  public final DoctorTitleBar promoteTaskDetailsTitle;

  @NonNull
  public final ImageView promoteTaskHintImage;

  @NonNull
  public final TextView promoteTaskHintTv;

  @NonNull
  public final TextView promoteTaskReward;

  @NonNull
  public final TextView promoteTaskRewardHint;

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

  /**
   * Unlike the other IDs, statusCardView is camel case in the layout, so the field name is the ID
   * unchanged.
   */
  @NonNull
  public final CardView statusCardView;

  @NonNull
  public final LinearLayout submitList;

  /**
   * Bound from task_submit_list, which is a different view from submitList, bound from
   * submit_list, even though the names are close.
   */
  @NonNull
  public final ListViewInScrollView taskSubmitList;

  /**
   * Stores the references as given without checking them, so the non-null promise on each field
   * rests on bind, which reaches this constructor only after every lookup has succeeded.
   */
  public PromoteActivityPromoteManyTaskBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout promoteBottomHintLayout,
      @NonNull LinearLayout promoteOperationDescriptionLayout,
      @NonNull DoctorWebView promoteOperationDescriptionWeb,
      @NonNull TextView promoteTaskActivityEndTime, @NonNull LoadStatusView promoteTaskActivityLoad,
      @NonNull ScrollView promoteTaskActivityScroll, @NonNull TextView promoteTaskDescription,
      @NonNull ImageView promoteTaskDescriptionImage,
      @NonNull DoctorTitleBar promoteTaskDetailsTitle, @NonNull ImageView promoteTaskHintImage,
      @NonNull TextView promoteTaskHintTv, @NonNull TextView promoteTaskReward,
      @NonNull TextView promoteTaskRewardHint, @NonNull RelativeLayout promoteTaskRewardLayout,
      @NonNull View promoteTaskRewardLine, @NonNull ImageView promoteTaskStatus,
      @NonNull TextView promoteTaskSubmitBt, @NonNull TextView promoteTaskTitle,
      @NonNull TextView promoteTaskTwoHintTv, @NonNull CardView statusCardView,
      @NonNull LinearLayout submitList, @NonNull ListViewInScrollView taskSubmitList) {
    this.rootView = rootView;
    this.promoteBottomHintLayout = promoteBottomHintLayout;
    this.promoteOperationDescriptionLayout = promoteOperationDescriptionLayout;
    this.promoteOperationDescriptionWeb = promoteOperationDescriptionWeb;
    this.promoteTaskActivityEndTime = promoteTaskActivityEndTime;
    this.promoteTaskActivityLoad = promoteTaskActivityLoad;
    this.promoteTaskActivityScroll = promoteTaskActivityScroll;
    this.promoteTaskDescription = promoteTaskDescription;
    this.promoteTaskDescriptionImage = promoteTaskDescriptionImage;
    this.promoteTaskDetailsTitle = promoteTaskDetailsTitle;
    this.promoteTaskHintImage = promoteTaskHintImage;
    this.promoteTaskHintTv = promoteTaskHintTv;
    this.promoteTaskReward = promoteTaskReward;
    this.promoteTaskRewardHint = promoteTaskRewardHint;
    this.promoteTaskRewardLayout = promoteTaskRewardLayout;
    this.promoteTaskRewardLine = promoteTaskRewardLine;
    this.promoteTaskStatus = promoteTaskStatus;
    this.promoteTaskSubmitBt = promoteTaskSubmitBt;
    this.promoteTaskTitle = promoteTaskTitle;
    this.promoteTaskTwoHintTv = promoteTaskTwoHintTv;
    this.statusCardView = statusCardView;
    this.submitList = submitList;
    this.taskSubmitList = taskSubmitList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromoteActivityPromoteManyTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and the root's layout parameters are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromoteActivityPromoteManyTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false and attaches by hand below, because with true LayoutInflater.inflate returns
    // the parent rather than the inflated root, and bind needs the layout's own root. A non-null
    // parent still supplies the root's layout parameters.
    View root = inflater.inflate(R.layout.promote_activity_promote_many_task, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // When attachToParent is true, the root is already in parent by the time bind runs, so an
    // exception thrown here leaves it attached.
    return bind(root);
  }

  @NonNull
  public static PromoteActivityPromoteManyTaskBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after any break it still holds the ID whose
    // lookup failed, which the code after the block turns into the message.
    int id;
    // Each step assigns id first, then searches rootView's descendants, and a null result breaks
    // past the return, so only the first missing ID in this order is reported. For example, if
    // both promote_task_reward and submit_list were absent, the message would name
    // promote_task_reward, because it is checked earlier.
    missingId: {
      id = R.id.promote_bottom_hint_layout;
      LinearLayout promoteBottomHintLayout = ViewBindings.findChildViewById(rootView, id);
      if (promoteBottomHintLayout == null) {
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

      id = R.id.promote_task_description;
      TextView promoteTaskDescription = ViewBindings.findChildViewById(rootView, id);
      if (promoteTaskDescription == null) {
        break missingId;
      }

      id = R.id.promote_task_description_image;
      ImageView promoteTaskDescriptionImage = ViewBindings.findChildViewById(rootView, id);
      if (promoteTaskDescriptionImage == null) {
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

      id = R.id.promote_task_reward;
      TextView promoteTaskReward = ViewBindings.findChildViewById(rootView, id);
      if (promoteTaskReward == null) {
        break missingId;
      }

      id = R.id.promote_task_reward_hint;
      TextView promoteTaskRewardHint = ViewBindings.findChildViewById(rootView, id);
      if (promoteTaskRewardHint == null) {
        break missingId;
      }

      id = R.id.promote_task_reward_layout;
      RelativeLayout promoteTaskRewardLayout = ViewBindings.findChildViewById(rootView, id);
      if (promoteTaskRewardLayout == null) {
        break missingId;
      }

      id = R.id.promote_task_reward_line;
      // Typed as plain View, so any view class under this ID is accepted. The other lookups assign
      // to a specific class, so a view of another class under one of those IDs fails with
      // ClassCastException instead of the missing-ID error.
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

      id = R.id.statusCardView;
      CardView statusCardView = ViewBindings.findChildViewById(rootView, id);
      if (statusCardView == null) {
        break missingId;
      }

      id = R.id.submit_list;
      LinearLayout submitList = ViewBindings.findChildViewById(rootView, id);
      if (submitList == null) {
        break missingId;
      }

      id = R.id.task_submit_list;
      ListViewInScrollView taskSubmitList = ViewBindings.findChildViewById(rootView, id);
      if (taskSubmitList == null) {
        break missingId;
      }

      // Reached only when all twenty-two lookups returned non-null. The cast requires the layout's
      // root element to be a LinearLayout; any other root class throws ClassCastException here.
      return new PromoteActivityPromoteManyTaskBinding((LinearLayout) rootView,
          promoteBottomHintLayout, promoteOperationDescriptionLayout,
          promoteOperationDescriptionWeb, promoteTaskActivityEndTime, promoteTaskActivityLoad,
          promoteTaskActivityScroll, promoteTaskDescription, promoteTaskDescriptionImage,
          promoteTaskDetailsTitle, promoteTaskHintImage, promoteTaskHintTv, promoteTaskReward,
          promoteTaskRewardHint, promoteTaskRewardLayout, promoteTaskRewardLine, promoteTaskStatus,
          promoteTaskSubmitBt, promoteTaskTitle, promoteTaskTwoHintTv, statusCardView, submitList,
          taskSubmitList);
    }
    // getResourceName renders the integer ID as package:type/entry, so a missing task_submit_list
    // yields a name ending in id/task_submit_list, which points to the layout entry rather than a
    // bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Both inflate overloads pass through bind, so they surface this same exception with the
    // message prefix followed by the resolved name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
