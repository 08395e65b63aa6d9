/*
 * Lists the videos of one series received as the "classify_mode" extra. The presenter reloads them
 * on every resume and on pull-to-refresh, and onArticlesLoaded swaps the shared list and updates
 * either the count header or the empty view. The title-bar menu offers edit, which opens the add
 * screen in edit mode, and delete, which is offered only when the series holds no videos. A
 * successful delete returns RESULT_OK and closes the screen. Tapping a video opens its detail
 * route with the video id.
 */
package doctor.operations.video.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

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
import com.brivonex.doctor.sdk.widgets.refreshsview.RefreshListView;
import com.brivonex.toast.comm.ToastUtils;

import doctor.operations.video.R;
import doctor.operations.video.adapter.ArticleListAdapter;
import doctor.operations.video.api.articlelist.data.VideoArticlesListData;
import doctor.operations.video.mvp.classify.ClassifyPresenter;
import doctor.operations.video.mvp.classify.VideoClassifyContract;
import doctor.operations.video.model.VideoArticlesModel;
import doctor.operations.video.model.VideoClassifyModel;
import doctor.operations.video.utils.VideoClassifyDialogHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 视频系列详情页
 */
public class VideoClassifyDetailActivity extends BaseVideoActivity implements AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener, RefreshListView.IXListViewListener, VideoClassifyContract.ClassifyDetailView {

    public NBSTraceUnit _nbs_trace;

    private DoctorTitleBar titleBar;


    private TextView articleCountView;
    private RefreshListView classifyListView;
    private LoadStatusView emptyStatusView;

    private VideoClassifyContract.ClassifyPresenter presenter;
    /**
     * Backing list shared with the adapter. It is cleared and refilled in place, so the adapter
     * keeps the same instance.
     */
    private List<VideoArticlesModel> articles = new ArrayList<>();
    /**
     * The last tapped video, read only to pass its id on.
     */
    private VideoArticlesModel selectedArticle;

    private VideoClassifyModel classifyModel;
    private ArticleListAdapter articleAdapter;
    private VideoClassifyDialogHelper moreDialogHelper;

    @Override
    public void setPresenter(Object presenter) {
        bindPresenter((VideoClassifyContract.ClassifyPresenter) presenter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.video_activity_classify_detail;
    }

    @Override
    public void initView() {
        classifyListView = getView(R.id.lv_classify_detail);
        emptyStatusView = getView(R.id.article_load_status_view);
        titleBar = getView(R.id.title_bar);
        classifyListView.setOnItemClickListener(this);
        classifyListView.setXListViewListener(this);
        classifyListView.setOnItemLongClickListener(this);
        // Only pull-to-refresh is enabled. The whole list loads in one request, which is why
        // onLoadMore is empty.
        classifyListView.setPullLoadEnable(false);


        // 空布局
        emptyStatusView.setEmptyImage(R.mipmap.video_empty_page_16);
        emptyStatusView.updateEmptyTitleDataMessage("该视频集内暂无视频");
        emptyStatusView.updateEmptyDataMessage("快去发布视频填满这里吧");

        emptyStatusView.setEmptyButtonText("去发布");
        emptyStatusView.setEmptyButtonTextColor(getResources().getColor(R.color.common_c_423BB8));
        emptyStatusView.setEmptyButtonBackground(R.drawable.video_shape_btn_publish);
        emptyStatusView.setEmptyButtonVisiable(View.VISIBLE);

        // Both the empty-state button and the reload action open the upload page, so an empty
        // series leads to publishing instead of a reload.
        emptyStatusView.setOnLoadData(new LoadStatusView.OnLoadDataListener() {
            @Override
            public void onEmptyReload() {
                ARouter
                        .getInstance()
                        .build("/video1/ui/VideoUploadPageActivity")
                        .navigation();
            }

            @Override
            public void onLoadData() {
                ARouter
                        .getInstance()
                        .build("/video1/ui/VideoUploadPageActivity")
                        .navigation();
            }
        });
        emptyStatusView.mNormalDataView = classifyListView;


        // The header reads "共 N 个视频", and N is filled in by refreshArticleList only when videos
        // exist.
        View headView = View.inflate(this, R.layout.video_headview_artilcle_list, null);
        TextView tvNumLeft = headView.findViewById(R.id.tv_num_left);
        TextView tvNumRight = headView.findViewById(R.id.tv_num_right);
        articleCountView = headView.findViewById(R.id.tv_all_num);
        tvNumLeft.setText("共");
        tvNumRight.setText("个视频");
        classifyListView.addHeaderView(headView);

        titleBar.getCommonRightIv().setVisibility(View.VISIBLE);
        titleBar.setCommonRightIv(R.mipmap.video_more);

        titleBar.getCommonLeftIv().setOnClickListener(this);
        titleBar.getCommonRightIv().setOnClickListener(this);
    }


    @Override
    protected void initPresenter() {
        new ClassifyPresenter(this);
        // The "classify_mode" extra must be present with a non-null name, because both are read
        // immediately.
        classifyModel = (VideoClassifyModel) getIntent().getSerializableExtra("classify_mode");
        String temTitle = classifyModel.name;
        // Names longer than 5 characters are cut: a 7-character name keeps its first 5 and gains
        // "...", while a 5-character name stays whole.
        String title = temTitle.length() > 5 ? temTitle.substring(0, 5) + "..." : temTitle;
        titleBar.setCommonTilteText(title);

        articleAdapter = new ArticleListAdapter(mContext, 1, articles);
        classifyListView.setAdapter(articleAdapter);
    }

    /**
     * Loading on every resume covers both the first display and the return from the edit or upload
     * screens. The presenter must already be bound by this point.
     */
    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        presenter.loadClassifyArticles(classifyModel.id);
        NBSAppInstrumentation.activityResumeEndIns();
    }


    @Override
    public void onRefresh() {
        presenter.loadClassifyArticles(classifyModel.id);
    }

    @Override
    public void onLoadMore() {

    }


    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        super.onClick(view);
        // The dialog helper is created once, and its callback reads the classifyModel field, so
        // edits always use the current series.
        if (view.getId() == titleBar.getCommonRightIv().getId()) {
            //更多
            if (moreDialogHelper == null) {
                moreDialogHelper = new VideoClassifyDialogHelper(this, new VideoClassifyDialogHelper.ClickItemInterface() {
                    @Override
                    public void setClickCallBack(int type) {
                        switch (type) {
                            case VideoClassifyDialogHelper.TYPE_EDIT:
                                // Opens the add screen in edit mode (105) with this series, using
                                // request code 10002.
                                ARouter
                                        .getInstance()
                                        .build("/video/VideoAddClassifyActivity")
                                        .withInt("classify_addOrUpdate", 105)
                                        .withSerializable("classify_mode", classifyModel)
                                        .navigation(VideoClassifyDetailActivity.this, 10002);
                                break;
                            case VideoClassifyDialogHelper.TYPE_DELETE:
                                //删除系列
                                showLoading();
                                presenter.deleteClassify(107, classifyModel.id);
                                break;
                        }
                    }
                });
            }
            // Delete is offered only for an empty series. file_count is overwritten after each
            // load, so a series that loaded 3 videos hides delete even if its original extra said
            // 0.
            if (classifyModel.file_count == 0) {
                moreDialogHelper.setShowDel(true);
            } else {
                moreDialogHelper.setShowDel(false);
            }
            moreDialogHelper.showBottomDialog();
        } else if (view.getId() == titleBar.getCommonLeftIv().getId()) {
            finish();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
        NBSActionInstrumentation.onClickEventExit();
    }


    public void bindPresenter(VideoClassifyContract.ClassifyPresenter presenter) {
        this.presenter = CheckUtils.checkNotNull(presenter);
    }

    /**
     * Also stops the list's refresh state, so a failed pull-to-refresh does not keep spinning.
     */
    @Override
    public void showError(ErrorItem errorItem) {
        hideLoading();
        classifyListView.onFinish();
        handleError(errorItem);
    }


    /**
     * RESULT_OK tells the caller that the series is gone before this screen closes.
     */
    @Override
    public void onDeleteSuccess() {
        hideLoading();
        ToastUtils.show("删除成功");
        Intent intent = new Intent(this, VideoClassifyListActivity.class);
        setResult(RESULT_OK, intent);
        finish();
    }


    @Override
    public void onModifySuccess() {

    }

    /**
     * Replaces the list rather than appending to it. article_list must be non-null, because
     * ArrayList.addAll throws on null.
     */
    @Override
    public void onArticlesLoaded(VideoArticlesListData data) {
        classifyListView.onFinish();
        articles.clear();
        articles.addAll(data.article_list);
        // 刷新列表
        refreshArticleList();

    }

    /**
     * Syncs file_count with the loaded size first, since the delete option depends on it. In the
     * empty case only the status view changes; the count text and the adapter are updated only
     * when items exist.
     */
    private void refreshArticleList() {
        classifyModel.file_count = articles.size();
        if (CheckUtils.isEmpty(articles)) {
            emptyStatusView.updateDataStatus(LoadStatus.DataStatus.EMPTY);
        } else {
            articleCountView.setText(String.valueOf(articles.size()));
            articleAdapter.notifyDataSetChanged();
            emptyStatusView.updateDataStatus(LoadStatus.DataStatus.NORMAL);
        }
    }


    @Override
    public void onListRefreshDone() {

    }


    /**
     * Returning true consumes the long press, so no item click follows it.
     */
    @Override
    public boolean onItemLongClick(AdapterView<?> adapterView, View view, int i, long l) {

        return true;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        NBSActionInstrumentation.onItemClickEnter(view, i, this);
        // Positions 0 and 1 never open anything. The item is fetched from the AdapterView's own
        // adapter at the raw position i, so any header offset is left to that adapter.
        if (i > 1) {
            selectedArticle = (VideoArticlesModel) adapterView.getAdapter().getItem(i);
            Bundle bundle = new Bundle();
            // Only the video id is passed, under "VIDEO_ID" inside the "router_bundle" bundle.
            bundle.putString("VIDEO_ID", selectedArticle.getId());
            ARouter.getInstance()
                    .build("/video1/ui/VideoDetailActivity")
                    .withBundle("router_bundle", bundle).navigation();
        }
        SensorsDataAutoTrackHelper.trackListView(adapterView, view, i);
        NBSActionInstrumentation.onItemClickExit();
    }

    /**
     * Tracing wraps super.onCreate so that the base class's setup is measured. The overrides after
     * this one bracket their super calls with NBS markers in the same way.
     */
    @Override
    public void onCreate(Bundle bundle) {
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
