/*
 * Picks one of two H5 guide pages from an intent flag and loads it into a web view, with or
 * without a bottom bar that leads to the flow market. initView looks up the views and wires the
 * two buttons. initData reads the "guide_show_bottom" extra, hides the bottom bar and its shadow
 * when asked, and loads the matching URL, so it must run after initView. The remaining lifecycle
 * overrides only add performance instrumentation around the base class calls.
 */
package doctor.operations.promote.ui.flow;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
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
import com.brivonex.doctor.commonlibrary.widgets.DoctorTitleBar;

import doctor.operations.promote.BaseOperationsActivity;
import doctor.operations.promote.R;

import com.brivonex.basenet.H5UrlConfig;
import com.brivonex.web_export.constant.WebConst;

/**
 * Shows the flow guide page in a web view.
 */
@Route(path = "/promote/GuideFlow", extras = 299)
@NBSInstrumented
public class GuideFlowActivity extends BaseOperationsActivity {

    /**
     * 有底部栏标识
     */
    public static final int BOTTOM_SHOWN = 0;

    /**
     * 无底部栏标识
     */
    public static final int BOTTOM_HIDDEN = 1;

    private DoctorTitleBar titleBar;
    private RelativeLayout bottomLayout;
    private TextView submitButton;
    private WebView webView;
    /**
     * URL chosen in initData from H5UrlConfig; the no-bottom variant is used only when the bar is
     * hidden.
     */
    private String url;
    /**
     * Defaults to BOTTOM_SHOWN and is overwritten from the intent in initData.
     */
    private int showBottomFlag = BOTTOM_SHOWN;
    private ImageView shadowImage;
    public NBSTraceUnit traceUnit;

    @Override
    public int getLayout_id() {
        return R.layout.promote_activity_flow_guide;
    }

    @Override
    public void initData() {
        // Only BOTTOM_HIDDEN hides the bar; a missing extra or any other number, such as 5, takes
        // the shown branch and the regular guide URL.
        showBottomFlag = getIntent().getIntExtra("guide_show_bottom", BOTTOM_SHOWN);
        if (showBottomFlag == BOTTOM_HIDDEN) {
            bottomLayout.setVisibility(View.GONE);
            shadowImage.setVisibility(View.GONE);
            url = H5UrlConfig.INSTANCE.getFlowGuideNoBottom();
        } else {
            url = H5UrlConfig.INSTANCE.getFlowGuide();
        }

        // The settings are applied before loadUrl, so they already hold for the first page load.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setBlockNetworkImage(false);
        // The user agent comes from WebConst, which builds it from this web view.
        webView.getSettings().setUserAgentString(WebConst.INSTANCE.getUserAgent(webView));
        webView.loadUrl(url);
        // Passes the web view and URL to the Sensors Data helper as well as loading the page.
        SensorsDataAutoTrackHelper.loadUrl2(webView, url);
    }

    @Override
    public void initView() {
        titleBar = (DoctorTitleBar) getView(R.id.promote_title);
        bottomLayout = (RelativeLayout) getView(R.id.promote_bottom_layout);
        submitButton = (TextView) getView(R.id.promote_submit_button);
        webView = (WebView) getView(R.id.mWebView);
        shadowImage = (ImageView) getView(R.id.promote_iv_shadow);

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // Opens the flow market index and finishes the guide, so going back from the
                // market does not return here.
                ARouter.getInstance().build("/promote/FlowMarketIndex").navigation();
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        // The title bar's left icon closes the guide.
        titleBar.getCommonLeftIv().setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Tracing starts before super.onCreate and ends after it, so the base class's creation
        // work falls inside the traced span.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(bundle);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Records the key press, then leaves the handling to the base class.
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        // Brackets the base restart with begin and end instrumentation calls.
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onResume() {
        // Brackets the base resume with begin and end instrumentation calls.
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onStart() {
        // Reports the start to the app state monitor before the base class runs.
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        // Reports the stop to the app state monitor before the base class runs.
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
