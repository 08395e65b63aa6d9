/*
 * Lists the user's video series so one can be picked and returned to the caller as an activity
 * result. initData creates the presenter, which hands itself back through setPresenter, and wires
 * a VideoClassifySelectAdapter over the shared classifyList. onResume then asks the presenter to
 * load the series, and showClassifies refills that same list in place so the adapter sees the
 * change. Choosing a row builds a result Intent based on the page_type extra, attaches the chosen
 * model as "classify" and finishes. The title bar's right action opens the add-series screen
 * through ARouter, and because loading happens in onResume, coming back from that screen reloads
 * the list.
 */
package doctor.operations.video.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.brivonex.doctor.commonlibrary.widgets.DoctorTitleBar;
import com.brivonex.doctor.sdk.net.okhttp.ErrorItem;
import com.brivonex.doctor.sdk.utils.CheckUtils;
import com.brivonex.doctor.sdk.utils.helper.LoadStatus;
import com.brivonex.doctor.sdk.widgets.LoadStatusView;

import doctor.operations.video.R;
import doctor.operations.video.adapter.VideoClassifySelectAdapter;
import doctor.operations.video.api.classify.data.VideoClassifyData;
import doctor.operations.video.model.VideoClassifyModel;
import doctor.operations.video.mvp.classify.ClassifyPresenterImpl;
import doctor.operations.video.mvp.classify.VideoClassifyContract;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择视频集
 */

public class VideoSelectVideoClassifyActivity extends BaseVideoActivity implements View.OnClickListener, VideoClassifyContract.ClassifyView {
    public NBSTraceUnit _nbs_trace;
    private ListView classifyListView;
    private DoctorTitleBar titleBar;
    private LoadStatusView loadStatusView;
    /**
     * Backing list shared by reference with the adapter. It is only cleared and refilled, never
     * replaced, so notifyDataSetChanged reaches the adapter's data.
     */
    private List<VideoClassifyModel> classifyList = new ArrayList<>();
    private VideoClassifySelectAdapter adapter;
    private VideoClassifyContract.ClassifyPresenter presenter;
    /**
     * Read from the "page_type" extra in initData, defaulting to 0; only 101 and 110 pick a result
     * target in the selection callback.
     */
    private int pageType;

    @Override
    public void setPresenter(VideoClassifyContract.ClassifyPresenter presenter) {
        this.presenter = CheckUtils.checkNotNull(presenter);
    }

    @Override
    public void onError(ErrorItem item) {
        showError(item);
    }

    @Override
    public void showClassifies(VideoClassifyData response) {
        // Clearing first means each reload from onResume replaces the rows instead of appending to
        // them.
        classifyList.clear();
        classifyList.addAll(response.series_list);
        // An empty result switches LoadStatusView to its empty state, which shows the image and
        // messages configured in initView.
        if (CheckUtils.isEmpty(classifyList)) {
            loadStatusView.updateDataStatus(LoadStatus.DataStatus.EMPTY);
        } else {
            adapter.notifyDataSetChanged();
            loadStatusView.updateDataStatus(LoadStatus.DataStatus.NORMAL);
        }

    }

    @Override
    public void onLoadComplete() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.video_activity_select_classify;
    }

    @Override
    public void initView() {
        classifyListView = getView(R.id.lv_classify);
        titleBar = getView(R.id.title_bar);
        loadStatusView = getView(R.id.article_load_status_view);
        titleBar.getCommonRightTv().setVisibility(View.VISIBLE);
        titleBar.setCommonTilteText("选择视频集");
        titleBar.setCommonRightText("新建");

        titleBar.getCommonLeftIv().setOnClickListener(this);
        titleBar.getCommonRightTv().setOnClickListener(this);

        loadStatusView.setEmptyImage(R.mipmap.video_empty_page_16);
        loadStatusView.updateEmptyTitleDataMessage("暂无视频集");
        loadStatusView.updateEmptyDataMessage("快点击右上角添加一个吧");
        // Registers the list as the view LoadStatusView shows in its NORMAL state, so
        // updateDataStatus can swap between the list and the empty page.
        loadStatusView.mNormalDataView = classifyListView;
    }

    @Override
    public void initData() {
        // the presenter registers itself through setPresenter
        new ClassifyPresenterImpl(VideoSelectVideoClassifyActivity.this);
        pageType = getIntent().getIntExtra("page_type", 0);
        adapter = new VideoClassifySelectAdapter(this, classifyList, new VideoClassifySelectAdapter.OnClassifySelectListener() {
            @Override
            public void onClassifySelected(VideoClassifyModel videoClassify) {
                Intent intent = null;
                // With page_type 101 the result Intent names VideoUploadActivity, and with 110 it
                // names VideoArticleDetailActivity. setResult still delivers the data to whichever
                // activity started this one.
                if (pageType == 101) {
                    intent = new Intent(VideoSelectVideoClassifyActivity.this, VideoUploadActivity.class);
                } else if (pageType == 110) {
                    intent = new Intent(VideoSelectVideoClassifyActivity.this, VideoArticleDetailActivity.class);
                }
                intent.putExtra("classify", videoClassify);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        classifyListView.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        // Loading here rather than in initData fetches the list on first show and again after
        // returning from the add-series screen, so a newly created series appears.
        presenter.loadClassifyList();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        super.onClick(v);
        if (v.getId() == titleBar.getCommonRightTv().getId()) {
            // Opens the add-series screen with classify_addOrUpdate set to 104. No result is
            // awaited, because the reload in onResume picks up the change.
            ARouter.getInstance().build("/video/VideoAddClassifyActivity")
                    .withInt("classify_addOrUpdate", 104)
                    .navigation();
        } else if (v.getId() == titleBar.getCommonLeftIv().getId()) {
            finish();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Tracing starts before super.onCreate so the base-class creation work falls inside the
        // traced span that activityCreateEndIns closes.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(bundle);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
