/*
 * Shows a promotion task's detail screen, where the user can submit content to that task. Views
 * are wired in initView and the record adapter in initData. Each onResume asks the presenter to
 * load the task, and renderActivityDetail fills the title, HTML description, submission records
 * and button state. The submit button reads the contentSelectType stored by that render to decide
 * which path to take. It either offers a choice dialog or goes straight to creating a new piece or
 * picking an existing one, and both paths route to other screens through ARouter using the stored
 * subtype list and taskId.
 */
package doctor.operations.promote.ui;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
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
import com.brivonex.doctor.commonlibrary.widgets.DoctorTitleBar;
import com.brivonex.doctor.commonlibrary.widgets.DoctorWebView;
import com.brivonex.doctor.commonlibrary.widgets.dialog.BaseDialog;
import com.brivonex.doctor.commonlibrary.widgets.dialog.BottomFunctionDialog;
import com.brivonex.doctor.sdk.net.okhttp.ErrorItem;
import com.brivonex.doctor.sdk.widgets.refreshsview.RefreshListView;

import doctor.operations.promote.BaseOperationsActivity;
import doctor.operations.promote.R;
import doctor.operations.promote.api.task.data.ActivityDetailResult;
import doctor.operations.promote.model.RepleaseTypeModel;
import doctor.operations.promote.model.SubmitRecordsModel;

import app.common.sdk.util.data.ListUtils;

import java.util.ArrayList;
import java.util.List;

import promote.module.task.adapter.RecordAdapter;
import promote.module.task.detail.contract.ActivityDetailView;
import promote.module.task.detail.contract.PromotePresenter;
import promote.module.task.detail.ActivityBinder;

/**
 * 推广活动-活动详情
 */
@Route(path = "/promote/PromoteActivityDetailActivity", extras = 299)
@NBSInstrumented
public class PromoteActivityDetailActivity extends BaseOperationsActivity implements ActivityDetailView {

    /**
     * Title bar whose left icon closes the screen; its other clicks only feed the analytics
     * trackers.
     */
    private DoctorTitleBar titleBar;
    private Button submitButton;
    /**
     * Read from the "task_id" intent extra in initData; passed to the presenter on every resume
     * and forwarded to each route this screen opens.
     */
    private String taskId;
    /**
     * Assigned only through setPresenter, and onResume dereferences it, so it must be set before
     * the first resume.
     */
    private PromotePresenter presenter;
    private DoctorWebView contentWebView;
    private RefreshListView recordListView;
    private RecordAdapter recordAdapter;
    private TextView titleText;
    private TextView noRecordText;
    /**
     * The same list instance is handed to RecordAdapter, so renderActivityDetail refills it in
     * place instead of reassigning it.
     */
    public List<SubmitRecordsModel> submitRecords = new ArrayList<>();
    /**
     * Chosen by the submit button: 0 opens a dialog offering new or existing content, 1 goes
     * straight to new content, and 2 goes straight to choosing existing content; any other value
     * makes the button do nothing.
     */
    private int contentSelectType;
    /**
     * Replaced by the server's list on each render and may then be null; both article flows check
     * it with ListUtils.isNotEmpty before reading it.
     */
    private List<RepleaseTypeModel> contentSelectSubTypes = new ArrayList<>();
    private ImageView statusImage;
    public NBSTraceUnit nbsTraceUnit;

    @Override
    public int getLayoutId() {
        return R.layout.promote_activity_activity_detail;
    }

    @Override
    public void initData() {

        // Constructed only for its side effects on this view; the presenter that onResume needs is
        // expected to arrive through setPresenter.
        new ActivityBinder(this);
        taskId = getIntent().getStringExtra("task_id");
        // Uses recordListView, which is assigned in initView, so this relies on initView having
        // run first.
        recordAdapter = new RecordAdapter(this, submitRecords);
        recordListView.setAdapter(recordAdapter);
    }

    @Override
    public void initView() {

        recordListView = (RefreshListView) findView(R.id.lv_contribute_record);
        titleBar = (DoctorTitleBar) findView(R.id.promote_title_activity_detail);
        // The header is inflated without a parent and added as a list header, so the title, web
        // content, empty-record text and status image scroll together with the records.
        View headerView = getLayoutInflater().inflate(R.layout.promote_activity_detail_head, null);
        recordListView.addHeaderView(headerView);
        contentWebView = (DoctorWebView) headerView.findViewById(R.id.tv_activity_content);
        titleText = (TextView) headerView.findViewById(R.id.tv_activity_title);
        noRecordText = (TextView) headerView.findViewById(R.id.tv_no_record);
        statusImage = (ImageView) headerView.findViewById(R.id.promote_task_status);

        // Pull-to-load and pull-to-refresh are both turned off because the list is refreshed only
        // by the reload in onResume.
        recordListView.setPullLoadEnable(false);
        recordListView.setPullRefreshEnable(false);
        titleBar.setCommonLeftIv(R.drawable.common_nav_back);
        titleBar.setOnTitleClickListener(new DoctorTitleBar.OnTitleClickListener(){
            @Override
            public void onLeftClick() {
                finish();
            }

            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        submitButton = (Button) findView(R.id.btn_submit);
        submitButton.setOnClickListener(new View.OnClickListener(){
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                List<String> data = new ArrayList<>();
               // Dialog choices are matched by position: 1 starts a new piece, 2 selects an
               // existing one, and 3 dismisses the dialog.
               if( getContentSelectType() == 0){
                   data.add(getString(R.string.promote_new_article));
                   data.add(getString(R.string.promote_select_article));
                   data.add(getString(R.string.promote_cancle));
                   final BottomFunctionDialog dialog = new BottomFunctionDialog(PromoteActivityDetailActivity.this,data);
                   dialog.setTitleText(getString(R.string.promote_hint1));
                   dialog.setOnItemListener(new BaseDialog.OnItemListener() {
                       @Override
                       public void onItemClick(int position, Object object) {
                           switch (position) {
                               case 1:
                                   onNewArticleSelected();
                                   break;
                               case 2:
                                   onSelectArticleSelected();
                                   break;
                               case 3:
                                   dialog.dismiss();
                                   break;
                               default:
                                   break;
                           }
                       }
                       @Override
                       public void onItemCancel(int position) {

                       }
                   });
                    dialog.show();
               }else if( getContentSelectType() == 1){

                   onNewArticleSelected();
               }else if( getContentSelectType() == 2){

                   onSelectArticleSelected();
               }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });

    }

    @Override
    public void onError(ErrorItem error) {
        showError(error);
    }

    @Override
    public void setPresenter(PromotePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        // Reloading on every resume also refreshes the records and the status after the user
        // returns from an editor or chooser opened here.
        presenter.loadActivityDetail(taskId);
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void renderActivityDetail(ActivityDetailResult result) {
        titleText.setText(result.getTaskName());
        contentSelectType = result.getContentSelectType();
        loadDescriptionHtml(result.getTaskDes());
        // This clears the list from the previous render before the field is pointed at the new
        // result's list.
        if (contentSelectSubTypes != null) {
            contentSelectSubTypes.clear();
        }
        contentSelectSubTypes = result.getContentSelectSubTypeList();
        submitRecords.clear();
        submitRecords.addAll(result.contributeRecordList);
        recordAdapter.notifyDataSetChanged();
        // The "no record" hint appears only when the refreshed list is empty.
        if(submitRecords.size() > 0){
            noRecordText.setVisibility(View.GONE);
        }else {
            noRecordText.setVisibility(View.VISIBLE);
        }

        // Status "2" disables the button and shows the finished label and image, while "1" enables
        // contributing. Any other status leaves the button and image as they were.
        if( "2".equals(result.getDocTaskStatus())){
            submitButton.setEnabled(false);
            submitButton.setText(getString(R.string.promote_activity_finish));
            statusImage.setImageResource(R.mipmap.promote_finish);
        }else if("1".equals(result.getDocTaskStatus())){
            submitButton.setEnabled(true);
            submitButton.setText(getString(R.string.promote_contribute));
            statusImage.setImageResource(R.mipmap.promote_label_29);
        }
    }

    /**
     * 加载富文本
     *
     * @param description 内容
     */
    private void loadDescriptionHtml(String description) {

        // The viewport meta and img max-width rule fit the task's rich text to the screen width,
        // and the break-word div stops long unbroken text from widening the page.
        String headString = "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> <style>img{max-width: 100%; width:auto; height:auto;}</style></head><body><div  style=\"word-break:break-all; word-wrap:break-word;\">";
        String footString = "</div></body></html>";
        // A missing or empty description becomes an empty body, so the page still loads with only
        // the wrapper markup.
        if (ListUtils.isEmpty(description)) {
            description = "";
        }
        StringBuffer sb = new StringBuffer();
        sb.append(description);
        String resultStr = headString + sb.toString() + footString;
        // No base URL is given, so the web view has nothing to resolve relative links in the
        // description against.
        contentWebView.loadDataWithBaseURL(null, resultStr, "text/html", "charset=UTF-8", null);
        // The SensorsData helper receives exactly the same arguments as the web view load above.
        SensorsDataAutoTrackHelper.loadDataWithBaseURL2(contentWebView, null, resultStr, "text/html", "charset=UTF-8", null);
    }

    /**
     *  获取投稿类型(新建稿件,选择稿件)
     *
     * @return contentSelectType
     */
    private int getContentSelectType(){

        return contentSelectType;
    }

    /**
     * 新建稿件
     */
    private void onNewArticleSelected(){

        List<String> data = new ArrayList<>();
        // If the subtype list is null or empty, no dialog is shown and the tap has no effect.
        if(ListUtils.isNotEmpty(contentSelectSubTypes)){
            for(int i= 0; i<contentSelectSubTypes.size(); i++) {
                String type = contentSelectSubTypes.get(i).contentSelectSubType;
                // Codes "1" to "4" map to video, diary, popular science and case labels, and any
                // other code is skipped. For example, subtypes ["2","4"] give a dialog of diary,
                // cases and cancel.
                if ("1".equals(type)) {
                    data.add(getString(R.string.promote_new_video));
                } else if ("2".equals(type)) {
                    data.add(getString(R.string.promote_new_diary));
                } else if ("3".equals(type)) {
                    data.add(getString(R.string.promote_new_science));
                } else if ("4".equals(type)) {
                    data.add(getString(R.string.promote_new_cases));
                }
            }
                data.add(getString(R.string.promote_cancle));
                final BottomFunctionDialog dialog = new BottomFunctionDialog(PromoteActivityDetailActivity.this,data);
                dialog.setTitleText(getString(R.string.promote_hint2));

                dialog.setOnItemListener(new BaseDialog.OnItemListener() {
                    @Override
                    public void onItemClick(int position, Object object) {

                        // The clicked item is matched by its label text, not its position, because
                        // the set of options changes with the subtypes.
                        String type = (String)object;
                            ArticleDetailData result = new ArticleDetailData();
                            result.setBrandTaskId(taskId);
                            // The video path sends its relation id and type in a Bundle instead of
                            // using the ArticleDetailData prepared above.
                            if (getString(R.string.promote_new_video).equals(type)) {
                                Bundle bundle = new Bundle();
                                bundle.putString("VIDEO_RELATION_ID", taskId);
                                bundle.putString("VIDEO_RELATION_TYPE", "BRAND_TASK");
                                //跳转到视频上传页面
                                ARouter.getInstance().build("/video1/ui/VideoUploadPageActivity").withBundle("router_bundle", bundle).navigation();
                            } else if (getString(R.string.promote_new_diary).equals(type)) {
                                // The diary and popular-science options both open the rich editor,
                                // and the type set on the shared ArticleDetailData tells the
                                // editor which one it is.
                                result.setType("DIARY");
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("article_model_key", result);
                                ARouter.getInstance().build("/richedit/RichEditActivity").withBundle("router_bundle", bundle).navigation();
                            } else if (getString(R.string.promote_new_science).equals(type)) {
                                result.setType("POPULAR_SCIENCE");
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("article_model_key", result);
                                ARouter.getInstance().build("/richedit/RichEditActivity").withBundle("router_bundle", bundle).navigation();
                            } else if (getString(R.string.promote_new_cases).equals(type)) {
                                // The case option sends a PATHOLOGICAL_ANALYSIS model to the case
                                // index screen instead of the rich editor.
                                result.setType("PATHOLOGICAL_ANALYSIS");
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("article_model_key", result);
                                ARouter.getInstance().build("/case/CaseIndexActivity").withBundle("router_bundle", bundle).navigation();
                            }else if(getString(R.string.promote_cancle).equals(type)){
                                dialog.dismiss();
                            }
                    }
                    @Override
                    public void onItemCancel(int position) {
                    }
                });
                dialog.show();
        }
    }


    /**
     * 选择稿件
     */
    private void onSelectArticleSelected(){
            // Defaults to 0 when the subtype list is null or empty.
            int selectType = 0;
            if(ListUtils.isNotEmpty(contentSelectSubTypes)) {
                List<String> typeList = new ArrayList<>();
                for (int i = 0; i < contentSelectSubTypes.size(); i++) {
                    String type = contentSelectSubTypes.get(i).contentSelectSubType;
                    typeList.add(type);
                }
                // Example: ["2","3"] has no video code, so it gives 1. ["1","3"] mixes video with
                // other codes and gives 0. ["1"] alone gives 2.
                if (!typeList.contains("1") && typeList.size() > 0) {
                    selectType = 1;
                } else if (typeList.contains("1") && typeList.size() > 1) {
                    selectType = 0;
                } else if (typeList.contains("1") && typeList.size() == 1) {
                    selectType = 2;
                }
            }
            // Opens the content chooser for this task with request code 1001, labelled as an
            // "exposure" index and with the select type worked out above.
            ARouter.getInstance().build("/promote/chooseServeArticle").withString("resource_id", taskId).withString("index_type", "exposure").
                    withInt("select_type", selectType).navigation(this, 1001);

    }

    @Override
    public void onCreate(Bundle bundle) {
        // Each lifecycle override below wraps its super call with the NBS tracing or state-monitor
        // calls, marking where that lifecycle step begins and ends.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(bundle);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The key press is only reported to NBS, and handling is left entirely to the superclass.
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        // The stop is reported to the state monitor before the superclass handles it.
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }

}
