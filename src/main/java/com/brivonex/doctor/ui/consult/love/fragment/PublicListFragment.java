/*
 * Loads and shows one public-welfare ranking list, with subclasses supplying the billboard type,
 * the month and the result code. onCreateView builds the binding and the adapter, creates the
 * presenter and calls initData, which marks the view as loading and requests the list. The
 * presenter answers through getListSucceed or getError. getListSucceed refills the shared list,
 * sets the empty or normal status and forwards the result to the listener. getError shows the
 * error state.
 */
package com.brivonex.doctor.ui.consult.love.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivonex.doctor.api.love.data.PublicWelfareListResult;
import com.brivonex.doctor.api.model.PublicWelfareListModel;
import com.brivonex.doctor.databinding.FragmentPublicWelfareListBinding;
import com.brivonex.doctor.presenter.love.PublicWelfareListContract;
import com.brivonex.doctor.presenter.love.PublicWelfareListPresenter;
import com.brivonex.doctor.sdk.utils.helper.LoadStatus;
import com.brivonex.doctor.ui.BaseDoctorFragment;
import com.brivonex.doctor.ui.adapter.PublicWelfareListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A public-welfare ranking of PublicListActivity: the list of one billboard type, loaded through
 * PublicWelfareListPresenter; each result is handed to the activity (onFragmentInteraction with
 * the fragment's code) for the bottom text and the share icon.
 */
public abstract class PublicListFragment extends BaseDoctorFragment implements PublicWelfareListContract.View {

    public FragmentPublicWelfareListBinding binding;
    public PublicWelfareListAdapter adapter;
    /**
     * The adapter is built on this same list, so results are copied into it in place rather than
     * replacing it.
     */
    public final List<PublicWelfareListModel> data = new ArrayList<>();
    public PublicWelfareListContract.Presenter presenter;

    /** The billboardType sent with the request. */
    protected abstract String billboardType();

    /** The month sent with the request ("" for none). */
    protected abstract String month();

    /** The code the activity tells the results apart by. */
    protected abstract int resultCode();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentPublicWelfareListBinding.inflate(inflater, container, false);
        mRootView = binding.getRoot();
        adapter = new PublicWelfareListAdapter(inflater.getContext(), data);
        binding.publicListListView.setAdapter(adapter);
        binding.loadStatusView.mNormalDataView = binding.publicListListView;
        // The presenter field is assigned only in setPresenter, so the presenter must be
        // constructed before initData calls getList on it.
        new PublicWelfareListPresenter(this);
        initData();
        return mRootView;
    }

    @Override
    public void initData() {
        binding.loadStatusView.updateDataStatus(LoadStatus.DataStatus.LOADING);
        // The middle argument is always "", and the month comes from the subclass.
        presenter.getList(billboardType(), "", month());
    }

    @Override
    public void initView(String content) {
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void getListSucceed(PublicWelfareListResult result) {
        data.clear();
        // A null result list counts as empty and gives the EMPTY status; the status is chosen only
        // after the list is refilled.
        if (result.data != null) {
            data.addAll(result.data);
        }
        adapter.notifyDataSetChanged();
        binding.loadStatusView.updateDataStatus(data.isEmpty() ? LoadStatus.DataStatus.EMPTY : LoadStatus.DataStatus.NORMAL);
        // The result goes to the listener even when empty, tagged with resultCode so the receiver
        // can tell the rankings apart.
        if (mListener != null) {
            mListener.onFragmentInteraction(result, resultCode());
        }
    }

    @Override
    public void getError(com.brivonex.doctor.sdk.net.okhttp.ErrorItem errorItem) {
        binding.loadStatusView.updateDataStatus(LoadStatus.DataStatus.ERROR);
        showError(errorItem);
    }

    @Override
    public void setPresenter(PublicWelfareListContract.Presenter presenter) {
        this.presenter = presenter;
    }
}
