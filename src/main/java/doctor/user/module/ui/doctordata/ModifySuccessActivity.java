/*
 * Shows the settings-success screen and lets the user leave it. The complete text and the title
 * bar's left icon both just finish the activity, and each click is wrapped in
 * performance-monitoring enter and exit calls plus an analytics click record. Each lifecycle
 * override brackets its super call with monitoring begin and end calls so the agent can time that
 * stage. initData loads nothing.
 */
package doctor.user.module.ui.doctordata;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.brivonex.doctor.commonlibrary.widgets.DoctorTitleBar;

import doctor.user.module.R;
import doctor.user.module.ui.BaseUserActivity;

/**
 * 设置成功页
 */
@Route(path = "/user/ModifySuccessActivity")
@NBSInstrumented
public class ModifySuccessActivity extends BaseUserActivity {
    public NBSTraceUnit traceUnit;

    @Override
    public int getLayoutId() {
        // This layout must contain completeTv and titleBar; initView looks both up, and a missing
        // id makes findViewById return null and the listener setup throw.
        return R.layout.user_activity_modify_success;
    }

    @Override
    public void initView() {
        findViewById(R.id.completeTv).setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // The enter and exit calls pair up around the handler body. finish() only
                // schedules the close, so the tracking and exit calls after it still run.
                NBSActionInstrumentation.onClickEventEnter(v, this);
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        DoctorTitleBar titleBar = findViewById(R.id.titleBar);
        // The title bar's back icon behaves exactly like the complete button: it closes this
        // screen without returning a result.
        titleBar.getCommonLeftIv().setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Tracing starts before super.onCreate so the base class's creation work falls inside the
        // measured span. The end marker follows it.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(bundle);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public void initData() {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The key is only recorded, and the result of the default handling is returned unchanged.
        // The back key therefore still closes the screen as usual.
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        // Restart, resume and start each use the same pattern: a begin or notify call before super
        // and an end call after it.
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
        // Stop reports to the state monitor before super and has no matching end call.
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }

}
