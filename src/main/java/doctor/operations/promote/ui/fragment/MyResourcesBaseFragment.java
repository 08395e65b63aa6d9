/*
 * Shows the user's resources of one promotion type in a pageable pull-to-refresh list, loading the
 * first page only once the fragment is both created and visible. onCreateView and
 * setUserVisibleHint share isFirstNetwrok and isFragmentVisible, so whichever of them runs last
 * sends the single INIT request. Responses arrive through getListDataSucceed or getError. Row
 * actions come back from the adapter through adapterViewListener and are passed to the host
 * listener. A broadcast carrying a resource makes the list redraw when a shown row has the same
 * resource id.
 */
package doctor.operations.promote.ui.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.elvishew.xlog.XLog;
import com.brivonex.doctor.sdk.net.okhttp.ErrorItem;
import com.brivonex.doctor.sdk.utils.BeanUtils;
import com.brivonex.doctor.sdk.utils.StringUtils;
import com.brivonex.doctor.sdk.utils.helper.LoadStatus;
import com.brivonex.doctor.sdk.widgets.LoadStatusView;
import com.brivonex.doctor.sdk.widgets.refreshsview.RefreshListView;

import doctor.operations.promote.BaseOperationsFragment;
import doctor.operations.promote.R;
import doctor.operations.promote.adapter.AdapterViewListener;
import doctor.operations.promote.adapter.MyResourcesAdapter;
import doctor.operations.promote.api.resources.data.ResourcesListData;
import doctor.operations.promote.model.PromoteResourcesModel;
import doctor.operations.promote.presenter.PromoteContract;
import doctor.operations.promote.presenter.PromotePresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Use the {@link MyResourcesBaseFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class MyResourcesBaseFragment extends BaseOperationsFragment implements PromoteContract.MyResourcesView, AdapterViewListener {
    // the fragment initialization parameters, e.g. ARG_PARAM1
    public static final String ARG_PARAM1 = "param1";

    public RefreshListView mListView;
    public LoadStatusView mLoadStatusView;
    public MyResourcesAdapter mAdapter;
    public PromoteContract.Presenter mPresenter;
    /**
     * Shared by reference with the adapter; rows change only here, followed by
     * notifyDataSetChanged.
     */
    public List<PromoteResourcesModel> mData = new ArrayList<>();

    public String promoteType;

    public MyResourcesBaseFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @return A new instance of fragment MyResourcesBaseFragment.
     */
    public static MyResourcesBaseFragment newInstance(String promoteType) {
        MyResourcesBaseFragment fragment = new MyResourcesBaseFragment();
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
        mListView = (RefreshListView) getView(R.id.promote_my_resources_fragment_list);
        mLoadStatusView = (LoadStatusView) getView(R.id.promote_my_resources_load);
        mLoadStatusView.mNormalDataView = mListView;
        // Sets a fixed empty-state title, message and image for this list.
        mLoadStatusView.updateEmptyTitleDataMessage("该类型下暂无资源");
        mLoadStatusView.updateEmptyDataMessage("经常参与活动才可以获得资源哦~");
        mLoadStatusView.setEmptyImage(R.mipmap.promote_ziyuan_k_03);
    }

    @Override
    public void initData() {
        new PromotePresenter(this);
        // Load-more stays off until a response reports another page.
        mListView.setPullLoadEnable(false);
        mAdapter = new MyResourcesAdapter(getActivity(), mData);
        // The fragment itself receives row actions from the adapter, in adapterViewListener.
        mAdapter.setAdapterViewListener(this);
        mListView.setAdapter(mAdapter);

        mListView.setXListViewListener(new RefreshListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                // Refresh restarts at page 1, and the REFRESH tag makes getListDataSucceed replace
                // the rows.
                page = 1;
                mPresenter.getResourcesList(promoteType, page, LoadStatus.DataReqType.REFRESH);
            }

            @Override
            public void onLoadMore() {
                // The counter moves forward before the request, and the MORE tag makes the
                // returned rows append.
                page++;
                mPresenter.getResourcesList(promoteType, page, LoadStatus.DataReqType.MORE);
            }
        });
    }

    /**
     * 广播接收更新
     */
    public class UpdateReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Forwards each received intent to upDate.
            upDate(intent);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.promote_fragment_my_resources, container, false);
        initView("");
        initData();
        // Reset before deciding, so a newly created view loads its first page again.
        isFirstNetwrok = false;
        // If the visibility hint arrived before the view existed, it was only stored, and the
        // request is sent here. Otherwise setUserVisibleHint sends it later.
        if(isFragmentVisible){
            mPresenter.getResourcesList(promoteType, page, LoadStatus.DataReqType.INIT);
            isFirstNetwrok = true;
        }
        // Loading is shown in both cases, even while the request waits for visibility.
        mLoadStatusView.updateDataStatus(LoadStatus.DataStatus.LOADING);
        return mRootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume resets the counter to 1, so the next load-more after a resume asks for page
        // 2.
        page = 1;
    }

    @Override
    public void getError(ErrorItem error) {
        mListView.onFinish();
        // On failure the indicator stops and the status view returns to normal, so rows already
        // shown stay visible.
        mLoadStatusView.updateDataStatus(LoadStatus.DataStatus.NORMAL);
        handleErrorAction(error);
    }

    @Override
    public void getListDataSucceed(ResourcesListData resourcesListData, LoadStatus.DataReqType type) {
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
        if (resourcesListData.isHasNext()) {
            mListView.setPullLoadEnable(true);
        } else {
            mListView.setPullLoadEnable(false);
        }
        // paperLists is added without a null check, so a successful response has to carry a list,
        // even if it is empty.
        mData.addAll(resourcesListData.paperLists);
        // EMPTY overrides the NORMAL set above only when the merged list has no rows.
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

    @Override
    public void adapterViewListener(int type, Object data) {
        // Type 0 is forwarded with code 2 and type 1 with code 1. Other types are ignored, and
        // nothing is sent while there is no listener.
        switch (type) {
            case 0:
                if (null != mListener) {
                    mListener.onFragmentInteraction(data, 2);
                }

                break;
            case 1:
                // For type 1 the adapter must pass a String, or this cast throws.
                String id = (String) data;
                XLog.tag(TAG).e("id = " + id);
                if (null != mListener) {
                    mListener.onFragmentInteraction(data, 1);
                }
                break;
        }
    }

    public final void upDate(Intent intent){
        // The intent must carry a PromoteResourcesModel under "resource_model". mData is not
        // modified; the adapter is redrawn once, at the first shown row with the same resource id.
        PromoteResourcesModel m= (PromoteResourcesModel) intent.getSerializableExtra("resource_model");
        String id = m.getResourceId();
        XLog.tag(TAG).e("收到广播");
        if (BeanUtils.isNotEmpty(mData) && StringUtils.isNotEmpty(id)) {
            for (PromoteResourcesModel m1 : mData) {
                if (id.equals(m1.getResourceId())) {
                    XLog.tag(TAG).e("收到广播，正在对比");
                    mAdapter.notifyDataSetChanged();
                    break;
                }
            }
        }
    }

    /**
     * isFirstNetwrok records that the INIT request was sent for the current view;
     * isFragmentVisible keeps the latest visibility hint.
     */
    public boolean isFirstNetwrok;
    public boolean isFragmentVisible;
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isFragmentVisible = isVisibleToUser;
        // A hint that comes before onCreateView only records visibility, and onCreateView reads it
        // later.
        if(mRootView==null){
            return;
        }
        // Sends the INIT request the first time the fragment is visible with a view and no request
        // has been sent yet.
        if(!isFirstNetwrok&&isFragmentVisible){
            mPresenter.getResourcesList(promoteType, page, LoadStatus.DataReqType.INIT);
            isFirstNetwrok = true;
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
