/*
 * Collects a promotion task's exposure, price in gold and end date, and saves them through the
 * shared FlowDetailPresenter. For a new task, the content and mid come from the chosen article.
 * For an edit, loadTaskInfo fills the fields through showTaskInfo. submit checks the inputs, shows
 * a submit dialog and calls saveTask. onTaskSaved then either returns RESULT_OK or opens the pay
 * screen with the saved task id.
 */
package doctor.operations.promote.ui.flow;

import android.app.Activity;
import android.text.Html;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.brivonex.doctor.commonlibrary.widgets.DoctorTitleBar;
import com.brivonex.doctor.sdk.net.okhttp.ErrorItem;
import com.brivonex.doctor.sdk.utils.StringUtils;
import com.brivonex.toast.comm.ToastUtils;

import doctor.operations.promote.BaseOperationsActivity;
import doctor.operations.promote.R;
import doctor.operations.promote.api.flow.data.FlowTaskInfoResult;
import doctor.operations.promote.model.PutOnArticleModel;
import doctor.operations.promote.presenter.flow.FlowDetailPresenterImpl;
import doctor.operations.promote.presenter.flow.contract.FlowDetailPresenter;
import doctor.operations.promote.presenter.flow.contract.PromotionInformationView;

/**
 * 推广信息：the ad task of the chosen article — expected exposure, price in gold and end date.
 * edit_type 1 publishes a new task for put_article_model and goes on to pay; 2 edits an unpaid task
 * (task_id) and goes on to pay; 3 edits a task past payment and returns RESULT_OK to its detail.
 */
@Route(path = "/promote/PromotionInformation", extras = 299)
public class PromotionInformationActivity extends BaseOperationsActivity implements PromotionInformationView {

    /**
     * The edit_type values; onTaskSaved treats EDIT_OTHER alone as finished, and both other values
     * lead to payment.
     */
    public static final int EDIT_NEW = 1;
    public static final int EDIT_UNPAID = 2;
    public static final int EDIT_OTHER = 3;

    private DoctorTitleBar titleBar;
    private TextView contentText;
    private EditText exposureEdit;
    private EditText priceEdit;
    private EditText endTimeEdit;
    private TextView priceHintText;
    private TextView submitButton;

    private FlowDetailPresenter presenter;
    /**
     * Stays EDIT_NEW until initData reads the edit_type extra; the submit button text and
     * onTaskSaved both branch on it.
     */
    private int editType = EDIT_NEW;
    /**
     * Null when the intent carries no task_id extra; it is passed unchanged to loadTaskInfo and
     * saveTask.
     */
    private String taskId;
    /**
     * The Weibo id sent with saveTask, taken from the article for a new task or from the loaded
     * task info for an edit; it stays null if neither arrives.
     */
    private String mid;

    @Override
    public int getLayout_id() {
        return R.layout.promote_activity_promotion_information;
    }

    @Override
    public void initView() {
        titleBar = getView(R.id.promote_title);
        contentText = getView(R.id.promote_weibo_content);
        exposureEdit = getView(R.id.promote_exposure_edit);
        priceEdit = getView(R.id.promote_price_edit);
        endTimeEdit = getView(R.id.promote_end_time_edit);
        priceHintText = getView(R.id.promote_price_hint);
        submitButton = getView(R.id.promote_submit_button);
        titleBar.getCommonLeftIv().setOnClickListener(v -> finish());
        submitButton.setOnClickListener(v -> submit());
    }

    @Override
    public void initData() {
        // presenter is assigned only in setPresenter, so this constructor call must hand the
        // presenter back before loadTaskInfo below or submit can use it.
        new FlowDetailPresenterImpl(this);
        editType = getIntent().getIntExtra("edit_type", EDIT_NEW);
        taskId = getIntent().getStringExtra("task_id");
        if (editType == EDIT_NEW) {
            // Without this extra, the content text stays empty and mid stays null.
            PutOnArticleModel article = (PutOnArticleModel) getIntent().getSerializableExtra("put_article_model");
            if (article != null) {
                mid = article.getMid();
                showContent(article.getNickName(), article.getShareContent());
            }
            submitButton.setText("下一步");
        } else {
            submitButton.setText(editType == EDIT_UNPAID ? "下一步" : "保存");
            // The fields stay empty until showTaskInfo arrives; requestCode 0 is the only code
            // this screen uses.
            presenter.loadTaskInfo(0, taskId);
        }
    }

    private void showContent(String nickName, String shareContent) {
        StringBuilder builder = new StringBuilder();
        if (StringUtils.isNotEmpty(nickName)) {
            builder.append("@").append(nickName).append(": ");
        }
        builder.append(Html.fromHtml(shareContent == null ? "" : shareContent).toString());
        contentText.setText(builder.toString());
    }

    /** Exposure and price are whole positive numbers and the end date is filled, or nothing is sent. */
    private void submit() {
        // parse yields 0 for blank or non-numeric text, so, for example, "1,000" fails the
        // positive check below.
        long buyFlow = parse(exposureEdit.getText().toString());
        long price = parse(priceEdit.getText().toString());
        String endTime = endTimeEdit.getText().toString().trim();
        // Only the first failing check shows a toast; nothing is saved until all three pass.
        if (buyFlow <= 0) {
            ToastUtils.show("请填写预计曝光量");
        } else if (price <= 0) {
            ToastUtils.show("请填写推广价格");
        } else if (StringUtils.isEmpty(endTime)) {
            ToastUtils.show("请填写结束时间");
        } else {
            // The dialog opens before the call; onTaskSaved and onError both dismiss it.
            showCommonSubmitDialog();
            presenter.saveTask(editType, taskId, mid, buyFlow, price, endTime);
        }
    }

    /**
     * Returns 0 on NumberFormatException, which covers empty text and values beyond the long
     * range; negative numbers pass through to submit, which rejects them.
     */
    private static long parse(String text) {
        try {
            return Long.parseLong(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    @Override
    public void setPresenter(FlowDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showTaskInfo(FlowTaskInfoResult taskInfo) {
        // The loaded task's own mid replaces any earlier value, so a later save sends it.
        mid = taskInfo.getMid();
        if (taskInfo.getTitleFeed() != null) {
            showContent(taskInfo.getTitleFeed().getNickName(), taskInfo.getTitleFeed().getShareContent());
        }
        exposureEdit.setText(String.valueOf(taskInfo.getBuyFlow()));
        priceEdit.setText(String.valueOf(taskInfo.getPrice()));
        endTimeEdit.setText(taskInfo.getEndTime());
        // The hint is made visible only when a recommended price exists; otherwise it keeps its
        // layout state.
        if (StringUtils.isNotEmpty(taskInfo.getRecommendedPrice())) {
            priceHintText.setText("建议价格 " + taskInfo.getRecommendedPrice() + " 金币");
            priceHintText.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onTaskSaved(String savedTaskId) {
        dismissCommonSubmiDialog();
        // An edit past payment returns to its detail screen, which gets RESULT_OK.
        if (editType == EDIT_OTHER) {
            setResult(Activity.RESULT_OK);
            finish();
        } else {
            // The pay screen closes this one (and the detail and article choice) when it is done.
            ARouter.getInstance().build("/promote/Payment").withString("task_id", savedTaskId).navigation();
        }
    }

    @Override
    public void onError(ErrorItem errorItem) {
        // Closing the dialog here lets the user correct the input and submit again.
        dismissCommonSubmiDialog();
        handleErrorAction(errorItem);
    }
}
