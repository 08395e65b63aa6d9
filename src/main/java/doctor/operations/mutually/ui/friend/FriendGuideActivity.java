/*
 * Shows an introductory web page and, when its action text is tapped, records in the app config
 * that the guide has been seen before moving on. bindListeners wires the title bar and loads the
 * page URL into the web view, reporting the load to the analytics helper. The action reads the
 * config, sets isGuideMutuallyFriend, saves it, and then routes to a search screen or the friend
 * screen depending on mutuallyFriendFirstSearch, closing the guide either way.
 */
package doctor.operations.mutually.ui.friend;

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
import com.brivonex.doctor.commonlibrary.entity.DoctorAppConfigModel;
import com.brivonex.doctor.commonlibrary.widgets.DoctorTitleBar;
import com.brivonex.doctor.commonlibrary.widgets.DoctorWebView;

import doctor.operations.mutually.BaseMutuallyActivity;
import doctor.operations.mutually.R;

import app.base.common.core.config.AppConfigManager;
import app.base.net.url.AppUrlConfig;

@Route(path = "/mutually/FriendGuideActivity")
@NBSInstrumented
public class FriendGuideActivity extends BaseMutuallyActivity {

    private DoctorWebView webView;
    private DoctorTitleBar titleBar;
    private TextView actionText;
    public NBSTraceUnit traceUnit;

    @Override
    public int getLayoutResId() {
        return R.layout.mutually_activity_friend_guide;
    }

    @Override
    public void initView() {
        webView = (DoctorWebView) findView(R.id.webview);
        titleBar = (DoctorTitleBar) findView(R.id.promote_title);
        actionText = (TextView) findView(R.id.textViewAction);
    }

    @Override
    public void bindListeners() {
        titleBar.setOnTitleClickListener(new DoctorTitleBar.OnTitleClickListener() {
            @Override
            public void onClickLeft() {
                // The left title button closes the guide without touching the config, so
                // isGuideMutuallyFriend is not set on this path.
                finish();
            }

            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        // initSettings runs before loadUrl so the settings are in place for the first request.
        webView.initSettings();
        String url = AppUrlConfig.getFriendGuideUrl();
        webView.loadUrl(url);
        // Hands the same URL to the analytics helper so the page load is tracked together with the
        // web view.
        SensorsDataAutoTrackHelper.loadUrl2(webView, url);

        actionText.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // The flag is saved before navigating, so the stored config already marks the
                // guide as seen when the next screen opens.
                DoctorAppConfigModel model = AppConfigManager.getInstance().getConfig();
                model.isGuideMutuallyFriend = true;
                AppConfigManager.getInstance().saveConfig(model);

                // mutuallyFriendFirstSearch picks the destination: true opens the search screen,
                // false the friend screen; both paths call finish(), so Back from either does not
                // return to this guide.
                if (model.mutuallyFriendFirstSearch) {
                    ARouter.getInstance().build("/mutually/FriendSearchActivity").navigation();
                    finish();
                } else {
                    ARouter.getInstance().build("/mutually/FriendMutuallyActivity").navigation();
                    finish();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Tracing begins before super.onCreate and ends right after it, covering the base class's
        // creation work.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(bundle);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Like the lifecycle overrides below, only reports the event to the monitoring agent
        // around the superclass call.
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
