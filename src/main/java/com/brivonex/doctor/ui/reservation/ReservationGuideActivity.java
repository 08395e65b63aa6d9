/*
 * Shows a web guide page for outpatient reservations before sending the user on to the reservation
 * index. initData uses the webView and nextButton that initView looks up. It creates the
 * presenter, loads the guide URL with JavaScript on and a custom user agent, and installs a client
 * that reveals the next button each time a page finishes loading. It also calls
 * presenter.loadGuide; presenter is filled only by setPresenter, so the new
 * OutpatientServicePresenterImpl(this) must reach it first. Errors go to showError, and a finished
 * load changes nothing. Tapping the button opens the reservation index and closes the guide.
 */
package com.brivonex.doctor.ui.reservation;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.networkbench.agent.impl.instrumentation.NBSWebLoadInstrument;
import com.networkbench.agent.impl.instrumentation.NBSWebViewClient;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.brivonex.doctor.R;
import com.brivonex.doctor.sdk.net.okhttp.ErrorItem;
import com.brivonex.doctor.ui.BaseDoctorActivity;

import com.brivonex.web_export.constant.WebConst;
import com.brivonex.basenet.H5UrlConfig;
import com.alibaba.android.arouter.launcher.ARouter;
import com.brivonex.doctor.presenter.reservation.OutpatientServicePresenterImpl;
import com.brivonex.doctor.presenter.reservation.OutpatientServicePresenter;
import com.brivonex.doctor.presenter.reservation.OutpatientServiceView;

/**
 * Registered with ARouter under this path so other screens can open it by route.
 */
@Route(extras = 299, path = "/app/ReservationGuideActivity")
@NBSInstrumented
public class ReservationGuideActivity extends BaseDoctorActivity implements OutpatientServiceView {
    /**
     * Looked up in initView and configured in initData.
     */
    private WebView webView;

    /**
     * Filled only through setPresenter; loadGuide at the end of initData needs it set.
     */
    private OutpatientServicePresenter presenter;

    /**
     * Made visible by the web client's onPageFinished; clicking it leaves for the index.
     */
    private TextView nextButton;

    public NBSTraceUnit traceUnit;


    @Override
    public void setPresenter(OutpatientServicePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void initData() {
        setHeaderTitle("门诊预约");
        ((View) titleTextView.getParent().getParent()).setVisibility(View.GONE);

        // The object is not kept here; the presenter reaches this activity again only through
        // setPresenter.
        new OutpatientServicePresenterImpl(this);

        WebSettings webSettings = webView.getSettings();

        // JavaScript is turned on before any URL is loaded, so the guide page's scripts run on its
        // first load.
        webSettings.setJavaScriptEnabled(true);
        // The user agent comes from WebConst, which receives the view it is built for.
        webSettings.setUserAgentString(WebConst.INSTANCE.getUserAgent(webView));
        String url = H5UrlConfig.INSTANCE.getReservationGuide();
        webView.loadUrl(url);
        // Reports the same URL to the analytics helper after the WebView starts loading it.
        SensorsDataAutoTrackHelper.loadUrl2(webView, url);
        // onPageFinished fires for every finished page. Calling super keeps the base client's
        // handling before the button is shown.
        NBSWebViewClient webViewClient = new NBSWebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                nextButton.setVisibility(View.VISIBLE);
            }
        };
        if (!(webView instanceof WebView)) {
            webView.setWebViewClient(webViewClient);
        } else {
            NBSWebLoadInstrument.setWebViewClient(webView, webViewClient);
        }
        // The reply comes back through onLoadFinished or onError.
        presenter.loadGuide();

    }

    @Override
    public void initView() {
        webView = (WebView) findViewById(R.id.reservation_guide_web);
        nextButton = (TextView) findViewById(R.id.reservation_go_next);
        // The listener runs the trace enter and exit hooks around the navigation.
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // Navigating and then finishing takes the guide off the back stack, so back from
                // the index does not reopen it.
                navigateToOutpatient();
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }


    @Override
    public void onLoadFinished(){}

    @Override
    public void onError(ErrorItem errorItem) {
        showError(errorItem);
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Tracing starts before super.onCreate, which runs the activity's setup.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(bundle);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_reservation_guide;
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        // Only logs the key for tracing; all key handling stays with the superclass.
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

    /** The reservation index (the outpatient screen). */
    private void navigateToOutpatient() {
        ARouter.getInstance().build("/app/reservationIndexActivity").navigation(this);
    }
}
