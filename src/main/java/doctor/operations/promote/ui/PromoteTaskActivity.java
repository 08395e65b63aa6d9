/*
 * Shows one promotion task's details and sends the doctor to the page that completes it. initData
 * reads the task id from the launching intent and asks the presenter for the detail.
 * showTaskDetail then fills the views, broadcasts the model and stores taskType, contentType,
 * contentSelectType, the sub-type list and the novice sub-type in fields that the submit button's
 * click handler reads later. For task type 1 a second request fetches the post description, which
 * bindWeiboDescription renders with its links turned into tappable spans. The detail reloads on
 * restart, on a new intent, on an OK result for request code 1002, and on resume for task type 4.
 */
package doctor.operations.promote.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.URLSpan;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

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
import com.brivonex.article_export.data.ArticleModel;
import com.brivonex.doctor.commonlibrary.widgets.DoctorTitleBar;
import com.brivonex.doctor.commonlibrary.widgets.dialog.BaseDialog;
import com.brivonex.doctor.commonlibrary.widgets.dialog.BottomFunctionDialog;
import com.brivonex.doctor.commonlibrary.widgets.dialog.ConfirmDialog;
import com.brivonex.doctor.sdk.net.okhttp.ErrorItem;
import com.brivonex.doctor.sdk.utils.helper.LoadStatus;
import com.brivonex.doctor.sdk.widgets.LoadStatusView;
import com.brivonex.login_export.data.LoginData;
import com.brivonex.login_export.service.LoginService;

import doctor.operations.promote.BaseOperationsActivity;
import doctor.operations.promote.R;
import doctor.operations.promote.api.task.data.WeiBoOperationDescriptionData;
import doctor.operations.promote.model.PromoteActivityModel;
import doctor.operations.promote.model.RepleaseTypeModel;

import base.common.sdk.config.manager.AppConfigManager;
import base.common.sdk.util.helper.ListUtils;
import base.common.sdk.util.helper.StringUtils;

import promote.task.detail.adapter.ImageGridAdapter;
import promote.task.detail.presenter.ActivityBinder;
import promote.task.detail.presenter.contract.PromotePresenter;
import promote.task.detail.presenter.contract.PromoteTaskView;

import java.util.ArrayList;
import java.util.List;

/**
 * 运营任务详情
 */
@Route(path = "/promote/promoteTask", extras = 299)
@NBSInstrumented
public class PromoteTaskActivity extends BaseOperationsActivity implements PromoteTaskView {

    /**
     * Every view field is looked up in initView. showTaskDetail, bindWeiboDescription and the
     * click handlers assume initView has already run.
     */
    private DoctorTitleBar titleBar;
    private TextView titleText;
    private WebView taskDescriptionWeb;
    private TextView articleTypeText;
    private TextView rewardText;
    private TextView endTimeText;
    private WebView operationDescriptionWeb;
    private RelativeLayout articleLayout;
    private ImageView statusImage;
    private TextView hintText;
    private ImageView hintImage;
    private TextView submitButton;
    private LinearLayout bottomHintLayout;
    private LoadStatusView loadStatusView;
    private ScrollView scrollView;
    private LinearLayout operationDescriptionLayout;
    private LinearLayout weiboDescriptionLayout;
    private TextView weiboDescriptionTitle;
    private TextView addSendText;
    private TextView addSendTextHint;
    private TextView twoAddHint;
    private TextView forwardContent;
    private GridView detailsGrid;
    /**
     * Divider inside the post description block. bindWeiboDescription hides it whenever either of
     * the block's two content sections is empty.
     */
    private View line;
    private TextView taskTwoHintText;
    private RelativeLayout rewardLayout;
    private View rewardLine;

    /**
     * Built on the first call to showPracticePointDialog and reused afterwards, so it keeps the
     * title from that first call.
     */
    private ConfirmDialog confirmDialog;
    /**
     * Created once by showPublishTypeDialog together with its listener, then shown again on later
     * calls.
     */
    private BottomFunctionDialog publishTypeDialog;

    /**
     * 任务id
     */
    private String taskId;
    /**
     * Assigned only through setPresenter. initData, the reload paths and the type 1 description
     * request all go through it, so it must be set before initData sends its first load.
     */
    private PromotePresenter presenter;
    /**
     * 任务类型 1： 微博，2:爆文，3:其他
     */
    private int taskType;
    /**
     * 爆文稿件类型 0:用户可选择, 1:固定稿件类型 2-用户选择具体稿件,
     */
    public int contentSelectType;
    /**
     * 稿件类型,此处用于存储拼接后类型,当未选择爆文类型时，存储为0
     */
    private String contentType;
    /**
     * 新手活动任务子类型
     */
    private int noviceTaskSubType;
    /**
     * Updated only when a loaded task has a non-empty reward text. The reward text's click handler
     * opens it only when it is non-empty.
     */
    private String rewardUrl;
    /**
     * 稿件子类型
     */
    private List<RepleaseTypeModel> contentSelectSubTypeList = new ArrayList<>();

    public NBSTraceUnit traceUnit;

    /**
     * The only place in this class that assigns presenter. Every detail load and reload below
     * calls methods on the instance stored here.
     */
    @Override
    public void setPresenter(PromotePresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Applies a loaded task to the screen. Loading is hidden before the null check, so a null
     * result still clears the indicator but leaves every view and field unchanged. Order matters
     * here: taskType and noviceTaskSubType are stored before the status switch near the end, which
     * branches on both. contentType and contentSelectType are refreshed for the submit click,
     * which reads them later.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void showTaskDetail(PromoteActivityModel result) {

        hideLoading();

        if (result == null) {
            return;
        }

        // update task base info and task details
        Intent rIntent = new Intent();
        // The id this screen requested is written into the model before the broadcast, so
        // receivers get the same id that later reloads use.
        result.setTaskId(taskId);
        rIntent.putExtra("promote_task_model", result);
        rIntent.setAction("com.brivonex.promote.index");
        // The broadcast is fire-and-forget. Nothing here waits on the receivers, and the rest of
        // the method runs regardless.
        sendBroadcast(rIntent);

        // This class only ever sets the global flag to true and never clears it. Once any loaded
        // task reports "1", the submit path for content type "11" treats the practice point as
        // present from then on.
        if (StringUtils.isNotEmpty(result.getDrHasPracticePoint())
                && "1".equals(result.getDrHasPracticePoint())
                ) {
            //存在执业点
            AppConfigManager.getInstance().hasPracticePoint = true;
        }

        // Name and end time are copied as given. The task description goes to its WebView as HTML
        // through loadTaskDescription.
        titleText.setText(result.getTaskName());
        loadTaskDescription(result.getTaskDescribe());
        endTimeText.setText(result.getEndTime());
        //稿件类型
        contentSelectType = result.getContentSelectType();
        // The list is replaced only when the new one is non-empty. An empty or missing list on a
        // later load keeps the previous entries, which showSubTypeDialog and
        // openChooseServeArticle still read.
        if (ListUtils.isNotEmpty(result.getContentSelectSubTypeList())) {
            contentSelectSubTypeList.clear();
            contentSelectSubTypeList.addAll(result.getContentSelectSubTypeList());
        }
        //活动奖励
        if (StringUtils.isNotEmpty(result.getTaskReward())) {
            // The reward row and its divider are shown or hidden together. rewardUrl is refreshed
            // only inside this branch, so a later load without a reward leaves the old URL in
            // place behind the hidden row.
            rewardText.setText(result.getTaskReward());
            rewardUrl = result.getRewardURL();
            rewardLayout.setVisibility(View.VISIBLE);
            rewardLine.setVisibility(View.VISIBLE);
        }else{
            rewardLayout.setVisibility(View.GONE);
            rewardLine.setVisibility(View.GONE);
        }
        // Server values "11", "1", "2" and "5" set contentType and the matching label, and "0"
        // sets contentType only. Any other non-empty value matches no case: contentType and the
        // label keep their values from the previous load, and contentType stays null on the first
        // load. An empty value maps to "0".
        if (StringUtils.isNotEmpty(result.getContentType())) {
            switch (result.getContentType()) {
                case "11"://门诊数据
                    contentType = "11";
                    articleTypeText.setText(getString(R.string.promote_title_outpatient));
                    break;
                case "1"://科普
                    contentType = "1";
                    articleTypeText.setText(getString(R.string.promote_title_science));
                    break;
                case "2"://日记
                    contentType = "2";
                    articleTypeText.setText(getString(R.string.promote_title_diary));
                    break;
                case "5"://病例
                    contentType = "5";
                    articleTypeText.setText(getString(R.string.promote_title_cases));
                    break;
                // Case "0" runs on into default, which only breaks, so it stores "0" without
                // touching the label text.
                case "0"://爆文（可选）
                    contentType = "0";
                default:
                    break;
            }
        } else {//爆文（可选）
            contentType = "0";
        }
        // The article-type row appears only for task type 2 with a fixed content type. For
        // example, type 2 with "1" shows it, type 2 with "0" or an empty value hides it, and type
        // 3 hides it whatever the content type.
        if (result.getTaskType() == 2 && !"0".equals(contentType)) {
            articleLayout.setVisibility(View.VISIBLE);
        } else {
            articleLayout.setVisibility(View.GONE);
        }
        // Stored before the status switch, which reads it, and kept for the submit click and
        // onResume.
        taskType = result.getTaskType();
        // Type 1 fetches the post description in a second request and hides the general
        // description; bindWeiboDescription then sets the post block's visibility. Every other
        // type hides the post block here and renders the detailed description into its WebView.
        if (taskType == 1) {//加载微博内容详情
            presenter.loadWeiboDescription(taskId);
            operationDescriptionLayout.setVisibility(View.GONE);
        } else {//加载任务详情
            operationDescriptionLayout.setVisibility(View.VISIBLE);
            weiboDescriptionLayout.setVisibility(View.GONE);
            loadOperationDescription(result.getTaskDescribeDetailed());
        }

        // Read by the status switch below and later by the submit click through handleTaskAction.
        noviceTaskSubType = result.getNoviceTaskSubType();

        // 操作按钮或提示图片的显示状态设置
        statusImage.setVisibility(View.VISIBLE);
        // These are the defaults for every status other than "1": status image and bottom hint
        // shown, submit button and second hint hidden. A status that matches no case keeps these
        // defaults, along with whatever image and text the hint views already held.
        submitButton.setVisibility(View.GONE);
        bottomHintLayout.setVisibility(View.VISIBLE);
        taskTwoHintText.setVisibility(View.GONE);
        // Only status "1" shows the submit button. Each other listed status sets the status image,
        // the hint image and the hint text instead.
        switch (result.getDocTaskStatus()) {
            case "1": {
                bottomHintLayout.setVisibility(View.GONE);
                statusImage.setVisibility(View.GONE);
                submitButton.setVisibility(View.VISIBLE);
                // Under status "1", the button label and the optional second hint depend on the
                // task type. A type outside 1 to 6 leaves the button visible with the text it
                // already had.
                switch (taskType) {
                    case 1://微博
                        submitButton.setText(getString(R.string.promote_finish));
                        break;
                    case 2://爆文
                        // The hint is chosen from the raw server content type, not the contentType
                        // field. "11" picks hint 1 and anything else picks hint 3, each followed
                        // by hint 2.
                        if ("11".equals(result.getContentType())) {
                            taskTwoHintText.setText(buildTwoColorText(getString(R.string.promote_publish_hint_1), getString(R.string.promote_publish_hint_2)));
                        } else {
                            taskTwoHintText.setText(buildTwoColorText(getString(R.string.promote_publish_hint_3), getString(R.string.promote_publish_hint_2)));
                        }
                        taskTwoHintText.setVisibility(View.VISIBLE);
                        submitButton.setText(getString(R.string.promote_publish));
                        break;
                    case 3://其他
                        taskTwoHintText.setText(getString(R.string.promote_publish_hint_4));
                        taskTwoHintText.setVisibility(View.VISIBLE);
                        submitButton.setText(getString(R.string.promote_finished));
                        break;
                    case 4:
                        // Same two-colour layout as type 2 but with hints 5 and 6.
                        // buildTwoColorText needs the joined pair to be at least eight characters
                        // long.
                        taskTwoHintText.setText(buildTwoColorText(getString(R.string.promote_publish_hint_5), getString(R.string.promote_publish_hint_6)));
                        taskTwoHintText.setVisibility(View.VISIBLE);
                        submitButton.setText(getString(R.string.promote_publish));
                        break;
                    case 5://新手活动任务
                        // Sub-type 7 gets a share label. Sub-type 2 hides the button and shows
                        // only a hint, so it never reaches handleTaskAction, which has no branch
                        // for 2 anyway. Every other sub-type gets the generic go label.
                        if (7 == noviceTaskSubType) {//分享二维码
                            submitButton.setText(getResources().getString(R.string.promote_action_share));
                        } else if (2 == noviceTaskSubType) {//加关注
                            submitButton.setVisibility(View.GONE);
                            taskTwoHintText.setVisibility(View.VISIBLE);
                            taskTwoHintText.setText(getResources().getString(R.string.promote_tip_weixin_status_unjoin));
                        } else {
                            submitButton.setText(getResources().getString(R.string.promote_action_go));
                        }
                        break;
                    case 6:
                        submitButton.setText(getResources().getString(R.string.promote_contribute));
                        break;
                }
                break;
            }
            case "4": {
                statusImage.setImageResource(R.mipmap.promote_label_09);
                hintImage.setImageResource(R.mipmap.promote_no_complete_hint);
                hintText.setText(getString(R.string.promote_publish_hint_8));
                break;
            }
            case "3": {//待审核
                statusImage.setImageResource(R.mipmap.promote_pending_review);
                hintImage.setImageResource(R.mipmap.promote_complete_hint);
                // The alternate review hint is used only for task type 5 with novice sub-type 1,
                // read from the result rather than the stored field.
                if (5 == taskType && 1 == result.getNoviceTaskSubType()) {//审核中
                    hintText.setText(getResources().getString(R.string.promote_tip_weibo_status_review));
                } else {
                    hintText.setText(getString(R.string.promote_publish_hint_9));
                }
                break;
            }
            case "2": {
                statusImage.setImageResource(R.mipmap.promote_label_18);
                hintImage.setImageResource(R.mipmap.promote_no_complete_hint);
                hintText.setText(getString(R.string.promote_publish_hint_7));
                break;
            }
            case "5": {
                statusImage.setImageResource(R.mipmap.promote_label_20);
                hintImage.setImageResource(R.mipmap.promote_no_complete_hint);
                // With a close reason, the reason is placed between hints 10 and 11. Without one,
                // hint 12 replaces the whole sentence.
                if (StringUtils.isNotEmpty(result.getCloseReason())) {
                    hintText.setText(getString(R.string.promote_publish_hint_10) + result.getCloseReason() + getString(R.string.promote_publish_hint_11));
                } else {
                    hintText.setText(getString(R.string.promote_publish_hint_12));
                }
                break;
            }
            case "6": {
                statusImage.setImageResource(R.mipmap.promote_label_11);
                hintImage.setImageResource(R.mipmap.promote_has_complete);
                hintText.setText(getString(R.string.promote_publish_hint_13));
                break;
            }
            case "7": {
                statusImage.setImageResource(R.mipmap.promote_completed_icon);
                hintImage.setImageResource(R.mipmap.promote_has_complete);
                hintText.setText(getString(R.string.promote_publish_hint_14));
                break;
            }
            case "8": {
                statusImage.setImageResource(R.mipmap.promote_label_21);
                hintImage.setImageResource(R.mipmap.promote_has_complete);
                // The reward text goes between hints 15 and 16 as is. Java string concatenation
                // turns a null reward into the text "null".
                hintText.setText(getString(R.string.promote_publish_hint_15) + result.getTaskReward() + getString(R.string.promote_publish_hint_16));
                break;
            }
            case "10": {//已关闭
                statusImage.setImageResource(R.mipmap.promote_label_close);
                hintImage.setImageResource(R.mipmap.promote_no_complete_hint);
                if (StringUtils.isNotEmpty(result.getCloseReason())) {
                    // As with status "5", the reason goes between two fixed strings. Without a
                    // reason, only hint 18, the closing string of the sentence, is shown.
                    hintText.setText(getString(R.string.promote_publish_hint_17) + result.getCloseReason() + getString(R.string.promote_publish_hint_18));
                } else {
                    hintText.setText(getString(R.string.promote_publish_hint_18));
                }
                break;
            }
        }

        // Set last, after every view and field for this load has been filled.
        loadStatusView.setStatus(LoadStatus.DataStatus.NORMAL);
    }

    @Override
    public int getLayoutId() {
        return R.layout.promote_activity_promote_task;
    }

    /**
     * Uses loadStatusView, so initView must already have run. It creates the binder for this view,
     * reads task_id and shows the loading state before the first request. The result arrives in
     * showTaskDetail, and a failure arrives in onLoadError.
     */
    @Override
    public void initData() {
        // The binder is built with this view and is not kept. setPresenter is the only assignment
        // to presenter, and presenter is used three lines down.
        new ActivityBinder(this);
        // A missing extra gives a null id, which is passed to the presenter as is and later used
        // by every route that needs the task id.
        taskId = getIntent().getStringExtra("task_id");
        loadStatusView.setStatus(LoadStatus.DataStatus.LOADING);
        presenter.loadTaskDetail(taskId);
    }

    /**
     * Looks up each view by id and casts it to the widget type the fields expect, then attaches
     * the title bar and click listeners. The listeners read the task fields when tapped, so they
     * act on whatever the latest showTaskDetail stored.
     */
    @Override
    public void initView() {
        titleBar = (DoctorTitleBar) findView(R.id.promote_task_details_title);
        titleText = (TextView) findView(R.id.promote_task_title);
        taskDescriptionWeb = (WebView) findView(R.id.promote_task_description);
        articleTypeText = (TextView) findView(R.id.promote_task_article_type);
        rewardText = (TextView) findView(R.id.promote_task_reward);
        endTimeText = (TextView) findView(R.id.promote_task_activity_end_time);
        operationDescriptionWeb = (WebView) findView(R.id.promote_operation_description_web);
        articleLayout = (RelativeLayout) findView(R.id.promote_article_layout);
        statusImage = (ImageView) findView(R.id.promote_task_status);
        hintText = (TextView) findView(R.id.promote_task_hint_tv);
        hintImage = (ImageView) findView(R.id.promote_task_hint_image);
        submitButton = (TextView) findView(R.id.promote_task_submit_bt);
        bottomHintLayout = (LinearLayout) findView(R.id.promote_bottom_hint_layout);
        loadStatusView = (LoadStatusView) findView(R.id.promote_task_activity_load);
        scrollView = (ScrollView) findView(R.id.promote_task_activity_scroll);
        // Links the load view to the scroll view that holds the page content before any load state
        // is set in initData.
        loadStatusView.contentView = scrollView;
        operationDescriptionLayout = (LinearLayout) findView(R.id.promote_operation_description_layout);
        weiboDescriptionLayout = (LinearLayout) findView(R.id.promote_weibo_description_layout);
        weiboDescriptionTitle = (TextView) findView(R.id.promote_weibo_description_title);
        addSendText = (TextView) findView(R.id.promote_add_send_text);
        addSendTextHint = (TextView) findView(R.id.promote_add_send_text_hint);
        twoAddHint = (TextView) findView(R.id.promote_two_add_hint);
        forwardContent = (TextView) findView(R.id.promote_forward_content);
        detailsGrid = (GridView) findView(R.id.promote_details_grid);
        line = findView(R.id.promote_line);
        taskTwoHintText = (TextView) findView(R.id.promote_task_two_hint_tv);
        rewardLayout = (RelativeLayout) findView(R.id.promote_task_reward_layout);
        rewardLine = findView(R.id.promote_task_reward_line);

        titleBar.setCommonLeftIv(R.drawable.common_nav_back);
        // Back finishes the activity. The general title click only passes the view to the tracking
        // helpers.
        titleBar.setOnTitleClickListener(new DoctorTitleBar.OnTitleClickListener() {
            @Override
            public void onBackClick() {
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
        // Dispatches on the taskType stored by the last showTaskDetail; before the first load it
        // is 0 and no case runs. Types 1 and 3 open confirm pages with request code 1002, and an
        // OK result from them reloads the task in onActivityResult. The other types start their
        // pages without waiting for a result.
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                switch (taskType) {
                    case 1://微博
                        ARouter.getInstance().build("/promote/taskWeiboConfirm")
                                .withString("task_id", taskId)
                                .navigation(PromoteTaskActivity.this, 1002);
                        break;
                    case 2://爆文
                        // Type 2 acts only when contentType is set. Each branch that opens an
                        // editor tags the model with the task id. Branches "0" and "11" leave the
                        // model and bundle unused, and a value outside the listed cases does
                        // nothing.
                        if (StringUtils.isNotEmpty(contentType)) {

                            ArticleDetailData articleModel = new ArticleDetailData();
                            articleModel.setBrandTaskId(taskId);
                            Bundle articleBundle = new Bundle();

                            switch (contentType) {
                                case "0"://爆文（可选）
                                    showPublishDialog();
                                    break;
                                case "11"://门诊数据
                                    // The flag comes from the global config that showTaskDetail
                                    // sets. Without it, the user is offered a dialog to add a
                                    // practice point instead of opening the outpatient data page.
                                    if (AppConfigManager.getInstance().hasPracticePoint) {
                                        //存在执业点 跳转发表的页面
                                        ARouter.getInstance().build("/app/ReleaseOutpatientDataActivity")
                                                .withString("task_id", taskId)
                                                .navigation();
                                    } else {
                                        //不存在执业点 跳转添加执业点的页面
                                        showPracticePointDialog(getString(R.string.promote_add_practice));
                                    }
                                    break;
                                case "1"://科普
                                    // Science and diary share the rich editor route and differ
                                    // only in the type string set on the model.
                                    articleModel.setType("POPULAR_SCIENCE");
                                    articleBundle.putSerializable("article_model_key", articleModel);
                                    //跳转科普编辑器
                                    ARouter.getInstance().build("/richedit/RichEditActivity")
                                            .withBundle("router_bundle", articleBundle)
                                            .navigation();
                                    break;
                                case "2"://日记
                                    articleModel.setType("DIARY");
                                    articleBundle.putSerializable("article_model_key", articleModel);
                                    //跳转日志编辑器
                                    ARouter.getInstance().build("/richedit/RichEditActivity")
                                            .withBundle("router_bundle", articleBundle)
                                            .navigation();
                                    break;
                                case "5"://病例
                                    articleModel.setType("PATHOLOGICAL_ANALYSIS");
                                    articleBundle.putSerializable("article_model_key", articleModel);
                                    // Case content goes to its own route with the same bundle key
                                    // as the editor routes.
                                    ARouter.getInstance().build("/case/CaseIndexActivity")
                                            .withBundle("router_bundle", articleBundle)
                                            .navigation();
                                    break;
                            }

                        }

                        break;
                    case 3://其他
                        ARouter.getInstance().build("/promote/taskOtherConfirm")
                                .withString("task_id", taskId)
                                .navigation(PromoteTaskActivity.this, 1002);
                        break;
                    case 4:
                        // Type 4 opens the upload page without a result code. onResume reloads
                        // type 4 tasks when the activity comes back to the foreground.
                        openVideoUploadPage();
                        break;
                    case 5://新手活动任务
                        // The sub-type stored from the last load picks the action, so the button
                        // label from showTaskDetail and the action here come from the same value.
                        handleTaskAction(noviceTaskSubType);
                        break;
                    case 6:
                        // Type 6 goes through showContentTypeDialog, whose flow depends on
                        // contentSelectType and the sub-type list.
                        showContentTypeDialog();
                        break;
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        // Opens the incentive page only when rewardUrl is non-empty. Otherwise the tap only
        // reaches the tracking calls.
        rewardText.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                if (StringUtils.isNotEmpty(rewardUrl)) {
                    ARouter.getInstance().build("/promote/IncentivePresentationActivity")
                            .withString("incentive_presentation", rewardUrl)
                            .navigation();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    /**
     * Renders the post description requested for task type 1. Bare links in the four server texts
     * are first rewritten into anchors, then every part of the block is reset. The description's
     * own task type, 1 to 4, chooses which texts, labels and image grid appear; any other value
     * leaves the whole block hidden. Each shown HTML text goes through Html.fromHtml and
     * makeUrlSpansClickable so its links open on tap.
     */
    @Override
    public void bindWeiboDescription(final WeiBoOperationDescriptionData description) {

        // 微博描述

        String prefixContentApp = description.getPrefixContentApp();
        if (StringUtils.isNotEmpty(prefixContentApp)) {
            prefixContentApp = prefixContentApp.replaceAll("(?is)(?<!')((http://|https://|javascript:)[/\\.\\w;\\(\\)?=&%#:~+\\-]+)", "<a class='news_link' href='$1' >网页链接</a>");
        }
        String suffixContentApp = description.getSuffixContentApp();
        if (StringUtils.isNotEmpty(suffixContentApp)) {
            // Same link rewrite, applied to the suffix text.
            suffixContentApp = suffixContentApp.replaceAll("(?is)(?<!')((http://|https://|javascript:)[/\\.\\w;\\(\\)?=&%#:~+\\-]+)", "<a class='news_link' href='$1' >网页链接</a>");
        }
        String sendContentApp = description.getSendContentApp();
        if (StringUtils.isNotEmpty(sendContentApp)) {
            // Same link rewrite, applied to the send text used by description types 2 and 4.
            sendContentApp = sendContentApp.replaceAll("(?is)(?<!')((http://|https://|javascript:)[/\\.\\w;\\(\\)?=&%#:~+\\-]+)", "<a class='news_link' href='$1' >网页链接</a>");
        }

        String forwardConetntsendContent = description.getForwardConetntsendContent();
        if (StringUtils.isNotEmpty(forwardConetntsendContent)) {
            // Same link rewrite, applied to the forwarded text used by description types 1 and 2.
            forwardConetntsendContent = forwardConetntsendContent.replaceAll("(?is)(?<!')((http://|https://|javascript:)[/\\.\\w;\\(\\)?=&%#:~+\\-]+)", "<a class='news_link' href='$1' >网页链接</a>");

        }

        // Everything is reset first, so a repeat call with different content hides what the
        // previous call showed. The divider starts visible, and any case whose section is empty
        // hides it.
        addSendText.setVisibility(View.GONE);
        addSendTextHint.setVisibility(View.GONE);
        twoAddHint.setVisibility(View.GONE);
        detailsGrid.setVisibility(View.GONE);
        forwardContent.setVisibility(View.GONE);
        line.setVisibility(View.VISIBLE);
        weiboDescriptionLayout.setVisibility(View.GONE);
        // Branches on the description's task type, not on the activity's taskType field.
        switch (description.getTaskType()) {
            case 1:

                weiboDescriptionTitle.setText(getString(R.string.promote_forwarding_content));
                // Prefix and suffix share one view, which appears when at least one of them is
                // non-empty.
                if (StringUtils.isEmpty(prefixContentApp)
                        && StringUtils.isEmpty(suffixContentApp)
                        ) {
                    line.setVisibility(View.GONE);
                } else {
                    weiboDescriptionLayout.setVisibility(View.VISIBLE);
                    addSendText.setVisibility(View.VISIBLE);
                    addSendTextHint.setVisibility(View.VISIBLE);
                    addSendTextHint.setText(getString(R.string.promote_forwarding_hint_1));

                    // Builds one HTML string: the labelled prefix, a <br> only when both parts
                    // exist, then the labelled suffix. Example: prefix "A" with suffix "B" gives
                    // hint2 + "A" + "<br>" + hint3 + "B". A suffix alone gives hint3 + "B" with no
                    // break.
                    StringBuffer stringBuffer = new StringBuffer();
                    if (StringUtils.isNotEmpty(prefixContentApp)) {
                        stringBuffer.append(getString(R.string.promote_forwarding_hint_2));
                        stringBuffer.append(prefixContentApp);
                    }
                    if (StringUtils.isNotEmpty(suffixContentApp)) {
                        if (StringUtils.isNotEmpty(stringBuffer.toString())) {
                            stringBuffer.append("<br>");
                        }
                        stringBuffer.append(getString(R.string.promote_forwarding_hint_3));
                        stringBuffer.append(suffixContentApp);
                    }

                    // fromHtml turns the anchors into URL spans, which makeUrlSpansClickable then
                    // replaces with this class's own click spans.
                    addSendText.setText(Html.fromHtml(stringBuffer.toString()));
                    makeUrlSpansClickable(addSendText);
                }

                // The forwarded text has its own hint and view. If it is empty, the divider is
                // hidden even when the first section is shown.
                if (StringUtils.isNotEmpty(forwardConetntsendContent)) {
                    weiboDescriptionLayout.setVisibility(View.VISIBLE);
                    twoAddHint.setVisibility(View.VISIBLE);
                    twoAddHint.setText(getString(R.string.promote_forwarding_hint_4));
                    forwardContent.setVisibility(View.VISIBLE);
                    forwardContent.setText(Html.fromHtml(forwardConetntsendContent));
                    makeUrlSpansClickable(forwardContent);
                } else {
                    line.setVisibility(View.GONE);
                }
                break;
            case 4:

                weiboDescriptionTitle.setText(getString(R.string.promote_weibo_content));
                // Description type 4 shows the send text in the first section and the image grid
                // in the second.
                if (StringUtils.isNotEmpty(sendContentApp)) {
                    weiboDescriptionLayout.setVisibility(View.VISIBLE);
                    addSendTextHint.setText(getString(R.string.promote_weibo_hint_3));
                    addSendTextHint.setVisibility(View.VISIBLE);
                    addSendText.setVisibility(View.VISIBLE);
                    addSendText.setText(Html.fromHtml(sendContentApp));
                    makeUrlSpansClickable(addSendText);
                } else {
                    line.setVisibility(View.GONE);
                }

                // The adapter and listener are built on each call. A tap passes the full image
                // list and the tapped position to previewImages.
                if (ListUtils.isNotEmpty(description.getImgs())) {
                    weiboDescriptionLayout.setVisibility(View.VISIBLE);
                    twoAddHint.setVisibility(View.VISIBLE);
                    twoAddHint.setText(getString(R.string.promote_weibo_hint_2));
                    detailsGrid.setVisibility(View.VISIBLE);
                    ImageGridAdapter adapter = new ImageGridAdapter(this, description.getImgs());
                    detailsGrid.setAdapter(adapter);
                    detailsGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        @SensorsDataInstrumented
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            NBSActionInstrumentation.onItemClickEnter(view, position, this);
                            previewImages(description.getImgs(), position, false, false);
                            SensorsDataAutoTrackHelper.trackListView(parent, view, position);
                            NBSActionInstrumentation.onItemClickExit();
                        }
                    });
                } else {
                    line.setVisibility(View.GONE);
                }
                break;

            // Description type 2 shows the send text in the first section and the forwarded text
            // in the second.
            case 2:

                weiboDescriptionTitle.setText(getString(R.string.promote_forwarding_content));
                if (StringUtils.isNotEmpty(sendContentApp)) {
                    weiboDescriptionLayout.setVisibility(View.VISIBLE);
                    addSendTextHint.setVisibility(View.VISIBLE);
                    addSendTextHint.setText(getString(R.string.promote_forwarding_hint_5));
                    addSendText.setVisibility(View.VISIBLE);
                    addSendText.setText(Html.fromHtml(sendContentApp));
                    makeUrlSpansClickable(addSendText);
                } else {
                    line.setVisibility(View.GONE);
                }
                if (StringUtils.isNotEmpty(forwardConetntsendContent)) {
                    weiboDescriptionLayout.setVisibility(View.VISIBLE);
                    twoAddHint.setVisibility(View.VISIBLE);
                    twoAddHint.setText(getString(R.string.promote_forwarding_hint_4));
                    forwardContent.setVisibility(View.VISIBLE);
                    forwardContent.setText(Html.fromHtml(forwardConetntsendContent));
                    makeUrlSpansClickable(forwardContent);
                } else {
                    line.setVisibility(View.GONE);
                }

                break;

            // Description type 3 repeats type 1's prefix-and-suffix section with a different title
            // and hint, and shows the image grid in place of the forwarded text.
            case 3:

                weiboDescriptionTitle.setText(getString(R.string.promote_weibo_content));
                if (StringUtils.isEmpty(prefixContentApp)
                        && StringUtils.isEmpty(suffixContentApp)
                        ) {
                    line.setVisibility(View.GONE);
                } else {
                    weiboDescriptionLayout.setVisibility(View.VISIBLE);
                    addSendText.setVisibility(View.VISIBLE);
                    addSendTextHint.setVisibility(View.VISIBLE);
                    addSendTextHint.setText(getString(R.string.promote_weibo_hint_1));
                    StringBuffer stringBuffer = new StringBuffer();
                    if (StringUtils.isNotEmpty(prefixContentApp)) {
                        stringBuffer.append(getString(R.string.promote_forwarding_hint_2));
                        stringBuffer.append(prefixContentApp);
                    }
                    if (StringUtils.isNotEmpty(suffixContentApp)) {
                        if (StringUtils.isNotEmpty(stringBuffer.toString())) {
                            stringBuffer.append("<br>");
                        }
                        stringBuffer.append(getString(R.string.promote_forwarding_hint_3));
                        stringBuffer.append(suffixContentApp);
                    }
                    addSendText.setText(Html.fromHtml(stringBuffer.toString()));
                    makeUrlSpansClickable(addSendText);
                }
                if (ListUtils.isNotEmpty(description.getImgs())) {
                    weiboDescriptionLayout.setVisibility(View.VISIBLE);
                    detailsGrid.setVisibility(View.VISIBLE);
                    twoAddHint.setVisibility(View.VISIBLE);
                    twoAddHint.setText(getString(R.string.promote_weibo_hint_2));
                    ImageGridAdapter adapter = new ImageGridAdapter(this, description.getImgs());
                    detailsGrid.setAdapter(adapter);
                    detailsGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        @SensorsDataInstrumented
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            NBSActionInstrumentation.onItemClickEnter(view, position, this);
                            previewImages(description.getImgs(), position, false, false);
                            SensorsDataAutoTrackHelper.trackListView(parent, view, position);
                            NBSActionInstrumentation.onItemClickExit();
                        }
                    });

                } else {
                    line.setVisibility(View.GONE);
                }
                break;
        }
    }

    /**
     * Wraps the detailed description in a small HTML page with a device-width, non-zooming
     * viewport, images capped at the screen width and long words broken anywhere, then loads it
     * into the operation WebView. Content that ListUtils reports as empty is replaced with ""
     * before the concatenation.
     */
    private void loadOperationDescription(String content) {

        if (ListUtils.isEmpty(content)) {
            content = "";
        }
        String msgDetail = new StringBuffer().append(content).toString();
        String baseUrl = null;
        String html = "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> "
                + "<style>img{max-width: 100%; width:auto; height:auto;}"
                + "</style></head><body><div  style=\"word-break:break-all; word-wrap:break-word;\">" + msgDetail
                + "</div></body></html>";
        String mimeType = "text/html";
        String encoding = "charset=UTF-8";
        WebView webView = operationDescriptionWeb;
        // After the WebView gets the page, the tracking helper receives the same arguments.
        webView.loadDataWithBaseURL(baseUrl, html, mimeType, encoding, baseUrl);
        SensorsDataAutoTrackHelper.loadDataWithBaseURL2(webView, baseUrl, html, mimeType, encoding, baseUrl);
    }

    /**
     * Uses the same wrapper and loading steps as loadOperationDescription. The only difference is
     * that this one targets the task description WebView.
     */
    private void loadTaskDescription(String content) {
        if (ListUtils.isEmpty(content)) {
            content = "";
        }
        String msgDetail = new StringBuffer().append(content).toString();
        String baseUrl = null;
        String html = "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> "
                + "<style>img{max-width: 100%; width:auto; height:auto;}"
                + "</style></head><body><div  style=\"word-break:break-all; word-wrap:break-word;\">" + msgDetail
                + "</div></body></html>";
        String mimeType = "text/html";
        String encoding = "charset=UTF-8";
        WebView webView = taskDescriptionWeb;
        webView.loadDataWithBaseURL(baseUrl, html, mimeType, encoding, baseUrl);
        SensorsDataAutoTrackHelper.loadDataWithBaseURL2(webView, baseUrl, html, mimeType, encoding, baseUrl);
    }

    /**
     * Sets link movement so spans receive taps. If the text is spannable, it copies the text,
     * removes every span from the copy and puts back only the URL ranges as UrlSpan objects. Any
     * other formatting fromHtml produced, such as bold or colour, is dropped. Text that is not
     * spannable is left as it is, with only the movement method set.
     */
    private void makeUrlSpansClickable(TextView textview) {
        textview.setMovementMethod(LinkMovementMethod.getInstance());
        CharSequence text = textview.getText();
        if (text instanceof Spannable) {
            int end = text.length();
            Spannable sp = (Spannable) textview.getText();
            URLSpan[] urls = sp.getSpans(0, end, URLSpan.class);
            // The builder copies the text and clearSpans then empties the copy, so span positions
            // are read from sp, the original, not from the copy.
            SpannableStringBuilder style = new SpannableStringBuilder(text);
            style.clearSpans();
            for (URLSpan urlSpan : urls) {
                UrlSpan myURLSpan = new UrlSpan(urlSpan.getURL());
                // Exclusive-exclusive keeps the span from growing when text is inserted at either
                // edge.
                style.setSpan(myURLSpan, sp.getSpanStart(urlSpan), sp.getSpanEnd(urlSpan), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            textview.setText(style);
        }
    }

    /**
     * An inner class rather than a static one, so onClick can call the activity's startActivity.
     * It holds the raw URL string taken from the URL span it replaces.
     */
    @NBSInstrumented
    public class UrlSpan extends ClickableSpan {

        private String url;

        public UrlSpan(String url) {
            this.url = url;
        }

        @Override
        @SensorsDataInstrumented
        public void onClick(View widget) {
            NBSActionInstrumentation.onClickEventEnter(widget, this);
            // Opens the URL with ACTION_VIEW. If no app handles the URI, the tap does nothing.
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                // no app can open this link
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(widget);
            NBSActionInstrumentation.onClickEventExit();
        }
    }

    // 上传视频
    private void openVideoUploadPage() {

        // Passes this task's id and a fixed relation type in the router bundle. Called from the
        // submit click for type 4, the publish-type menu and the sub-type menu, so all three start
        // the same upload flow.
        Bundle bundle = new Bundle();
        bundle.putString("VIDEO_RELATION_ID", taskId);
        bundle.putString("VIDEO_RELATION_TYPE", "BRAND_TASK");
        ARouter.getInstance().build("/video1/ui/VideoUploadPageActivity")
                .withBundle("router_bundle", bundle)
                .navigation();

    }

    /**
     * The dialog is created once with the given title. Later calls reuse it with its first title,
     * but attach a new listener each time. Confirm opens the practice point editor with its
     * boolean extra set to true, and cancel does nothing.
     */
    private void showPracticePointDialog(final String title) {
        if (confirmDialog == null) {
            confirmDialog = new ConfirmDialog(this, title, "", "去添加");
        }
        confirmDialog.setOnDialogClickListener(new BaseDialog.OnDialogClickListener() {
            @Override
            public void onCancel(int which) {
            }

            @Override
            public void onClick(int which, Object o) {
                ARouter.getInstance().build("/app/PracticePointEditorActivity")
                        .withBoolean("practice_point_editro_type", true)
                        .navigation();
            }
        });
        confirmDialog.show();
    }

    /**
     * Offers diary, science and case as new content, plus cancel. The cases assume which counts
     * from 1 in list order: 1 diary, 2 science, 3 case, 4 cancel. A new dialog is built on every
     * call, and its listener is attached after show. Each choice tags a fresh model with the task
     * id and also puts task_id in the bundle.
     */
    private void showPublishDialog() {
        List<String> list = new ArrayList<>();
        list.add(getString(R.string.promote_new_diary));
        list.add(getString(R.string.promote_new_science));
        list.add(getString(R.string.promote_new_cases));
        list.add(getString(R.string.promote_cancle));

        final BottomFunctionDialog dialog = new BottomFunctionDialog(this, list);
        dialog.setDialogTitle(getString(R.string.promote_title_dialog_publish));
        dialog.show();
        dialog.setOnDialogClickListener(new BaseDialog.OnDialogClickListener() {
            @Override
            public void onCancel(int which) {
            }

            @Override
            public void onClick(int which, Object o) {

                // A fresh model on each click, so one choice's type never carries over into the
                // next.
                ArticleDetailData articleModel = new ArticleDetailData();

                switch (which) {
                    case 1:
                        articleModel.setType("DIARY");
                        articleModel.setBrandTaskId(taskId);

                        Bundle diaryBundle = new Bundle();
                        diaryBundle.putSerializable("article_model_key", articleModel);
                        //日记
                        diaryBundle.putString("task_id", taskId);
                        ARouter.getInstance().build("/richedit/RichEditActivity")
                                .withBundle("router_bundle", diaryBundle)
                                .navigation();
                        break;
                    case 2:
                        articleModel.setType("POPULAR_SCIENCE");
                        articleModel.setBrandTaskId(taskId);

                        Bundle popularScienceBundle = new Bundle();
                        popularScienceBundle.putSerializable("article_model_key", articleModel);
                        //健康科普
                        popularScienceBundle.putString("task_id", taskId);
                        ARouter.getInstance().build("/richedit/RichEditActivity")
                                .withBundle("router_bundle", popularScienceBundle)
                                .navigation();
                        break;
                    case 3:
                        articleModel.setType("PATHOLOGICAL_ANALYSIS");
                        articleModel.setBrandTaskId(taskId);

                        Bundle caseBundle = new Bundle();
                        caseBundle.putSerializable("article_model_key", articleModel);
                        //病例
                        caseBundle.putString("task_id", taskId);
                        ARouter.getInstance().build("/case/CaseIndexActivity")
                                .withBundle("router_bundle", caseBundle)
                                .navigation();
                        break;
                    case 4:
                        // Cancel is the only item whose branch calls dismiss in this listener.
                        dialog.dismiss();
                        break;
                }
            }
        });
    }

    /**
     * Five-item menu opened for novice sub-type 8: diary, health, case, video and cancel, with
     * which counted from 1 as in showPublishDialog. The dialog and its listener are built only on
     * the first call; later calls reset the title and show the same instance. Diary and health go
     * to the rich editor, case sends an ArticleModel of type 5 directly as an extra, and video
     * reuses openVideoUploadPage.
     */
    private void showPublishTypeDialog() {
        List<String> menuItems = new ArrayList<>();
        menuItems.add(getResources().getString(R.string.promote_dialog_publish_item_diary));
        menuItems.add(getResources().getString(R.string.promote_dialog_publish_item_health));
        menuItems.add(getResources().getString(R.string.promote_dialog_publish_item_case));
        menuItems.add(getResources().getString(R.string.promote_dialog_publish_item_video));
        menuItems.add(getResources().getString(R.string.common_cancel));

        if (publishTypeDialog == null) {
            publishTypeDialog = new BottomFunctionDialog(this, menuItems);
            publishTypeDialog.setOnDialogClickListener(new BaseDialog.OnDialogClickListener() {
                @Override
                public void onCancel(int which) {

                }

                @Override
                public void onClick(int which, Object o) {

                    // Both models are built on every click. The diary and health branches send
                    // only articleModel2, and the case branch sends only articleModel.
                    ArticleModel articleModel = new ArticleModel();
                    ArticleDetailData articleModel2 = new ArticleDetailData();
                    Bundle articleBundle = new Bundle();

                    switch (which) {
                        case 1:
                            articleModel.setArticleType(2);
                            articleModel2.setType("DIARY");
                            //日记
                            articleBundle.putSerializable("article_model_key", articleModel2);
                            // KEY_BOOLEAN is set to true on the diary, health and case routes
                            // here. The routes in showPublishDialog and showSubTypeDialog do not
                            // set it, and none of the routes from this menu carry the task id.
                            articleBundle.putBoolean("KEY_BOOLEAN", true);
                            ARouter.getInstance().build("/richedit/RichEditActivity")
                                    .withBundle("router_bundle", articleBundle)
                                    .navigation();
                            break;
                        case 2:
                            articleModel.setArticleType(1);
                            articleModel2.setType("POPULAR_SCIENCE");
                            //健康科普
                            articleBundle.putSerializable("article_model_key", articleModel2);
                            articleBundle.putBoolean("KEY_BOOLEAN", true);
                            ARouter.getInstance().build("/richedit/RichEditActivity")
                                    .withBundle("router_bundle", articleBundle)
                                    .navigation();
                            break;
                        case 3:
                            articleModel.setArticleType(5);
                            //病例
                            ARouter.getInstance().build("/case/CaseIndexActivity")
                                    .withBoolean("KEY_BOOLEAN", true)
                                    .withSerializable("article_model_key", articleModel)
                                    .navigation();
                            break;
                        case 4:
                            openVideoUploadPage();
                            break;
                        case 5:
                            publishTypeDialog.dismiss();
                            break;
                        default:
                            break;
                    }
                }
            });
        }

        publishTypeDialog.setDialogTitle(getResources().getString(R.string.promote_title_dialog_publish));

        publishTypeDialog.show();
    }

    /**
     * Used by the submit click for task type 6. contentSelectType picks the flow: 0 asks whether
     * to create new content or pick existing content, 1 goes straight to the sub-type menu, 2 goes
     * straight to the article picker, and any other value does nothing.
     */
    private void showContentTypeDialog() {
        List<String> contentTypeList = new ArrayList<>();

        if (contentSelectType == 0) {
            contentTypeList.add(getString(R.string.promote_new_article));
            contentTypeList.add(getString(R.string.promote_select_article));
            contentTypeList.add(getString(R.string.promote_cancle));

            final BottomFunctionDialog dialog = new BottomFunctionDialog(this, contentTypeList);
            dialog.setDialogTitle(getString(R.string.promote_hint1));
            dialog.setOnDialogClickListener(new BaseDialog.OnDialogClickListener() {
                @Override
                public void onCancel(int which) {

                }

                @Override
                public void onClick(int which, Object o) {
                    // which counts from 1 in list order: 1 new content, 2 existing article, 3
                    // cancel.
                    switch (which) {
                        case 1:
                            showSubTypeDialog();
                            break;
                        case 2:
                            openChooseServeArticle();
                            break;
                        case 3:
                            dialog.dismiss();
                            break;
                    }
                }
            });
            dialog.show();
        } else if (contentSelectType == 1) {
            showSubTypeDialog();
        } else if (contentSelectType == 2) {
            openChooseServeArticle();
        }
    }

    /**
     * 子内容类型
     */
    private void showSubTypeDialog() {
        // Builds menu labels from the sub-type codes in list order: "1" video, "2" diary, "3"
        // science, "4" case. Unknown codes add nothing, and cancel is always last. With an empty
        // list no dialog appears. Example: codes "3", "9", "1" give science, video, cancel.
        if (ListUtils.isNotEmpty(contentSelectSubTypeList)) {
            List<String> subTypeList = new ArrayList<>();
            for (int i = 0; i < contentSelectSubTypeList.size(); i++) {
                String contentSelectSubType = contentSelectSubTypeList.get(i).contentSelectSubType;
                if ("1".equals(contentSelectSubType)) {
                    subTypeList.add(getString(R.string.promote_new_video));
                } else if ("2".equals(contentSelectSubType)) {
                    subTypeList.add(getString(R.string.promote_new_diary));
                } else if ("3".equals(contentSelectSubType)) {
                    subTypeList.add(getString(R.string.promote_new_science));
                } else if ("4".equals(contentSelectSubType)) {
                    subTypeList.add(getString(R.string.promote_new_cases));
                }
            }
            subTypeList.add(getString(R.string.promote_cancle));

            final BottomFunctionDialog dialog = new BottomFunctionDialog(this, subTypeList);
            dialog.setDialogTitle(getString(R.string.promote_hint2));
            dialog.setOnDialogClickListener(new BaseDialog.OnDialogClickListener() {
                @Override
                public void onCancel(int which) {

                }

                @Override
                public void onClick(int which, Object o) {

                    ArticleDetailData articleDetailData = new ArticleDetailData();
                    articleDetailData.setBrandTaskId(taskId);
                    // The menu's length and order depend on the codes, so a click is matched by
                    // the label text in o rather than by position. The cast means the dialog must
                    // pass the item's label as o.
                    String text = (String) o;

                    Bundle bundle = new Bundle();

                    // Labels are compared against the same string resources used to build the
                    // menu, so the two lists of resources must stay in step.
                    if (getString(R.string.promote_new_video).equals(text)) {
                        openVideoUploadPage();
                    } else if (getString(R.string.promote_new_diary).equals(text)) {
                        //跳转日志编辑器
                        articleDetailData.setType("DIARY");
                        bundle.putSerializable("article_model_key", articleDetailData);
                        ARouter.getInstance().build("/richedit/RichEditActivity")
                                .withBundle("router_bundle", bundle)
                                .navigation();
                    } else if (getString(R.string.promote_new_science).equals(text)) {
                        articleDetailData.setType("POPULAR_SCIENCE");
                        bundle.putSerializable("article_model_key", articleDetailData);
                        //跳转科普编辑器
                        ARouter.getInstance().build("/richedit/RichEditActivity")
                                .withBundle("router_bundle", bundle)
                                .navigation();
                    } else if (getString(R.string.promote_new_cases).equals(text)) {
                        articleDetailData.setType("PATHOLOGICAL_ANALYSIS");
                        bundle.putSerializable("article_model_key", articleDetailData);
                        ARouter.getInstance().build("/case/CaseIndexActivity")
                                .withBundle("router_bundle", bundle)
                                .navigation();
                    } else if (getString(R.string.promote_cancle).equals(text)) {
                        dialog.dismiss();
                    }
                }
            });
            dialog.show();
        }
    }

    /**
     * Opens the article picker with a select_type derived from the sub-type codes, using request
     * code 1001. onActivityResult does not act on that code.
     */
    private void openChooseServeArticle() {

        int selectType = 0;
        if (ListUtils.isNotEmpty(contentSelectSubTypeList)) {
            List<String> tempList = new ArrayList<>();

            for (int i = 0; i < contentSelectSubTypeList.size(); i++) {
                tempList.add(contentSelectSubTypeList.get(i).contentSelectSubType);
            }
            // A list that is only "1" gives 2, a list with "1" among other codes gives 0, a list
            // without "1" gives 1, and an empty list keeps the starting 0. Examples: "1" gives 2;
            // "1", "3" gives 0; "2", "4" gives 1; "1", "1" gives 0 because its size is 2.
            if (tempList.contains("1") && tempList.size() == 1) {//只包含视频
                selectType = 2;
            } else if (tempList.contains("1") || tempList.size() <= 0) {
                selectType = 0;
            } else {
                selectType = 1;
            }
        }

        // resource_id carries the task id, and index_type is fixed to "exposure" for every call
        // from this screen.
        ARouter.getInstance()
                .build("/promote/chooseServeArticle")
                .withString("resource_id", taskId)
                .withInt("select_type", selectType)
                .withString("index_type", "exposure")
                .navigation(this, 1001);
    }

    /**
     * 新手活动任务点击分类首选项
     */
    private void handleTaskAction(int taskSubType) {
        // Dispatches on the novice sub-type. Values 1, 3, 5, 6, 7, 8 and 9 each open a page or
        // menu; any other value, including 2, does nothing.
        if (1 == taskSubType) {
            //绑定微博
            ARouter.getInstance()
                    .build("/app/WeiboAttestActivity")
                    .navigation();
        } else if (3 == taskSubType) {
            LoginService service = ARouter.getInstance().navigation(LoginService.class);
            // Sub-type 3 opens the shared web page only when the login service reports clinic
            // status "Y". The page uses the clinic name as its title and the copy-share URL as its
            // address. For any other status the tap does nothing.
            if (service.getClinicStatus().equals("Y")) {
                Bundle bundle = new Bundle();
                LoginData loginModel = service.getLoginData();
                bundle.putString("h5_title", loginModel.getClinicName());
                bundle.putString("h5_url", loginModel.getCopyShareUrl());
                ARouter.getInstance().build("/web/CommWebViewActivity").withBundle("router_bundle", bundle).navigation();
            }

        } else if (5 == taskSubType) {
            LoginService service = ARouter.getInstance().navigation(LoginService.class);
            LoginData loginModel = service.getLoginData();
            // The reservation flag is used up once. The first tap with it set clears it, saves the
            // login data and opens the guide; later taps go straight to the outpatient page.
            if (loginModel.isReservation()) {
                loginModel.setReservation(false);
                service.saveLoginData(loginModel);
                ARouter.getInstance().build("/app/ReservationGuideActivity")
                        .navigation();
            } else {
                ARouter.getInstance().build("/outpatientNew/OutpatientActivity")
                        .navigation();
            }

        } else if (6 == taskSubType) {
            ARouter.getInstance().build("/app/LoveDoctorDaySettingActivity")
                    .navigation();
        } else if (7 == taskSubType) {
            //分享二维码
            ARouter.getInstance()
                    .build("/common/newShareActivity")
                    .withString("share_type", "1")
                    .navigation();
        } else if (8 == taskSubType) {
            // Sub-type 8 reuses the cached publish-type menu, so its entries and listener are
            // those built on the first tap.
            showPublishTypeDialog();
        } else if (9 == taskSubType) {
            // For sub-type 9, the guide opens until the config's guide flag is set. After that,
            // the first-search flag chooses between the search page and the friends page.
            if (!AppConfigManager.getInstance().getConfig().isGuideMutuallyFriend) {
                ARouter.getInstance().build("/mutually/FriendGuideActivity")
                        .navigation();
            } else {
                if (AppConfigManager.getInstance().getConfig().mutuallyFriendFirstSearch) {
                    ARouter.getInstance().build("/mutually/FriendSearchActivity").navigation();
                } else {
                    ARouter.getInstance().build("/mutually/FriendMutuallyActivity").navigation();
                }
            }
        }
    }

    /**
     * Joins the two strings, colours characters 4 to 7 of the result dark grey and colours the
     * whole second string orange. The fixed range needs the joined text to be at least eight
     * characters long, or setSpan throws. Example: "abcdef" and "xyz" give "abcdefxyz"; grey
     * covers "efxy" and orange covers "xyz", so the two spans overlap on "xy".
     */
    private SpannableStringBuilder buildTwoColorText(String firstStr, String secondStr) {

        SpannableStringBuilder style = new SpannableStringBuilder(firstStr + secondStr);
        style.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), 4, 8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        style.setSpan(new ForegroundColorSpan(Color.parseColor("#ff5a00")), firstStr.length(), firstStr.length() + secondStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return style;
    }

    /**
     * Load failures arrive here. Loading is hidden and the base class shows the error item. Fields
     * and views from an earlier successful load stay as they were.
     */
    @Override
    public void onLoadError(ErrorItem detailModel) {
        hideLoading();
        showError(detailModel);
    }

    /**
     * Only request 1002 with RESULT_OK reloads, and 1002 is the code the type 1 and type 3 confirm
     * pages are started with. Request 1001 from the article picker, and any result that is not OK,
     * fall through without action.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1002:
                    showLoading();
                    presenter.loadTaskDetail(taskId);
                    break;
            }
        }
    }

    /**
     * setIntent makes getIntent return the new intent; without it, getIntent would still return
     * the first launch intent. The loading indicator is shown before the reload with the new task
     * id.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        this.setIntent(intent);
        taskId = getIntent().getStringExtra("task_id");
        showLoading();
        presenter.loadTaskDetail(taskId);
    }

    /**
     * Reloads the detail every time the activity comes back from being stopped, such as after an
     * editor or upload page closes. Unlike the other reload paths, it does not show the loading
     * indicator first. The begin and end calls bracket super for the monitoring agent.
     */
    @Override
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        presenter.loadTaskDetail(taskId);
        NBSAppInstrumentation.activityRestartEndIns();
    }

    /**
     * Task type 4 also reloads on every resume. taskType stays 0 until the first detail arrives,
     * so the first resume sends no extra request. Coming back from a stopped state with type 4
     * sends two requests, one from onRestart and one from here.
     */
    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        if (taskType == 4) {
            presenter.loadTaskDetail(taskId);
        }
        NBSAppInstrumentation.activityResumeEndIns();
    }

    /**
     * Tracing starts before super.onCreate so the agent's trace covers the whole creation.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onStart() {
        // Start and stop are reported to the agent's app-state monitor before the matching super
        // call.
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }

}
