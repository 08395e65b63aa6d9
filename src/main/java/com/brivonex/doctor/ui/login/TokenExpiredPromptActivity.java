/*
 * Shows a prompt that an account authorization has expired, with one button that starts a Weibo
 * binding through the injected weiBoService. An AuthCallback receives the result. A successful
 * refresh shows a toast, sets the success result and closes the screen. An account mismatch looks
 * up LoginService through ARouter and shows a confirm dialog naming the expected nickname. Its
 * positive button starts binding again with a fresh callback, so mismatches can repeat any number
 * of times. The other callback methods are empty, so the screen stays open after them, and the
 * lifecycle overrides wrap their super calls in tracing hooks.
 */
package com.brivonex.doctor.ui.login;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.brivonex.doctor.R;
import com.brivonex.doctor.ui.BaseDoctorActivity;
import com.brivonex.doctor.commonlibrary.widgets.dialog.BaseDialog;
import com.brivonex.doctor.ui.widgets.dialog.ConfirmDialog;
import com.brivonex.login_export.service.LoginService;
import com.brivonex.weibo_export.service.WeiBoService;

import com.brivonex.weibo_export.service.AccessTokenListener;
import com.brivonex.toast.comm.ToastUtils;
import kotlin.jvm.JvmField;

/**
 * 微博授权过期提示Activity
 */
@NBSInstrumented
public class TokenExpiredPromptActivity extends BaseDoctorActivity implements View.OnClickListener {

    /**
     * Filled by ARouter field injection. It must be non-null before the button is clicked, because
     * onClick and the retry dialog call it directly.
     */
    @Autowired
    @JvmField
    public WeiBoService weiBoService;
    public NBSTraceUnit traceUnit;

    @Override
    public void initTitle() {
        setTitleText("帐号授权过期");
    }

    @Override
    public void initView() {
        // This is the only click listener registered, so onClick only ever sees this button's id.
        findViewById(R.id.authorization_button).setOnClickListener(this);
    }

    @Override
    public void onBackClick() {
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_token_expired_prompt;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // The enter and exit hooks bracket the click handling, so the exit call must stay
        // reachable after the branch.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (v.getId() == R.id.authorization_button) {
            // Each click creates a new inner AuthCallback bound to this activity instance, which
            // lets the callback call setSuccessResult and finish on it.
            weiBoService.bindWeiBo(TokenExpiredPromptActivity.this, new TokenExpiredPromptActivity.AuthCallback());
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Tracing starts before super.onCreate and the end marker follows it, so the whole create
        // phase falls inside the measured span.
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

    /**
     * A non-static inner class, so every instance holds the enclosing activity and its callbacks
     * act on that screen.
     */
    public class AuthCallback implements AccessTokenListener {
        @Override
        public void onFailedOauth() {
        }

        @Override
        public void onCancel() {
        }

        @Override
        public void onSuccessOauth(Oauth2AccessToken token) {

        }

        @Override
        public void onFailedRefresh(String error) {
        }

        @Override
        public void onSuccessRefresh() {
            ToastUtils.show("授权成功");
            // RESULT_OK is set before this activity's own finish.
            setSuccessResult();
            // Closing here returns control to the caller, which reads the result set just above.
            finish();
        }

        @Override
        public void onNotMatch() {
            // The login service is resolved at call time; getWeiBoNickName supplies the account
            // the user has to authorize with.
            LoginService loginService = ARouter.getInstance().navigation(LoginService.class);
            // The message embeds the expected nickname in braces; the title is empty and the two
            // buttons are the decline and confirm labels.
            final ConfirmDialog dialog = new ConfirmDialog(TokenExpiredPromptActivity.this, "绑定失败，请使用微博帐号{" + loginService.getWeiBoNickName() + "}授权", "", "暂不授权", "立即授权");
            dialog.setDialogClickListener(new BaseDialog.DialogClickListener() {
                @Override
                public void onNegativeClick(int type) {

                }

                @Override
                public void onPositiveClick(int type, Object obj) {
                    // The dialog is dismissed before the new bind starts, so a second mismatch
                    // opens a fresh dialog instead of stacking on this one.
                    dialog.dismiss();
                    weiBoService.bindWeiBo(TokenExpiredPromptActivity.this, new TokenExpiredPromptActivity.AuthCallback());
                }
            });
            dialog.show();
        }
    }

}
