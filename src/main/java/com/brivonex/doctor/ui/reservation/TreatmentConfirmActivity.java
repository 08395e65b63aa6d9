/*
 * Shows the outcome of a scanned outpatient reservation code and lets the doctor record whether
 * the patient arrived. initData reads a ReservationCodeResult from the launching intent, fills in
 * the patient's details, and shows the success, failed or invalid layout based on isConfirmSuccess
 * and confirmFailReasonCode. The "no" and "yes" buttons open dialogs that call
 * presenter.confirmTreatment. Results come back through onConfirmFinished, which closes the
 * screen, or through onError. onCreate builds OutpatientServicePresenterImpl with this view, and
 * the other lifecycle overrides wrap the base calls with NBS instrumentation.
 */
package com.brivonex.doctor.ui.reservation;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.brivonex.doctor.R;
import com.brivonex.doctor.api.reservation.data.ReservationCodeResult;
import com.brivonex.doctor.sdk.net.okhttp.ErrorItem;
import com.brivonex.doctor.ui.BaseDoctorActivity;
import android.content.Intent;
import com.alibaba.android.arouter.launcher.ARouter;
import com.brivonex.doctor.commonlibrary.widgets.CircleImageView;
import com.brivonex.doctor.commonlibrary.widgets.dialog.BaseDialog;
import com.brivonex.doctor.commonlibrary.widgets.dialog.BottomFunctionDialog;
import com.brivonex.doctor.ui.widgets.dialog.ConfirmDialog;

import com.brivonex.image.loader.ImageLoader;
import com.brivonex.doctor.presenter.reservation.OutpatientServicePresenterImpl;
import com.brivonex.doctor.presenter.reservation.OutpatientServicePresenter;
import com.brivonex.doctor.presenter.reservation.OutpatientServiceView;
import com.brivonex.toast.comm.ToastUtils;
import java.util.ArrayList;
import java.util.List;

/**
 * 到诊确认
 */
@NBSInstrumented
public class TreatmentConfirmActivity extends BaseDoctorActivity implements OutpatientServiceView {
    /**
     * Only setPresenter assigns this; every confirm path calls confirmTreatment on it, so it must
     * be set before any dialog is confirmed.
     */
    private OutpatientServicePresenter presenter;
    /**
     * Set once in initData from the intent extra; all click handlers read outPatientAppointId from
     * it when they fire.
     */
    private ReservationCodeResult reservationCodeResult;

    private LinearLayout successLayout;
    private LinearLayout failOutpatientLayout;
    private LinearLayout invalidOutpatientLayout;
    private LinearLayout infoLayout;
    private TextView actionText;
    private TextView nameView;
    private TextView genderView;
    private TextView ageView;

    private TextView treatmentNoView;
    private TextView treatmentYesView;

    private CircleImageView userPhotoView;
    private TextView errorTipView;

    public NBSTraceUnit traceUnit;

    /**
     * Binds every view field from the layout given by getLayoutId; initData writes into these
     * fields, so they must be bound before it runs.
     */
    @Override
    public void initView() {
        setTitleText("到诊确认");

        actionText = (TextView) findView(R.id.mTvAction);

        successLayout = (LinearLayout) findView(R.id.layout_success);
        failOutpatientLayout = (LinearLayout) findView(R.id.layout_fail_outpatient);
        invalidOutpatientLayout = (LinearLayout) findView(R.id.layout_invalid_outpatient);

        userPhotoView = (CircleImageView) findView(R.id.mIvUserPhoto);
        nameView = (TextView) findView(R.id.mTvName);
        genderView = (TextView) findView(R.id.mTvSex);
        ageView = (TextView) findView(R.id.mTvAge);

        treatmentNoView = (TextView) findView(R.id.mTvTreatmentNo);
        treatmentYesView = (TextView) findView(R.id.mTvTreatmentYes);

        errorTipView = (TextView) findView(R.id.mTvErrorTip);

        infoLayout = (LinearLayout) findView(R.id.layout_info);
    }

    @Override
    public void initData() {
        // The extra key must match the one the launching screen used; an extra of another
        // Serializable type would make this cast throw ClassCastException.
        reservationCodeResult = (ReservationCodeResult) getIntent().getSerializableExtra("reservationCodeResult");
        // With no extra, the method toasts and returns before attaching any click listener, so the
        // layouts keep their XML visibility and the buttons do nothing.
        if (reservationCodeResult == null) {
            ToastUtils.show("未知错误");
            return;
        }
        ImageLoader.INSTANCE.displayImage(this, reservationCodeResult.patientPhotoUrl, userPhotoView, null, false);
        nameView.setText(reservationCodeResult.patientName);
        genderView.setText(reservationCodeResult.patientGender);
        ageView.setText(reservationCodeResult.patientAge);
        // On success only the success and info layouts are shown and both failure layouts are
        // hidden.
        if(reservationCodeResult.isConfirmSuccess){
            successLayout.setVisibility(View.VISIBLE);
            failOutpatientLayout.setVisibility(View.GONE);
            invalidOutpatientLayout.setVisibility(View.GONE);
            infoLayout.setVisibility(View.VISIBLE);
        }else{
            // Patient info is hidden for every failure reason except "3", which turns it back on
            // below.
            infoLayout.setVisibility(View.GONE);
            // A String switch needs a non-null code (null throws NullPointerException); a code
            // outside "1" to "5" matches no case, so the failure layouts and errorTipView keep
            // their previous state.
            switch (reservationCodeResult.confirmFailReasonCode) {
                case "1":
                    failOutpatientLayout.setVisibility(View.VISIBLE);
                    invalidOutpatientLayout.setVisibility(View.GONE);
                    errorTipView.setText("找错人啦，该患者预约的是其他医生哦！");
                    break;
                case "2":
                    failOutpatientLayout.setVisibility(View.VISIBLE);
                    invalidOutpatientLayout.setVisibility(View.GONE);
                    errorTipView.setText("该患者预约的门诊还未开始哦！");
                    break;
                // This is the only reason that shows the invalid layout instead of the fail layout
                // and keeps patient info visible.
                case "3":
                    failOutpatientLayout.setVisibility(View.GONE);
                    invalidOutpatientLayout.setVisibility(View.VISIBLE);
                    errorTipView.setText("该患者预约的门诊已结束，请确认是否到诊！");
                    infoLayout.setVisibility(View.VISIBLE);
                    break;
                case "4":
                    failOutpatientLayout.setVisibility(View.VISIBLE);
                    invalidOutpatientLayout.setVisibility(View.GONE);
                    errorTipView.setText("该预约二维码已经过期了哦！");
                    break;
                case "5":
                    failOutpatientLayout.setVisibility(View.VISIBLE);
                    invalidOutpatientLayout.setVisibility(View.GONE);
                    errorTipView.setText("该患者已确认过了哦，不需要重复确认！");
                    break;
            }
            // Hidden after the switch so that every failure reason, including unmatched ones, ends
            // with the success layout gone.
            successLayout.setVisibility(View.GONE);
        }

        actionText.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // Reads the appointment id at click time, from the result loaded above.
                openAppointment(reservationCodeResult.outPatientAppointId);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        treatmentNoView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // Options are passed to the dialog in this order; the switch below handles index 1
                // as the patient reason and 2 as the doctor reason, per its labels.
                List<String> selectTypes = new ArrayList<>();
                selectTypes.add("患者原因未到诊");
                selectTypes.add("医生原因未到诊");
                selectTypes.add("取消");

                BottomFunctionDialog dialog = new BottomFunctionDialog(TreatmentConfirmActivity.this, selectTypes);
                dialog.setTitleText("请选择未到诊原因");

                dialog.setOnDialogClickListener(new BaseDialog.OnDialogClickListener() {
                    @Override
                    public void onConfirm(int index, Object t) {
                        // Any index other than 1 or 2 falls through with no request, so that
                        // choice only closes the dialog.
                        switch (index) {
                            case 1: //患者原因未到诊
                                // The loading indicator is shown before the request; the shown
                                // code ends with finish() on success or showError on failure.
                                showLoading();

                                // Across the three calls in this class, the fifth argument is "0"
                                // for not arrived and "1" for arrived, and the sixth is "1" for
                                // patient reason, "2" for doctor reason, or empty when arrived.
                                presenter.confirmTreatment("2",
                                        "",
                                        "",
                                        reservationCodeResult.outPatientAppointId,
                                        "0",
                                        "1", "");
                                break;
                            case 2: //医生原因未到诊
                                // The doctor-reason path needs a second confirmation because, as
                                // its message says, the deposit goes back to the patient.
                                ConfirmDialog dialog = new ConfirmDialog(TreatmentConfirmActivity.this,
                                        "确定医生原因未到诊？", "若确定医生原因未到诊，患者缴纳的保证金将会如数退还给患者。",
                                        "取消", "确定");
                                // Only onConfirm sends the request; the empty onCancel means
                                // cancelling this dialog records nothing.
                                dialog.setOnDialogClickListener(new BaseDialog.OnDialogClickListener() {
                                    @Override
                                    public void onConfirm(int index, Object t) {
                                        showLoading();

                                        presenter.confirmTreatment("2",
                                                "",
                                                "",
                                                reservationCodeResult.outPatientAppointId,
                                                "0",
                                                "2", "");
                                    }

                                    @Override
                                    public void onCancel(int index) {

                                    }
                                });
                                dialog.show();
                                break;
                        }
                    }

                    @Override
                    public void onCancel(int index) {

                    }
                });
                dialog.show();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        treatmentYesView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // Arrival needs one explicit confirmation, since its message says the deposit will
                // be returned.
                ConfirmDialog dialog = new ConfirmDialog(TreatmentConfirmActivity.this,
                        "确定已到诊？", "若确定患者已到诊，患者缴纳的保证金将会如数退还给患者。",
                        "取消", "确定");
                dialog.setOnDialogClickListener(new BaseDialog.OnDialogClickListener() {
                    @Override
                    public void onConfirm(int index, Object t) {
                        showLoading();

                        // Same call as the not-arrived paths, but with "1" as the fifth argument
                        // and an empty reason.
                        presenter.confirmTreatment("2",
                                "",
                                "",
                                reservationCodeResult.outPatientAppointId,
                                "1",
                                "", "");
                    }

                    // Cancelling leaves the appointment unchanged and the screen open.
                    @Override
                    public void onCancel(int index) {

                    }
                });
                dialog.show();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    /**
     * The view interface's hook through which the presenter hands itself to this screen.
     */
    @Override
    public void setPresenter(OutpatientServicePresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * The returned result is not used; a successful confirmation simply closes this screen.
     */
    @Override
    public void onConfirmFinished(ReservationCodeResult result) {
        finish();
    }

    /**
     * Presenter failures are passed to the base activity's showError.
     */
    @Override
    public void onError(ErrorItem error) {
        showError(error);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate so the base class's setup is included in the trace.
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        // the presenter attaches itself to this view
        new OutpatientServicePresenterImpl(this);
        // Marks the end of creation timing, after the presenter has been built.
        NBSAppInstrumentation.activityCreateEndIns();
    }

     @Override
     public int getLayoutId() {
        // initView's findView calls look up ids in this layout.
        return R.layout.activity_treatment_confirm;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Records the key press, then defers to the default key handling and returns its result.
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
     public void onRestart() {
         // Restart timing is bracketed around the base call by the begin and end hooks.
         NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
         NBSAppInstrumentation.activityRestartEndIns();
     }

    @Override
     public void onResume() {
         // Resume timing is bracketed around the base call in the same way.
         NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
         NBSAppInstrumentation.activityResumeEndIns();
     }

    @Override
     public void onStart() {
         // The state monitor is told of the start before the base call, and start timing ends
         // after it.
         NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
         NBSAppInstrumentation.activityStartEndIns();
     }

    @Override
     public void onStop() {
         // The stop is reported to the state monitor before the base onStop runs.
         NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
     }

    /** The visit information of the appointment (as the patient list opens it). */
    private void openAppointment(String outPatientAppointId) {
        // The appointment id is passed under the "patient_id" key to the routed screen, with this
        // activity as the navigation context.
        ARouter.getInstance().build("/app/ConditionDescriptionActivity")
                .withString("patient_id", outPatientAppointId)
                .navigation(this);
    }
}
