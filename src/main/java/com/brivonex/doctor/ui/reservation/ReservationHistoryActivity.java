/*
 * Lists finished outpatient schedules in a pull-to-refresh list that pages its data. onCreate
 * creates the presenter, which must set itself through setPresenter, and asks for the first page
 * with INIT. A pull to refresh resets page to 1 and asks with REFRESH; load-more asks for the
 * current page with MORE. Every reply arrives in showResult, which clears modelList for INIT and
 * REFRESH, appends the new rows, and advances page only when more exist. page therefore holds the
 * next page to fetch. The adapter shares modelList, so notifyDataSetChanged redraws it. Tapping a
 * row opens the schedule's details, and adapter action 2 opens its patient list.
 */
package com.brivonex.doctor.ui.reservation;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.brivonex.doctor.R;
import com.brivonex.doctor.api.model.OutpatientServiceModel;
import com.brivonex.doctor.api.reservation.data.OutPatientResult;
import com.brivonex.doctor.sdk.net.okhttp.ErrorItem;
import com.brivonex.doctor.sdk.utils.helper.LoadStatus;
import com.brivonex.doctor.sdk.widgets.LoadStatusView;
import com.brivonex.doctor.sdk.widgets.refreshsview.RefreshListView;
import com.brivonex.doctor.ui.BaseDoctorActivity;
import com.alibaba.android.arouter.launcher.ARouter;
import android.content.Intent;

import com.brivonex.doctor.presenter.reservation.OutpatientServicePresenterImpl;
import com.brivonex.doctor.presenter.reservation.OutpatientHistoryView;
import com.brivonex.doctor.presenter.reservation.OutpatientServicePresenter;
import com.brivonex.utils.list.ListUtils;
import com.brivonex.doctor.ui.adapter.ReservationAdapter;

import java.util.ArrayList;
import java.util.List;

@NBSInstrumented
public class ReservationHistoryActivity extends BaseDoctorActivity implements OutpatientHistoryView {
    private RefreshListView listView;
    /**
     * Switches between the list and the empty state; initView makes listView its normal content.
     */
    private LoadStatusView loadStatusView;

    private OutpatientServicePresenter presenter;

    /**
     * Created in initData only when absent, so one adapter stays bound to modelList.
     */
    private ReservationAdapter adapter;
    /**
     * Final and shared by reference with the adapter. It is changed in place with clear and
     * addAll, so the adapter always shows this same list.
     */
    private final List<OutpatientServiceModel> modelList = new ArrayList<>();

    /**
     * Keeps a reference to the presenter object created in onCreate.
     */
    private OutpatientServicePresenterImpl statusHelper;

    public NBSTraceUnit traceUnit;


    /**
     * Only action 2 is handled, and other action codes do nothing. target is cast directly, so the
     * adapter must pass an OutpatientServiceModel.
     */
    private void onItemAction(int action, Object target) {
        OutpatientServiceModel model = (OutpatientServiceModel) target;

        switch (action) {
            case 2: {
                // back_outpatient_details is sent as the back type that the patient list screen
                // receives.
                openOutpatientWithEvent(model.getId(), "back_outpatient_details");
                break;
            }
        }
    }

    @SensorsDataInstrumented
    private void onItemClicked(AdapterView<?> parent, View view, int position, long id) {
        // The row is read from the adapter the list reports for this position.
        OutpatientServiceModel model = (OutpatientServiceModel) parent.getAdapter().getItem(position);
        openOutpatientDetail(model.getId());
        SensorsDataAutoTrackHelper.trackListView(parent, view, position);
    }


    @Override
    public void showResult(OutPatientResult outPatientResult) {
        // The refresh indicator stops and the status resets to normal before the data decides
        // whether EMPTY applies.
        listView.stopRefresh();
        loadStatusView.updateDataStatus(LoadStatus.DataStatus.NORMAL);
        // INIT and REFRESH replace the rows; any other type, such as MORE, appends to them.
        switch (outPatientResult.dataReqType) {
            case INIT:
            case REFRESH: {
                modelList.clear();
                break;
            }
            default:
                break;
        }
        modelList.addAll(outPatientResult.data);
        // On MORE this checks the accumulated rows, so an empty later page does not show EMPTY
        // once earlier rows exist.
        if (ListUtils.isEmpty(modelList)) {
            loadStatusView.updateDataStatus(LoadStatus.DataStatus.EMPTY);
        }
        // Assignment, not comparison: hasMore stores hasNext and the branch follows it. page
        // advances only when another page exists. After a refresh sets it to 1 and the reply has
        // more, it becomes 2, which onLoadMore requests next.
        if (hasNext = outPatientResult.hasNext) {
            listView.setPullLoadEnable(true);
            page++;
        } else {
            listView.setPullLoadEnable(false);
        }
        // The adapter holds modelList itself, so this one call shows the cleared and appended
        // rows.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void setPresenter(OutpatientServicePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void initData() {

        loadStatusView.updateDataStatus(LoadStatus.DataStatus.NORMAL);
        if (adapter == null) {
            adapter = new ReservationAdapter(this, modelList);
        }
        listView.setAdapter(adapter);
        // Both lambdas only forward to the private handlers.
        adapter.setOnActionListener((action, target) -> onItemAction(action, target));
        listView.setOnItemClickListener((parent, view, position, id) -> onItemClicked(parent, view, position, id));
        listView.setXListViewListener(new RefreshListView.XListViewListener() {

            @Override
            public void onRefresh() {
                // Resetting to 1 before the call makes the refresh fetch the first page; if more
                // pages exist, showResult then moves page to 2.
                page = 1;
                presenter.loadHistory(LoadStatus.DataReqType.REFRESH, page, pageSize);
            }

            @Override
            public void onLoadMore() {
                // Asks for page as the last showResult left it. For example, after page 1 with
                // more to come, this asks for page 2.
                presenter.loadHistory(LoadStatus.DataReqType.MORE, page, pageSize);
            }
        });

    }

    @Override
    public void initView() {
        setHeaderTitle("已结束门诊");

        listView = (RefreshListView) findView(R.id.mListView);
        loadStatusView = (LoadStatusView) findView(R.id.mLoadview);
        // Tells the status view which view to show in the NORMAL state.
        loadStatusView.mNormalDataView = listView;

    }

    @Override
    public void onError(ErrorItem errorItem) {
        showError(errorItem);
    }

    @Override
    public void onCreate(Bundle bundle) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(bundle);
        // Creating the presenter must set presenter through setPresenter before the next line uses
        // it.
        statusHelper = new OutpatientServicePresenterImpl(this);
        // The first load runs here, after super.onCreate, with INIT so that showResult clears
        // before filling.
        presenter.loadHistory(LoadStatus.DataReqType.INIT, page, pageSize);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_reservation_history;
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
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
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }

    /** The patients of one outpatient schedule; backType says where back leads. */
    private void openOutpatientWithEvent(String outpatientServiceId, String backType) {
        // Started by class name, carrying the schedule id and the back type as extras.
        startActivity(new Intent().setClassName(this, "com.brivonex.doctor.ui.reservation.ReservationPatientListActivity")
                .putExtra("outpatient_service_id", outpatientServiceId)
                .putExtra("outpatient_patient_list_back_type", backType));
    }

    /** The details of one outpatient schedule. */
    private void openOutpatientDetail(String outpatientServiceId) {
        Bundle bundle = new Bundle();
        bundle.putString("outpatient_service_id", outpatientServiceId);
        // The id travels inside a Bundle under router_bundle instead of as a top-level extra.
        ARouter.getInstance().build("/outpatient/OutpatientServiceDetailsActivity")
                .withBundle("router_bundle", bundle)
                .navigation(this);
    }
}
