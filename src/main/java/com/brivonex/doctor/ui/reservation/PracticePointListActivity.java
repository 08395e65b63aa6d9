/*
 * Lists the doctor's practice points and lets the user open one or start publishing a new one. The
 * presenter fetches data on each onResume and on onNewIntent. onPracticePointsLoaded refills the
 * shared practicePoints list, updates a global flag in DoctorConfig and moves loadStatusView to
 * NORMAL or EMPTY, while onError moves it to ERROR. initView must run before initData, because
 * initData uses the list view and the status view that initView looks up.
 */
package com.brivonex.doctor.ui.reservation;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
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

import com.brivonex.doctor.commonlibrary.common.DoctorConfig;
import com.brivonex.doctor.presenter.reservation.OutpatientServicePresenterImpl;
import com.brivonex.doctor.presenter.reservation.OutpatientServicePresenter;
import com.brivonex.doctor.presenter.reservation.PracticePointListView;
import com.brivonex.utils.list.ListUtils;
import com.brivonex.doctor.ui.adapter.PracticePointAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe: 我的执业点
 */

@NBSInstrumented
public class PracticePointListActivity extends BaseDoctorActivity implements View.OnClickListener, PracticePointListView {
    private LinearLayout publishLayout;

    /**
     * Backing list for the adapter; it is only cleared and refilled, never reassigned, so the
     * adapter built from it keeps showing current data.
     */
    private List<PracticePointModel> practicePoints = new ArrayList<>();

    /**
     * 加载状态的帮助类
     */
    private LoadStatusView loadStatusView;

    private ListView listView;

    private PracticePointAdapter adapter;

    @Override
    public void onPracticePointsLoaded(PracticePointResult practicePointResult) {
        // A non-empty result sets hasPracticePoint to true and an empty one sets it to false. The
        // list is replaced in place because the adapter wraps practicePoints.
        if (ListUtils.isNotEmpty(practicePointResult.data)) {
            DoctorConfig.getInstance().drHasPracticePoint = true;
            // The status is switched before the list is refilled, and notifyDataSetChanged at the
            // end redraws the list in both branches.
            loadStatusView.updateDataStatus(LoadStatus.DataStatus.NORMAL);
            practicePoints.clear();
            practicePoints.addAll(practicePointResult.data);
        } else {
            // 空数据返回
            DoctorConfig.getInstance().drHasPracticePoint = false;
            practicePoints.clear();
            loadStatusView.updateDataStatus(LoadStatus.DataStatus.EMPTY);
        }
        // Runs in the empty branch too, so rows from an earlier load disappear once the list has
        // been cleared.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void setPresenter(OutpatientServicePresenter presenter) {
        this.presenter = presenter;
    }

    private OutpatientServicePresenter presenter;

    @Override
    public void initData() {
        // Starts in LOADING because the first fetch is not made here but in onResume.
        loadStatusView.updateDataStatus(LoadStatus.DataStatus.LOADING);
        if (adapter == null) {
            adapter = new PracticePointAdapter(this, practicePoints);
        }
        listView.setAdapter(adapter);
        loadStatusView.setEmptyImage(R.mipmap.img_practicepoint_empty);
        loadStatusView.updateEmptyDataMessage(getResources().getString(R.string.tip_practicepiointlist_empty));
        loadStatusView.setOnLoadData(new LoadStatusView.OnLoadDataListener() {
            @Override
            public void onLoadData() {
                // Retry path triggered by the status view: it shows LOADING again and fetches,
                // with the result coming back through onPracticePointsLoaded or onError.
                loadStatusView.updateDataStatus(LoadStatus.DataStatus.LOADING);
                presenter.loadPracticePoints();
            }

            @Override
            public void onEmptyReload() {

            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                NBSActionInstrumentation.onItemClickEnter(view, position, this);
                PracticePointModel practicePointModel = (PracticePointModel) parent.getAdapter().getItem(position);
                // Opens the tapped point with false as the first argument, while the publish
                // button calls openPublishPage with true.
                openPracticePoint(false,practicePointModel);
                SensorsDataAutoTrackHelper.trackListView(parent, view, position);
                NBSActionInstrumentation.onItemClickExit();
            }
        });

    }

    @Override
    public void initView() {
        setTitleText("执业点");
        loadStatusView = (LoadStatusView) findView(R.id.load_view);
        listView = (ListView) findView(R.id.mListView);
        // Links the list view to loadStatusView, which switches between the LOADING, NORMAL, EMPTY
        // and ERROR states set in this class.
        loadStatusView.mNormalDataView = listView;
        publishLayout = (LinearLayout) findView(R.id.layout_publish);
        publishLayout.setOnClickListener(this);
    }

    @Override
    public void onError(ErrorItem item) {
        showError(item);
        // Shows the error and also moves the status view to ERROR, which replaces the list area
        // until a reload succeeds.
        loadStatusView.updateDataStatus(LoadStatus.DataStatus.ERROR);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        int id = v.getId();
        // Only the publish layout is registered with this listener; other ids just pass through to
        // the tracking calls.
        if (id == R.id.layout_publish) {
            openPublishPage(true);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        // 构造时回调 setPresenter
        new OutpatientServicePresenterImpl(this);
        NBSAppInstrumentation.activityCreateEndIns();
    }


    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Fetches again when the activity is brought back with a new Intent.
        presenter.loadPracticePoints();
    }


    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        // Fetching on every resume refreshes the list each time the user comes back from a detail
        // or publish page, in addition to the first load after onCreate.
        presenter.loadPracticePoints();
        NBSAppInstrumentation.activityResumeEndIns();
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_practice_point_list;
    }


    @Override
    public boolean onKeyDown(int i, KeyEvent keyEvent) {
        NBSActionInstrumentation.onKeyDownAction(i, this.getClass().getName());
        return super.onKeyDown(i, keyEvent);
    }

    @Override
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }


    @Override
    public void onStart() {
        // Reports the start to the tracing agent's state monitor before the default handling;
        // onStop reports the stop in the same way.
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }


    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }


    public NBSTraceUnit traceUnit;
}
