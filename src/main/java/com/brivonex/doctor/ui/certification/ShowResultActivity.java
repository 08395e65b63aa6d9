/*
 * Shows a one-off status page in one of three modes, chosen by the "show_result_type" extra: a
 * Weibo attestation under review, a notice that the doctor's consultation service has been
 * cancelled, or a successful feedback submission. onResume reads the extra on every resume and
 * sets the title, the texts and which views are visible. onClick and onKeyDown then branch on the
 * same stored mode to close this screen, also close the attestation screens, open the assistant,
 * or quit the app. The right-hand text, shown only in the cancellation mode, logs the user out.
 * onNewIntent replaces the intent so that a reused instance picks up a new mode.
 */
package com.brivonex.doctor.ui.certification;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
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
import com.brivonex.doctor.ui.BaseDoctorActivity;
import com.brivonex.login_export.service.LoginService;
import com.brivonex.service.app.AppManager;

@NBSInstrumented
@Route(path = "/app/ShowResultActivity", extras = 199)
public class ShowResultActivity extends BaseDoctorActivity implements View.OnClickListener {
    private TextView resultText;
    private TextView resultButton;
    private TextView hintText;
    private TextView modificationHint;
    private TextView addDataText;
    /**
     * Written in onResume and read by the click and key handlers, which only run once the screen
     * has resumed.
     */
    private String resultType;
    public static final String WEIBO_AUTH_TYPE = "weiboauth";
    public static final String FEED_BACK_TYPE = "feed_back";
    public NBSTraceUnit traceUnit;

    @Override
    public void onLeftClick() {
        finish();
    }

    @Override
    public void onRightClick() {
        // Right button reads "退出" on the logout notice: log out through the login module
        ARouter.getInstance().navigation(LoginService.class).loginOut(null, null);
        // The notice closes as soon as logout has been requested.
        finish();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        resultText = (TextView) findViewById(R.id.show_result_tv);
        resultButton = (TextView) findViewById(R.id.show_result_button);
        hintText = (TextView) findViewById(R.id.show_result_hint_tv);
        modificationHint = (TextView) findViewById(R.id.modification_hint);
        addDataText = (TextView) findViewById(R.id.add_data_tv);
        resultButton.setOnClickListener(this);
        // The title and back arrow are cleared here. onResume then sets a title for each mode, and
        // only feedback mode shows the arrow again.
        setTitleText("");
        backButton.setVisibility(View.GONE);

    }

    public static final int REQUEST_CODE = 1213;

    @Override
    public int getLayoutId() {
        return R.layout.activity_show_result;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.show_result_button:
                // In the cancellation mode the button opens the assistant and leaves this notice
                // open, whereas the other two modes finish it.
                switch (resultType) {
                    case WEIBO_AUTH_TYPE:
                        exitAuthFlow();
                        finish();
                        break;
                    case "user_logout":
                        contactAssistant();
                        break;
                    case FEED_BACK_TYPE:
                        finish();
                        break;

                    default:
                        break;
                }
                break;

            default:
                break;
        }
        // Tracking runs after the branch, so the click is recorded even when it closed the screen,
        // because finish() does not end this method.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        // Only the first down event acts. Auto-repeat events from a held key fall through to the
        // default handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
            switch (resultType) {
                case WEIBO_AUTH_TYPE:
                    exitAuthFlow();
                    finish();
                    break;
                case "user_logout":
                    // Back on the cancellation notice quits the whole app instead of returning to
                    // an earlier screen.
                    AppManager.getInstance().appExit();
                    break;
                case FEED_BACK_TYPE:
                    finish();
                    break;

                default:
                    break;
            }
            // The first back press is consumed in every mode, so an unrecognised mode simply
            // ignores it.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Without this, getIntent in the onResume that follows would still return the first
        // launching intent, and the old mode would be shown.
        setIntent(intent);
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        // Read on every resume rather than in onCreate, so a mode delivered through onNewIntent
        // takes effect.
        String type = getIntent().getStringExtra("show_result_type");
        resultType = type;
        switch (type) {
            case WEIBO_AUTH_TYPE:
                setTitleText("资料审核中");
                modificationHint.setVisibility(View.GONE);
                resultText.setVisibility(View.GONE);
                hintText.setVisibility(View.VISIBLE);
                hintText.setText(getResources().getString(R.string.weibo_auth_success_tip));
                resultButton.setText("完成");
                break;
            case "user_logout":
                setTitleText("注销通知");
                modificationHint.setVisibility(View.VISIBLE);
                modificationHint.setText("诊室服务已被注销");
                // Passing null for all four sides removes any icons from the hint so that only the
                // text shows.
                modificationHint.setCompoundDrawables(null, null, null, null);
                resultButton.setText("联系医助");
                rightTextView.setText("退出");
                rightTextView.setVisibility(View.VISIBLE);
                hintText.setVisibility(View.VISIBLE);
                resultText.setVisibility(View.GONE);
                hintText.setText("很抱歉的通知您，您的诊室服务已被注销。若您有疑问或需重启服务请联系医助。");
                break;
            case FEED_BACK_TYPE:
                setTitleText("提交成功");
                backButton.setVisibility(View.VISIBLE);
                modificationHint.setVisibility(View.VISIBLE);
                modificationHint.setText("恭喜您已提交成功");
                resultText.setVisibility(View.GONE);
                hintText.setVisibility(View.VISIBLE);
                hintText.setText("您反馈的优化意见如被我们采用，我们将给奖励，获奖后我们将电话联系你。");
                resultButton.setText("完成");
                break;

            default:
                break;
        }
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onCreate(Bundle bundle) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(bundle);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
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

    /** Leaves the Weibo attestation: its screens close with this result. */
    private void exitAuthFlow() {
        // Activities are matched by their fully qualified class names written as strings, so these
        // must be updated if those classes move or are renamed.
        AppManager.getInstance().finishActivityName("com.brivonex.doctor.ui.account.WeiboAttestActivity");
        AppManager.getInstance().finishActivityName("com.brivonex.doctor.ui.certification.AccountBindActivity");
    }

    /** The logout notice's button: the doctor assistant, to ask about the account. */
    private void contactAssistant() {
        // Navigates with this activity as the context and does not finish it, so the notice stays
        // in the back stack beneath the assistant.
        ARouter.getInstance().build("/app/DoctorAssistantActivity").navigation(this);
    }
}
