/*
 * Shows one multi-submission promotion task and the ways a user can submit content for it. A
 * detail load happens on resume and on a new intent, and onTaskLoaded fills the header, reward
 * row, HTML description, status badge, bottom hint and submit item list from the returned model.
 * It also saves the allowed content types for later. The submit button asks the presenter whether
 * submitting is allowed, and showSubmitChoice then offers those types, each routed by path to
 * another screen. Lifecycle and click methods also wrap their normal work in instrumentation and
 * analytics calls.
 */
package doctor.operations.promote.ui;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.brivonex.article_export.data.ArticleDetailData;
import com.brivonex.doctor.commonlibrary.widgets.DoctorTitleBar;
import com.brivonex.doctor.commonlibrary.widgets.dialog.BaseDialog;
import com.brivonex.doctor.commonlibrary.widgets.dialog.BottomFunctionDialog;
import com.brivonex.doctor.commonlibrary.widgets.dialog.ConfirmDialog;
import com.brivonex.doctor.sdk.net.okhttp.ErrorItem;
import com.brivonex.doctor.sdk.utils.helper.LoadStatus;
import com.brivonex.doctor.sdk.widgets.LoadStatusView;

import doctor.operations.promote.BaseOperationsActivity;
import doctor.operations.promote.R;
import doctor.operations.promote.model.PromoteActivityModel;
import doctor.operations.promote.model.SubmitContentModel;
import doctor.operations.promote.widgets.ManyTaskCompleteDialog;

import platform.core.lib.common.config.AppConfigManager;
import platform.core.lib.common.contract.TaskContract;
import platform.core.lib.sdk.app.context.AppContextHolder;
import platform.core.lib.sdk.image.ImageLoader;
import platform.core.lib.sdk.utils.ListUtils;
import platform.core.lib.sdk.utils.ScreenUtils;
import platform.core.lib.sdk.utils.StringUtils;
import platform.core.widget.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import feature.promote.task.adapter.TaskSubmitAdapter;
import feature.promote.task.presenter.ActivityBinder;
import feature.promote.task.presenter.contract.PromotePresenter;
import feature.promote.task.presenter.contract.PromoteView2;

/**
 * Registered under this router path; callers pass the task id as the string extra task_id, which
 * initData and onNewIntent read.
 */
@Route(path = "/promote/PromoteManyTaskActivity", extras = 299)
@NBSInstrumented
public class PromoteManyTaskActivity extends BaseOperationsActivity  implements PromoteView2,
    TaskContract.FlowDetailCallback{

  private DoctorTitleBar titleBar;
  private TextView taskTitleView;
  private TextView taskDescriptionView;
  private TextView endTimeView;
  private TextView hintText;
  private TextView secondHintText;
  private TextView taskRewardView;
  private TextView submitButton;
  private ScrollView scrollView;
  private WebView descriptionWeb;
  private ImageView statusImage;
  private ImageView hintImage;
  private ImageView descriptionImage;
  private LinearLayout descriptionLayout;
  private LinearLayout bottomHintLayout;
  private LoadStatusView loadStatusView;
  private LinearLayout submitListLayout;
  private RelativeLayout rewardLayout;
  private View rewardLine;
  private ListView submitListView;
  private CardView statusCardView;

  /**
   * Assigned only in setPresenter; loadTaskDetail and checkCanSubmit are called on it without a
   * null check, so it must be set before onResume or the submit click runs.
   */
  private PromotePresenter presenter;
  private TaskSubmitAdapter adapter;
  private ConfirmDialog confirmDialog;
  /**
   * Handed to the adapter in initData and refilled in place by onTaskLoaded, so the adapter only
   * needs notifyDataSetChanged after a load; onSubmitItemClick indexes the same list.
   */
  private List<SubmitContentModel> submitContents = new ArrayList<>();
  /**
   * Type fields copied from the last loaded model and read later by showSubmitChoice and
   * showArticleTypeDialog, so they describe the most recent detail load.
   */
  private String availableType;
  private String taskId;
  /**
   * contentType stays 0 until a model supplies a non-empty content type; showArticleTypeDialog
   * treats 0 like any unmatched value and offers all three article kinds.
   */
  private int availableArtType, availableVideoType, contentType;
  /**
   * Set only when the model has a non-empty reward; the reward text click opens the incentive page
   * only when this is non-empty.
   */
  private String rewardUrl;
  /**
   * Kept as a field so its own click listener can dismiss it.
   */
  private BottomFunctionDialog functionDialog;

  public NBSTraceUnit _nbs_trace;

  @Override
  public int getLayoutId() {
    return R.layout.promote_activity_promote_many_task;
  }

  @Override
  public void initData() {
    // Created for its side effects and not stored; this class receives the presenter only through
    // setPresenter.
    new ActivityBinder(this);
    // Null when the extra is absent, in which case onResume skips loading.
    taskId = getIntent().getStringExtra("task_id");
    // The view stays LOADING until onTaskLoaded switches it to NORMAL; a null model or a failed
    // load does not set NORMAL here.
    loadStatusView.setDataStatus(LoadStatus.DataStatus.LOADING);
    // initData uses views found in initView, so it has to run after initView has assigned them.
    adapter = new TaskSubmitAdapter(this, submitContents);
    submitListView.setAdapter(adapter);
    // Registers this activity so taps inside submit items reach onSubmitItemClick.
    adapter.setCallback(this);
    int screenWidth = ScreenUtils.getScreenWidth(this);
    // Sizes the description image height to a fifth of the usable width. Example: a 1080 px screen
    // at density 3 gives 24 dp = 72 px, so (1080 - 72) / 5 = 201 px.
    int realWidth = (screenWidth - ScreenUtils.dp2px(context, 24)) / 5;
    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) descriptionImage.getLayoutParams();
    params.height = realWidth;
    descriptionImage.setLayoutParams(params);
  }

  @Override
  public void initView() {
    titleBar = (DoctorTitleBar) findView(R.id.promote_task_details_title);
    taskTitleView = (TextView) findView(R.id.promote_task_title);
    taskDescriptionView = (TextView) findView(R.id.promote_task_description);
    taskRewardView = (TextView) findView(R.id.promote_task_reward);
    endTimeView = (TextView) findView(R.id.promote_task_activity_end_time);
    descriptionWeb = (WebView) findView(R.id.promote_operation_description_web);
    statusImage = (ImageView) findView(R.id.promote_task_status);
    hintText = (TextView) findView(R.id.promote_task_hint_tv);
    hintImage = (ImageView) findView(R.id.promote_task_hint_image);
    submitButton = (TextView) findView(R.id.promote_task_submit_bt);
    bottomHintLayout = (LinearLayout) findView(R.id.promote_bottom_hint_layout);
    loadStatusView = (LoadStatusView) findView(R.id.promote_task_activity_load);
    scrollView = (ScrollView) findView(R.id.promote_task_activity_scroll);
    // Gives the load status view the scroll view it controls while switching between loading and
    // content.
    loadStatusView.scrollView = scrollView;
    descriptionImage = (ImageView) findView(R.id.promote_task_description_image);
    descriptionLayout = (LinearLayout) findView(R.id.promote_operation_description_layout);
    secondHintText = (TextView) findView(R.id.promote_task_two_hint_tv);
    rewardLayout = (RelativeLayout) findView(R.id.promote_task_reward_layout);
    rewardLine = findView(R.id.promote_task_reward_line);
    submitListView = (ListView) findView(R.id.task_submit_list);
    submitListLayout = (LinearLayout) findView(R.id.submit_list);
    statusCardView = (CardView) findView(R.id.statusCardView);
    titleBar.setCommonLeftIv(R.drawable.common_nav_back);
    // Only the left icon closes the screen; the generic title click does nothing beyond tracking.
    titleBar.setOnTitleClickListener(new DoctorTitleBar.OnTitleClickListener() {
      @Override
      public void onLeftClick() {
        finish();
      }

      @Override
      @SensorsDataInstrumented
      public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    submitButton.setOnClickListener(new View.OnClickListener() {
      @Override
      @SensorsDataInstrumented
      public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // Loading shown here is cleared when showSubmitChoice runs, because that method starts
        // with hideLoading whether or not it shows the dialog.
        showLoading();
        presenter.checkCanSubmit(taskId);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    taskRewardView.setOnClickListener(new View.OnClickListener() {
      @Override
      @SensorsDataInstrumented
      public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // Without a reward URL the click is ignored; rewardUrl is filled only when the model has
        // reward text.
        if(StringUtils.isNotEmpty(rewardUrl)){
          ARouter.getInstance().build("/promote/IncentivePresentationActivity")
              .withString("incentive_presentation",rewardUrl)
              .navigation();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });

  }

  @Override
  public void onTaskLoaded(PromoteActivityModel model) {
    // Loading is hidden before the null check, so a null model hides the spinner but leaves every
    // view and saved field as it was.
    hideLoading();
    if (model == null) {
      return;
    }
    // Broadcasts the model, stamped with this screen's task id, under a fixed action so that other
    // components listening for it receive the same data.
    Intent intent=new Intent();
    model.setTaskId(taskId);
    intent.putExtra("promote_task_model",model);
    intent.setAction("com.brivonex.promote.index");
    sendBroadcast(intent);
    // Only the value "1" sets the shared flag; nothing in this method resets it to false.
    if(StringUtils.isNotEmpty(model.getDrHasPracticePoint())&&"1".equals(model.getDrHasPracticePoint())){
      AppConfigManager.getInstance().hasPracticePoint=true;
    }
    if(StringUtils.isNotEmpty(model.getDescribePicUrl())){
      descriptionImage.setVisibility(View.VISIBLE);
      ImageLoader.load(model.getDescribePicUrl(),descriptionImage);
    }else{
      descriptionImage.setVisibility(View.GONE);
    }
    taskTitleView.setText(model.getTaskName());
    // The short description is parsed as HTML, so markup in it is rendered rather than shown as
    // text.
    taskDescriptionView.setText(Html.fromHtml(model.getTaskDescribe()));
    endTimeView.setText(model.getEndTime());
    // The reward row and its divider are shown or hidden together, based only on whether reward
    // text is present.
    if (StringUtils.isNotEmpty(model.getTaskReward())) {
      taskRewardView.setText(model.getTaskReward());
      rewardUrl=model.getRewardURL();
      rewardLayout.setVisibility(View.VISIBLE);
      rewardLine.setVisibility(View.VISIBLE);
    } else {
      rewardLayout.setVisibility(View.GONE);
      rewardLine.setVisibility(View.GONE);
    }
    // An empty detailed description hides the whole web section instead of loading an empty page.
    if (StringUtils.isEmpty(model.getTaskDescribeDetailed())) {
      descriptionLayout.setVisibility(View.GONE);
    } else {
      descriptionLayout.setVisibility(View.VISIBLE);
      loadDescriptionHtml(model.getTaskDescribeDetailed());
    }

    // Resets the status area to the defaults used by the finished states. The "1" branch overrides
    // them, and a status no case matches keeps them with whatever image and hint text a previous
    // load left.
    statusImage.setVisibility(View.VISIBLE);
    submitButton.setVisibility(View.GONE);
    bottomHintLayout.setVisibility(View.VISIBLE);
    secondHintText.setVisibility(View.GONE);
    switch (model.getDocTaskStatus()) {
      case "1"://未参与
        bottomHintLayout.setVisibility(View.GONE);
        statusImage.setVisibility(View.GONE);
        submitButton.setVisibility(View.VISIBLE);
        secondHintText.setText(getResources().getString(R.string.promote_many_task_hint_one));
        // The hint is built as fixed text, the remaining count, then more fixed text. A count of 0
        // also disables the submit button so no check can be started.
        secondHintText.append("" + model.getRemainTime());
        if(model.getRemainTime()==0){
          submitButton.setEnabled(false);
        }else{
          submitButton.setEnabled(true);
        }
        secondHintText.append(getResources().getString(R.string.promote_many_task_hint_two));
        SpannableString spanStr = new SpannableString(secondHintText.getText().toString());
        // Colors and bolds characters from fixed index 28 for as many characters as the count has
        // digits. For example, a count of 12 gives the span [28, 30), so the span matches the
        // count only when hint_one is exactly 28 characters long.
        spanStr.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this,R.color.common_c_ff5a00)), 28, 28 + ("" + model.getRemainTime()).length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        spanStr.setSpan(new StyleSpan(Typeface.BOLD), 28, 28 + ("" + model.getRemainTime()).length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        secondHintText.setText(spanStr);
        secondHintText.setVisibility(View.VISIBLE);
        break;
      case "7"://已完成
        statusImage.setImageResource(R.mipmap.promote_completed_icon);
        hintImage.setImageResource(R.mipmap.promote_has_complete);
        hintText.setText(getResources().getString(R.string.promote_no_prize_text));
        break;
      case "6"://待领取
        statusImage.setImageResource(R.mipmap.promote_label_11);
        hintImage.setImageResource(R.mipmap.promote_has_complete);
        hintText.setText(getResources().getString(R.string.promote_to_rewarded_hint));
        break;
      case "8"://已领取
        statusImage.setImageResource(R.mipmap.promote_label_21);
        hintImage.setImageResource(R.mipmap.promote_has_complete);
        hintText.setText(getResources().getString(R.string.promote_has_rewarded_one));
        // Builds the hint as first text, the reward string, then the second text; a null reward
        // would be appended as the text null.
        hintText.append(model.getTaskReward()+getResources().getString(R.string.promote_has_rewarded_two));
        break;
      case "3"://待审核
        statusImage.setImageResource(R.mipmap.promote_pending_review);
        hintImage.setImageResource(R.mipmap.promote_complete_hint);
        hintText.setText(getResources().getString(R.string.promote_pending_review_hint));
        break;
      case "4"://已过期
        statusImage.setImageResource(R.mipmap.promote_label_09);
        hintImage.setImageResource(R.mipmap.promote_no_complete_hint);
        hintText.setText(getResources().getString(R.string.promote_has_expired_hint));
        break;
      case "5"://不符合完成条件
        statusImage.setImageResource(R.mipmap.promote_label_20);
        hintImage.setImageResource(R.mipmap.promote_no_complete_hint);
        // A close reason, when present, is placed between two fixed strings; otherwise a third
        // string stands alone.
        if (StringUtils.isNotEmpty(model.getCloseReason())) {
          hintText.setText(getResources().getString(R.string.promote_has_no_completed_one) + model.getCloseReason() +
              getResources().getString(R.string.promote_has_no_completed_two));
        } else {
          hintText.setText(getResources().getString(R.string.promote_has_no_completed_three));
        }
        break;
      case "2"://名额已满
        statusImage.setImageResource(R.mipmap.promote_label_18);
        hintImage.setImageResource(R.mipmap.promote_no_complete_hint);
        hintText.setText(getResources().getString(R.string.promote_quota_full_hint));
        break;
      case "10"://活动已关闭
        statusImage.setImageResource(R.mipmap.promote_label_close);
        hintImage.setImageResource(R.mipmap.promote_no_complete_hint);
        // Same pattern as status 5, but the reason is appended after the prefix and before the
        // closing text.
        if (StringUtils.isNotEmpty(model.getCloseReason())) {
          hintText.setText(getResources().getString(R.string.promote_due_to));
          hintText.append(model.getCloseReason() + getResources().getString(R.string.promote_close_one));
        } else {
          hintText.setText(getResources().getString(R.string.promote_close_one));
        }
        break;
    }
    // The list is replaced only when the model has items; otherwise the section is hidden and
    // submitContents keeps its earlier entries.
    if (ListUtils.isNotEmpty(model.getTaskLists())) {
      submitContents.clear();
      submitContents.addAll(model.getTaskLists());
      adapter.notifyDataSetChanged();
      submitListLayout.setVisibility(View.VISIBLE);
    } else {
      submitListLayout.setVisibility(View.GONE);
    }
    availableType=model.getAvailableType();
    // The content type must be a decimal integer string; when it is empty the previous contentType
    // is kept.
    if(StringUtils.isNotEmpty(model.getContentType())){
      contentType=Integer.parseInt(model.getContentType());
    }
    availableArtType=model.getAvailableArtType();
    availableVideoType=model.getAvailableVideoType();

    // The status card's visibility follows the model's isShowSend flag on every load.
    statusCardView.setVisibility(model.isShowSend() ? View.VISIBLE : View.GONE);

    // Switched to NORMAL last, after all views are filled.
    loadStatusView.setDataStatus(LoadStatus.DataStatus.NORMAL);

  }

  @Override
  public void onSubmitItemClick(int position, Object o) {//跳转不同页面
    // The item index comes from the Object argument, not position; the cast requires the adapter
    // to pass an Integer.
    int is = (Integer) o;
    // The bounds check ignores stale or out-of-range indexes instead of throwing.
    if (ListUtils.isNotEmpty(submitContents) && submitContents.size() > is) {
      SubmitContentModel model = submitContents.get(is);
      if (ListUtils.isNotEmpty(model.getTaskType())) {
        switch (model.getTaskType()) {
          case "2"://查看文章
            Bundle bundle = new Bundle();
            bundle.putString("article_id", model.getArticleId());
            ARouter.getInstance().build("/article_new/ArticleDetailsActivity")
                .withBundle("router_bundle", bundle)
                .navigation();
            break;
          case "1"://复制链接
            String promoteWeiUrl = model.getWeiboLink();
            // Uses the application context's clipboard service; the copied toast appears only when
            // the service was obtained.
            ClipboardManager cm2 = (ClipboardManager) AppContextHolder.appContext.getSystemService(Context.CLIPBOARD_SERVICE);
            if (cm2 != null) {
              ClipData data = ClipData.newPlainText("text", promoteWeiUrl);
              cm2.setPrimaryClip(data);
              ToastUtils.show(getResources().getString(R.string.common_has_copy));
            }
            break;
          case "4"://查看视频
            Bundle videoBundle = new Bundle();
            // The video screen receives the id from the item's article id field plus a fixed
            // source tag.
            videoBundle.putString("VIDEO_ID", model.getArticleId());
            videoBundle.putString("PAGE_COME_SOURCE", "PAGE_COME_SOURCE_BRAND");
            ARouter.getInstance().build("/video1/ui/VideoDetailActivity")
                .withBundle("router_bundle", videoBundle)
                .navigation();
            break;
        }
      }
    }
  }

  @Override
  public void onLoadFailed(ErrorItem errorItem) {
    // Ends loading and delegates error display to the base class; the load status view is not set
    // to NORMAL on this path.
    hideLoading();
    showError(errorItem);
  }

  @Override
  public void setPresenter(PromotePresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    // Replaces the stored intent so that getIntent and taskId reflect the new task before the
    // reload.
    setIntent(intent);
    taskId = getIntent().getStringExtra("task_id");
    showLoading();
    presenter.loadTaskDetail(taskId);
  }

  @Override
  public void onResume() {
    NBSAppInstrumentation.activityResumeBeginIns((this.getClass().getName()));
    super.onResume();
    // Without a task id nothing is loaded, but the resume instrumentation still gets its end call
    // before returning.
    if (taskId == null || taskId.isEmpty()) {
      NBSAppInstrumentation.activityResumeEndIns();
      return;
    }
    // Reloads on every resume, so the status and list refresh after returning from any submit
    // screen opened below.
    presenter.loadTaskDetail(taskId);
    NBSAppInstrumentation.activityResumeEndIns();
  }

  @Override
  public void showSubmitChoice(boolean isShow) {
    hideLoading();
    // When false, only the loading state is cleared and no choice is offered.
    if(isShow){
      ManyTaskCompleteDialog dialog=new ManyTaskCompleteDialog(this);
      // Passes the types saved by the last onTaskLoaded, so this relies on a detail load having
      // finished first.
      dialog.setAvailableTypes(availableType,availableArtType,availableVideoType);
      dialog.setDialogListener(new BaseDialog.OnDialogClickListener() {
        @Override
        public void onCancel(int position) {

        }

        @Override
        public void onItemClick(int position, Object o) {
          // Positions 0 to 4 map to fixed actions; any other position only dismisses the dialog.
          switch (position) {
            case 0://发布微博
              // Opens the target for a result with request code 1002 and this activity as the
              // caller.
              ARouter.getInstance().build("/promote/taskWeiboConfirm")
                  .withString("task_id", taskId)
                  .navigation(PromoteManyTaskActivity.this, 1002);
              break;
            case 1://发布文章
              showArticleTypeDialog();
              break;
            case 2://提交长文
              // Long text and mid-length video share one submit screen, told apart by
              // intent_submit_type "1" or "2", and both carry the saved contentType.
              ARouter.getInstance().build("/promote/PromoteSubmitContentActivity")
                  .withString("intent_submit_type", "1")
                  .withString("task_id", taskId)
                  .withInt("intent_article_type",contentType)
                  .withString("VIDEO_RELATION_TYPE", "BRAND_TASK")
                  .navigation(PromoteManyTaskActivity.this, 1002);
              break;
            case 3://上传短视频
              // Unlike the other choices, the short video upload is opened without a request code,
              // with the task id passed as the relation id.
              Bundle shortBundle = new Bundle();
              shortBundle.putString("VIDEO_RELATION_ID", taskId);
              shortBundle.putString("VIDEO_RELATION_TYPE", "BRAND_TASK");
              ARouter.getInstance().build("/video1/ui/VideoUploadPageActivity")
                  .withBundle("router_bundle", shortBundle)
                  .navigation();
              break;
            case 4://提交中视频
              ARouter.getInstance().build("/promote/PromoteSubmitContentActivity")
                  .withString("intent_submit_type", "2")
                  .withString("task_id", taskId)
                  .withInt("intent_article_type",contentType)
                  .withString("VIDEO_RELATION_TYPE", "BRAND_TASK")
                  .navigation(PromoteManyTaskActivity.this, 1002);
              break;
          }
          // Runs after every choice, including position 1, so the article type dialog replaces
          // this one.
          dialog.dismiss();
        }
      });
      dialog.show();
    }
  }

  private void showArticleTypeDialog(){
    List<String> content=new ArrayList<>();
    // Content types 1, 2 and 5 each offer one article kind; any other value, including the default
    // 0, offers diary, science and case.
    switch (contentType){
      case 1://科普
        content.add(getResources().getString(R.string.promote_release_science));
        break;
      case 2://日记
          content.add(getResources().getString(R.string.promote_release_diary));
        break;
      case 5://病例
        content.add(getResources().getString(R.string.promote_release_case));
        break;
      default://全部
        content.add(getResources().getString(R.string.promote_release_diary));
        content.add(getResources().getString(R.string.promote_release_science));
        content.add(getResources().getString(R.string.promote_release_case));
        break;
    }
    // A final entry is always appended; picking it dismisses the dialog.
    content.add(getResources().getString(R.string.promote_clean));
    functionDialog=new BottomFunctionDialog(this,content);
    functionDialog.setTitleText(getResources().getString((R.string.promote_choose_article_type)));
    functionDialog.show();
    // The listener is attached after show, before any tap can be handled.
    functionDialog.setDialogListener(new BaseDialog.OnDialogClickListener() {
      @Override
      public void onCancel(int position) {

      }

      @Override
      public void onItemClick(int position, Object o) {
        // The tapped label is matched against the same string resources used to build the list, so
        // list text and these comparisons must stay in sync.
        String type =(String)o;
        ArticleDetailData data5 = new ArticleDetailData();
        data5.setBrandTaskId(taskId);
        // Diary and science both open the rich editor with the task id and a type string; the
        // dialog is not dismissed on these branches.
        if(getResources().getString(R.string.promote_release_diary).equals(type)){
          data5.setType("DIARY");
          Bundle bundle1 = new Bundle();
          bundle1.putSerializable("article_model_key", data5);
          ARouter.getInstance().build("/richedit/RichEditActivity").withBundle("router_bundle", bundle1).navigation();
        }else if(getResources().getString(R.string.promote_release_science).equals(type)){
          data5.setType("POPULAR_SCIENCE");
          Bundle bundle1 = new Bundle();
          bundle1.putSerializable("article_model_key", data5);
          ARouter.getInstance().build("/richedit/RichEditActivity").withBundle("router_bundle", bundle1).navigation();
        }else if(getResources().getString(R.string.promote_release_case).equals(type)){
          // The case branch sends the task id without setting a type and opens the case screen.
          Bundle casBundle2 = new Bundle();
          casBundle2.putSerializable("article_model_key", data5);
          ARouter.getInstance().build("/case/CaseIndexActivity")
              .withBundle("router_bundle", casBundle2)
              .navigation();
        }else{
          functionDialog.dismiss();
        }
      }
    });
  }

  private void loadDescriptionHtml(String htmlText) {
    // A null or empty description is replaced by an empty string, so the wrapper below is always
    // complete HTML.
    if (ListUtils.isEmpty(htmlText)) {
      htmlText = "";
    }
    final String mimeType = "text/html";
    final String encoding = "charset=UTF-8";
    // Wraps the fragment in a page with a device-width viewport, images capped at the container
    // width, and forced word breaking, so long words and wide images stay inside the view.
    String finalHtml = new StringBuffer().append("<html><head>")
        .append("<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\">")
        .append(" <style>img{max-width: 100%; width:auto; height:auto;}</style>")
        .append("</head>")
        .append("<body>")
        .append("<div  style=\"word-break:break-all; word-wrap:break-word;\">")
        .append(new StringBuffer().append(htmlText).toString())
        .append("</div></body></html>").toString();
    WebView webView = descriptionWeb;
    // Loads with no base URL and no history URL, then passes the same arguments to the analytics
    // helper.
    webView.loadDataWithBaseURL(null, finalHtml, mimeType, encoding, null);
    SensorsDataAutoTrackHelper.loadDataWithBaseURL2(webView, null, finalHtml, mimeType, encoding, null);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Tracing starts before super.onCreate, so the base class setup, including initView and
    // initData if it calls them there, falls inside the trace.
    NBSTraceEngine.startTracing(this.getClass().getName());
    super.onCreate(savedInstanceState);
    NBSAppInstrumentation.activityCreateEndIns();
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    // Records the key action, then leaves handling entirely to the base class.
    NBSActionInstrumentation.onKeyDownAction(keyCode,this.getClass().getName());
    return super.onKeyDown(keyCode, event);
  }

  @Override
  public void onRestart() {
    // Begin and end markers wrap super.onRestart so its duration is measured.
    NBSAppInstrumentation.activityRestartBeginIns((this.getClass().getName()));
    super.onRestart();
    NBSAppInstrumentation.activityRestartEndIns();
  }

  @Override
  public void onStart() {
    // Reports the start before calling super, then closes the start measurement afterwards.
    NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
    super.onStart();
    NBSAppInstrumentation.activityStartEndIns();
  }
  @Override
  public void onStop() {
    // Reports the stop to the state monitor before the base class stops the activity.
    NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
    super.onStop();
  }

}
