/*
 * Shows practice points in a list inside a load-status wrapper and returns the tapped one to the
 * caller. initView links the list to a LoadStatusView, and initData creates the presenter and
 * adapter. Every onResume marks the view LOADING and asks the presenter to load. The presenter
 * answers through onPracticePointsLoaded or onError, which set the view's data status. The adapter
 * and activity share the practicePoints list, which is refreshed in place, and a tap returns the
 * model under the extra practice_point_MODEL with RESULT_OK.
 */
package com.brivonex.doctor.ui.reservation;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.brivonex.doctor.R;
import com.brivonex.doctor.api.model.PracticePointModel;
import com.brivonex.doctor.api.reservation.data.PracticePointResult;
import com.brivonex.doctor.sdk.net.okhttp.ErrorItem;
import com.brivonex.doctor.sdk.utils.helper.LoadStatus;
import com.brivonex.doctor.sdk.widgets.LoadStatusView;
import com.brivonex.doctor.ui.BaseDoctorActivity;

import com.brivonex.doctor.presenter.reservation.OutpatientServicePresenter;
import com.brivonex.doctor.presenter.reservation.PracticePointListView;
import com.brivonex.doctor.presenter.reservation.OutpatientServicePresenterImpl;
import com.brivonex.utils.list.ListUtils;
import com.brivonex.doctor.ui.adapter.PracticePointAdapter;

import java.util.ArrayList;
import java.util.List;

@NBSInstrumented
public class ChoosePracticePointActivity extends BaseDoctorActivity implements AdapterView.OnItemClickListener, PracticePointListView, LoadStatusView.OnLoadDataListener {

    private ListView practicePointListView;
    private PracticePointAdapter practicePointAdapter;
    private LoadStatusView loadStatusView;
    private OutpatientServicePresenter presenter;
    public NBSTraceUnit traceUnit;
    /**
     * The same instance is handed to the adapter in initData. It must be updated in place with
     * clear and addAll, never reassigned, or the adapter would keep rendering the old list.
     */
    private List<PracticePointModel> practicePoints = new ArrayList<>();

    @Override
    public void onPracticePointsLoaded(PracticePointResult result) {
        // An empty result only switches to the EMPTY status; items from an earlier load stay in
        // practicePoints.
        if (ListUtils.isEmpty(result.data)) {
            loadStatusView.updateDataStatus(LoadStatus.DataStatus.EMPTY);
        } else {
            loadStatusView.updateDataStatus(LoadStatus.DataStatus.NORMAL);
            // Replace the contents in place, then notify so the adapter redraws from the shared
            // list.
            practicePoints.clear();
            practicePoints.addAll(result.data);
            practicePointAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onRightButtonClick() {
        // The right text button set up in onCreate calls openManagePage. Because onResume reloads,
        // changes made while away from this screen appear when it resumes.
        openManagePage();
    }

    @Override
    public void setPresenter(OutpatientServicePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void initData() {
        // The presenter registers itself through setPresenter
        new OutpatientServicePresenterImpl(this);
        // getStringExtra yields null when the caller sent no such extra. The value is an id string
        // handed to the adapter's selection setter, not a list position.
        String practicePointId = getIntent().getStringExtra("practice_point_id");
        practicePointAdapter = new PracticePointAdapter(this, practicePoints);
        practicePointAdapter.setSelectedPosition(practicePointId);
        practicePointListView.setAdapter(practicePointAdapter);
        practicePointListView.setOnItemClickListener(this);
    }

    @Override
    public void initView() {
        practicePointListView = (ListView) findView(R.id.practice_point_list);
        loadStatusView = (LoadStatusView) findView(R.id.load_view);
        // Linking the list must happen before the first updateDataStatus call, which onResume
        // triggers.
        loadStatusView.mNormalDataView = practicePointListView;
        // Registers this activity for the status view's onLoadData and onEmptyReload callbacks.
        loadStatusView.setOnLoadData(this);
        loadStatusView.setEmptyImage(R.mipmap.img_practicepoint_empty);
    }

    @Override
    public void onError(ErrorItem item) {
        // Shows the request error, then switches to ERROR; the previous list contents are kept.
        showError(item);
        loadStatusView.updateDataStatus(LoadStatus.DataStatus.ERROR);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        setTitleText("\u9009\u62e9\u6267\u4e1a\u70b9");
        rightTextView.setVisibility(View.VISIBLE);
        rightTextView.setText("\u7ba1\u7406");
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_choose_practice_point;
    }

    @Override
    public void onLoadData() {
        loadStatusView.updateDataStatus(LoadStatus.DataStatus.LOADING);
        // Uses the same LOADING-then-load sequence as onResume, for reloads requested through the
        // status view listener.
        presenter.loadPracticePoints();
    }

    @Override
    public void onEmptyReload() {

    }

    @Override
    @SensorsDataInstrumented
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        NBSActionInstrumentation.onItemClickEnter(view, position, this);
        // The cast requires the adapter's items to be PracticePointModel instances. The model
        // itself travels in the intent, so callers read it back with this same key.
        PracticePointModel sp = (PracticePointModel) parent.getAdapter().getItem(position);
        Intent intent = new Intent();
        intent.putExtra("practice_point_MODEL", sp);
        setResult(Activity.RESULT_OK, intent);
        // finish only schedules teardown, so the tracking and exit calls below still run for this
        // click.
        finish();
        SensorsDataAutoTrackHelper.trackListView(parent, view, position);
        NBSActionInstrumentation.onItemClickExit();
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        // Loading on every resume, not just once, refreshes the list whenever the screen returns
        // to the front. presenter is assigned during initData, so this relies on initData having
        // run before the first resume.
        loadStatusView.updateDataStatus(LoadStatus.DataStatus.LOADING);
        presenter.loadPracticePoints();
        NBSAppInstrumentation.activityResumeEndIns();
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

}
