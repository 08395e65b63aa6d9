/*
 * Hosts a web page in one of three modes chosen by intent extras: a back-use page and a guide page
 * that share one fixed URL, or any URL and title passed by the caller. initData depends on
 * initView having already assigned the views, and it installs the JavaScript bridge before the
 * first load. The page calls goPromoteIndex through that bridge to open the next screen and close
 * this one. Guide mode also resets a stored login flag and starts a presenter whose callbacks do
 * nothing here. The lifecycle overrides wrap the super calls with monitoring hooks.
 */
package doctor.operations.promote.ui;

import android.annotation.SuppressLint;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.networkbench.agent.impl.instrumentation.NBSWebViewClient;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.brivonex.doctor.commonlibrary.widgets.DoctorTitleBar;
import com.brivonex.doctor.commonlibrary.widgets.DoctorWebView;
import com.brivonex.doctor.sdk.net.okhttp.ErrorItem;
import com.brivonex.login_export.data.LoginData;
import com.brivonex.login_export.service.LoginService;

import doctor.operations.promote.BaseOperationsActivity;
import doctor.operations.promote.R;
import doctor.operations.promote.api.index.data.IndexData;
import doctor.operations.promote.api.index.data.NewIndexListData;

import module.operations.promote.presenter.ActivityBinder;
import module.operations.promote.presenter.contract.PromotePresenter;
import module.operations.promote.presenter.contract.PromoteView;

/**
 * ARouter opens this screen by this path.
 */
@Route(path = "/promote/web", extras = 299)
@NBSInstrumented
public class PromoteWebActivity extends BaseOperationsActivity implements PromoteView {

    public NBSTraceUnit traceUnit;

    private PromotePresenter presenter;

    /**
     * Read from the "is_backUse" extra; every branch in this class checks it before isGuide, so it
     * wins when both extras are true.
     */
    private boolean isBackUse;

    /**
     * Read from the "guide" extra; it only matters when isBackUse is false.
     */
    private boolean isGuide;

    private DoctorTitleBar titleBar;

    private DoctorWebView webView;

    private TextView finishButton;

    /**
     * initData hides this card, and no code in this class shows it again.
     */
    private CardView guideCardView;

    @Override
    public int getLayoutId() {
        return R.layout.promote_activity_promote_web;
    }

    @Override
    public void initData() {
        // Both extras default to false when absent, which selects the caller-supplied URL mode.
        isGuide = getIntent().getBooleanExtra("guide", false);
        isBackUse = getIntent().getBooleanExtra("is_backUse", false);
        guideCardView.setVisibility(View.GONE);
        // Runs before any loadUrl so the settings and the "test" bridge already apply to the first
        // page.
        configureWebView();
        if (isBackUse) {
            titleBar.setTitle(getResources().getString(R.string.promote_title));
            // Back-use and guide load the same page; they differ only in the script run in
            // onPageFinished and in guide mode's extra side effects.
            String url = "https://static.promo-site.example/static/app/brandPromotion/brandGuide.html";
            WebView webView1 = this.webView;
            webView1.loadUrl(url);
            // Reports the same URL to the analytics helper right after the real load.
            com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper.loadUrl2(webView1, url);
        }else if (isGuide) {
            titleBar.setTitle(getResources().getString(R.string.promote_title));
            LoginService loginService = ARouter.getInstance().navigation(LoginService.class);
            LoginData loginData = loginService.getLoginData();
            // Clears hasEnterBrandGuidePage on the stored login data and writes it back through
            // the same service.
            loginData.setHasEnterBrandGuidePage(false);
            loginService.saveLoginData(loginData);
            String url = "https://static.promo-site.example/static/app/brandPromotion/brandGuide.html";
            WebView webView1 = this.webView;
            webView1.loadUrl(url);
            com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper.loadUrl2(webView1, url);
            // The binder hands its presenter back through setPresenter
            new ActivityBinder(this);
            // This works only because the binder's constructor has already called setPresenter;
            // presenter stays null in the other two modes.
            presenter.start();
        } else {
            // The caller supplies the URL and title through "web_url" and "web_title".
            String url = getIntent().getStringExtra("web_url");
            String title = getIntent().getStringExtra("web_title");
            titleBar.setTitle(title);
            WebView webView1 = this.webView;
            webView1.loadUrl(url);
            com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper.loadUrl2(webView1, url);
        }

        // Shown after the load starts; the chrome client below hides it.
        showLoading();

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // Progress reports such as 10, 60 and then 100 hide the indicator only on 100.
                if (newProgress == 100) {
                    hideLoading();
                }
            }
        });

        webView.setWebViewClient(new NBSWebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (isBackUse) {
                    // Uses evaluateJavascript from KITKAT on and falls back to a "javascript:" URL
                    // on older versions; the result callback ignores the value.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        // In back-use mode, passes a fixed label to the page's modifyButtonText
                        // function.
                        webView.evaluateJavascript("javascript:modifyButtonText('联系医助开通')", new ValueCallback<String>() {
                            @Override
                            public void onReceiveValue(String s) {

                            }
                        });
                    } else {
                        String js = "javascript:modifyButtonText('联系医助开通')";
                        webView.loadUrl(js);
                        com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper.loadUrl2(webView, js);
                    }
                } else {
                    // Guide mode runs no script, so the page keeps its button; the caller-URL mode
                    // hides it with hideButton.
                    if (!isGuide) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                            webView.evaluateJavascript("javascript:hideButton()", new ValueCallback<String>() {
                                @Override
                                public void onReceiveValue(String s) {

                                }
                            });
                        } else {
                            String js = "javascript:hideButton()";
                            webView.loadUrl(js);
                            com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper.loadUrl2(webView, js);
                        }
                    }
                }
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any SSL error cancels the load, so the page does not show.
                handler.cancel();
            }
        });
    }

    @SuppressLint("AddJavascriptInterface")
    private void configureWebView() {
        webView.initWebSettings();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // From LOLLIPOP on, compatibility mode lets the page load some insecure subresources
            // alongside secure ones.
            webView.getSettings().setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // Exposes this activity to page JavaScript as "test"; page scripts can call only methods
        // marked @JavascriptInterface, which here means only goPromoteIndex.
        webView.addJavascriptInterface(this, "test");
    }

    /**
     * Called from the page's JavaScript through the "test" bridge.
     */
    @JavascriptInterface
    public void goPromoteIndex() {
        // WebView invokes bridge methods on its own thread rather than the main thread; both
        // branches navigate first and then finish this activity.
        if (isBackUse) {
            ARouter.getInstance().build("/app/DoctorAssistantActivity").navigation();
            finish();
        } else {
            ARouter.getInstance().build("/promote/PromoteIndexActivity").navigation();
            finish();
        }

    }

    @Override
    public void initView() {
        // Must run before initData, which uses titleBar and webView without null checks.
        titleBar = (DoctorTitleBar) findView(R.id.promote_web_title);
        webView = (DoctorWebView) findView(R.id.promote_web_webView);
        guideCardView = (CardView) findView(R.id.promote_guide_cardView);
        finishButton = (TextView) findView(R.id.promote_guide_finish_bt);
        // The left icon only closes the screen.
        titleBar.setCommonLeftIv(R.drawable.common_nav_back);
        titleBar.setOnTitleClickListener(new DoctorTitleBar.OnTitleClickListener() {
            @Override
            public void onLeftClick() {
                finish();
            }

            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                // The click only passes through the monitoring and analytics hooks and does
                // nothing else.
                com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation.onClickEventEnter(view, this);
                com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper.trackViewOnClick(view);
                com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    public void setPresenter(PromotePresenter presenter) {
        // Called by ActivityBinder in guide mode before presenter.start.
        this.presenter = presenter;
    }

    @Override
    public void onIndexLoaded(IndexData indexData) {

    }

    @Override
    public void onNewIndexListLoaded(NewIndexListData data) {

    }

    @Override
    public void onError(ErrorItem errorItem) {

    }

    /**
     * Called when the activity is first created.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate so that the base class's setup is timed too.
        com.networkbench.agent.impl.instrumentation.NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Records the key press and then leaves the handling to the base class.
        com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        // Each lifecycle override marks begin and end around the super call for monitoring.
        com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onResume() {
        com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onStart() {
        com.networkbench.agent.impl.background.NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        // Reports the stop to the application state monitor before the base class handles it.
        com.networkbench.agent.impl.background.NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }
}
