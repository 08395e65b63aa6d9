/*
 * Shows a paged, pull-to-refresh list of past subject tasks and opens a task's detail page on tap.
 * onCreate creates a SubjectPresenter and asks it for the first page. The presenter answers
 * through onSuccess or getError, which update the load-status view, stop the list's refresh/load
 * indicator and merge results into data. onRefresh restarts from page 1 and onLoadMore asks for
 * the current page. onSuccess advances page only when the response says more results exist, so
 * page is the next page to fetch.
 */
package doctor.operations.scene.ui.subject.free;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.brivonex.doctor.commonlibrary.widgets.DoctorTitleBar;
import com.brivonex.doctor.sdk.net.okhttp.ErrorItem;
import com.brivonex.doctor.sdk.utils.BeanUtils;
import com.brivonex.doctor.sdk.utils.helper.LoadStatus;
import com.brivonex.doctor.sdk.widgets.LoadStatusView;
import com.brivonex.doctor.sdk.widgets.refreshsview.RefreshListView;

import doctor.operations.scene.BaseSceneActivity;
import doctor.operations.scene.R;
import doctor.operations.scene.adapter.SubjectTaskAdapter;
import doctor.operations.scene.model.SubjectTaskModel;
import doctor.operations.scene.presenter.subject.SubjectContract;
import doctor.operations.scene.presenter.subject.SubjectPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 历史任务页面
 */
@Route(path = "/scene/FreeHistoryActivity")
public class FreeHistoryActivity extends BaseSceneActivity implements SubjectContract.FreeHistoryView,
        RefreshListView.IXListViewListener, AdapterView.OnItemClickListener{

    /**
     * Items shown in the list; replaced on INIT and REFRESH results, appended to on MORE results,
     * and each change is followed by notifyDataSetChanged.
     */
    public List<SubjectTaskModel> data = new ArrayList<>();
    public RefreshListView mListView;
    public SubjectTaskAdapter mAdapter;
    public LoadStatusView mLoadStatusView;
    /**
     * Null until the SubjectPresenter constructor calls setPresenter, so every call through it
     * must come after that construction.
     */
    public SubjectContract.Presenter mPresenter = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 构造时通过 setPresenter 回填 mPresenter
        new SubjectPresenter(this);
        mPresenter.getHistoryTaskList(LoadStatus.DataReqType.INIT, page, pageSize);
    }

    @Override
    public int getLayout_id() {
        return R.layout.scene_activity_free_history;
    }

    @Override
    public void initView() {
        mTitleBar = (DoctorTitleBar) getView(R.id.scene_title_bar);
        mLoadStatusView = (LoadStatusView) getView(R.id.scene_load_view);
        mListView = (RefreshListView) getView(R.id.scene_listview);
        // Registering the list as the normal data view lets the status view switch between it and
        // its loading or empty displays.
        mLoadStatusView.mNormalDataView = mListView;
        mLoadStatusView.updateDataStatus(LoadStatus.DataStatus.LOADING);
        mLoadStatusView.updateEmptyDataMessage(getResources().getString(R.string.scene_not_history_active));
        mListView.setXListViewListener(this);
        mListView.setOnItemClickListener(this);
        //指定返回按钮
        mTitleBar.getCommonLeftIv().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FreeHistoryActivity.this.finish();
            }
        });
    }

    @Override
    public void initData() {
        // The null check keeps a single adapter bound to data if initData runs again.
        if (mAdapter == null) {
            mAdapter = new SubjectTaskAdapter(this, data);
        }
        mListView.setAdapter(mAdapter);
    }

    @Override
    public void setPresenter(SubjectContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public void onRefresh() {
        // Resetting page before the request makes a refresh fetch the first page; the old items
        // are cleared later, in onSuccess.
        page=1;
        mPresenter.getHistoryTaskList(LoadStatus.DataReqType.REFRESH, page, pageSize);
    }

    @Override
    public void onLoadMore() {
        // Uses page as advanced by the last successful response; for example, after page 1 came
        // back with more results, this requests page 2.
        mPresenter.getHistoryTaskList(LoadStatus.DataReqType.MORE, page, pageSize);
    }

    @Override
    public void getError(ErrorItem errorItem) {
        // Stops the loading indicators but keeps the existing items, so a failed refresh or
        // load-more does not wipe the list.
        mLoadStatusView.updateDataStatus(LoadStatus.DataStatus.NORMAL);
        mListView.onFinish();
        handleErrorAction(errorItem);
    }

    @Override
    public void onSuccess(List<SubjectTaskModel> historyList,LoadStatus.DataReqType dataReqType,boolean isHasMore) {
        mLoadStatusView.updateDataStatus(LoadStatus.DataStatus.NORMAL);
        mListView.onFinish();

        // INIT and REFRESH replace the list and MORE appends. Example: a refresh returns 10 items
        // with isHasMore true, so data holds 10, pull-to-load is enabled and page goes from 1 to
        // 2. A later empty MORE result with isHasMore false keeps the 10 items and turns loading
        // more off.
        if (dataReqType == LoadStatus.DataReqType.INIT|| dataReqType == LoadStatus.DataReqType.REFRESH) {
            data.clear();
        }
        if (BeanUtils.isNotEmpty(historyList)) {
            this.data.addAll(historyList);
        }

        // Checked after merging, so an empty MORE page on top of existing items does not show the
        // empty state.
        if (BeanUtils.isEmpty(data)) {
            mLoadStatusView.updateDataStatus(LoadStatus.DataStatus.EMPTY);
        }

        if(isHasMore){
            mListView.setPullLoadEnable(true);//支持上拉加载
            page++;
        }else{
            mListView.setPullLoadEnable(false);
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
        //点击的行为
        if(parent.getAdapter().getItem(position) instanceof SubjectTaskModel){
            // Reached only when the row's item is a SubjectTaskModel, so this cast cannot fail.
            SubjectTaskModel taskModel = (SubjectTaskModel) parent.getAdapter().getItem(position);
            ARouter.getInstance().build("/scene/FreeSubjectDetailActivity")
                    .withString("intent_key_scene_subject_id",taskModel.getTaskId()).navigation();
            //变成已读状态
            taskModel.setRedPoint(1);
            // setRedPoint(1) changes the in-memory model; redrawing the list makes the row show as
            // read.
            mAdapter.notifyDataSetChanged();
        }
    }

}
