/*
 * Shows a paged list of past activities and opens an activity's details when a row is tapped.
 * Setup is split between initView, which creates a LovePresenter for this view and puts the status
 * view into loading, and initData, which attaches the adapter over the shared data list and
 * registers the pull and click listeners. onCreate requests the first page, onRefresh requests
 * page 1 and onLoadMore requests the inherited page counter. historyList receives each result,
 * replaces or extends data and advances the counter.
 */
package com.brivonex.doctor.ui.consult.love;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.brivonex.doctor.R;
import com.brivonex.doctor.api.love.data.ActivityListResult;
import com.brivonex.doctor.api.model.LoveActivityModel;
import com.brivonex.doctor.presenter.love.LoveContract;
import com.brivonex.doctor.presenter.love.LovePresenter;
import com.brivonex.doctor.sdk.net.okhttp.ErrorItem;
import com.brivonex.doctor.sdk.utils.BeanUtils;
import com.brivonex.doctor.sdk.utils.helper.LoadStatus;
import com.brivonex.doctor.sdk.widgets.LoadStatusView;
import com.brivonex.doctor.sdk.widgets.refreshsview.RefreshListView;
import com.brivonex.doctor.ui.BaseDoctorActivity;
import com.brivonex.doctor.ui.adapter.ActivityHistoryAdapter;

import java.util.ArrayList;
import java.util.List;

public class ActivityHistoryActivity extends BaseDoctorActivity implements LoveContract.ViewHistory, RefreshListView.IXListViewListener {
    /**
     * The same list instance is handed to the adapter, so it is changed in place and followed by
     * notifyDataSetChanged instead of being replaced.
     */
    public List<LoveActivityModel> data = new ArrayList<>();
    public LoveContract.Presenter mPresenter;
    public LoadStatusView mLoadStatusView;
    public RefreshListView mListView;
    public ActivityHistoryAdapter mAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires mPresenter to have been assigned through setPresenter by the time
        // super.onCreate returns; otherwise this call fails with a null reference.
        mPresenter.historyList(LoadStatus.DataReqType.INIT, page, pageSize);
    }

    @Override
    public void initView() {
        initTopTitle("活动记录");
        // The result is discarded; mPresenter is set only when setPresenter is called with this
        // view.
        new LovePresenter(this);
        mLoadStatusView = (LoadStatusView) getView(R.id.mLoadview);
        mListView = (RefreshListView) getView(R.id.mListView);
        mLoadStatusView.mNormalDataView = mListView;
        mLoadStatusView.updateDataStatus(LoadStatus.DataStatus.LOADING);
    }

    @Override
    public void initData() {
        // The guard keeps a single adapter over data if initData runs more than once.
        if (mAdapter == null) {
            mAdapter = new ActivityHistoryAdapter(this, data);
        }
        mListView.setAdapter(mAdapter);
        mListView.setXListViewListener(this);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                LoveActivityModel mLoveActivityModel = (LoveActivityModel) (parent.getAdapter().getItem(position));
                goActivityDetailsActivity(mLoveActivityModel.getActivityId());
            }
        });
    }


    @Override
    public void setPresenter(LoveContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void historyList(ActivityListResult result) {
        mLoadStatusView.updateDataStatus(LoadStatus.DataStatus.NORMAL);
        mListView.onFinish();
        // MORE has no case, so a load-more result is appended to the existing rows, while INIT and
        // REFRESH replace them. REFRESH also resets page to 1 because onRefresh asked for page 1.
        switch (result.dataReqType) {
            case INIT:
                data.clear();
                break;
            case REFRESH:
                data.clear();
                page = 1;
                break;
        }
        List<LoveActivityModel> mActivityModels = result.mActivityModels;
        data.addAll(mActivityModels);
        // The check runs after the merge, so EMPTY replaces the NORMAL state set above only when
        // the combined list has no rows.
        if (BeanUtils.isEmpty(data)) {
            mLoadStatusView.updateDataStatus(LoadStatus.DataStatus.EMPTY);
        }
        // page only advances when more data exists. After a REFRESH result sets it to 1 and the server
        // reports hasNext, it becomes 2, which onLoadMore then requests.
        hasNext = result.hasNext;
        if (hasNext) {
            mListView.setPullLoadEnable(true);
            page++;
        } else {
            mListView.setPullLoadEnable(false);
        }
        mAdapter.notifyDataSetChanged();
    }


    /**
     * @Description 处理错误
     */
    @Override
    public void getError(ErrorItem error) {
        handleErrorAction(error);
    }


    @Override
    public void onRefresh() {
        // The page counter is left untouched here and is only reset when the REFRESH result
        // reaches historyList.
        mPresenter.historyList(LoadStatus.DataReqType.REFRESH, 1, pageSize);
    }


    @Override
    public void onLoadMore() {
        // Uses the page value already advanced by the previous result; load-more is only enabled
        // while the last result reported hasNext.
        mPresenter.historyList(LoadStatus.DataReqType.MORE, page, pageSize);
    }


    @Override
    public int getLayout_id() {
        return R.layout.activity_history;
    }

}
