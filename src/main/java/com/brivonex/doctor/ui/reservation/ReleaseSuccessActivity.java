/*
 * Shows the screen that follows publishing an outpatient schedule. initData reads the
 * OutpatientServiceModel from the intent. Three exits apply the same rule: the back action, the
 * first press of the back key, and a share that comes back with RESULT_OK. Each sends the user to
 * the reservation index when the task id is empty, otherwise to the promote task page with that
 * id, and then finishes. The click handler opens the share screen for request code 32, the code
 * onActivityResult waits for. The lifecycle overrides wrap the superclass calls with trace hooks.
 */
package com.brivonex.doctor.ui.reservation;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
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
import com.brivonex.doctor.ui.BaseDoctorActivity;
import com.brivonex.doctor.commonlibrary.entity.AddressModel;
import java.util.ArrayList;

import com.brivonex.utils.list.ListUtils;
import com.brivonex.utils.string.StringUtils;
@NBSInstrumented
public class ReleaseSuccessActivity extends BaseDoctorActivity implements View.OnClickListener {
    /**
     * Set once in initData. Each exit path reads its task id to pick the next page, and startShare
     * reads its practice point.
     */
    private OutpatientServiceModel model;
    public NBSTraceUnit traceUnit;

    @Override
    public void onBackPressedAction() {
        // StringUtils.isEmpty picks the target. An empty task id leads to the reservation index.
        // Any other value goes to /promote/promoteTask, passed as task_id.
        if (StringUtils.isEmpty(model.getTaskId())) {
            navigateToOutpatient();
        } else {
            ARouter.getInstance().build("/promote/promoteTask").withString("task_id", model.getTaskId()).navigation();
        }
        // Finishing after either navigation takes this screen off the back stack, so backing out
        // of the next page does not return here.
        finish();

    }

    @Override
    public void initData() {
        // The cast expects the extra under this key to be an OutpatientServiceModel.
        model = (OutpatientServiceModel) getIntent().getSerializableExtra("outpatient_service_MODEL");

    }

    @Override
    public void initView() {
        // The activity is its own listener, and onClick tells the button apart by view id.
        findViewById(R.id.share_to_weiBo).setOnClickListener(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_release_success;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Enter and exit trace hooks bracket the body, and the exit hook runs after the analytics
        // click tracking.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // Sharing starts only when ListUtils.isNotEmpty accepts the model; 15 is passed as
        // shareFrom.
        if (v.getId() == R.id.share_to_weiBo && ListUtils.isNotEmpty(model)) {
            startShare(15, model);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 32 is the request code startShare gives to navigation. Only a share that returns
        // RESULT_OK leaves the screen; any other result keeps the user here.
        if (requestCode == 32 && resultCode == RESULT_OK) {
            if (StringUtils.isEmpty(model.getTaskId())) {
                navigateToOutpatient();
            } else {
                ARouter.getInstance().build("/promote/promoteTask").withString("task_id", model.getTaskId()).navigation();
            }
            finish();

        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Tracing starts before super.onCreate so the superclass's creation work falls inside the
        // trace.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(bundle);
        setHeaderTitle("发布成功");
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        // Only the first back event is handled (repeat count 0). Returning true consumes it, so
        // the default back handling does not also run. Other keys return false and are left to the
        // system.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            if (StringUtils.isEmpty(model.getTaskId())) {
                navigateToOutpatient();
            } else {
                ARouter.getInstance().build("/promote/promoteTask").withString("task_id", model.getTaskId()).navigation();
            }
            finish();
            return true;
        }
        return false;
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

    /** The reservation index (the outpatient screen). */
    private void navigateToOutpatient() {
        ARouter.getInstance().build("/app/reservationIndexActivity").navigation(this);
    }

    /**
     * The Weibo share of the published schedule (its practice point's address); a share made
     * comes back as result 32. shareFrom names the page it is shared from.
     */
    private void startShare(int shareFrom, OutpatientServiceModel model) {
        // Holds at most one entry, the schedule's practice point, and stays empty when the model
        // has none.
        ArrayList<AddressModel> addresses = new ArrayList<>();
        if (model.getPracticePoints() != null) {
            AddressModel address = new AddressModel();
            address.setId(model.getPracticePoints().getId());
            address.setName(model.getPracticePoints().getPracticePointName());
            address.setAddress(model.getPracticePoints().getAddress());
            addresses.add(address);
        }
        // share_type is sent as the string 3, together with shareFrom. navigation(this, 32) starts
        // the share screen for a result, which ties it to onActivityResult.
        ARouter.getInstance().build("/common/newShareActivity")
                .withString("share_type", "3")
                .withInt("share_from", shareFrom)
                .withSerializable("reservation_address", addresses)
                .navigation(this, 32);
    }
}
