/*
 * Shows the detail screen for one promotion task and sends the user to whichever screen completes
 * it. initData reads the task id from the launching intent and asks the presenter for details. The
 * presenter answers through getPromoteTaskDetailsSucceed, getWeiboOperationSucceed or getError,
 * and those callbacks fill the views and store taskType, contentType, noviceTaskSubType,
 * contentSelectType and listType. The submit button's click handler reads those stored fields to
 * choose a route or a chooser dialog, so a click only does something after a successful load.
 * Details are fetched again when a confirm screen returns OK, on a new intent, on restart, and on
 * every resume of a video task.
 */
package doctor.operations.promote.ui.others;

import android.annotation.SuppressLint;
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
import com.brivonex.article_export.data.ArticleDetailData;
import com.brivonex.article_export.data.ArticleModel;
import com.brivonex.doctor.commonlibrary.common.DoctorConfig;
import com.brivonex.doctor.commonlibrary.widgets.DoctorTitleBar;
import com.brivonex.doctor.commonlibrary.widgets.dialog.BaseDialog;
import com.brivonex.doctor.commonlibrary.widgets.dialog.BottomFunctionDialog;
import com.brivonex.doctor.commonlibrary.widgets.dialog.ConfirmDialog;
import com.brivonex.doctor.sdk.net.okhttp.ErrorItem;
import com.brivonex.doctor.sdk.utils.BeanUtils;
import com.brivonex.doctor.sdk.utils.StringUtils;
import com.brivonex.doctor.sdk.utils.helper.LoadStatus;
import com.brivonex.doctor.sdk.widgets.LoadStatusView;
import com.brivonex.jump.JumpUtil;

import doctor.operations.promote.BaseOperationsActivity;
import doctor.operations.promote.R;
import doctor.operations.promote.adapter.FilletImageAdapter;
import doctor.operations.promote.api.task.data.WeiBoOperationDescriptionData;
import doctor.operations.promote.model.RepleaseTypeModel;
import doctor.operations.promote.presenter.PromoteContract;
import doctor.operations.promote.presenter.PromotePresenter;
import doctor.operations.promote.ui.community.model.PromoteActivityModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Registered with ARouter under the task path so other modules open it by route; callers pass the
 * task id as the task_id string extra, which initData and onNewIntent read.
 */
@Route(path = "/promote/promoteTask", extras = 100)
public class PromoteTaskActivity extends BaseOperationsActivity implements PromoteContract.TaskDetailsView {


    public DoctorTitleBar mTitleBar;
    public PromoteContract.Presenter mPresenter;
    public TextView taskName;
    /**
     * Holds the task's short description as an HTML page built by loadTaskDescriptioHtmlData on
     * every successful load.
     */
    public WebView taskDescription;
    public TextView articleType;
    public TextView rewardTv;
    public TextView endTime;
    /**
     * Shows the detailed description, loaded through loadHtmlData, only for task types other than
     * 1; type 1 hides its section and uses the Weibo block instead.
     */
    public WebView descriptionWeb;


    /**
     * Visible only for type-2 tasks whose stored content type is not "0".
     */
    public RelativeLayout articleLayout;
    public ImageView statusImage;
    public TextView hintTv;
    public ImageView hintImage;

    /**
     * Shown only while the task status is "1"; its label depends on taskType and, for novice
     * tasks, on noviceTaskSubType.
     */
    public TextView submitBt;
    public LinearLayout bottomHintLayout;

    /**
     * Switched to LOADING before the first request and back to NORMAL at the end of a successful
     * load.
     */
    public LoadStatusView mLoadStatusView;

    public ScrollView mScrollView;
    /**
     * Task id from the intent; sent with every details request and forwarded to most completion
     * screens as the task, brand task or video relation id. onNewIntent replaces it.
     */
    public String activityId;
    /**
     * Set only when a load returns non-empty reward text; a later load with no reward keeps the
     * old value, though the reward row is then hidden so the click cannot be reached.
     */
    public String rewardURL;
    //操作说明
    public LinearLayout operationDescriptionLayout;
    //微博信息
    public LinearLayout weiBoDescriptionLayout;
    public TextView weiboDescriptionTitle;

    public TextView addText;
    public TextView addTextHint;
    public TextView twoAddHint;

    public TextView forwardContent;

    public GridView imageGrid;
    /**
     * Divider between the two parts of the Weibo block; hidden whenever either part has nothing to
     * show.
     */
    public View line;
    public TextView twoHintTv;

    public RelativeLayout rewardLayout;
    public View rewardLine;

    /**
     * Task type from the last successful load, 0 until then; it picks the submit action, the
     * button label, and whether onResume reloads.
     */
    public int taskType;
    /**
     * One of "0", "1", "2", "5" or "11" once a load has stored it; null before the first load,
     * which the submit handler guards with isNotEmpty.
     */
    public String contentType;

    /**
     * Created on the first call to showBottomFunctionDialog and reused afterwards.
     */
    public BottomFunctionDialog mBottomFunctionDialog;

    /**
     * Created on the first call to showAddPracticePointConfirmDialog and reused afterwards.
     */
    public ConfirmDialog mPracticePointConfirmDialog;
    /**
     * Novice-task subtype from the last load; read by the button label logic and by
     * actionNoviceTaskSubType.
     */
    public int noviceTaskSubType;

    /**
     * Decides what temporaryTaskArticleSelect does: 0 asks the user, 1 goes to a new article, 2
     * goes to article selection, any other value does nothing.
     */
    public int contentSelectType;
    /**
     * Cleared and refilled only when the server sends a non-empty list, so a later load with an
     * empty list keeps the previous entries.
     */
    public List<RepleaseTypeModel> listType = new ArrayList<>();


    /**
     * Returns the layout that holds every view id looked up in initView.
     */
    @Override
    public int getLayout_id() {
        return R.layout.promote_activity_promote_task;
    }


    /**
     * The only place mPresenter is assigned; initData uses mPresenter right after constructing the
     * presenter, so that construction has to call back here first.
     */
    @Override
    public void setPresenter(PromoteContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    /**
     * Looks up every view, then attaches the back action, the submit dispatcher and the reward
     * link; none of the handlers read server data until a load has filled the fields.
     */
    @Override
    public void initView() {
        mTitleBar = (DoctorTitleBar) getView(R.id.promote_task_details_title);
        taskName = (TextView) getView(R.id.promote_task_title);
        taskDescription = (WebView) getView(R.id.promote_task_description);
        articleType = (TextView) getView(R.id.promote_task_article_type);
        rewardTv = (TextView) getView(R.id.promote_task_reward);
        endTime = (TextView) getView(R.id.promote_task_activity_end_time);
        descriptionWeb = (WebView) getView(R.id.promote_operation_description_web);
        articleLayout = (RelativeLayout) getView(R.id.promote_article_layout);
        statusImage = (ImageView) getView(R.id.promote_task_status);
        hintTv = (TextView) getView(R.id.promote_task_hint_tv);
        hintImage = (ImageView) getView(R.id.promote_task_hint_image);
        submitBt = (TextView) getView(R.id.promote_task_submit_bt);
        bottomHintLayout = (LinearLayout) getView(R.id.promote_bottom_hint_layout);
        mLoadStatusView = (LoadStatusView) getView(R.id.promote_task_activity_load);
        mScrollView = (ScrollView) getView(R.id.promote_task_activity_scroll);
        // Registers the scroll view as the load status view's normal-data view; initData switches
        // the status to LOADING and the success handler back to NORMAL.
        mLoadStatusView.mNormalDataView = mScrollView;
        operationDescriptionLayout = (LinearLayout) getView(R.id.promote_operation_description_layout);
        weiBoDescriptionLayout = (LinearLayout) getView(R.id.promote_weibo_description_layout);
        weiboDescriptionTitle = (TextView) getView(R.id.promote_weibo_description_title);
        addText = (TextView) getView(R.id.promote_add_send_text);
        addTextHint = (TextView) getView(R.id.promote_add_send_text_hint);
        twoAddHint = (TextView) getView(R.id.promote_two_add_hint);
        forwardContent = (TextView) getView(R.id.promote_forward_content);
        imageGrid = (GridView) getView(R.id.promote_details_grid);
        line = getView(R.id.promote_line);
        twoHintTv = (TextView) getView(R.id.promote_task_two_hint_tv);
        rewardLayout = (RelativeLayout) getView(R.id.promote_task_reward_layout);
        rewardLine = getView(R.id.promote_task_reward_line);
        // The left title icon closes the screen; the generic title click is left empty.
        mTitleBar.setCommonLeftIv(R.drawable.common_nav_back);
        mTitleBar.setOnTitleClickListener(new DoctorTitleBar.OnTitleClickListener() {
            @Override
            public void onClickLeft() {
                finish();
            }

            @Override
            public void onClick(View view) {

            }
        });
        submitBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Before any load taskType is 0, which matches no case, so the button does nothing
                // until details arrive.
                switch (taskType) {
                    case 1:
                        // Opens the Weibo confirm screen with request code 1002; an OK result
                        // makes onActivityResult show the submit dialog and reload the details.
                        ARouter.getInstance().build("/promote/taskWeiboConfirm")

                                .withString("task_id", activityId)
                                .navigation(PromoteTaskActivity.this, 1002);
                        break;
                    case 2:
                        // Guards against the null content type stored before the first load.
                        if (StringUtils.isNotEmpty(contentType)) {
                            // Every editor route below receives this task id as the brand task id
                            // inside a serialized ArticleDetailData.
                            ArticleDetailData data = new ArticleDetailData();
                            data.setBrandTaskId(activityId);
                            switch (contentType) {
                                // Code "1" opens the rich editor as a science article and "2" as a
                                // diary, the same pairing used for the article type label in
                                // getPromoteTaskDetailsSucceed.
                                case "1":
                                    data.setType("POPULAR_SCIENCE");
                                    Bundle bundle = new Bundle();
                                    bundle.putSerializable("article_model_key", data);
                                    ARouter.getInstance().build("/richedit/RichEditActivity")
                                            .withBundle("router_bundle", bundle).navigation();
                                    break;
                                case "2":
                                    data.setType("DIARY");
                                    Bundle bundles = new Bundle();
                                    bundles.putSerializable("article_model_key", data);
                                    ARouter.getInstance().build("/richedit/RichEditActivity")
                                            .withBundle("router_bundle", bundles).navigation();
                                    break;
                                // Code "5" goes to the case editor instead of the rich editor,
                                // still with the brand task id set.
                                case "5":
                                    data.setType("PATHOLOGICAL_ANALYSIS");
                                    Bundle casebbundle = new Bundle();
                                    casebbundle.putSerializable("article_model_key", data);
                                    ARouter.getInstance().build("/case/CaseIndexActivity")
                                            .withBundle("router_bundle", casebbundle).navigation();
                                    break;
                                // Code "0", which is also stored when the server sent no content
                                // type, lets the user pick the article kind in showArticleDialog.
                                case "0":
                                    showArticleDialog();
                                    break;

                                // Code "11" opens the outpatient screen without passing the task
                                // id.
                                case "11":
                                    //门诊
                                    ARouter.getInstance().build("/outpatientNew/OutpatientActivity").navigation();
                                    break;
                            }
                        }
                        break;
                    // Same flow as type 1 but through the other-task confirm screen, again with
                    // request code 1002 so an OK result reloads.
                    case 3:

                        ARouter.getInstance().build("/promote/taskOtherConfirm")

                                .withString("task_id", activityId)
                                .navigation(PromoteTaskActivity.this, 1002);
                        break;
                    case 4:
                        //上传视频
                        gotoVideoUploadActivity();
                        break;
                    // Novice tasks route by subtype instead of content type.
                    case 5:
                        //通过子类型来区分点击动作
                        actionNoviceTaskSubType(noviceTaskSubType);
                        break;
                    // Temporary tasks choose between writing a new article and picking an existing
                    // one, based on contentSelectType.
                    case 6:
                        temporaryTaskArticleSelect();

                        break;
                    default:
                        break;
                }
            }
        });

        rewardTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // rewardURL stays null until a load returns reward text, so a tap before that is
                // ignored.
                if (StringUtils.isNotEmpty(rewardURL)) {
                    ARouter.getInstance()
                            .build("/promote/IncentivePresentationActivity")
                            .withString("incentive_presentation", rewardURL)
                            .navigation();
                }
            }
        });

    }

    /**
     * 根据子类型实现具体的点击动作
     */
    public final void actionNoviceTaskSubType(int noviceTaskSubType) {

        // Subtypes 3, 5, 6, 7 and 8 each have a route; any other value does nothing, and subtype 2
        // never gets here from the button because status "1" hides it for that subtype.
        if (3 == noviceTaskSubType) {
            // Uses the app's jump helper with a native scheme URI instead of an ARouter path,
            // passing no extra data.
            JumpUtil.Companion.get().jumpTo("native://user/doctorInfo", null);
        } else if (5 == noviceTaskSubType) {
            ARouter.getInstance().build("/outpatientNew/OutpatientActivity").navigation();
        } else if (6 == noviceTaskSubType) {
            ARouter.getInstance().build("/app/LoveDoctorDaySettingActivity").navigation();
        } else if (7 == noviceTaskSubType) {
            // Opens the share screen with share_type "1".
            ARouter.getInstance().build("/common/newShareActivity").withString("share_type", "1").navigation();
        } else if (8 == noviceTaskSubType) {
            // Subtype 8 reuses the general publish dialog, whose routes do not carry the task id.
            showBottomFunctionDialog();
        }

    }

    //弹出文章框
    private void showArticleDialog() {
        // Four entries in order: diary, science, cases, cancel. The callback handles positions 1
        // to 4, which line up with this order only if the dialog counts positions from 1; any
        // other position does nothing.
        List<String> list = new ArrayList<>();
        list.add(getString(R.string.promote_new_diary));
        list.add(getString(R.string.promote_new_science));
        list.add(getString(R.string.promote_new_cases));
        list.add(getString(R.string.promote_cancle));
        final BottomFunctionDialog dialog = new BottomFunctionDialog(this, list);

        dialog.setTitle(getString(R.string.promote_title_dialog_publish));
        dialog.show();
        dialog.setCallback(new BaseDialog.IDialogCallback() {
            @Override
            public void onConfirm(int position, Object item) {
                // A fresh ArticleDetailData is built per tap; unlike the direct routes in the
                // submit handler, these bundles also carry task_id next to the brand task id.
                ArticleDetailData data = new ArticleDetailData();
                Bundle bundle;
                switch (position) {
                    case 1:
                        data.setType("DIARY");
                        data.setBrandTaskId(activityId);
                        bundle = new Bundle();
                        bundle.putSerializable("article_model_key", data);
                        bundle.putString("task_id", activityId);
                        ARouter.getInstance().build("/richedit/RichEditActivity")
                                .withBundle("router_bundle", bundle).navigation();
                        //日记
                        break;
                    case 2:
                        data.setType("POPULAR_SCIENCE");
                        data.setBrandTaskId(activityId);
                        bundle = new Bundle();
                        bundle.putSerializable("article_model_key", data);
                        bundle.putString("task_id", activityId);
                        //健康科普
                        ARouter.getInstance().build("/richedit/RichEditActivity")
                                .withBundle("router_bundle", bundle).navigation();
                        break;
                    case 3:
                        data.setType("PATHOLOGICAL_ANALYSIS");
                        data.setBrandTaskId(activityId);
                        bundle = new Bundle();
                        bundle.putSerializable("article_model_key", data);
                        bundle.putString("task_id", activityId);
                        ARouter.getInstance().build("/case/CaseIndexActivity")
                                .withBundle("router_bundle", bundle).navigation();
                        break;
                    // Only the cancel entry dismisses the dialog explicitly in this callback.
                    case 4:
                        dialog.dismiss();
                        break;
                }
            }

            @Override
            public void onCancel(int position) {

            }
        });

    }

    @Override
    public void initData() {
        // Constructing the presenter is the only thing that can set mPresenter through
        // setPresenter, and the request two lines below depends on it.
        new PromotePresenter(this);
        Intent i = getIntent();
        // A missing extra leaves activityId null, and that null is passed on to the presenter
        // as-is.
        activityId = i.getStringExtra("task_id");

        // Puts the screen in its loading state before the first request;
        // getPromoteTaskDetailsSucceed switches it back to NORMAL.
        mLoadStatusView.updateDataStatus(LoadStatus.DataStatus.LOADING);
        mPresenter.getPromoteTaskDetails(activityId);
    }

    @Override
    public void getError(ErrorItem i) {
        // The refresh paths in onActivityResult and onNewIntent show the submit dialog before
        // requesting, so both the error and the success callbacks hide it; the error itself goes
        // to the base class handler.
        dismissCommonSubmiDialog();
        handleErrorAction(i);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void getPromoteTaskDetailsSucceed(PromoteActivityModel result) {
        dismissCommonSubmiDialog();
        // A null result leaves every view and stored field unchanged and does not reset the load
        // status, so a first load stays in LOADING.
        if (result == null) {
            return;
        }

        // Sends the model, stamped with the current task id, as a broadcast on a fixed action
        // before any view is updated.
        Intent broadcast = new Intent();
        result.setTaskId(activityId);
        broadcast.putExtra("promote_task_model", result);
        broadcast.setAction("com.brivonex.promote.index");
        sendBroadcast(broadcast);
        //是否有累计学分
        if (StringUtils.isNotEmpty(result.getDrHasPracticePoint())) {
            // Only value "1" changes the shared config, and only to true; every other value leaves
            // the flag as it was.
            if ("1".equals(result.getDrHasPracticePoint())) {
                //已有累计学分
                DoctorConfig.getInstance().drHasPracticePoint = true;
            }
        }

        taskName.setText(result.getTaskName());//标题

        loadTaskDescriptioHtmlData(result.getTaskDescribe());

        endTime.setText(result.getEndTime());//时间

        // Copied on every load and read later by temporaryTaskArticleSelect.
        contentSelectType = result.getContentSelectType();
        if (BeanUtils.isNotEmpty(result.getContentSelectSubTypeList())) {
            listType.clear();
            listType.addAll(result.getContentSelectSubTypeList());
        }

        // Reward text, reward URL and the reward row are set together; an empty reward hides the
        // row and its divider.
        if (StringUtils.isNotEmpty(result.getTaskReward())) {
            rewardTv.setText(result.getTaskReward());
            rewardURL = result.getRewardURL();
            rewardLayout.setVisibility(View.VISIBLE);
            rewardLine.setVisibility(View.VISIBLE);
        } else {
            rewardLayout.setVisibility(View.GONE);
            rewardLine.setVisibility(View.GONE);
        }
        // Recognised codes are "1", "2", "5", "0" and "11"; "0" stores the code without touching
        // the article type label. An unrecognised non-empty code keeps the previous contentType,
        // for example "3" on a first load leaves it null, and the type-2 submit branch then does
        // nothing.
        if (StringUtils.isNotEmpty(result.getContentType())) {
            switch (result.getContentType()) {

                case "1":
                    contentType = "1";
                    articleType.setText(getString(R.string.promote_title_science));
                    break;
                case "2":
                    contentType = "2";
                    articleType.setText(getString(R.string.promote_title_diary));
                    break;
                case "5":
                    contentType = "5";
                    articleType.setText(getString(R.string.promote_title_cases));
                    break;
                case "0":
                    contentType = "0";
                    break;

                case "11":
                    //门诊
                    contentType = "11";
                    articleType.setText(getString(R.string.promote_title_outpatient));
                    break;
            }
        } else {
            // No content type from the server is treated the same as "0".
            contentType = "0";
        }
        //是否有文章查看
        if (result.getTaskType() != 2 || "0".equals(contentType)) {
            articleLayout.setVisibility(View.GONE);//无文章
        } else {
            articleLayout.setVisibility(View.VISIBLE);
        }
        taskType = result.getTaskType();
        // Type 1 asks for the Weibo details separately and lets getWeiboOperationSucceed decide
        // whether that block appears; every other type hides the Weibo block and loads the
        // detailed HTML.
        if (1 == taskType) {
            mPresenter.getWeiboOperation(activityId);
            operationDescriptionLayout.setVisibility(View.GONE);
        } else {
            operationDescriptionLayout.setVisibility(View.VISIBLE);
            weiBoDescriptionLayout.setVisibility(View.GONE);
            loadHtmlData(result.getTaskDescribeDetailed());
        }

        noviceTaskSubType = result.getNoviceTaskSubType();

        // Defaults for every status: badge and bottom hint shown, submit button and second hint
        // hidden; the cases below override parts of this. A status outside the listed codes keeps
        // these defaults, together with whatever badge image and hint text an earlier load set.
        statusImage.setVisibility(View.VISIBLE);
        submitBt.setVisibility(View.GONE);
        bottomHintLayout.setVisibility(View.VISIBLE);
        twoHintTv.setVisibility(View.GONE);
        // docTaskStatus has to be non-null, because a switch on a null String throws
        // NullPointerException.
        switch (result.getDocTaskStatus()) {
            // Status "1" is the only state that shows the submit button.
            case "1":
                bottomHintLayout.setVisibility(View.GONE);
                statusImage.setVisibility(View.GONE);
                submitBt.setVisibility(View.VISIBLE);
                switch (taskType) {
                    case 1:
                        submitBt.setText(getString(R.string.promote_finish));
                        break;
                    case 2:

                        // Outpatient content gets hint_1 as its first part and every other content
                        // type gets hint_3; both go through getStyle, which colours the hint_2
                        // part.
                        if ("11".equals(result.getContentType())) {
                            twoHintTv.setText(getStyle(getString(R.string.promote_publish_hint_1), getString(R.string.promote_publish_hint_2)));

                        } else {
                            twoHintTv.setText(getStyle(getString(R.string.promote_publish_hint_3), getString(R.string.promote_publish_hint_2)));
                        }
                        twoHintTv.setVisibility(View.VISIBLE);
                        submitBt.setText(getString(R.string.promote_publish));
                        break;
                    case 3:
                        twoHintTv.setText(getString(R.string.promote_publish_hint_4));
                        twoHintTv.setVisibility(View.VISIBLE);
                        submitBt.setText(getString(R.string.promote_finished));
                        break;
                    case 4:
                        twoHintTv.setText(getStyle(getString(R.string.promote_publish_hint_5), getString(R.string.promote_publish_hint_6)));
                        twoHintTv.setVisibility(View.VISIBLE);
                        submitBt.setText(getString(R.string.promote_publish));
                        break;
                    case 5:
                        // Subtype 7 shows the share label, subtype 2 hides the button again and
                        // shows only a hint, and every other subtype shows the generic go label.
                        if (7 == noviceTaskSubType) {
                            submitBt.setText(getResources().getString(R.string.promote_action_share));
                        } else if (2 == noviceTaskSubType) {
                            submitBt.setVisibility(View.GONE);
                            twoHintTv.setVisibility(View.VISIBLE);
                            twoHintTv.setText(getResources().getString(R.string.promote_tip_weixin_status_unjoin));
                        } else {
                            submitBt.setText(getResources().getString(R.string.promote_action_go));
                        }
                        break;
                    case 6:
                        submitBt.setText(getResources().getString(R.string.promote_contribute));
                        break;
                }
                break;
            // The remaining statuses only pick a badge image, a hint icon and a hint text;
            // statuses "2", "4", "5" and "10" use the not-completed icon, "3" the completed hint,
            // and "6", "7" and "8" the has-completed icon.
            case "2":
                statusImage.setImageResource(R.mipmap.promote_label_18);
                hintImage.setImageResource(R.mipmap.promote_no_complete_hint);
                hintTv.setText(getString(R.string.promote_publish_hint_7));
                break;
            case "3":
                statusImage.setImageResource(R.mipmap.promote_pending_review);
                hintImage.setImageResource(R.mipmap.promote_complete_hint);
                // Reads the subtype from the result instead of the field, which was assigned
                // earlier in this method from the same value.
                if ((5 == taskType) && (1 == result.getNoviceTaskSubType())) {
                    hintTv.setText(getResources().getString(R.string.promote_tip_weibo_status_review));
                } else {
                    hintTv.setText(getString(R.string.promote_publish_hint_9));
                }
                break;

            case "4":
                statusImage.setImageResource(R.mipmap.promote_label_09);
                hintImage.setImageResource(R.mipmap.promote_no_complete_hint);
                hintTv.setText(getString(R.string.promote_publish_hint_8));
                break;
            case "5":
                statusImage.setImageResource(R.mipmap.promote_label_20);
                hintImage.setImageResource(R.mipmap.promote_no_complete_hint);
                // A close reason, when present, is placed between hint_10 and hint_11; without one
                // the whole text is hint_12.
                if (StringUtils.isNotEmpty(result.getCloseReason())) {
                    hintTv.setText(getString(R.string.promote_publish_hint_10) + result.getCloseReason() + getString(R.string.promote_publish_hint_11));
                } else {
                    hintTv.setText(getString(R.string.promote_publish_hint_12));
                }


                break;
            case "6":
                statusImage.setImageResource(R.mipmap.promote_label_11);
                hintImage.setImageResource(R.mipmap.promote_has_complete);
                hintTv.setText(getString(R.string.promote_publish_hint_13));
                break;
            case "7":
                statusImage.setImageResource(R.mipmap.promote_completed_icon);
                hintImage.setImageResource(R.mipmap.promote_has_complete);
                hintTv.setText(getString(R.string.promote_publish_hint_14));
                break;
            case "8":
                statusImage.setImageResource(R.mipmap.promote_label_21);
                hintImage.setImageResource(R.mipmap.promote_has_complete);
                // The reward text is spliced between two fixed strings with no emptiness check.
                hintTv.setText(getString(R.string.promote_publish_hint_15) + result.getTaskReward() + getString(R.string.promote_publish_hint_16));
                break;
            case "10":
                statusImage.setImageResource(R.mipmap.promote_label_close);
                hintImage.setImageResource(R.mipmap.promote_no_complete_hint);

                // With no close reason only hint_18 is shown, the same string that closes the
                // sentence when a reason is present.
                if (StringUtils.isNotEmpty(result.getCloseReason())) {
                    hintTv.setText(getString(R.string.promote_publish_hint_17) + result.getCloseReason() + getString(R.string.promote_publish_hint_18));
                } else {
                    hintTv.setText(getString(R.string.promote_publish_hint_18));
                }
                break;
        }


        // Reached only for a non-null result, so this is the point where the loading state ends.
        mLoadStatusView.updateDataStatus(LoadStatus.DataStatus.NORMAL);
    }

    /**
     * Fills the Weibo block requested for type-1 tasks. Four texts are first rewritten so bare
     * links become anchors, then every part is hidden and the switch reveals only the parts that
     * have content for the result's own task type.
     */
    @Override
    public void getWeiboOperationSucceed(final WeiBoOperationDescriptionData result) {
        String forwardingContent = result.getPrefixContentApp();//补充内容 APP端文案
        if (StringUtils.isNotEmpty(forwardingContent)) {
            forwardingContent = forwardingContent.replaceAll("(?is)(?<!')((http://|https://|javascript:)[/\\.\\w;\\(\\)?=&%#:~+\\-]+)", "<a class='news_link' href='$1' >" + "网页链接" + "</a>");
        }
        // Same link rewrite for the suffix text shown after the prefix.
        String forwardingSuffixIntent = result.getSuffixContentApp();//补充内容 APP端文案
        if (StringUtils.isNotEmpty(forwardingSuffixIntent)) {
            forwardingSuffixIntent = forwardingSuffixIntent.replaceAll("(?is)(?<!')((http://|https://|javascript:)[/\\.\\w;\\(\\)?=&%#:~+\\-]+)", "<a class='news_link' href='$1' >" + "网页链接" + "</a>");
        }
        // Same link rewrite for the send text used by Weibo types 2 and 4.
        String forwardingIntentSend = result.getSendContentApp();//转发内容 APP端文案
        if (StringUtils.isNotEmpty(forwardingIntentSend)) {
            forwardingIntentSend = forwardingIntentSend.replaceAll("(?is)(?<!')((http://|https://|javascript:)[/\\.\\w;\\(\\)?=&%#:~+\\-]+)", "<a class='news_link' href='$1' >" + "网页链接" + "</a>");
        }
        // Same link rewrite for the forwarded text shown under Weibo types 1 and 2.
        String goodareaForwardIntentSend = result.getForwardConetntsendContent();
        if (StringUtils.isNotEmpty(goodareaForwardIntentSend)) {
            goodareaForwardIntentSend = goodareaForwardIntentSend.replaceAll("(?is)(?<!')((http://|https://|javascript:)[/\\.\\w;\\(\\)?=&%#:~+\\-]+)", "<a class='news_link' href='$1' >" + "网页链接" + "</a>");
        }
        // Resets every sub-view and the whole block, with the divider visible, so content from an
        // earlier call never lingers; each case below reveals only what it has.
        addText.setVisibility(View.GONE);
        addTextHint.setVisibility(View.GONE);
        twoAddHint.setVisibility(View.GONE);
        imageGrid.setVisibility(View.GONE);
        forwardContent.setVisibility(View.GONE);
        line.setVisibility(View.VISIBLE);
        weiBoDescriptionLayout.setVisibility(View.GONE);
        // Switches on the Weibo data's own task type, not the taskType field. Types 1 and 3 show
        // prefix and suffix, 2 and 4 show the send text, 1 and 2 add the forwarded text, and 3 and
        // 4 add images; any other value leaves the block hidden.
        switch (result.getTaskType()) {

            case 1:
                weiboDescriptionTitle.setText(getString(R.string.promote_forwarding_content));
                // With both texts empty only the divider is hidden; the text views stay hidden
                // from the reset above.
                if (StringUtils.isEmpty(forwardingContent) && StringUtils.isEmpty(forwardingSuffixIntent)) {//都空时
                    line.setVisibility(View.GONE);
                } else {
                    weiBoDescriptionLayout.setVisibility(View.VISIBLE);
                    addText.setVisibility(View.VISIBLE);
                    addTextHint.setVisibility(View.VISIBLE);
                    addTextHint.setText(getString(R.string.promote_forwarding_hint_1));
                    // Example: prefix only gives hint_2 + prefix; both give hint_2 + prefix +
                    // "<br>" + hint_3 + suffix; the break is added only when something precedes
                    // the suffix.
                    StringBuffer buffer = new StringBuffer();
                    if (StringUtils.isNotEmpty(forwardingContent)) {
                        buffer.append(getString(R.string.promote_forwarding_hint_2));
                        buffer.append(forwardingContent);
                    }
                    if (StringUtils.isNotEmpty(forwardingSuffixIntent)) {
                        if (StringUtils.isNotEmpty(buffer.toString())) {
                            buffer.append("<br>");
                        }
                        buffer.append(getString(R.string.promote_forwarding_hint_3));
                        buffer.append(forwardingSuffixIntent);
                    }
                    // The two-argument fromHtml overload exists from API level 24.
                    addText.setText(Html.fromHtml(buffer.toString(), Html.FROM_HTML_MODE_COMPACT));
                    // Runs after setText because it reads the text back to rewrite its link spans.
                    setUrlClick(addText);
                }

                // Forwarded text is shown independently of the prefix part; its absence also hides
                // the divider.
                if (StringUtils.isNotEmpty(goodareaForwardIntentSend)) {
                    weiBoDescriptionLayout.setVisibility(View.VISIBLE);
                    twoAddHint.setVisibility(View.VISIBLE);
                    twoAddHint.setText(getString(R.string.promote_forwarding_hint_4));
                    forwardContent.setVisibility(View.VISIBLE);
                    forwardContent.setText(Html.fromHtml(goodareaForwardIntentSend, Html.FROM_HTML_MODE_COMPACT));
                    setUrlClick(forwardContent);
                } else {
                    line.setVisibility(View.GONE);
                }

                break;
            case 2:

                // Shares the forwarding title with type 1 but shows the single send text under
                // hint_5 instead of prefix and suffix.
                weiboDescriptionTitle.setText(getString(R.string.promote_forwarding_content));
                if (StringUtils.isNotEmpty(forwardingIntentSend)) {
                    weiBoDescriptionLayout.setVisibility(View.VISIBLE);
                    addTextHint.setVisibility(View.VISIBLE);
                    addTextHint.setText(getString(R.string.promote_forwarding_hint_5));
                    addText.setVisibility(View.VISIBLE);
                    addText.setText(Html.fromHtml(forwardingIntentSend, Html.FROM_HTML_MODE_COMPACT));
                    setUrlClick(addText);
                } else {
                    line.setVisibility(View.GONE);
                }

                if (StringUtils.isNotEmpty(goodareaForwardIntentSend)) {
                    weiBoDescriptionLayout.setVisibility(View.VISIBLE);
                    twoAddHint.setVisibility(View.VISIBLE);
                    twoAddHint.setText(getString(R.string.promote_forwarding_hint_4));
                    forwardContent.setVisibility(View.VISIBLE);
                    forwardContent.setText(Html.fromHtml(goodareaForwardIntentSend, Html.FROM_HTML_MODE_COMPACT));
                    setUrlClick(forwardContent);
                } else {
                    line.setVisibility(View.GONE);
                }

                break;
            case 3:
                // Same prefix and suffix build as type 1, under the Weibo content title and hint.
                weiboDescriptionTitle.setText(getString(R.string.promote_weibo_content));
                if (StringUtils.isEmpty(forwardingContent) && StringUtils.isEmpty(forwardingSuffixIntent)) {//都空时
                    line.setVisibility(View.GONE);
                } else {
                    weiBoDescriptionLayout.setVisibility(View.VISIBLE);
                    addText.setVisibility(View.VISIBLE);
                    addTextHint.setVisibility(View.VISIBLE);
                    addTextHint.setText(getString(R.string.promote_weibo_hint_1));
                    StringBuffer buffer = new StringBuffer();
                    if (StringUtils.isNotEmpty(forwardingContent)) {
                        buffer.append(getString(R.string.promote_forwarding_hint_2));
                        buffer.append(forwardingContent);
                    }
                    if (StringUtils.isNotEmpty(forwardingSuffixIntent)) {
                        if (StringUtils.isNotEmpty(buffer.toString())) {
                            buffer.append("<br>");
                        }
                        buffer.append(getString(R.string.promote_forwarding_hint_3));
                        buffer.append(forwardingSuffixIntent);
                    }
                    addText.setText(Html.fromHtml(buffer.toString(), Html.FROM_HTML_MODE_COMPACT));
                    setUrlClick(addText);
                }

                // An image list replaces the forwarded text here; a missing list hides the
                // divider.
                if (BeanUtils.isNotEmpty(result.getImgs())) {
                    weiBoDescriptionLayout.setVisibility(View.VISIBLE);
                    imageGrid.setVisibility(View.VISIBLE);
                    twoAddHint.setVisibility(View.VISIBLE);
                    twoAddHint.setText(getString(R.string.promote_weibo_hint_2));
                    // A new adapter is created per call; a tap passes the full image list and the
                    // tapped position to goImageActivity.
                    FilletImageAdapter imageAdapter = new FilletImageAdapter(PromoteTaskActivity.this, result.getImgs());
                    imageGrid.setAdapter(imageAdapter);
                    imageGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            goImageActivity(result.getImgs(), position, false, false);
                        }
                    });
                } else {
                    line.setVisibility(View.GONE);
                }
                break;
            case 4:

                // Same send-text display as type 2 with Weibo hint_3, followed by the image grid
                // as in type 3.
                weiboDescriptionTitle.setText(getString(R.string.promote_weibo_content));
                if (StringUtils.isNotEmpty(forwardingIntentSend)) {
                    weiBoDescriptionLayout.setVisibility(View.VISIBLE);
                    addTextHint.setText(getString(R.string.promote_weibo_hint_3));
                    addTextHint.setVisibility(View.VISIBLE);
                    addText.setVisibility(View.VISIBLE);
                    addText.setText(Html.fromHtml(forwardingIntentSend, Html.FROM_HTML_MODE_COMPACT));
                    setUrlClick(addText);
                } else {
                    line.setVisibility(View.GONE);
                }


                if (BeanUtils.isNotEmpty(result.getImgs())) {
                    weiBoDescriptionLayout.setVisibility(View.VISIBLE);
                    twoAddHint.setVisibility(View.VISIBLE);
                    twoAddHint.setText(getString(R.string.promote_weibo_hint_2));
                    imageGrid.setVisibility(View.VISIBLE);
                    FilletImageAdapter imageAdapter = new FilletImageAdapter(PromoteTaskActivity.this, result.getImgs());
                    imageGrid.setAdapter(imageAdapter);
                    imageGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            goImageActivity(result.getImgs(), position, false, false);
                        }
                    });
                } else {
                    line.setVisibility(View.GONE);
                }
                break;
        }

    }

    /**
     * Replaces the standard link spans in a TextView with MyURLSpan so each tap goes through this
     * activity's startActivity.
     */
    private void setUrlClick(TextView textView) {
        // Setting a movement method makes TextView re-wrap non-Spannable text as Spannable and
        // lets link spans receive taps, so the instanceof check below normally passes.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        CharSequence text = textView.getText();
        if (text instanceof Spannable) {
            int end = text.length();
            Spannable sp = (Spannable) textView.getText();
            URLSpan[] urls = sp.getSpans(0, end, URLSpan.class);
            // clearSpans drops every span in the copy, including styling from Html.fromHtml; only
            // the link ranges are added back. Example: a link over characters 5 to 9 becomes a
            // MyURLSpan over 5 to 9 with the same URL.
            SpannableStringBuilder style = new SpannableStringBuilder(text);
            style.clearSpans();//should clear old spans
            for (URLSpan url : urls) {
                MyURLSpan myURLSpan = new MyURLSpan(url.getURL());
                style.setSpan(myURLSpan, sp.getSpanStart(url),
                        sp.getSpanEnd(url), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            // Putting the rebuilt text back is what makes the new spans take effect; the original
            // spans are never modified.
            textView.setText(style);
        }

    }

    /**
     * Non-static inner class so onClick can start an activity from this screen; it keeps only the
     * href taken from the replaced link span.
     */
    public class MyURLSpan extends ClickableSpan {
        public String mUrl;

        public MyURLSpan(String url) {
            mUrl = url;
        }

        @Override
        public void onClick(View widget) {

            // The URL is opened with a generic VIEW intent, so the system picks the handling app.
            Uri uri = Uri.parse(mUrl);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                // No installed app handles this link; the tap does nothing.
            }
        }
    }

    //    html 部分
    private void loadHtmlData(String data) {
        // Empty input becomes an empty string, so the wrapper still loads and the page shows an
        // empty body.
        data = BeanUtils.isEmpty(data) ? "" : data;
        StringBuffer buf = new StringBuffer();
        buf.append(data);
        // The viewport meta fits the page to the device width and blocks zoom, the img rule caps
        // images at the container width, and the div breaks long unbroken strings so they wrap.
        String pageHtml = new StringBuffer().append("<html><head><meta name=\"viewport\"" +
                " content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> " +
                "<style>img{max-width: 100%; width:auto; height:auto;}</style></head><body><div  style=\"word-break:break-all; " +
                "word-wrap:break-word;\">").append(buf.toString()).append("</div></body></html>").toString();

        // A null base URL loads the page under about:blank, so relative links in the HTML have no
        // base to resolve against.
        descriptionWeb.loadDataWithBaseURL(null, pageHtml, "text/html", "charset=UTF-8", null);
    }

    /**
     * Same HTML wrapping as loadHtmlData, written into the short description view; called on every
     * successful load, whatever the task type.
     */
    public final void loadTaskDescriptioHtmlData(String data) {
        data = BeanUtils.isEmpty(data) ? "" : data;
        StringBuffer buf = new StringBuffer();
        buf.append(data);
        String pageHtml = new StringBuffer().append("<html><head><meta name=\"viewport\"" +
                " content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> " +
                "<style>img{max-width: 100%; width:auto; height:auto;}</style></head><body><div  style=\"word-break:break-all; " +
                "word-wrap:break-word;\">").append(buf.toString()).append("</div></body></html>").toString();

        taskDescription.loadDataWithBaseURL(null, pageHtml, "text/html", "charset=UTF-8", null);
    }


    /**
     * Only OK results for request 1002, from the Weibo and other-task confirm screens, reload the
     * details; the 1001 result from the article chooser and any cancelled result change nothing
     * here.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 1002) {
                showCommonSubmitDialog();
                mPresenter.getPromoteTaskDetails(activityId);
            }
        }
    }


    /**
     * Only video tasks reload on every resume. taskType is 0 during the first resume, so that
     * resume does not repeat the request made by initData.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (taskType == 4) {
            mPresenter.getPromoteTaskDetails(activityId);
        }

    }

    /**
     * setIntent is needed so later getIntent calls see the new extras; the new task's details then
     * replace the views, while fields from the previous task stay until that load succeeds.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        activityId = getIntent().getStringExtra("task_id");
        showCommonSubmitDialog();
        mPresenter.getPromoteTaskDetails(activityId);
    }

    /**
     * 确认添加 学分工具
     */
    public final void showAddPracticePointConfirmDialog(String message) {
        // The dialog is built only once, so the message from the first call is kept and later
        // messages are ignored.
        if (this.mPracticePointConfirmDialog == null) {
            mPracticePointConfirmDialog = new ConfirmDialog(PromoteTaskActivity.this, message, "", "去添加");
        }

        // The confirm action is set again on every call and opens the outpatient screen.
        mPracticePointConfirmDialog.setCallback(new BaseDialog.IDialogCallback() {
            @Override
            public void onConfirm(int position, Object item) {
                ARouter.getInstance().build("/outpatientNew/OutpatientActivity").navigation();
            }

            @Override
            public void onCancel(int position) {

            }
        });

        mPracticePointConfirmDialog.show();
    }

    /**
     * Joins s and s1 and colours characters 4 to 7 with the first colour and exactly the s1 part
     * with the second. Example: s of length 10 and s1 of length 4 colour 4 to 7 and 10 to 13. The
     * joined text must be at least 8 characters long for the fixed span.
     */
    public final SpannableStringBuilder getStyle(String s, String s1) {

        SpannableStringBuilder builder = new SpannableStringBuilder(s + s1);

        //ForegroundColorSpan 为文字前景色
        ForegroundColorSpan redSpan = new ForegroundColorSpan(Color.parseColor("#333333"));
        ForegroundColorSpan blueSpan = new ForegroundColorSpan(Color.parseColor("#ff5a00"));

        builder.setSpan(redSpan, 4, 8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(blueSpan, s.length(), s.length() + s1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return builder;
    }

    /**
     * The list is rebuilt on every call, but only the first call's list reaches the dialog because
     * it is created once. None of the routes pass the task id; both editor routes add KEY_BOOLEAN
     * true.
     */
    public final void showBottomFunctionDialog() {
        List<String> list = new ArrayList<>();
        list.add(getResources().getString(R.string.promote_dialog_publish_item_diary));
        list.add(getResources().getString(R.string.promote_dialog_publish_item_health));
        list.add(getResources().getString(R.string.promote_dialog_publish_item_case));
        list.add(getResources().getString(R.string.promote_dialog_publish_item_video));
        list.add(getResources().getString(R.string.common_cancel));

        if (mBottomFunctionDialog == null) {
            mBottomFunctionDialog = new BottomFunctionDialog(PromoteTaskActivity.this, list);
            mBottomFunctionDialog.setCallback(new BaseDialog.IDialogCallback() {
                @Override
                public void onConfirm(int position, Object item) {
                    ArticleModel model = new ArticleModel();
                    Bundle bundle;
                    ArticleDetailData detailModel = new ArticleDetailData();
                    // Cases 1 to 5 follow the list order if positions count from 1; any other
                    // position does nothing.
                    switch (position) {
                        case 1:
                            //日记
                            model.setArticleType(ArticleModel.TYPE_DIARY);
                            detailModel.setType("DIARY");
                            bundle = new Bundle();
                            bundle.putSerializable("article_model_key", detailModel);
                            bundle.putBoolean("KEY_BOOLEAN", true);
                            ARouter.getInstance().build("/richedit/RichEditActivity")
                                    .withBundle("router_bundle", bundle).navigation();
                            break;
                        case 2:
                            //健康科普
                            model.setArticleType(ArticleModel.TYPE_SCIENCE);
                            detailModel.setType("POPULAR_SCIENCE");
                            bundle = new Bundle();
                            bundle.putSerializable("article_model_key", detailModel);
                            bundle.putBoolean("KEY_BOOLEAN", true);
                            ARouter.getInstance().build("/richedit/RichEditActivity")
                                    .withBundle("router_bundle", bundle).navigation();
                            break;
                        case 3:
                            //病例
                            model.setArticleType(ArticleModel.TYPE_CASE);
                            // The case route passes an ArticleModel directly as a serializable
                            // extra, unlike the other branches, which put an ArticleDetailData in
                            // a bundle.
                            ARouter.getInstance().build("/case/CaseIndexActivity")
                                    .withBoolean("KEY_BOOLEAN", true)
                                    .withSerializable("article_model_key", model)
                                    .navigation();
                            break;
                        case 4:
                            //发布视频
                            gotoVideoUploadActivity();
                            break;
                        case 5:
                            //取消
                            mBottomFunctionDialog.dismiss();
                            break;
                        default:
                            break;
                    }

                }

                @Override
                public void onCancel(int position) {

                }
            });
        }
        // Title and show run on every call, including when the dialog is reused.
        mBottomFunctionDialog.setTitle(getResources().getString(R.string.promote_title_dialog_publish));
        mBottomFunctionDialog.show();

    }

    /**
     * 临时任务选择文章
     */
    public final void temporaryTaskArticleSelect() {
        List<String> list = new ArrayList<>();
        // Mode 0 asks the user to choose between a new and an existing article, 1 skips straight
        // to a new article, 2 goes straight to selection, and any other value does nothing.
        if (contentSelectType == 0) {
            list.add(getString(R.string.promote_new_article));
            list.add(getString(R.string.promote_select_article));
            list.add(getString(R.string.promote_cancle));
            final BottomFunctionDialog dialog = new BottomFunctionDialog(this, list);
            dialog.setTitle(getString(R.string.promote_hint1));
            dialog.setCallback(new BaseDialog.IDialogCallback() {
                @Override
                public void onConfirm(int position, Object item) {
                    // Positions 1 to 3 match new, select and cancel in list order if they count
                    // from 1.
                    switch (position) {
                        case 1:
                            goNewArticle();
                            break;
                        case 2:
                            goSelectArticle();
                            break;
                        case 3:
                            dialog.dismiss();
                            break;
                    }
                }

                @Override
                public void onCancel(int position) {

                }
            });
            dialog.show();
        } else if (contentSelectType == 1) {
            goNewArticle();
        } else if (contentSelectType == 2) {
            goSelectArticle();
        }
    }

    private void goSelectArticle() {
        // Example: subtypes ["1"] give select type 2, ["2","3"] give 1, and ["1","2"] or an empty
        // list give 0.
        int selectType = 0;
        if (BeanUtils.isNotEmpty(listType)) {
            List<String> list = new ArrayList<>();
            for (int i = 0; i < listType.size(); i++) {
                list.add(listType.get(i).contentSelectSubType);
            }
            if (list.contains("1") && list.size() == 1) {
                selectType = 2;
            } else if (!list.contains("1") && list.size() > 0) {
                selectType = 1;
            }
        }
        // Starts the chooser with request code 1001, which onActivityResult does not act on.
        ARouter.getInstance()
                .build("/promote/chooseServeArticle")
                .withString("resource_id", activityId)
                .withInt("select_type", selectType)
                .withString("index_type", "exposure")
                .navigation(PromoteTaskActivity.this, 1001);
    }

    private void goNewArticle() {
        // With an empty listType no dialog appears and the call does nothing.
        if (BeanUtils.isNotEmpty(listType)) {
            List<String> list = new ArrayList<>();
            for (int i = 0; i < listType.size(); i++) {
                String type = listType.get(i).contentSelectSubType;
                // Subtypes 1 to 4 map to video, diary, science and case labels; unknown subtypes
                // are skipped and cancel is always last. Example: ["3","9","1"] gives science,
                // video, cancel.
                if ("1".equals(type)) {
                    list.add(getString(R.string.promote_new_video));
                } else if ("2".equals(type)) {
                    list.add(getString(R.string.promote_new_diary));
                } else if ("3".equals(type)) {
                    list.add(getString(R.string.promote_new_science));
                } else if ("4".equals(type)) {
                    list.add(getString(R.string.promote_new_cases));
                }
            }
            list.add(getString(R.string.promote_cancle));
            final BottomFunctionDialog dialog = new BottomFunctionDialog(this, list);
            dialog.setTitle(getString(R.string.promote_hint2));
            dialog.setCallback(new BaseDialog.IDialogCallback() {
                @Override
                public void onConfirm(int position, Object item) {
                    // Choices are matched by label text instead of position, because the entry
                    // order follows listType and skipped subtypes would shift any positions.
                    String selected = (String) item;
                    ArticleDetailData detailModel = new ArticleDetailData();
                    detailModel.setBrandTaskId(activityId);
                    if (getString(R.string.promote_new_video).equals(selected)) {
                        gotoVideoUploadActivity();
                    } else if (getString(R.string.promote_new_diary).equals(selected)) {
                        detailModel.setType("DIARY");
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("article_model_key", detailModel);
                        ARouter.getInstance().build("/richedit/RichEditActivity")
                                .withBundle("router_bundle", bundle).navigation();
                    } else if (getString(R.string.promote_new_science).equals(selected)) {
                        detailModel.setType("POPULAR_SCIENCE");
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("article_model_key", detailModel);
                        ARouter.getInstance().build("/richedit/RichEditActivity")
                                .withBundle("router_bundle", bundle).navigation();
                    } else if (getString(R.string.promote_new_cases).equals(selected)) {
                        detailModel.setType("PATHOLOGICAL_ANALYSIS");
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("article_model_key", detailModel);
                        ARouter.getInstance().build("/case/CaseIndexActivity")
                                .withBundle("router_bundle", bundle).navigation();
                    } else if (getString(R.string.promote_cancle).equals(selected)) {
                        dialog.dismiss();
                    }
                }

                @Override
                public void onCancel(int position) {

                }
            });
            dialog.show();
        }
    }

    /**
     * Opens the video upload screen with this task as the relation, using the BRAND_TASK relation
     * type.
     */
    public final void gotoVideoUploadActivity() {
        Bundle bundle = new Bundle();
        bundle.putString("VIDEO_RELATION_ID", activityId);
        bundle.putString("VIDEO_RELATION_TYPE", "BRAND_TASK");
        ARouter.getInstance().build("/video1/ui/VideoUploadPageActivity")
                .withBundle("router_bundle", bundle).navigation();
    }

    /**
     * Reloads on every restart, whatever the task type; a video task returning to the foreground
     * also reloads in the onResume that follows, so it requests twice.
     */
    @Override
    public void onRestart() {
        super.onRestart();
        mPresenter.getPromoteTaskDetails(activityId);
    }
}
