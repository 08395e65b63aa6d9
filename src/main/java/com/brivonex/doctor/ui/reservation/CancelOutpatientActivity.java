/*
 * Lets the user pick a reason for cancelling an outpatient session from a fixed list and hands it
 * back to the calling activity as a result. initView binds the list, the editor and its wrapper.
 * initData uses those views, so it must run after initView; it fills four reasons and preselects
 * the first. Clicks move selectedIndex and show the free-text editor only for the last entry.
 * Confirm validates the choice and returns the text under the extra outpatient_cancel_reason,
 * while cancel just finishes.
 */
package com.brivonex.doctor.ui.reservation;

import android.app.Activity;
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
import com.brivonex.doctor.ui.BaseDoctorActivity;
import com.brivonex.doctor.commonlibrary.widgets.LimitEditorView;

import com.brivonex.utils.string.StringUtils;
import core.shared.app.ui.adapter.ConsultRefundAdapter;
import com.brivonex.toast.comm.ToastUtils;
import java.util.ArrayList;
import java.util.List;

@NBSInstrumented
public class CancelOutpatientActivity extends BaseDoctorActivity implements AdapterView.OnItemClickListener {

    private ListView reasonListView;
    private ConsultRefundAdapter reasonAdapter;
    private LinearLayout reasonEditLayout;
    private LimitEditorView reasonEditor;
    public NBSTraceUnit traceUnit;

    /**
     * Backing list shared with the adapter. Its order defines positions, so the last element must
     * stay the entry that onRightButtonClick and onItemClick test against reasons.size() - 1.
     */
    private List<String> reasons = new ArrayList<>();
    /**
     * -1 means nothing is chosen. initData sets it to 0 and clicks only set valid positions, so
     * the -1 guard in onRightButtonClick only fires if confirm is pressed before initData runs.
     */
    private int selectedIndex = -1;

    @Override
    public void onCancel() {
        // Finishing without setResult leaves the caller with RESULT_CANCELED and no reason extra.
        finish();
    }

    @Override
    public void onRightButtonClick() {
        if (selectedIndex == -1) {
            ToastUtils.show("\u8bf7\u9009\u62e9\u4e00\u4e2a\u53d6\u6d88\u95e8\u8bca\u539f\u56e0");
            return;
        }
        // For entries 0 to 2 the returned value is the list label itself, including its numeric
        // prefix such as "1.".
        String reason = reasons.get(selectedIndex);
        // The last entry lets the user type a custom reason
        if (selectedIndex == reasons.size() - 1) {
            // With index 3 of 4 selected, the editor text replaces the list label. An empty entry
            // shows a toast and keeps the screen open instead of returning.
            reason = reasonEditor.getEditText().toString();
            if (StringUtils.isEmpty(reason)) {
                ToastUtils.show("\u8bf7\u8f93\u5165\u53d6\u6d88\u95e8\u8bca\u539f\u56e0");
                return;
            }
        }
        // Callers must read the reason back with this exact extra key.
        Intent intent = new Intent();
        intent.putExtra("outpatient_cancel_reason", reason);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public void initData() {
        reasons.add("1.\u4e34\u65f6\u6709\u4e8b\uff0c\u4e0d\u80fd\u51c6\u65f6\u51fa\u8bca");
        reasons.add("2.\u95e8\u8bca\u4fe1\u606f\u6709\u8bef\uff0c\u60f3\u8981\u4fee\u6539\u95e8\u8bca\u4fe1\u606f");
        reasons.add("3.\u9884\u7ea6\u60a3\u8005\u6570\u592a\u5c11\uff0c\u6240\u4ee5\u53d6\u6d88\u51fa\u8bca");
        reasons.add("4.\u5176\u4ed6\u539f\u56e0");
        reasonAdapter = new ConsultRefundAdapter(this, reasons);
        reasonListView.setAdapter(reasonAdapter);
        reasonListView.setOnItemClickListener(this);
        // Preselecting index 0 lets confirm succeed at once with the first reason. The adapter
        // takes the position as a string, so 0 is passed as "0".
        selectedIndex = 0;
        reasonAdapter.setSelectedPosition(selectedIndex + "");
        // Limits the custom reason typed in the editor to 50.
        reasonEditor.setMaxLength(50);
    }

    @Override
    public void initView() {
        reasonListView = (ListView) findViewById(R.id.reason_list);
        reasonEditor = (LimitEditorView) findViewById(R.id.reason_edit);
        reasonEditLayout = (LinearLayout) findViewById(R.id.reason_edit_layout);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate so the base class setup falls inside the traced
        // span, which activityCreateEndIns closes at the end.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        setTitleText("\u53d6\u6d88\u95e8\u8bca");
        // Swaps the back arrow for a text button on the left and shows a text button on the right;
        // these title bar views are inherited from the base class.
        backButton.setVisibility(View.GONE);
        leftTextView.setVisibility(View.VISIBLE);
        leftTextView.setText("\u53d6\u6d88");
        rightTextView.setVisibility(View.VISIBLE);
        rightTextView.setText("\u786e\u5b9a");
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_cancel_outpatient;
    }

    @Override
    @SensorsDataInstrumented
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The enter and exit instrumentation calls bracket the whole handler, so exit must stay
        // last.
        NBSActionInstrumentation.onItemClickEnter(view, position, this);
        // Tapping the last row, for example position 3 of 4, reveals the editor and any other row
        // hides it. Text typed earlier is not cleared, but it is ignored unless the last row is
        // selected when confirm is pressed.
        selectedIndex = position;
        reasonAdapter.setSelectedPosition(selectedIndex + "");
        if (position == reasons.size() - 1) {
            reasonEditLayout.setVisibility(View.VISIBLE);
        } else {
            reasonEditLayout.setVisibility(View.GONE);
        }
        SensorsDataAutoTrackHelper.trackListView(parent, view, position);
        NBSActionInstrumentation.onItemClickExit();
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
}
