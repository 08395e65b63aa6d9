/*
 * Confirms a patient's reservation either by scanning a QR code or by typing a reservation number.
 * getLayoutId reads the mode, status and schedule id from the intent and picks the layout;
 * initView and initData then branch on viewType. Both paths call presenter.verifyReservationCode
 * with the schedule id. The reply reaches onCodeResult, which shows a toast and stays when the
 * failure reason is 0, and otherwise opens TreatmentConfirmActivity and finishes. The title's
 * right text switches modes by starting a new instance and finishing this one. The camera runs
 * between onStart and onStop only in scan mode, the only mode that sets qrCodeView.
 */
package com.brivonex.doctor.ui.reservation;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import cn.bingoogolapple.qrcode.core.QRCodeView;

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
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import com.brivonex.doctor.ui.widgets.PasswordInputView;

import com.brivonex.doctor.presenter.reservation.OutpatientServicePresenterImpl;
import com.brivonex.doctor.presenter.reservation.OutpatientServicePresenter;
import com.brivonex.doctor.presenter.reservation.ScanningView;
import com.brivonex.utils.date.DateUtil;
import com.brivonex.utils.string.StringUtils;
import com.brivonex.doctor.utils.EmailUtils;
import com.brivonex.toast.comm.ToastUtils;
import com.brivonex.utils.log.LogUtils;
@NBSInstrumented
public class ScanningActivity extends BaseDoctorActivity implements QRCodeView.Delegate,ScanningView {

    /**
     * Picks between the scanning layout and the number entry layout.
     */
    public static final int TYPE_SCAN = 0;
    public static final int TYPE_INPUT = 1;

    /**
     * Status values. Which one hides the mode switch depends on the mode: STATUS_FIRST in scan
     * mode, STATUS_DONE in input mode.
     */
    public static final int STATUS_NONE = 0;
    public static final int STATUS_FIRST = 1;
    public static final int STATUS_DONE = 2;

    /**
     * Defaults that getLayoutId overwrites from the intent, falling back to these same values when
     * the extras are missing.
     */
    private int viewType = TYPE_SCAN;
    private int viewStatus = STATUS_NONE;

    /**
     * Set only in scan mode and null in input mode, which is why onStart and onStop check it.
     */
    private QRCodeView qrCodeView;

    private OutpatientServicePresenter presenter;

    /**
     * Both input views are set only in input mode; initData wires okButton only in that mode.
     */
    private PasswordInputView passwordInput;
    private TextView okButton;
    /**
     * A yyyy-MM-dd date from input_view_time; the typed code is built from it.
     */
    private String inputTime;
    /**
     * Sent with every verification request; it is null when the intent has no out_patient_id.
     */
    private String outPatientId;

    public NBSTraceUnit traceUnit;

    @Override
    public void onScanQRCodeOpenCameraError() {
        // A camera failure is only logged; the screen stays open with no message.
        LogUtils.tag(TAG).log("error");
    }

    @Override
    public void onBackPressedAction() {
        // Both modes record a status through setResult and then finish: scan records STATUS_FIRST
        // and input records STATUS_NONE. Any other viewType only runs the superclass action.
        super.onBackPressedAction();
        switch (viewType) {
            case TYPE_SCAN: {
                switchScanMode(STATUS_FIRST);
                finish();
                break;
            }
            case TYPE_INPUT: {
                switchScanMode(STATUS_NONE);
                finish();
                break;
            }
        }
    }

    @Override
    public void setPresenter(OutpatientServicePresenter presenter) {
        this.presenter = presenter;
    }


    @Override
    public void onCameraAmbientBrightnessChanged(boolean isDark) {

    }

    @Override
    public void onError(ErrorItem errorInfo) {
        showError(errorInfo);
    }

    @Override
    public void onCodeResult(ReservationCodeResult result) {
        // Only the toast text depends on verificationMode. Failure reason 0 stops here; any other
        // reason, or none at all, goes on to the confirmation screen.
        if ("2".equals(result.verificationMode)) {
            if ("0".equals(result.confirmFailReasonCode)) {
                ToastUtils.show("请输入正确的预约号");
                return;
            }
        } else {
            if ("0".equals(result.confirmFailReasonCode)) {
                ToastUtils.show("请扫描正确的预约二维码");
                return;
            }
        }
        // Opens the confirmation screen and then closes the scanner.
        showCodeResult(result);
        finish();

    }

    @Override
    public void onCreate(Bundle bundle) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(bundle);

        // The object is not kept; presenter is filled only through setPresenter.
        new OutpatientServicePresenterImpl(this);

        NBSAppInstrumentation.activityCreateEndIns();
    }


    @Override
    public void onScanQRCodeSuccess(String result) {
        LogUtils.tag(TAG).log("result=" + result);
        // EmailUtils.isValid gates the scanned text. Text it rejects gets the wrong-QR toast and
        // no request is sent.
        if (EmailUtils.isValid(result)) {
            // Uses the same fixed arguments as the typed path, but here the scanned text itself is
            // the code.
            presenter.verifyReservationCode("1", "2", result, "", "", "", outPatientId);
        } else {
            ToastUtils.show("请扫描正确的预约二维码");
        }
    }

    @Override
    public int getLayoutId() {
        // Reading the extras here means viewType and viewStatus are set before the layout is
        // chosen. Missing extras leave scan mode, STATUS_NONE and a null schedule id.
        viewType = getIntent().getIntExtra("scanning_view_type", TYPE_SCAN);
        viewStatus = getIntent().getIntExtra("scanning_view_status", STATUS_NONE);
        outPatientId = getIntent().getStringExtra("out_patient_id");
        // Any viewType other than TYPE_SCAN gets the input layout.
        if (viewType == TYPE_SCAN) {
            return R.layout.activity_scanning;
        } else {
            return R.layout.activity_scanning_input;
        }

    }

    @Override
    public void initData() {

        // Only input mode has an OK button to wire; scan mode gets its codes from
        // onScanQRCodeSuccess.
        if (TYPE_INPUT == viewType) {
            okButton.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v, this);
                    String no = passwordInput.getText().toString();
                    if (StringUtils.isEmpty(no)) {
                        ToastUtils.show("预约号不能为空");
                        // Each early return repeats the analytics and exit trace calls, so they
                        // run on every path out of the handler.
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        NBSActionInstrumentation.onClickEventExit();
                        return;
                    }
                    // Fewer than 6 characters is rejected; longer input is not trimmed here.
                    if (no.length() < 6) {
                        ToastUtils.show("请输入完整的预约号");
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        NBSActionInstrumentation.onClickEventExit();
                        return;
                    }
                    // inputTime is converted from yyyy-MM-dd to yyyyMMdd and put in front of the
                    // number. Eight date digits plus a six-digit number give a fourteen-character
                    // code.
                    String date = DateUtil.convertDate2String("yyyy-MM-dd",
                            "yyyyMMdd",
                            inputTime);
                    LogUtils.tag(TAG).log("date=" + date);
                    String code = date + no;
                    presenter.verifyReservationCode("1", "2", code, "", "", "", outPatientId);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
        }


    }

    @Override
    public void initView() {
        if (TYPE_SCAN == viewType) {
            setHeaderTitle("扫一扫");
            // In scan mode the right text offers switching to number entry.
            rightTextView.setVisibility(View.VISIBLE);
            rightTextView.setText("预约号");

            qrCodeView = (QRCodeView) findView(R.id.zbarview);
            qrCodeView.setDelegate(this);
            // Starts detection with the scan box drawn. The camera itself is started in onStart.
            qrCodeView.startSpotAndShowRect();
            // In scan mode only STATUS_FIRST hides the switch.
            if (STATUS_FIRST == viewStatus) {
                rightTextView.setVisibility(View.GONE);
            }

        } else if (TYPE_INPUT == viewType) {
            setHeaderTitle("预约号");
            // onRightTvClick fills input_view_time with the current date.
            inputTime = getIntent().getStringExtra("input_view_time");
            passwordInput = (PasswordInputView) findView(R.id.mPasswordInput);
            okButton = (TextView) findView(R.id.mBtnOk);
            rightTextView.setVisibility(View.VISIBLE);
            rightTextView.setText("扫一扫");
            // In input mode only STATUS_DONE hides the switch.
            if (STATUS_DONE == viewStatus) {
                rightTextView.setVisibility(View.GONE);
            }

        }

    }


    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        if (qrCodeView != null) {
            // Only scan mode starts the camera.
            qrCodeView.startCamera();
        }
        NBSAppInstrumentation.activityStartEndIns();

    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        if (qrCodeView != null) {
            // The camera is stopped before super.onStop finishes the stop.
            qrCodeView.stopCamera();
        }
        super.onStop();

    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {}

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

    /**
     * The title's right text switches between scanning and typing the number: the other mode opens
     * with status STATUS_DONE (its own switch hidden) and this one closes.
     */
    @Override
    public void onRightTvClick() {
        // Flips the mode, marks the new screen STATUS_DONE and carries the schedule id over. It
        // also stamps the current date, formatted yyyy-MM-dd with the China locale, as
        // input_view_time, which only input mode reads.
        Intent intent = new Intent(this, ScanningActivity.class)
                .putExtra("scanning_view_type", viewType == TYPE_SCAN ? TYPE_INPUT : TYPE_SCAN)
                .putExtra("scanning_view_status", STATUS_DONE)
                .putExtra("out_patient_id", outPatientId)
                .putExtra("input_view_time", new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date()));
        startActivity(intent);
        // Finishing keeps only the newly opened scanner on the back stack.
        finish();
    }

    /** Leaving the code entry: the mode's status is kept for the screen that reopens it. */
    private void switchScanMode(int status) {
        viewStatus = status;
        // The result code is always RESULT_CANCELED. The status rides in the scanning_view_status
        // extra, the same key getLayoutId reads.
        setResult(RESULT_CANCELED, new Intent().putExtra("scanning_view_status", status));
    }

    /** The verified code's patient and its arrival confirmation. */
    private void showCodeResult(ReservationCodeResult result) {
        // Passes the whole verification reply to the confirmation screen under
        // reservationCodeResult.
        startActivity(new Intent(this, TreatmentConfirmActivity.class).putExtra("reservationCodeResult", result));
    }
}
