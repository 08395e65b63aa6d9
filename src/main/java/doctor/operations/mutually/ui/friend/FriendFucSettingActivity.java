/*
 * Shows one toggle for a visibility setting and keeps it in step with requests made through a
 * presenter. onCreate builds the helper, which assigns presenter, then asks for the saved setting.
 * applyVisibleResult maps the reply's visible string onto isCheck and the toggle. A tap requests
 * the opposite value, with a confirm dialog before leaving the checked state, and onSuccess or
 * onError then redraw the toggle from isCheck, the last state a reply confirmed.
 */
package doctor.operations.mutually.ui.friend;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ToggleButton;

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
import com.brivonex.doctor.commonlibrary.widgets.dialog.BaseDialog;
import com.brivonex.doctor.commonlibrary.widgets.dialog.ConfirmDialog;
import com.brivonex.doctor.sdk.net.okhttp.ErrorItem;

import doctor.operations.mutually.BaseMutuallyActivity;
import doctor.operations.mutually.R;
import doctor.operations.mutually.api.friend.data.FriendFucSettingResult;

import com.brivonex.utils.log.LogUtils;

import module.operation.mutual.presenter.friend.DoctorHomeHelper;
import module.operation.mutual.presenter.friend.contract.DoctorHomePresenter;
import feature.mutual.friend.setting.presenter.contract.FriendFucSettingView;

@Route(path = "/mutually/FriendFucSettingActivity")
@NBSInstrumented
public class FriendFucSettingActivity extends BaseMutuallyActivity implements FriendFucSettingView {

    private DoctorTitleBar titleBar;
    private ToggleButton toggleButton;
    private DoctorHomePresenter presenter;
    /**
     * True when the reply's visible is "0", false for "1"; changes only in applyVisibleResult,
     * onSuccess and the dialog's cancel path, and the toggle is redrawn from it after every reply.
     */
    private boolean isCheck;
    private ConfirmDialog confirmDialog;
    public NBSTraceUnit traceUnit;

    @Override
    public int getLayoutResId() {
        return R.layout.mutually_activity_friend_fuc_setting;
    }

    @Override
    public void initView() {
        titleBar = (DoctorTitleBar) findView(R.id.doctorTitleBar);
        toggleButton = (ToggleButton) findView(R.id.consult_setting_toggle_button);
    }

    @Override
    public void bindListeners() {
        titleBar.setOnTitleClickListener(new DoctorTitleBar.OnTitleClickListener() {

            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }

            @Override
            public void onClickLeft() {
                finish();
            }
        });

        // By the time this listener runs, the ToggleButton has already flipped its own checked
        // state, so the view no longer matches isCheck until a reply or the dialog puts it back.
        toggleButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                LogUtils.tag(tag).log("isCheck:" + isCheck);
                if (isCheck) {
                    showConfirmDialog(context.getResources().getString(R.string.mutually_activity_setting_close_title),
                            context.getResources().getString(R.string.mutually_activity_setting_close_tip));
                } else {
                    showLoading();
                    // Not checked means the last reply held "1", so this asks for "0"; the loading
                    // indicator stays until onSuccess or onError hides it.
                    presenter.updateVisibility("0");
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    private void showConfirmDialog(String title, String tip) {
        // The dialog and its listener are built on the first call only; later calls reuse it,
        // keeping the title and tip passed that first time.
        if (confirmDialog == null) {
            confirmDialog = new ConfirmDialog(this, title, tip);
            confirmDialog.setOnDialogClickListener(new BaseDialog.OnDialogClickListener() {

                @Override
                public void onCancel(int btnID) {
                    // Cancelling keeps the setting on and re-checks the toggle, undoing the flip
                    // the tap made.
                    isCheck = true;
                    toggleButton.setChecked(isCheck);
                }

                @Override
                public void onConfirm(int btnID, Object object) {
                    showLoading();
                    // Requests "1", the value applyVisibleResult maps to unchecked; the toggle
                    // stays as the tap left it until the reply.
                    presenter.updateVisibility("1");
                }
            });
        }

        confirmDialog.show();
    }

    @Override
    public void applyVisibleResult(FriendFucSettingResult result) {
        // Any other value leaves isCheck and the toggle unchanged; a null visible also matches
        // neither branch.
        if ("0".equals(result.visible)) {
            isCheck = true;
            toggleButton.setChecked(isCheck);
        } else if ("1".equals(result.visible)) {
            isCheck = false;
            toggleButton.setChecked(isCheck);
        }
    }

    @Override
    public void onSuccess() {
        // Each request asks for the opposite of isCheck, so flipping it records the new state;
        // e.g. isCheck false, "0" sent, success makes it true and checks the toggle.
        isCheck = !isCheck;
        toggleButton.setChecked(isCheck);
        hideLoading();
    }

    @Override
    public void onError(ErrorItem errorItem) {
        // Redraws the toggle from the unchanged isCheck, undoing the flip the tap made before the
        // request failed.
        toggleButton.setChecked(isCheck);
        hideLoading();
        showError(errorItem);
    }

    @Override
    public void setPresenter(DoctorHomePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onCreate(Bundle bundle) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(bundle);
        // the helper hands itself back through setPresenter
        new DoctorHomeHelper(this);
        // Must follow the helper construction above, since presenter is only assigned through
        // setPresenter and would still be null before it.
        presenter.loadSettings();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // This and the lifecycle overrides below only wrap the superclass call with monitoring
        // hooks and add no behaviour of their own.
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
