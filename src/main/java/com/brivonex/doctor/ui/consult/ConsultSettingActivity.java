/*
 * Edits a doctor's join state for consultation type 1 and, when joined, the limit value
 * (consultLimt). onCreate sets up the title bar and asks the presenter for the stored setting,
 * which arrives in onSettingLoaded and sets the toggle, the limit text and joinState together. The
 * toggle listener shows or hides the limit row and swaps the hint, but changes joinState only on a
 * real press. Tapping the limit row opens a number picker that writes its value into numText.
 * onRightClick packs joinState and, when joined, the shown limit into a model for the presenter,
 * and onSaveSuccess closes the screen with RESULT_SAVED.
 */
package com.brivonex.doctor.ui.consult;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.Nullable;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.brivonex.doctor.R;
import com.brivonex.doctor.api.model.ConsultSettingModel;
import com.brivonex.doctor.sdk.net.okhttp.ErrorItem;
import com.brivonex.doctor.ui.BaseDoctorActivity;
import com.brivonex.doctor.ui.widgets.dialog.NumberSelectorDialog;

import core.shared.app.mvp.consult.ConsultSettingContract.ConsultSettingPresenter;
import core.shared.app.mvp.consult.ConsultSettingContract.ConsultSettingView;
import core.shared.app.mvp.consult.ConsultSettingPresenterImpl;
import com.brivonex.utils.list.ListUtils;
import com.brivonex.utils.string.StringUtils;
import com.brivonex.toast.comm.ToastUtils;
import java.util.List;

@NBSInstrumented
public class ConsultSettingActivity extends BaseDoctorActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener,
                                                                           ConsultSettingView {
    private TextView                       numText;
    private ToggleButton                   toggle;
    private RelativeLayout                 numLayout;
    private TextView                       hintText;
    /**
     * Holds STATE_JOINED or STATE_NOT_JOINED, and it is the value onRightClick saves. It changes
     * only in onSettingLoaded or on a pressed toggle, never on a programmatic setChecked.
     */
    private int                            joinState;

    /**
     * Created on the first tap of the limit row and reused after that.
     */
    private NumberSelectorDialog           numberDialog;

    private ConsultSettingPresenter presenter;
    public  NBSTraceUnit _nbs_trace;

    public static final int                STATE_NOT_JOINED = 0;
    public static final int                STATE_JOINED     = 1;

    /**
     * Result code set after a successful save in place of RESULT_OK, so a caller has to check for
     * this value to see that a save happened.
     */
    public static final int                RESULT_SAVED     = 0x0732;


    public ConsultSettingActivity() {
        joinState = STATE_NOT_JOINED;
    }

    @Override
    public void onLeftClick() {
        finish();
    }

    @Override
    public void onRightClick() {
        // Type 1 is the same type onCreate loads, so the setting that was read is the one written
        // back.
        ConsultSettingModel model = new ConsultSettingModel();
        model.setConsultingType(1);
        model.setJoinState(joinState);
        // The limit is copied only when joined. For example, joined with "20" shown puts "20" on
        // the model, while not joined leaves the limit unset.
        if (joinState == STATE_JOINED) {
            model.setConsultLimt(numText.getText().toString());
        }

        presenter.saveSetting(model);
    }

    @Override
    public void onListHook(List<String> data) {

    }

    @Override
    public void onEmptyHook() {

    }

    @Override
    public void bindPresenter(ConsultSettingPresenter presenter) {
        this.presenter = ListUtils.checkNotNull(presenter);
    }

    @Override
    public void initData() {
        // The presenter is not stored here; the field is set only through bindPresenter.
        new ConsultSettingPresenterImpl(this);
        // The listener is attached before setChecked(false). If the toggle starts checked, the
        // callback runs and hides the limit row, and joinState is left alone because this is not a
        // press.
        toggle.setOnCheckedChangeListener(this);
        toggle.setChecked(false);
    }

    @Override
    public void initView() {
        numText = (TextView) findViewById(R.id.consult_setting_num);
        toggle = (ToggleButton) findViewById(R.id.consult_setting_toggle_button);
        numLayout = (RelativeLayout) findViewById(R.id.consult_setting_num_layout);
        // The click listener goes on the row itself, and onClick dispatches on this id.
        findViewById(R.id.consult_setting_num_layout).setOnClickListener(this);
        hintText = (TextView) findViewById(R.id.consult_setting_hint);
    }

    @Override
    public void onSettingLoaded(ConsultSettingModel setting) {
        // joinState is assigned here directly because the setChecked call
        // below is not a press, so onCheckedChanged does not change joinState.
        if (setting.getJoinState() == STATE_JOINED) {
            toggle.setChecked(true);
            // An empty stored limit leaves numText showing whatever it already had.
            if (StringUtils.isNotEmpty(setting.getConsultLimt())) {
                numText.setText(setting.getConsultLimt());
            }
            joinState = STATE_JOINED;
            numLayout.setVisibility(View.VISIBLE);
            hintText.setText("设置您每天可接收的咨询条数，最多99条");
        } else {
            toggle.setChecked(false);
            numLayout.setVisibility(View.GONE);
            numText.setText(setting.getConsultLimt());
            joinState = STATE_NOT_JOINED;
            hintText.setText("开通公益咨询有助于您的个人品牌提升");
        }
    }

    @Override
    public void onError(ErrorItem item) {
        showError(item);
    }

    @Override
    public void onSaveSuccess() {
        ToastUtils.show("保存成功");
        setResult(RESULT_SAVED);
        finish();
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_consult_setting;
    }

    @Override
    @SensorsDataInstrumented
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        // Only a user tap changes the join state; programmatic changes just update the views
        if (b) {
            numLayout.setVisibility(View.VISIBLE);
            hintText.setText("设置您每天可接收的咨询条数，最多99条");
            if (compoundButton.isPressed()) {
                joinState = STATE_JOINED;
            }
        } else {
            numLayout.setVisibility(View.GONE);
            hintText.setText("开通公益咨询有助于您的个人品牌提升");
            if (compoundButton.isPressed()) {
                joinState = STATE_NOT_JOINED;
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(compoundButton);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.consult_setting_num_layout:
                // The dialog is built once and kept, so later taps reopen the same instance.
                if (numberDialog == null) {
                    numberDialog = new NumberSelectorDialog(this);
                }
                // The maximum is set again on every open, so it also applies to the reused dialog.
                numberDialog.setMAX_NUM(100);
                numberDialog.show();
                // The listener is replaced on each open. An OK value only updates numText and is
                // saved later by onRightClick, not right away.
                numberDialog.setDialogClickListener(new NumberSelectorDialog.NumDialogClickListener() {
                    @Override
                    public void onClickCancle() {
                        numberDialog.dismiss();
                    }

                    @Override
                    public void onClickOk(String value) {
                        numberDialog.dismiss();
                        numText.setText(value);
                    }
                });
                break;
            default:
                break;

        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Tracing starts before super.onCreate and ends after the setup below, so title bar work
        // and the load request are measured too.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        setTitleText("公益咨询设置");
        backButton.setVisibility(View.GONE);
        leftTextView.setText("取消");
        leftTextView.setVisibility(View.VISIBLE);
        rightTextView.setVisibility(View.VISIBLE);
        rightTextView.setText("保存");
        titleTextView.setTextColor(getResources().getColor(R.color.white));
        // presenter is set only through bindPresenter, so this call depends on initData having
        // created the presenter before this point. The answer comes back in onSettingLoaded or
        // onError.
        presenter.loadSetting(1);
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
