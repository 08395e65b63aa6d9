/*
 * Lets a doctor pick a reason for refunding a consultation and send it. initView binds the list
 * and the free-text editor, and initData fills a fixed list of four reasons, preselects the first
 * one and hooks up item clicks. onItemClick moves the selection and shows the editor only for the
 * last entry. onRightClick turns the selected index into a reason string and passes it, with the
 * consult id from the launching intent, to the presenter, which answers through onRefundSucceeded
 * or onError. The presenter reaches this screen only through bindPresenter, so a refund request
 * depends on that binding having happened.
 */
package com.brivonex.doctor.ui.consult;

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
import com.brivonex.doctor.commonlibrary.widgets.LimitEditorView;
import com.brivonex.doctor.sdk.net.okhttp.ErrorItem;
import com.brivonex.doctor.ui.BaseDoctorActivity;

import core.shared.app.mvp.consult.ConsultRefundContract.ConsultRefundPresenter;
import core.shared.app.mvp.consult.ConsultRefundContract.ConsultRefundView;
import core.shared.app.mvp.consult.ConsultRefundPresenterImpl;
import com.brivonex.utils.list.ListUtils;
import com.brivonex.utils.string.StringUtils;
import core.shared.app.ui.adapter.ConsultRefundAdapter;
import com.brivonex.toast.comm.ToastUtils;
import java.util.ArrayList;
import java.util.List;

@NBSInstrumented
public class ConsultRefundActivity extends BaseDoctorActivity implements AdapterView.OnItemClickListener,
                                                                         ConsultRefundView {

    private ListView             causeList;
    private LimitEditorView      causeEdit;
    private LinearLayout         causeEditLayout;

    /**
     * Reason texts in display order. Both onItemClick and onRightClick treat the last entry as
     * free text, so any new fixed reason must be added before it.
     */
    private List<String>         causes;
    private ConsultRefundAdapter adapter;
    private ConsultRefundPresenter presenter;
    /**
     * Index into causes, or -1 until initData picks the first entry. onRightClick refuses to
     * submit while it is -1.
     */
    private int                    selectedIndex;
    /**
     * Taken from the "consult_id" intent extra, so it is null if the caller leaves that extra out.
     * It is handed to the presenter unchanged.
     */
    private String                 consultId;

    public NBSTraceUnit _nbs_trace;

    public ConsultRefundActivity() {
        causes = new ArrayList<>();
        selectedIndex = -1;
    }

    @Override
    public void onLeftClick() {
        ConsultRefundActivity.this.finish();
    }

    @Override
    public void onRightClick() {

        int index = selectedIndex;
        if (index == -1) {
            ToastUtils.show("请选择一条退款原因");
            return;
        }
        // For a fixed reason the text at the index is sent as is; for example, index 1 sends the
        // second entry.
        String reason = causes.get(index);
        // The last cause ("other") takes its text from the editor
        if (selectedIndex == causes.size() - 1) {
            reason = causeEdit.getEditText();
            // With the last row selected and the editor empty, a toast is shown and nothing is
            // sent.
            if (StringUtils.isEmpty(reason)) {
                ToastUtils.show("请输入原因");
                return;
            }
        }
        presenter.refund(consultId, reason);
    }

    @Override
    public void onRefundSucceeded() {
        // RESULT_OK tells the caller the refund went through.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void bindPresenter(ConsultRefundPresenter presenter) {
        // The field stays null until this callback runs, and onRightClick uses it without a check.
        this.presenter = ListUtils.checkNotNull(presenter);
    }

    @Override
    public void initData() {
        // The new presenter is not stored here; the field is filled only through bindPresenter, so
        // this must happen before any refund is requested.
        new ConsultRefundPresenterImpl(this);

        consultId = getIntent().getStringExtra("consult_id");
        setTitleText("退款结束问题");
        backButton.setVisibility(View.GONE);
        leftTextView.setVisibility(View.VISIBLE);
        leftTextView.setText("取消");
        rightTextView.setVisibility(View.VISIBLE);
        rightTextView.setText("确定");
        // Limits the free-text reason to 30 characters.
        causeEdit.setMaxLength(30);
        causes.add("最好选择去当地医院就诊");
        causes.add("超出专业范围，建议选择其他医生咨询");
        causes.add("恶意提问，屏蔽该患者，屏蔽后该患者将不能再向您提问");
        causes.add("其他");
        adapter = new ConsultRefundAdapter(this, causes);
        causeList.setAdapter(adapter);
        causeList.setOnItemClickListener(this);
        // The index and the adapter are both set to the first row; they have to agree, or the
        // highlighted row and the submitted reason would differ.
        selectedIndex = 0;
        adapter.setSelectedPosition("0");
    }

    @Override
    public void initView() {
        causeList = (ListView) findViewById(R.id.refund_cause_list);
        causeEdit = (LimitEditorView) findViewById(R.id.refund_cause_edit);
        causeEditLayout = (LinearLayout) findViewById(R.id.refund_cause_edit_layout);
    }

    @Override
    public void onError(ErrorItem error) {
        showError(error);
    }

    @Override
    @SensorsDataInstrumented
    public void onItemClick(AdapterView<?> adapterView, View view, int index, long l) {
        NBSActionInstrumentation.onItemClickEnter(view, index, this);
        selectedIndex = index;
        // The adapter takes the position as text, so its highlight follows selectedIndex.
        adapter.setSelectedPosition(index + "");
        // Only the last row shows the editor. Choosing another row hides it again, and any text
        // already typed stays in the editor but is not read on submit.
        if (index == causes.size() - 1) {
            causeEditLayout.setVisibility(View.VISIBLE);
        } else {
            causeEditLayout.setVisibility(View.GONE);
        }
        SensorsDataAutoTrackHelper.trackListView(adapterView, view, index);
        NBSActionInstrumentation.onItemClickExit();
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_consult_refund;
    }


    @Override
    public void onCreate(Bundle paramBundle) {
        // Tracing starts before super.onCreate and ends after it, so the base class setup is
        // measured too.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(paramBundle);
        NBSAppInstrumentation.activityCreateEndIns();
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
