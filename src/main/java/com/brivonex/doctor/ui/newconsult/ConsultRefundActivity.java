/*
 * Lets a doctor end a consultation with a refund by choosing one of four fixed reasons or typing
 * one. Choosing the last reason reveals a text editor limited to 30 characters. The right title
 * button validates the choice and passes the consult id, a 1-based reason code and the reason text
 * to the presenter. The presenter reports back through onRefundSuccess or onRefundFailed, and the
 * submitting flag blocks repeat submits until one of them runs. Success sets RESULT_OK and closes
 * the screen; failure shows the error and allows a retry.
 */
package com.brivonex.doctor.ui.newconsult;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.alibaba.android.arouter.facade.annotation.Route;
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

import com.lib.module.presenter.refund.ConsultRefundContract;
import com.lib.module.presenter.refund.ConsultRefundPresenter;
import com.brivonex.utils.list.ListUtils;
import com.brivonex.utils.string.StringUtils;
import core.shared.app.ui.adapter.ConsultRefundAdapter;
import com.brivonex.toast.comm.ToastUtils;
import java.util.ArrayList;
import java.util.List;

/**
 * 咨询退款页面
 */
@Route(path = "/app/consultRefundsActivity")
@NBSInstrumented
public class ConsultRefundActivity extends BaseDoctorActivity implements ConsultRefundContract.RefundView,
        AdapterView.OnItemClickListener{

    /**
     * Assigned only in setPresenter, because initData discards the reference from new
     * ConsultRefundPresenter(this).
     */
    private ConsultRefundContract.RefundPresenter presenter;

    private ListView listView;

    private LimitEditorView editView;

    private ConsultRefundAdapter adapter;

    private LinearLayout editLayout;

    private String consultId;

    public NBSTraceUnit traceUnit;

    private List<String> causes = new ArrayList<>();

    /**
     * -1 means nothing is selected; initData sets 0, so the first reason starts selected.
     */
    private int selectedIndex = -1;

    /**
     * Set once submitRefund has been called and cleared by either presenter callback.
     */
    private boolean submitting = false;

    @Override
    public void setPresenter(ConsultRefundContract.RefundPresenter presenter) {
        this.presenter = ListUtils.checkNotNull(presenter);
    }

    @Override
    public void initData() {
        new ConsultRefundPresenter(this);
        // Passed to the presenter unchanged; it is null if the extra is missing.
        consultId = getIntent().getStringExtra("consult_id");
        setTitleText("退款结束问题");
        // The back arrow is replaced by left and right text buttons, which are handled by
        // onLeftClick and onRightClick.
        backButton.setVisibility(View.GONE);
        leftTextView.setVisibility(View.VISIBLE);
        leftTextView.setText("取消");
        rightTextView.setVisibility(View.VISIBLE);
        rightTextView.setText("确定");

        // Requires initView to have run first, because editView is assigned there.
        editView.setMaxLength(30);

        causes.add("最好选择去当地医院就诊");
        causes.add("超出专业范围，建议选择其他医生咨询");
        causes.add("恶意提问，屏蔽该患者，屏蔽后该患者将不能再向您提问");
        // This must stay the last entry: onRightClick and onItemClick treat index causes.size() -
        // 1 as the free-text choice.
        causes.add("其他");
        adapter = new ConsultRefundAdapter(this,causes);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);

        selectedIndex = 0;
        // The adapter takes the position as a string, so 0 becomes "0".
        adapter.setSelectedPosition("" + 0);
    }

    @Override
    public void onLeftClick() {
        finish();
    }

    @Override
    public void onRightClick() {
        if (selectedIndex == -1){
            ToastUtils.show("请选择一条退款原因");
            return;
        }

        String cause = causes.get(selectedIndex);
        // For example, with four causes an index of 3 replaces the fixed text with the typed text,
        // and empty input stops the submit.
        if (selectedIndex == causes.size() - 1){
            cause = editView.getEditText();
            if (StringUtils.isEmpty(cause)){
                ToastUtils.show("请输入原因");
                return;
            }
        }

        showLoading();
        // While a request is in flight, further taps return here without submitting again.
        if (submitting){
            return;
        }
        // The reason code is the index plus one: index 0 sends 1 and index 3 (typed reason) sends
        // 4.
        presenter.submitRefund(consultId,selectedIndex+1,cause);
        submitting = true;
    }

    @Override
    public void initView() {
        listView = (ListView)findViewById(R.id.refund_cause_list);
        editView = (LimitEditorView) findViewById(R.id.refund_cause_edit);
        editLayout = (LinearLayout)findViewById(R.id.refund_cause_edit_layout);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_consult_refund;
    }

    @Override
    public void onRefundFailed(ErrorItem item) {
        hideLoading();
        // Clearing the flag lets the user press the right button again to retry.
        submitting = false;
        showError(item);
    }

    @Override
    public void onRefundSuccess() {
        hideLoading();
        submitting = false;
        // RESULT_OK is set before finish so the caller receives it.
        setResult(RESULT_OK);
        ToastUtils.show("退款成功");
        finish();
    }

    @Override
    @SensorsDataInstrumented
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        NBSActionInstrumentation.onItemClickEnter(view, position, this);
        // The list position maps straight to an index in causes, because the adapter was built
        // from that list.
        selectedIndex = position;
        adapter.setSelectedPosition(""+position);
        // Only the last row shows the editor; other rows hide it without clearing its text, which
        // is read only when the last row is chosen.
        if (position == causes.size() - 1){
            editLayout.setVisibility(View.VISIBLE);
        } else {
            editLayout.setVisibility(View.GONE);
        }
        SensorsDataAutoTrackHelper.trackListView(parent, view, position);
        NBSActionInstrumentation.onItemClickExit();
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Tracing starts before super.onCreate so the create phase falls within the traced span.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(bundle);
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
