/*
 * Shows a pull-to-refresh, pageable list of past promotion activities for one promotion type, and
 * opens a detail page chosen by the tapped row's activity type. initView wires the refresh and
 * load-more callbacks and the click handler. initData builds the adapter and sends the first page
 * request, and the presenter answers through getListDataSucceed or getError. The page counter,
 * which is not declared in this class, is shared by all requests: refresh resets it to 1 and
 * load-more advances it before asking. The response tag decides whether mData is replaced or
 * extended.
 */
package doctor.operations.promote.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.launcher.ARouter;
import com.brivonex.doctor.sdk.net.okhttp.ErrorItem;
import com.brivonex.doctor.sdk.utils.BeanUtils;
import com.brivonex.doctor.sdk.utils.StringUtils;
import com.brivonex.doctor.sdk.utils.helper.LoadStatus;
import com.brivonex.doctor.sdk.widgets.LoadStatusView;
import com.brivonex.doctor.sdk.widgets.refreshsview.RefreshListView;

import doctor.operations.promote.BaseOperationsFragment;
import doctor.operations.promote.R;
import doctor.operations.promote.adapter.PromoteIndexAdapter;
import doctor.operations.promote.api.index.data.IndexListData;
import doctor.operations.promote.presenter.PromoteContract;
import doctor.operations.promote.presenter.PromotePresenter;
import doctor.operations.promote.ui.community.model.PromoteActivityModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Use the {@link HistoryPromoteBaseFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class HistoryPromoteBaseFragment extends BaseOperationsFragment implements PromoteContract.HistoryPromoteView {
    // the fragment initialization parameters, e.g. ARG_PARAM1
    public static final String ARG_PARAM1 = "param1";

    public RefreshListView mListView;
    public LoadStatusView mLoadStatusView;
    public PromoteIndexAdapter mAdapter;
    public PromoteContract.Presenter mPresenter;
    /**
     * Shared by reference with the adapter; rows change only here, followed by
     * notifyDataSetChanged.
     */
    public List<PromoteActivityModel> mData = new ArrayList<>();

    /**
     * Read from the arguments in onCreate and sent unchanged with every list request.
     */
    public String promoteType;

    public HistoryPromoteBaseFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @return A new instance of fragment HistoryPromoteBaseFragment.
     */
    public static HistoryPromoteBaseFragment newInstance(String promoteType) {
        HistoryPromoteBaseFragment fragment = new HistoryPromoteBaseFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, promoteType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            promoteType = getArguments().getString(ARG_PARAM1);
        }
    }

    @Override
    public void initView(String arg) {
        // These must be bound before initData, which sets the adapter on mListView and the loading
        // state on mLoadStatusView.
        mListView = (RefreshListView) getView(R.id.promote_history_promote_fragment_list);
        mLoadStatusView = (LoadStatusView) getView(R.id.promote_history_load);
        mLoadStatusView.updateEmptyTitleDataMessage(getString(R.string.promote_history_empty));
        mLoadStatusView.updateEmptyDataMessage(getString(R.string.promote_empty_hint2));
        mLoadStatusView.setEmptyImage(R.mipmap.promote_no_review);
        mLoadStatusView.mNormalDataView = mListView;

        mListView.setXListViewListener(new RefreshListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                // Refresh restarts at page 1, and the REFRESH tag makes getListDataSucceed replace
                // the rows.
                page = 1;
                mPresenter.getActivityListData(promoteType, "1", page, LoadStatus.DataReqType.REFRESH);
            }

            @Override
            public void onLoadMore() {
                // The counter moves forward before the request, so a list that has loaded pages 1
                // and 2 asks for page 3. The MORE tag makes the rows append.
                page++;
                mPresenter.getActivityListData(promoteType, "1", page, LoadStatus.DataReqType.MORE);
            }
        });

        // open the task, activity detail or subject page depending on the activity type
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int i, long id) {
                // Click positions are offset by one from mData: position 1 maps to index 0.
                PromoteActivityModel model = mData.get(i - 1);
                // For type "0", every row that shares the tapped task id gets its red-point value
                // set to 1, and the list is redrawn before the task page opens. All of this
                // happens only when the task id is non-empty; otherwise the tap does nothing.
                if ("0".equals(model.getActType())) {
                    if (BeanUtils.isNotEmpty(model) && StringUtils.isNotEmpty(model.getTaskId())) {
                        for (PromoteActivityModel newModel : mData) {
                            if (model.getTaskId().equals(newModel.getTaskId())) {
                                newModel.setRedPoint(1);
                                mAdapter.notifyDataSetChanged();
                            }
                        }
                        ARouter.getInstance().build("/promote/promoteTask")
                                .withString("task_id", model.getTaskId())
                                .navigation();
                    }
                } else if ("1".equals(model.getActType())) {
                    // Types "1" and "2" open their pages without the red-point update or the task
                    // id check; any other type does nothing.
                    ARouter.getInstance()
                            .build("/promote/PromoteActivityDetailActivity")
                            .withString("task_id", model.getTaskId())
                            .navigation();
                } else if ("2".equals(model.getActType())) {
                    // This route takes the task id under the subject-id key instead of task_id.
                    ARouter.getInstance()
                            .build("/scene/FreeSubjectDetailActivity")
                            .withString("intent_key_scene_subject_id", model.getTaskId())
                            .navigation();
                }

            }
        });
    }

    @Override
    public void initData() {
        // The presenter object is not kept here; mPresenter is assigned only through setPresenter,
        // and the request two lines below uses it.
        new PromotePresenter(this);
        mAdapter = new PromoteIndexAdapter(getActivity(), mData);
        mListView.setAdapter(mAdapter);
        // The first request uses whatever page holds at this point, with the INIT tag; the loading
        // state is shown right after the request is sent.
        mPresenter.getActivityListData(promoteType, "1", page, LoadStatus.DataReqType.INIT);
        mLoadStatusView.updateDataStatus(LoadStatus.DataStatus.LOADING);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.promote_layout_refresh_scroll, container, false);
        // initView must run before initData, which uses the views it binds.
        initView("");
        initData();
        return mRootView;
    }

    @Override
    public void getError(ErrorItem error) {
        // On failure the refresh or load-more indicator stops and the status view returns to
        // normal, so rows already shown stay visible.
        mListView.onFinish();
        mLoadStatusView.updateDataStatus(LoadStatus.DataStatus.NORMAL);
        handleErrorAction(error);
    }

    @Override
    public void getListDataSucceed(IndexListData indexListData, LoadStatus.DataReqType type) {
        mListView.onFinish();
        mLoadStatusView.updateDataStatus(LoadStatus.DataStatus.NORMAL);
        // INIT and REFRESH empty the list first; MORE leaves it as is, so the new rows are
        // appended.
        switch (type) {
            case INIT:
                mData.clear();
                break;
            case REFRESH:
                mData.clear();
                break;
        }
        // Load-more is offered only while the response reports a next page.
        if (indexListData.isHasNext()) {
            mListView.setPullLoadEnable(true);
        } else {
            mListView.setPullLoadEnable(false);
        }
        // A missing or empty activity list adds nothing.
        if (BeanUtils.isNotEmpty(indexListData.activityList)) {
            mData.addAll(indexListData.activityList);
        }

        // EMPTY overrides the NORMAL set above only when the merged list has no rows, for example
        // after a refresh that returns no activities.
        if (BeanUtils.isEmpty(mData)) {
            mLoadStatusView.updateDataStatus(LoadStatus.DataStatus.EMPTY);
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void setPresenter(PromoteContract.Presenter presenter) {
        mPresenter = presenter;
    }
}
