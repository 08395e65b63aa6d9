/*
 * Shows the details of one compound promotion task and lets the doctor submit content for it.
 * initData builds the presenter and adapter, and onResume or onNewIntent asks the presenter for
 * the task details. getPromoteTaskDetailsSucceed then fills the header, the reward row, the HTML
 * description, a hint chosen by task status, and the list of items already submitted. It also
 * stores the availability and content-type values that the dialogs read later. The submit button
 * calls checkTaskStatus, and a successful check opens ManyTaskCompleteDialog, which routes to the
 * Weibo, article, Q&A, video or generic submission screens. Taps on submitted items come back
 * through checkClickListener.
 */
package doctor.operations.promote.ui.others;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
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
import com.brivonex.article_export.data.ArticleDetailData;
import com.brivonex.doctor.commonlibrary.common.DoctorConfig;
import com.brivonex.doctor.commonlibrary.ui.BaseDoctorAdapter;
import com.brivonex.doctor.commonlibrary.widgets.DoctorTitleBar;
import com.brivonex.doctor.commonlibrary.widgets.dialog.BaseDialog;
import com.brivonex.doctor.commonlibrary.widgets.dialog.BottomFunctionDialog;
import com.brivonex.doctor.commonlibrary.widgets.dialog.ConfirmDialog;
import com.brivonex.doctor.sdk.base.config.BrivoNexConfig;
import com.brivonex.doctor.sdk.image.IAskImageLoader;
import com.brivonex.doctor.sdk.net.okhttp.ErrorItem;
import com.brivonex.doctor.sdk.utils.ActivityUtils;
import com.brivonex.doctor.sdk.utils.BeanUtils;
import com.brivonex.doctor.sdk.utils.StringUtils;
import com.brivonex.doctor.sdk.utils.helper.LoadStatus;
import com.brivonex.doctor.sdk.widgets.LoadStatusView;
import com.brivonex.toast.comm.ToastUtils;

import doctor.operations.promote.BaseOperationsActivity;
import doctor.operations.promote.R;
import doctor.operations.promote.adapter.TaskSubmitAdapter;
import doctor.operations.promote.model.SubmitContentModel;
import doctor.operations.promote.presenter.PromoteContract;
import doctor.operations.promote.presenter.PromotePresenter;
import doctor.operations.promote.ui.community.model.PromoteActivityModel;
import doctor.operations.promote.widgets.ManyTaskCompleteDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述:复合任务详情页面
 */
@Route(path = "/promote/PromoteManyTaskActivity", extras = 100)
public class PromoteManyTaskActivity extends BaseOperationsActivity implements PromoteContract.ManyTaskDetailsView, BaseDoctorAdapter.ActivityAndAdapterListener {
    /**
     * Assigned only in setPresenter. onResume, onNewIntent and the submit button all call it, so
     * it must be set before the first onResume.
     */
    public PromoteContract.Presenter mPresenter;
    public DoctorTitleBar mTitleBar;
    public TextView taskName;
    public TextView taskDescription;
    public TextView rewardTv;
    public TextView endTime;
    public WebView descriptionWeb;
    public ImageView statusImage;
    public TextView hintTv;
    public ImageView hintImage;
    public TextView submitBt;
    public LinearLayout bottomHintLayout;
    /**
     * Read from the task_id extra in initData and replaced in onNewIntent. Every submission route
     * and the detail requests carry it as the task id.
     */
    public String activityId;
    public LoadStatusView mLoadStatusView;
    public ScrollView mScrollView;
    public ImageView taskDescriptionImage;
    public LinearLayout operationDescriptionLayout;
    public TextView twoHintTv;
    public RelativeLayout rewardLayout;
    public View rewardLine;
    /**
     * Set only when the details contain reward text. A later response without a reward leaves the
     * previous URL in place.
     */
    public String rewardURL;
    public ListView submitListView;
    public LinearLayout mSubmitList;
    public CardView statusCardView;
    public ConfirmDialog mPracticePointConfirmDialog;
    public BottomFunctionDialog mBottomFunctionDialog;

    public TaskSubmitAdapter mSubmitAdapter;
    /**
     * The same list instance is handed to TaskSubmitAdapter, so it is cleared and refilled in
     * place, never replaced.
     */
    public List<SubmitContentModel> mSubmitContentModels = new ArrayList<>();

    /**
     * These four values are copied from the latest details. The first three go to
     * ManyTaskCompleteDialog, and contentType also selects the article options.
     */
    public String availableType;
    /**
     * Stays 0 until a non-empty content type is parsed, so showArticleDialog falls to its default
     * branch before then.
     */
    public int contentType;
    public int availableArtType;
    public int availableVideoType;

    @Override
    public void initView() {
        mTitleBar = getView(R.id.promote_task_details_title);
        taskName = getView(R.id.promote_task_title);
        taskDescription = getView(R.id.promote_task_description);
        rewardTv = getView(R.id.promote_task_reward);
        endTime = getView(R.id.promote_task_activity_end_time);
        descriptionWeb = getView(R.id.promote_operation_description_web);
        statusImage = getView(R.id.promote_task_status);
        hintTv = getView(R.id.promote_task_hint_tv);
        hintImage = getView(R.id.promote_task_hint_image);
        submitBt = getView(R.id.promote_task_submit_bt);
        bottomHintLayout = getView(R.id.promote_bottom_hint_layout);
        mLoadStatusView = getView(R.id.promote_task_activity_load);
        mScrollView = getView(R.id.promote_task_activity_scroll);
        // Registers the scroll view as the content that the load view shows once its status
        // becomes NORMAL.
        mLoadStatusView.mNormalDataView = mScrollView;
        taskDescriptionImage = getView(R.id.promote_task_description_image);
        operationDescriptionLayout = getView(R.id.promote_operation_description_layout);
        twoHintTv = getView(R.id.promote_task_two_hint_tv);
        rewardLayout = getView(R.id.promote_task_reward_layout);
        rewardLine = getView(R.id.promote_task_reward_line);
        submitListView = getView(R.id.task_submit_list);
        mSubmitList = getView(R.id.submit_list);
        statusCardView = getView(R.id.statusCardView);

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
            public void onClick(View view) {
                // The progress dialog opens first and is closed by checkTaskStatusSucceed or
                // getError, whichever one the presenter calls back.
                showCommonSubmitDialog();
                mPresenter.checkTaskStatus(activityId);
            }
        });
        rewardTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // rewardURL is empty until details with a reward have loaded, so tapping earlier
                // does nothing.
                if (StringUtils.isNotEmpty(rewardURL)) {
                    ARouter.getInstance().build("/promote/IncentivePresentationActivity")
                            .withString("incentive_presentation", rewardURL)
                            .navigation();
                }
            }
        });

    }

    /**
     * 显示文章弹窗
     */
    public final void showArticleDialog() {
        // Lists the publishing options allowed by contentType, always followed by the
        // promote_clean entry.
        List<String> list = new ArrayList<>();
        switch (contentType) {
            case 5://发布病例
                list.add(getResources().getString(R.string.promote_release_case));
                break;
            // Java takes default only when no case matches, wherever it sits. For example,
            // contentType 0 or 3 offers diary, science and case.
            default://任意
                list.add(getResources().getString(R.string.promote_release_diary));
                list.add(getResources().getString(R.string.promote_release_science));
                list.add(getResources().getString(R.string.promote_release_case));
                break;
            case 2: //发布医生日记
                list.add(getResources().getString(R.string.promote_release_diary));
                break;
            case 1:  //发布科普文
                list.add(getResources().getString(R.string.promote_release_science));
                break;

        }
        // Appended in every branch, so it is always the last row.
        list.add(getResources().getString(R.string.promote_clean));
        final BottomFunctionDialog dialog = new BottomFunctionDialog(this, list);
        dialog.setTitle(getResources().getString(R.string.promote_choose_article_type));
        dialog.show();
        dialog.setCallback(new BaseDialog.IDialogCallback() {
            @Override
            public void onConfirm(int position, Object obj) {
                // The callback finds the choice by comparing label text with the same string
                // resources, so these labels must stay distinct.
                String o = (String) obj;
                // 写跳转页面，直接跳转
                ArticleDetailData data = new ArticleDetailData();
                // Every publishing route receives the task id through this serialized object.
                data.setBrandTaskId(activityId);
                if (getResources().getString(R.string.promote_release_diary).equals(o)) {
                    data.setType("DIARY");
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("article_model_key", data);
                    ARouter.getInstance()
                            .build("/richedit/RichEditActivity")
                            .withBundle("router_bundle", bundle)
                            .navigation();
                } else if (getResources().getString(R.string.promote_release_science).equals(o)) {
                    data.setType("POPULAR_SCIENCE");
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("article_model_key", data);
                    ARouter.getInstance()
                            .build("/richedit/RichEditActivity")
                            .withBundle("router_bundle", bundle)
                            .navigation();
                } else if (getResources().getString(R.string.promote_release_case).equals(o)) {
                    // The case route gets the object with only the task id set; no type is
                    // assigned.
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("article_model_key", data);
                    ARouter.getInstance()
                            .build("/case/CaseIndexActivity")
                            .withBundle("router_bundle", bundle)
                            .navigation();
                } else {
                    // Only a row that matches none of the publishing labels dismisses here. The
                    // publishing branches navigate and leave the dialog as it is.
                    dialog.dismiss();
                }
            }

            @Override
            public void onCancel(int position) {
            }
        });
    }

    @Override
    public void initData() {
        // The activity is passed in as the view. mPresenter is filled only through setPresenter.
        new PromotePresenter(this);
        activityId = getIntent().getStringExtra("task_id");
        // Stays LOADING until getPromoteTaskDetailsSucceed switches it to NORMAL.
        mLoadStatusView.updateDataStatus(LoadStatus.DataStatus.LOADING);
        mSubmitAdapter = new TaskSubmitAdapter(this, mSubmitContentModels);
        submitListView.setAdapter(mSubmitAdapter);
        // Row actions from the adapter arrive in checkClickListener.
        mSubmitAdapter.setListener(this);

        // One fifth of the screen width minus 24dp. For example, a 1080px width at density 3 gives
        // (1080 − 72) / 5 = 201px after integer division.
        int height = (ActivityUtils.getDisplayPixelWidth(this) - ActivityUtils.dpToPx(mContext, 24)) / 5;
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) taskDescriptionImage.getLayoutParams();
        linearParams.height = height; // 控件指定高度的高
        taskDescriptionImage.setLayoutParams(linearParams);
    }

    @Override
    public void getError(ErrorItem errorItem) {
        // Closes any progress dialog from the submit button or onNewIntent before the error is
        // handled.
        dismissCommonSubmiDialog();
        handleErrorAction(errorItem);
    }

    @Override
    public void getPromoteTaskDetailsSucceed(PromoteActivityModel promoteActivityModel) {

        // Dismissed before the null check so the progress dialog closes even for a null model.
        dismissCommonSubmiDialog();
        if (promoteActivityModel == null) {
            // Returning here leaves the load view unchanged, which is still LOADING on the first
            // load.
            return;
        }
        // Broadcasts the model, stamped with this activity's task id, under the action
        // com.brivonex.promote.index.
        Intent intent = new Intent();
        promoteActivityModel.setTaskId(activityId);
        intent.putExtra("promote_task_model", promoteActivityModel);
        intent.setAction("com.brivonex.promote.index");
        sendBroadcast(intent);

        // Only the value "1" sets the global flag. Any other value leaves it as it was, so this
        // never resets it to false.
        if (StringUtils.isNotEmpty(promoteActivityModel.getDrHasPracticePoint()) && "1".equals(promoteActivityModel.getDrHasPracticePoint())) {
            DoctorConfig.getInstance().drHasPracticePoint = true;
        }
        if (StringUtils.isNotEmpty(promoteActivityModel.getDescribePicUrl())) {
            taskDescriptionImage.setVisibility(View.VISIBLE);
            IAskImageLoader.displayImage(promoteActivityModel.getDescribePicUrl(), taskDescriptionImage);
        } else {
            taskDescriptionImage.setVisibility(View.GONE);
        }
        taskName.setText(promoteActivityModel.getTaskName());
        taskDescription.setText(Html.fromHtml(promoteActivityModel.getTaskDescribe(), Html.FROM_HTML_MODE_COMPACT));
        endTime.setText(promoteActivityModel.getEndTime());
        // The reward row, its divider and rewardURL are tied to non-empty reward text.
        if (StringUtils.isNotEmpty(promoteActivityModel.getTaskReward())) {
            rewardTv.setText(promoteActivityModel.getTaskReward());
            rewardURL = promoteActivityModel.getRewardURL();
            rewardLayout.setVisibility(View.VISIBLE);
            rewardLine.setVisibility(View.VISIBLE);
        } else {
            rewardLayout.setVisibility(View.GONE);
            rewardLine.setVisibility(View.GONE);
        }
        // An empty detailed description hides the whole block, and the WebView is not loaded.
        if (StringUtils.isEmpty(promoteActivityModel.getTaskDescribeDetailed())) {  // 没有数据时，隐藏
            operationDescriptionLayout.setVisibility(View.GONE);
        } else {
            operationDescriptionLayout.setVisibility(View.VISIBLE);
            loadHtmlData(promoteActivityModel.getTaskDescribeDetailed());
        }
        // Defaults for every status: the status badge and bottom hint are shown, and the submit
        // button and second hint are hidden. A status with no case, for example "9", keeps these
        // defaults along with the previous images and text.
        statusImage.setVisibility(View.VISIBLE);
        submitBt.setVisibility(View.GONE);
        bottomHintLayout.setVisibility(View.VISIBLE);
        twoHintTv.setVisibility(View.GONE);
        // The status must not be null, because a switch on a null String throws
        // NullPointerException.
        switch (promoteActivityModel.getDocTaskStatus()) {
            case "1":  //去完成这个任务，去提交任务
            {
                // Status "1" is the only one that shows the submit button instead of the status
                // badge and bottom hint.
                bottomHintLayout.setVisibility(View.GONE); //隐藏
                statusImage.setVisibility(View.GONE);//隐藏
                submitBt.setVisibility(View.VISIBLE);//显示
                twoHintTv.setText(getResources().getString(R.string.promote_many_task_hint_one)); //显示
                // The second hint is built as hint_one, then the remaining count, then hint_two.
                twoHintTv.append(promoteActivityModel.getRemainTime() + "");
                // A remaining count of 0 shows the button but disables it.
                if (promoteActivityModel.getRemainTime() == 0) {
                    submitBt.setEnabled(false);
                } else {
                    submitBt.setEnabled(true);
                }
                twoHintTv.append(getResources().getString(R.string.promote_many_task_hint_two)); //显示
                // The text is copied into a SpannableString so the count can be colored and
                // bolded.
                SpannableString s = new SpannableString(twoHintTv.getText().toString());
                // The spans start at offset 28 and cover as many characters as the count has
                // digits. For example, a count of 12 colors offsets 28 to 30.
                s.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.common_c_ff5a00)), 28, 28 + (promoteActivityModel.getRemainTime() + "").length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                s.setSpan(new StyleSpan(Typeface.BOLD), 28, 28 + (promoteActivityModel.getRemainTime() + "").length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                twoHintTv.setText(s);
                twoHintTv.setVisibility(View.VISIBLE);
            }
            break;
            case "2": //名额已满
            {
                statusImage.setImageResource(R.mipmap.promote_label_18);
                hintImage.setImageResource(R.mipmap.promote_no_complete_hint);
                hintTv.setText(getResources().getString(R.string.promote_quota_full_hint));
            }
            break;
            case "3": // 待审核
            {
                statusImage.setImageResource(R.mipmap.promote_pending_review);
                hintImage.setImageResource(R.mipmap.promote_complete_hint);
                hintTv.setText(getResources().getString(R.string.promote_pending_review_hint));
            }
            break;
            case "4"://已过期
            {
                statusImage.setImageResource(R.mipmap.promote_label_09);
                hintImage.setImageResource(R.mipmap.promote_no_complete_hint);
                hintTv.setText(getResources().getString(R.string.promote_has_expired_hint));
            }
            break;
            case "5"://未完成
            {
                statusImage.setImageResource(R.mipmap.promote_label_20);
                hintImage.setImageResource(R.mipmap.promote_no_complete_hint);
                // With a close reason, the hint reads text one, the reason, then text two;
                // otherwise it is text three alone.
                if (StringUtils.isNotEmpty(promoteActivityModel.getCloseReason())) {
                    hintTv.setText(getResources().getString(R.string.promote_has_no_completed_one) + promoteActivityModel.getCloseReason() + getResources().getString(R.string.promote_has_no_completed_two));
                } else {
                    hintTv.setText(getResources().getString(R.string.promote_has_no_completed_three));
                }
            }
            break;
            case "6"://去领取稿费
            {
                statusImage.setImageResource(R.mipmap.promote_label_11);
                hintImage.setImageResource(R.mipmap.promote_has_complete);
                hintTv.setText(getResources().getString(R.string.promote_to_rewarded_hint));

            }
            break;
            case "7":  //已完成无稿费
            {
                statusImage.setImageResource(R.mipmap.promote_completed_icon);
                hintImage.setImageResource(R.mipmap.promote_has_complete);
                hintTv.setText(getResources().getString(R.string.promote_no_prize_text));

            }
            break;
            case "8": //已发放稿费
            {
                statusImage.setImageResource(R.mipmap.promote_label_21);
                hintImage.setImageResource(R.mipmap.promote_has_complete);
                hintTv.setText(getResources().getString(R.string.promote_has_rewarded_one));
                // Appends the reward amount and a closing string after the first text.
                hintTv.append(promoteActivityModel.getTaskReward() + getResources().getString(R.string.promote_has_rewarded_two));

            }
            break;
            case "10"://任务关闭
            {
                statusImage.setImageResource(R.mipmap.promote_label_close);
                hintImage.setImageResource(R.mipmap.promote_no_complete_hint);
                // With a close reason, the hint is promote_due_to, the reason and
                // promote_close_one; without one, it is promote_close_one alone.
                if (StringUtils.isNotEmpty(promoteActivityModel.getCloseReason())) {
                    hintTv.setText(getResources().getString(R.string.promote_due_to));
                    hintTv.append(promoteActivityModel.getCloseReason() + getResources().getString(R.string.promote_close_one));
                } else {
                    hintTv.setText(getResources().getString(R.string.promote_close_one));
                }

            }
            break;


        }
        // Replaces the list contents in place so the adapter's notifyDataSetChanged shows them.
        if (BeanUtils.isNotEmpty(promoteActivityModel.getTaskLists())) {
            mSubmitContentModels.clear();
            mSubmitContentModels.addAll(promoteActivityModel.getTaskLists());
            mSubmitAdapter.notifyDataSetChanged();
            mSubmitList.setVisibility(View.VISIBLE);
        } else {
            // Hides the list but keeps the old models in memory. checkClickListener's bounds check
            // still applies to them.
            mSubmitList.setVisibility(View.GONE);
        }
        availableType = promoteActivityModel.getAvailableType();
        // A non-empty value must be numeric, or parseInt throws NumberFormatException. An empty
        // value keeps the previous contentType.
        if (StringUtils.isNotEmpty(promoteActivityModel.getContentType())) {
            contentType = Integer.parseInt(promoteActivityModel.getContentType());
        }
        availableArtType = promoteActivityModel.getAvailableArtType();
        availableVideoType = promoteActivityModel.getAvailableVideoType();
        if (promoteActivityModel.isShowSend()) { //是否能显示推广器
            statusCardView.setVisibility(View.VISIBLE);
        } else {
            statusCardView.setVisibility(View.GONE);
        }
        // Switches the load view to the scroll view only after all fields are filled.
        mLoadStatusView.updateDataStatus(LoadStatus.DataStatus.NORMAL);
    }

    @Override
    public void checkTaskStatusSucceed(boolean isSucceed) {
        dismissCommonSubmiDialog();
        // A false result only closes the progress dialog.
        if (isSucceed) {
            ManyTaskCompleteDialog dialog = new ManyTaskCompleteDialog(this);
            dialog.setShowData(availableType, availableArtType, availableVideoType);
            dialog.setCallback(new BaseDialog.IDialogCallback() {
                @Override
                public void onConfirm(int position, Object obj) {
                    // The dialog reports positions 0 Weibo, 1 article, 2 Q&A, 3 video and 4 any.
                    switch (position) {
                        case 4://任意
                        {
                            // "Any" opens the generic submit screen with submit type "2" and
                            // request code 1002.
                            ARouter.getInstance()
                                    .build("/promote/PromoteSubmitContentActivity")
                                    .withString("intent_submit_type", "2")
                                    .withString("task_id", activityId)
                                    .withInt("intent_article_type", contentType)
                                    .withString("VIDEO_RELATION_TYPE", "BRAND_TASK")
                                    .navigation(PromoteManyTaskActivity.this, 1002);
                        }
                        break;
                        case 0: //微博 去微博发布
                        {

                            // Opens the Weibo confirmation screen for this task with request code
                            // 1002.
                            ARouter.getInstance()
                                    .build("/promote/taskWeiboConfirm")
                                    .withString("task_id", activityId)
                                    .navigation(PromoteManyTaskActivity.this, 1002);
                        }
                        break;
                        case 1://文章
                        {
                            // Opens the article type picker. This dialog is still dismissed after
                            // the switch.
                            showArticleDialog(); //这里要弹窗
                        }
                        break;
                        case 3://视频
                        {
                            //写跳转页面，直接跳转
                            Bundle bundle = new Bundle();
                            // The video upload screen is linked to the task through a relation id
                            // and the BRAND_TASK type, and it is opened without a request code.
                            bundle.putString("VIDEO_RELATION_ID", activityId);
                            bundle.putString("VIDEO_RELATION_TYPE", "BRAND_TASK");
                            ARouter.getInstance()
                                    .build("/video1/ui/VideoUploadPageActivity")
                                    .withBundle("router_bundle", bundle)
                                    .navigation();
                        }
                        break;
                        case 2: //问答

                        {
                            // Q&A uses the same submit screen as "any" but with submit type "1".
                            ARouter.getInstance()
                                    .build("/promote/PromoteSubmitContentActivity")
                                    .withString("intent_submit_type", "1")
                                    .withString("task_id", activityId)
                                    .withInt("intent_article_type", contentType)
                                    .withString("VIDEO_RELATION_TYPE", "BRAND_TASK")
                                    .navigation(PromoteManyTaskActivity.this, 1002);
                        }
                        break;
                    }
                    // Runs for every position, including unmatched ones, so any choice closes this
                    // dialog.
                    dialog.dismiss();
                }

                @Override
                public void onCancel(int position) {

                }
            });
            dialog.show();
        }
    }

    /**
     * 说明：使用html显示
     */
    private void loadHtmlData(String htmlData) {
        // A null or empty description is replaced by an empty body so the wrapper still loads.
        if (BeanUtils.isEmpty(htmlData)) {
            htmlData = "";
        }
        StringBuilder html = new StringBuilder();
        // The viewport meta disables zooming, and the style scales images to the page width. The
        // div breaks long words so text does not overflow horizontally.
        html.append("<html><head>" +
                "<meta name=\"viewport\" content=\"width=device-width, " +
                "initial-scale=1.0, user-scalable=no\">" +
                " <style>img{max-width: 100%; width:auto; height:auto;}</style>" +
                "</head><body>" +
                "<div  style=\"word-break:break-all; word-wrap:break-word;\">");
        html.append(new StringBuffer().append(htmlData).toString());

        html.append("</div></body></html>");

        // The page is built in memory, so no base URL is given.
        descriptionWeb.loadDataWithBaseURL(null, html.toString(), "text/html", "charset=UTF-8", null);
    }

    @Override
    public int getLayout_id() {
        return R.layout.promote_activity_promote_many_task;
    }

    @Override
    public void setPresenter(PromoteContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public void onResume() {
        super.onResume();
        // activityId is read in initData. An empty id skips the request, which otherwise reruns
        // each time the screen returns, for example from a 1002 submission screen.
        if (activityId.isEmpty()) {
            return;
        }
        mPresenter.getManyTaskDetails(activityId);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so getIntent returns the new task_id extra.
        setIntent(intent);
        activityId = getIntent().getStringExtra("task_id");
        // A progress dialog is shown here because the load view is not set back to LOADING.
        showCommonSubmitDialog();
        mPresenter.getManyTaskDetails(activityId);
    }

    @Override
    public void checkClickListener(int identification, Object obj) {
        // obj must be the row position as an Integer; any other type throws ClassCastException on
        // the cast.
        int position = (int) obj;
        // Ignores positions past the end of the current list, for example from a stale row.
        if (BeanUtils.isNotEmpty(mSubmitContentModels) && mSubmitContentModels.size() > position) {
            SubmitContentModel submitContentModel = mSubmitContentModels.get(position);
            if (BeanUtils.isNotEmpty(submitContentModel.getTaskType())) {
                // Only task types "1", "2" and "4" do anything; other types are ignored.
                switch (submitContentModel.getTaskType()) {
                    case "1"://微博
                    {
                        String weiboDetailUrl = submitContentModel.getWeiboLink();
                        // The clipboard is reached through the context held by BrivoNexConfig. If
                        // the service is null, nothing is copied and no toast appears.
                        ClipboardManager cmb = (ClipboardManager) BrivoNexConfig.mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                        if (cmb != null) {
                            cmb.setPrimaryClip(ClipData.newPlainText("text", weiboDetailUrl));
                            ToastUtils.show(getResources().getString(R.string.common_has_copy));
                        }
                    }
                    break;
                    case "2" ://文章
                    {
                        Bundle bundle = new Bundle();
                        // Opens the article details screen with the item's article id.
                        bundle.putString("article_id", submitContentModel.getArticleId());
                        ARouter.getInstance()
                                .build("/article_new/ArticleDetailsActivity")
                                .withBundle("router_bundle", bundle)
                                .navigation();
                    }
                    break;
                    case "4"://视频
                    {
                        Bundle bundle = new Bundle();
                        // The item's article id is passed as the video id, with the brand page
                        // source.
                        bundle.putString("VIDEO_ID", submitContentModel.getArticleId());
                        bundle.putString("PAGE_COME_SOURCE", "PAGE_COME_SOURCE_BRAND");
                        ARouter.getInstance()
                                .build("/video1/ui/VideoDetailActivity")
                                .withBundle("router_bundle", bundle)
                                .navigation();
                    }
                    break;
                }
            }

        }
    }


}
