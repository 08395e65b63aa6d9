/*
 * Lists the user's video collections in a pull-to-refresh list and lets the user create, open,
 * edit or delete them. The presenter reloads the whole list on every resume and on each pull-down.
 * onLoadSuccess copies the result into classifyList, the list passed to the adapter, and
 * refreshEmptyState then switches between the list with its count header and the empty view. When
 * the adapter's callback reports a position, that index is stored in selectedPosition. The bottom
 * dialog's edit and delete actions and onDeleteSuccess read it later, so it must still point at
 * the same item until the action finishes.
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
import doctor.operations.video.adapter.VideoClassifyAdapter;
import doctor.operations.video.api.classify.data.VideoClassifyData;
import doctor.operations.video.model.VideoClassifyModel;
import doctor.operations.video.mvp.classify.ClassifyPresenterImpl;
import doctor.operations.video.mvp.classify.VideoClassifyContract;
import doctor.operations.video.utils.VideoClassifyDialogHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 视频集分类页面
 */
public class VideoClassifyListActivity extends BaseVideoActivity implements AdapterView.OnItemClickListener, RefreshListView.XListViewListener, VideoClassifyContract.ClassifyView {
    public NBSTraceUnit _nbs_trace;
    private RefreshListView listView;
    private LoadStatusView loadStatusView;
    private TextView totalCountText;
    private View headerView;
    private DoctorTitleBar titleBar;
    private VideoClassifyAdapter adapter;
    /**
     * The list is changed only in place (clear, addAll, remove) and is never reassigned, because
     * this instance was handed to the adapter in initData and notifyDataSetChanged must see its
     * current contents.
     */
    private List<VideoClassifyModel> classifyList = new ArrayList<>();
    private VideoClassifyContract.ClassifyPresenter presenter;
    private VideoClassifyDialogHelper dialogHelper;
    /**
     * This is an index into classifyList, not a list-view position, so it has no header offset.
     * The adapter callback sets it, and the dialog actions and onDeleteSuccess read it.
     */
    private int selectedPosition;

    @Override
    public void setPresenterUnchecked(Object presenter) {
        setPresenter((VideoClassifyContract.ClassifyPresenter) presenter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.video_activity_classify_list;
    }

    @Override
    public void initView() {
        listView = (RefreshListView) getView(R.id.lv_classify);
        loadStatusView = (LoadStatusView) getView(R.id.article_load_status_view);
        titleBar = (DoctorTitleBar) getView(R.id.title_bar);
        listView.setOnItemClickListener(this);
        listView.setXListViewListener(this);
        // Paging is off because one load returns the whole list, which is why onLoadMore is left
        // empty.
        listView.setPullLoadEnable(false);
        loadStatusView.setEmptyImage(R.mipmap.video_empty_page_16);
        loadStatusView.updateEmptyTitleDataMessage("暂无视频集");
        loadStatusView.updateEmptyDataMessage("快点击右上角添加一个吧");
        loadStatusView.mNormalDataView = listView;
        headerView = View.inflate(this, R.layout.video_headview_artilcle_list, null);
        // The header is added here, before initData calls setAdapter, which older ListView
        // versions require. Its count text is filled in later by refreshEmptyState.
        listView.addHeaderView(headerView);
        TextView numLeftText = (TextView) headerView.findViewById(R.id.tv_num_left);
        TextView numRightText = (TextView) headerView.findViewById(R.id.tv_num_right);
        totalCountText = (TextView) headerView.findViewById(R.id.tv_all_num);
        numLeftText.setText("您共创建了");
        numRightText.setText("个视频集");
        titleBar.getCommonRightTv().setVisibility(View.VISIBLE);
        titleBar.setCommonTilteText("我的视频集");
        titleBar.setCommonRightText("新建");
        titleBar.getCommonLeftIv().setOnClickListener(this);
        titleBar.getCommonRightTv().setOnClickListener(this);
    }

    @Override
    public void initData() {
        // The constructed object is not kept. The presenter field is assigned only through
        // setPresenter, so that must happen before onResume calls presenter.loadData.
        new ClassifyPresenterImpl(this);
        // The callback only records the position and opens the dialog. Which item the dialog acts
        // on is decided when an action is picked, using selectedPosition.
        adapter = new VideoClassifyAdapter(this, classifyList, position -> {
            selectedPosition = position;
            showBottomDialog();
        });
        listView.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        // Reloading on every resume, the first one included, is how changes made on the add,
        // detail and edit screens show up here. onActivityResult does nothing beyond the base
        // class.
        presenter.loadData();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onRefresh() {
        // A pull-down reuses the same load. Both onLoadSuccess and onError call listView.onFinish,
        // so the refresh state is cleared whether the load succeeds or fails.
        presenter.loadData();
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        super.onClick(v);
        // super.onClick runs first. The clicked view is then matched by id against the title bar's
        // right text (new) and left icon (back).
        if (v.getId() == titleBar.getCommonRightTv().getId()) {
            // Opens the add screen with mode 104 and request code 10002. The detail and edit
            // screens are opened with the same request code.
            ARouter.getInstance().build("/video/VideoAddClassifyActivity")
                    .withInt("classify_addOrUpdate", 104).navigation(this, 10002);
        } else if (v.getId() == titleBar.getCommonLeftIv().getId()) {
            finish();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        NBSActionInstrumentation.onItemClickEnter(view, position, this);
        // 前两项是列表的头部
        if (position > 1) {
            // With headers added, parent.getAdapter() is the ListView's header wrapper, so the raw
            // list position is passed straight in and the wrapper maps it to the item.
            VideoClassifyModel classify = (VideoClassifyModel) parent.getAdapter().getItem(position);
            ARouter.getInstance().build("/video/VideoClassifyDetailActivity").withSerializable("classify_mode", classify)
                    .withInt("classify_addOrUpdate", 105).navigation(VideoClassifyListActivity.this, 10002);
        }
        SensorsDataAutoTrackHelper.trackListView(parent, view, position);
        NBSActionInstrumentation.onItemClickExit();
    }

    private void showBottomDialog() {
        if (dialogHelper == null) {
            // The helper is built once and reused. Its listener reads selectedPosition when an
            // action is picked, not when the helper is created, so later selections are honoured.
            dialogHelper = new VideoClassifyDialogHelper(this, position -> {
                // 1：编辑，2：删除
                switch (position) {
                    case VideoClassifyDialogHelper.TYPE_EDIT:
                        ARouter.getInstance().build("/video/VideoAddClassifyActivity").withInt("classify_addOrUpdate",
                                105).withSerializable("classify_mode", classifyList.get(selectedPosition))
                                .navigation(VideoClassifyListActivity.this, 10002);
                        break;
                    case VideoClassifyDialogHelper.TYPE_DELETE:
                        // The loading indicator stays up until onDeleteSuccess or onError hides
                        // it.
                        showLoading();
                        presenter.operateClassify(106, classifyList.get(selectedPosition).id);
                        break;
                    default:
                        break;
                }
            });
        }
        // Delete is offered only for collections with no files. For example, file_count 0 shows
        // the delete option, while file_count 3 hides it and leaves only edit.
        if (classifyList.get(selectedPosition).file_count == 0) {
            dialogHelper.setShowDel(true);
        } else {
            dialogHelper.setShowDel(false);
        }
        dialogHelper.showBottomDialog();
    }


    public void setPresenter(VideoClassifyContract.ClassifyPresenter presenter) {
        // A null presenter is rejected here rather than failing later at the first loadData call.
        this.presenter = CheckUtils.checkNotNull(presenter);
    }

    @Override
    public void onError(ErrorItem errorItem) {
        hideLoading();
        // An error also ends the pull-down state, so the list does not stay stuck refreshing after
        // a failed reload.
        listView.onFinish();
        showError(errorItem);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onLoadSuccess(VideoClassifyData classifyData) {
        // The list is replaced rather than appended to, which matches the single-page load.
        listView.onFinish();
        classifyList.clear();
        classifyList.addAll(classifyData.series_list);
        refreshEmptyState();
    }

    @Override
    public void onDeleteSuccess() {
        hideLoading();
        ToastUtils.show("删除成功");
        // The item is removed by the index stored when the dialog opened. For example, with 3
        // items and index 1 deleted, the size becomes 2, and refreshEmptyState writes "2" into the
        // header, or shows the empty view if none are left.
        classifyList.remove(selectedPosition);
        adapter.notifyDataSetChanged();
        refreshEmptyState();
    }

    private void refreshEmptyState() {
        // When the list is empty only the empty state is shown, and the header count text is left
        // unchanged.
        if (CheckUtils.isEmpty(classifyList)) {
            loadStatusView.updateDataStatus(LoadStatus.DataStatus.EMPTY);
        } else {
            adapter.notifyDataSetChanged();
            loadStatusView.updateDataStatus(LoadStatus.DataStatus.NORMAL);
            totalCountText.setText(classifyList.size() + "");
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Tracing starts before super.onCreate and its end mark follows it, so the base class's
        // creation work falls inside the traced span.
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
