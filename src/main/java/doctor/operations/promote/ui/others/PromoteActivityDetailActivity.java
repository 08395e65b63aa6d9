/*
 * Shows one promotion task's details and lets the user contribute content to it. The detail screen
 * has a title, an HTML description and a list of earlier contributions. initView builds the list
 * with a header that holds the title, the web view and the status views, and initData wires the
 * presenter, the task id and the adapter. Each onResume asks the presenter for the task's details,
 * and getActivityDetailSuccess refills the screen. The content select type and subtype list that
 * arrive with the details decide what the submit button offers, either a choice dialog or a direct
 * route to creating or choosing content.
 */
package doctor.operations.promote.ui.others;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.brivonex.article_export.data.ArticleDetailData;
import com.brivonex.doctor.commonlibrary.widgets.DoctorTitleBar;
import com.brivonex.doctor.commonlibrary.widgets.DoctorWebView;
import com.brivonex.doctor.commonlibrary.widgets.dialog.BaseDialog;
import com.brivonex.doctor.commonlibrary.widgets.dialog.BottomFunctionDialog;
import com.brivonex.doctor.sdk.net.okhttp.ErrorItem;
import com.brivonex.doctor.sdk.utils.BeanUtils;
import com.brivonex.doctor.sdk.widgets.refreshsview.RefreshListView;

import doctor.operations.promote.BaseOperationsActivity;
import doctor.operations.promote.R;
import doctor.operations.promote.adapter.PromoteContributeAdapter;
import doctor.operations.promote.api.task.data.ActivityDetailResult;
import doctor.operations.promote.model.RepleaseTypeModel;
import doctor.operations.promote.model.SubmitRecordsModel;
import doctor.operations.promote.presenter.PromoteContract;
import doctor.operations.promote.presenter.PromotePresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 市场活动详情
 */
@Route(path = "/promote/PromoteActivityDetailActivity", extras = 100)
public class PromoteActivityDetailActivity extends BaseOperationsActivity implements PromoteContract.ActivityDetailView{

    public TextView tvActivityTitle, tvNoRecord;
    public DoctorWebView tvActivityContent;
    public RefreshListView lvContributeRecord;
    public DoctorTitleBar mTitleBar;
    public Button btnSubmit;
    public String taskId;
    /**
     * The same list object is handed to the adapter in initData and later refilled in place with
     * clear and addAll, followed by notifyDataSetChanged.
     */
    public List<SubmitRecordsModel> models = new ArrayList<SubmitRecordsModel>();
    public PromoteContributeAdapter contributeAdapter;
    /**
     * Assigned only in setPresenter; onResume calls it, so it must have been handed back before
     * the first resume.
     */
    public PromoteContract.Presenter mPresenter;
    /**
     * Drives the submit button: 0 shows a dialog to create or choose content, 1 goes straight to
     * creating, 2 goes straight to choosing, and any other value makes the button do nothing.
     */
    public int contentSelectType;
    /**
     * Replaced by the server's subtype list on every successful load; goSelectArticle and
     * goNewArticle read the subtype codes from it.
     */
    public List<RepleaseTypeModel> listType = new ArrayList<RepleaseTypeModel>();
    public ImageView imgTaskStatus;

    @Override
    public void initView() {
        lvContributeRecord = (RefreshListView) getView(R.id.lv_contribute_record);
        mTitleBar = (DoctorTitleBar) getView(R.id.promote_title_activity_detail);

        // The header is inflated without a parent and added to the list, so the title, description
        // and empty-record hint scroll together with the records.
        View recordHeadView = getLayoutInflater().inflate(R.layout.promote_activity_detail_head, null);
        lvContributeRecord.addHeaderView(recordHeadView);

        tvActivityContent = (DoctorWebView) recordHeadView.findViewById(R.id.tv_activity_content);
        tvActivityTitle = (TextView) recordHeadView.findViewById(R.id.tv_activity_title);
        tvNoRecord = (TextView) recordHeadView.findViewById(R.id.tv_no_record);
        imgTaskStatus = (ImageView) recordHeadView.findViewById(R.id.promote_task_status);
        // Both pull gestures are turned off; the records are reloaded only through onResume.
        lvContributeRecord.setPullLoadEnable(false);
        lvContributeRecord.setPullRefreshEnable(false);
        mTitleBar.setCommonLeftIv(R.drawable.common_nav_back);
        mTitleBar.setOnTitleClickListener(new DoctorTitleBar.OnTitleClickListener() {
            @Override
            public void onClickLeft() {
                finish();
            }

            @Override
            public void onClick(View v) {

            }
        });

        btnSubmit = (Button) getView(R.id.btn_submit);
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<String> select = new ArrayList<>();
                if (contentSelectType == 0) {
                    select.add(getString(R.string.promote_new_article));
                    select.add(getString(R.string.promote_select_article));
                    select.add(getString(R.string.promote_cancle));
                    final BottomFunctionDialog dialog = new BottomFunctionDialog(PromoteActivityDetailActivity.this, select);
                    dialog.setTitle(getString(R.string.promote_hint1));
                    dialog.setCallback(new BaseDialog.IDialogCallback() {
                        @Override
                        public void onConfirm(int i, Object o) {
                            // The cases follow the order in which the three options were added, so
                            // the callback index is treated as one-based here: 1 creates, 2
                            // chooses, 3 cancels.
                            switch (i) {
                                case 1:
                                    goNewArticle();
                                    break;
                                case 2:
                                    goSelectArticle();
                                    break;
                                case 3:
                                    dialog.dismiss();
                                    break;
                                default:
                                    break;
                            }
                        }

                        @Override
                        public void onCancel(int i) {

                        }
                    });
                    dialog.show();
                } else {
                    if (contentSelectType == 1) {
                        goNewArticle();
                    } else if (contentSelectType == 2) {
                        goSelectArticle();
                    }
                }
            }
        });
    }

    /**
     * Tells the chooser screen which kind of content to offer, derived from the subtype codes. For
     * example, ["1"] gives 2, ["2","3"] gives 1, while ["1","3"] or an empty list leave it at 0.
     */
    public final void goSelectArticle() {
        int type = 0;
        if (BeanUtils.isNotEmpty(listType)) {
            List<String> mType = new ArrayList<>();
            for (int i = 0; i < listType.size(); i++) {
                mType.add(listType.get(i).contentSelectSubType);
            }

            // Code "1" is the one goNewArticle maps to the new-video option; only a list holding
            // exactly that one code selects type 2.
            if (mType.contains("1") && mType.size() == 1) {
                //只有类型1（视频）
                type = 2;
            } else if (!mType.contains("1") && mType.size() > 0) {
                type = 1;
            }
        }

        // The task id goes along as the resource id with the fixed index type "exposure"; the
        // chooser is started for a result with request code 1001.
        ARouter.getInstance().build("/promote/chooseServeArticle")
                .withString("resource_id", taskId)
                .withString("index_type", "exposure")
                .withInt("select_type", type)
                .navigation(this, 1001);
    }

    /**
     * Builds one option label per known subtype code ("1" to "4") and skips unknown codes.
     * Duplicate codes give duplicate labels, and an empty or missing subtype list shows no dialog
     * at all.
     */
    public final void goNewArticle() {
        if (BeanUtils.isNotEmpty(listType)){
            final List<String> newArticleList = new ArrayList<>();
            for(int i = 0; i < listType.size(); i++) {
                String articleType = listType.get(i).contentSelectSubType;
                if("1".equals(articleType)){
                    newArticleList.add(getString(R.string.promote_new_video));
                }else if("2".equals(articleType)){
                    newArticleList.add(getString(R.string.promote_new_diary));
                }else if("3".equals(articleType)){
                    newArticleList.add(getString(R.string.promote_new_science));
                }else if("4".equals(articleType)){
                    newArticleList.add(getString(R.string.promote_new_cases));
                }
            }
            //添加最后一个取消
            newArticleList.add(getString(R.string.promote_cancle));
            final BottomFunctionDialog articleDialog = new BottomFunctionDialog(PromoteActivityDetailActivity.this, newArticleList);
            articleDialog.setTitle(getString(R.string.promote_hint2));
            articleDialog.setCallback(new BaseDialog.IDialogCallback() {
                @Override
                public void onConfirm(int i, Object o) {
                    // The option is matched by its label text rather than by its position, because
                    // the list's contents and order depend on the subtypes the server returned.
                    String select = (String)o;
                    ArticleDetailData articleData = new ArticleDetailData();
                    // The task id is stored on the article data so the editor screens opened below
                    // can link the new content back to this task.
                    articleData.setBrandTaskId(taskId);
                    if (getString(R.string.promote_new_video).equals(select)) {
                        Bundle bundle = new Bundle();
                        // The video upload path does not use the article data; it passes the task
                        // id as the relation id with the relation type "BRAND_TASK".
                        bundle.putString("VIDEO_RELATION_ID", taskId);
                        bundle.putString("VIDEO_RELATION_TYPE", "BRAND_TASK");
                        ARouter.getInstance().build("/video1/ui/VideoUploadPageActivity").withBundle("router_bundle", bundle).navigation();
                    } else if (getString(R.string.promote_new_diary).equals(select)) {
                        articleData.setType("DIARY");
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("article_model_key",articleData);
                        ARouter.getInstance().build("/richedit/RichEditActivity").withBundle("router_bundle",bundle).navigation();
                    } else if (getString(R.string.promote_new_science).equals(select)) {
                        articleData.setType("POPULAR_SCIENCE");
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("article_model_key",articleData);
                        ARouter.getInstance().build("/richedit/RichEditActivity").withBundle("router_bundle",bundle).navigation();
                    } else if (getString(R.string.promote_new_cases).equals(select)) {
                        articleData.setType("PATHOLOGICAL_ANALYSIS");
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("article_model_key",articleData);
                        // Case content uses the PATHOLOGICAL_ANALYSIS type and opens the case
                        // screen, while diary and popular-science content both open the rich
                        // editor.
                        ARouter.getInstance().build("/case/CaseIndexActivity").withBundle("router_bundle",bundle).navigation();
                    } else if (getString(R.string.promote_cancle).equals(select)) {
                        articleDialog.dismiss();
                    }
                }

                @Override
                public void onCancel(int i) {

                }
            });
            articleDialog.show();
        }
    }

    @Override
    public void initData() {
        // The presenter instance is not kept here; the activity gets its reference through the
        // setPresenter callback.
        new PromotePresenter(this);
        // Reads the task id from the launching intent under "task_id"; every later request and
        // route uses this value.
        taskId = getIntent().getStringExtra("task_id");
        contributeAdapter = new PromoteContributeAdapter(this, models);
        lvContributeRecord.setAdapter(contributeAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        mPresenter.getActivityDetail(taskId);
    }

    @Override
    public int getLayout_id() {
        return R.layout.promote_activity_activity_detail;
    }

    @Override
    public void getActivityDetailSuccess(ActivityDetailResult result) {
        tvActivityTitle.setText(result.getTaskName());
        contentSelectType = result.getContentSelectType();
        loadActivityContentHtmlData(result.getTaskDes());
        // clear() empties the previous list object before the field is pointed at the new list
        // from the result.
        listType.clear();
        listType = result.getContentSelectSubTypeList();
        models.clear();
        models.addAll(result.contributeRecordList);
        contributeAdapter.notifyDataSetChanged();

        // The empty-record hint lives in the list header, so it is toggled here rather than
        // through an empty view.
        if (models.size() > 0) {
            tvNoRecord.setVisibility(View.GONE);
        } else {
            tvNoRecord.setVisibility(View.VISIBLE);
        }

        // Status "2" locks the button and shows the finished badge, and "1" enables contributing.
        // Any other status leaves the button and badge as they were.
        if ("2".equals(result.getDocTaskStatus())) {
            btnSubmit.setEnabled(false);
            btnSubmit.setText(getString(R.string.promote_activity_finish));
            imgTaskStatus.setImageResource(R.mipmap.promote_finish);
        } else if ("1".equals(result.getDocTaskStatus())) {
            btnSubmit.setEnabled(true);
            btnSubmit.setText(getString(R.string.promote_contribute));
            imgTaskStatus.setImageResource(R.mipmap.promote_label_29);
        }

    }

    @Override
    public void getError(ErrorItem errorItem) {
        handleErrorAction(errorItem);
    }

    @Override
    public void setPresenter(PromoteContract.Presenter presenter) {
        mPresenter = presenter;
    }

    /**
     * Wraps the task description in a minimal HTML page; null or empty content becomes an empty
     * body.
     */
    public final void loadActivityContentHtmlData(String articleContent) {
        if (BeanUtils.isEmpty(articleContent)) {
            articleContent = "";
        }
        StringBuffer articleContent1 = new StringBuffer();
        articleContent1.append(articleContent);

        // The viewport meta fits the page to the device width and blocks zooming. The image rule
        // scales images down to the screen width, and the break rules wrap long unbroken text.
        String loadArticleData = "<html>"
                + "<head>"
                + "<meta name=\"viewport\" " + "content=\"width=device-width, initial-scale=1.0, user-scalable=no\">"
                + " <style>img{max-width: 100%; width:auto; height:auto;}</style>"
                + "</head>"
                + "<body>"
                + "<div  style=\"word-break:break-all; word-wrap:break-word;\">" + articleContent1.toString() + "</div>"
                + "</body></html>";

        // A null base URL is passed, so the HTML is loaded without a page address to resolve
        // relative links against.
        tvActivityContent.loadDataWithBaseURL(null, loadArticleData, "text/html", "charset=UTF-8", null);
    }
}
