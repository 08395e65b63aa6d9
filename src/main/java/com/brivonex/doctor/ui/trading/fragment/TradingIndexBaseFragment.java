/*
 * Shows one tab of the activity index as a paged list. The type ("new" unless the arguments say
 * otherwise) picks the list, and the presenter loads it in pages. The presenter reports back
 * through getIndexListDataSuccess or getError, and these fill the shared data list that the
 * adapter draws. A first load or a refresh replaces that list, while a MORE load adds to it. The
 * ListView is also what the enclosing scrollable layout scrolls.
 */
package com.brivonex.doctor.ui.trading.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivonex.doctor.api.model.TradingModel;
import com.brivonex.doctor.api.trading.data.TradingIndexListResult;
import com.brivonex.doctor.presenter.trading.TradingContract;
import com.brivonex.doctor.presenter.trading.TradingPresenter;
import com.brivonex.doctor.sdk.utils.helper.LoadStatus;
import com.brivonex.doctor.ui.BaseDoctorFragment;
import com.brivonex.doctor.ui.adapter.TradingIndexListAdapter;
import com.cpoopc.scrollablelayoutlib.ScrollableHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * One tab of the business-activity index: the "new" or the "history" activities, loaded page by
 * page through TradingPresenter.getIndexListData and shown with TradingIndexListAdapter. It is the
 * scroll container of the index's ScrollableLayout while its tab is selected.
 */
public class TradingIndexBaseFragment extends BaseDoctorFragment
        implements TradingContract.View, ScrollableHelper.ScrollableContainer {

    private static final String KEY_TYPE = "trading_index_type";

    public String type;
    public ListView listView;
    public TradingIndexListAdapter adapter;
    /**
     * The same list instance that the adapter holds, so it is changed in place and never
     * reassigned; notifyDataSetChanged then redraws it.
     */
    public final List<TradingModel> data = new ArrayList<>();
    private TradingContract.Presenter presenter;

    public static TradingIndexBaseFragment newInstance(String type) {
        TradingIndexBaseFragment fragment = new TradingIndexBaseFragment();
        Bundle args = new Bundle();
        args.putString(KEY_TYPE, type);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        listView = new ListView(inflater.getContext());
        mRootView = listView;
        // A missing arguments bundle or a missing key both give "new".
        type = getArguments() == null ? "new" : getArguments().getString(KEY_TYPE, "new");
        adapter = new TradingIndexListAdapter(inflater.getContext(), data);
        // Passes each adapter event on to the host's listener, with the model first and the code
        // second.
        adapter.setListener((code, model) -> mListener.onFragmentInteraction(model, code));
        listView.setAdapter(adapter);
        // The presenter is built here, but it is only used after setPresenter has stored it in the
        // field.
        new TradingPresenter(this);
        initData();
        return listView;
    }

    @Override
    public void initData() {
        // A first load always asks for page 1.
        page = 1;
        // If no presenter has been set by this point, no request is sent and the list stays empty.
        if (presenter != null) {
            presenter.getIndexListData(type, page, LoadStatus.DataReqType.INIT);
        }
    }

    @Override
    public void initView(String content) {
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    /** A details screen reported a change: the list is loaded again from the first page. */
    public void refreshData(Intent intent) {
        // Asks for page 1 again with the REFRESH type, so the success callback replaces the whole
        // list instead of adding to it.
        page = 1;
        if (presenter != null) {
            presenter.getIndexListData(type, page, LoadStatus.DataReqType.REFRESH);
        }
    }

    @Override
    public void getIndexListDataSuccess(TradingIndexListResult result, LoadStatus.DataReqType dataReqType) {
        // INIT and REFRESH clear the list, and MORE keeps it. For example, a first page of 10
        // followed by a MORE page of 10 gives 20 rows, and a refresh then brings it back to 10.
        if (dataReqType != LoadStatus.DataReqType.MORE) {
            data.clear();
        }
        // A null page list adds nothing. After a clear, this leaves the list empty.
        if (result.tradingModelList != null) {
            data.addAll(result.tradingModelList);
        }
        // Stores whether the server has another page after this one.
        hasNext = result.haveNext;
        adapter.notifyDataSetChanged();
    }

    @Override
    public void getError(com.brivonex.doctor.sdk.net.okhttp.ErrorItem errorItem) {
        showError(errorItem);
    }

    @Override
    public void setPresenter(TradingContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public View getScrollableView() {
        return listView;
    }
}
