/*
 * Shows one agreement or introduction page in a WebView, chosen by the "protocol_type" intent
 * extra. initView must bind the WebView before initData runs, because initData configures its
 * settings and then loads the page. Each page comes either from a remote address in build config
 * or from a bundled asset. The pilot-scheme page is the only one that builds a session-bearing
 * URL, shows a loading dialog until progress reaches 100, and exposes a script bridge whose agree
 * call turns off the plan flag in the shared app config and saves it to disk. Links open inside
 * the same view, and the back key walks the page history before closing the screen.
 */
package com.brivonex.doctor.ui.protocol;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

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
import com.brivonex.doctor.R;
import com.brivonex.doctor.ui.BaseDoctorActivity;
import com.brivonex.login_export.service.LoginService;

import com.brivonex.doctor.commonlibrary.common.DoctorConfig;
import com.brivonex.basenet.BaseBuildConfig;
import com.brivonex.basenet.H5UrlConfig;
import com.brivonex.web_export.constant.WebConst;
import com.brivonex.toast.comm.ToastUtils;
/**
 * Des:协议
 */
@Route(path = "/app/ProtocolActivity")
@NBSInstrumented
public class ProtocolActivity extends BaseDoctorActivity {

    private WebView webView;
    private String protocolType;
    public NBSTraceUnit traceUnit;

    /**
     * Callers put one of these values in the "protocol_type" extra; initData matches them exactly,
     * and any other value leaves the page blank with no title set.
     */
    public static final String REGISTERED_PROTOCOL = "registered_protocol"; //用户注册协议
    public static final String PRIVACY_PROTOCOL = "privacy_protocol"; //隐私协议
    public static final String CONSULT_PROTOCOL = "consult_protocol";   //图文咨询服务协议
    public static final String CONTENT_PROTOCOL = "content_protocol";   //内容协议
    public static final String WEIBO_BINDING_INTRODUCE = "weibobinding_indroduce";   //微博绑定
    public static final String WEIXIN_BINDING_INTRODUCE = "weixinbinding_indroduce";   //微信公众号绑定
    public static final String PILOT_SCHEME = "pilot_scheme";   //领航计划
    public static final String APP_INTRODUCE = "app_introduce";   //应用简介
    public static final String NEW_CONSULT_HELP = "new_consult_helpz";   //图文服务帮助


    /**
     * Steps back one entry in the WebView history while one exists, so the screen closes only from
     * the first page loaded.
     */
    @Override
    public void goBackOrFinish() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void initData() {
        // The extra must be present: switching on a null String throws NullPointerException, so
        // the switch below would fail.
        protocolType = getIntent().getStringExtra("protocol_type");
        WebSettings settings = webView.getSettings();
        settings.setUserAgentString(WebConst.INSTANCE.getUserAgent(webView));
        // The client is installed before any loadUrl call, so every link the pages open follows
        // its override.
        ProtocolWebViewClient webViewClient = new ProtocolWebViewClient();
        if (!(webView instanceof WebView)) {
            webView.setWebViewClient(webViewClient);
        } else {
            NBSWebLoadInstrument.setWebViewClient(webView, webViewClient);
        }
        // Both settings are applied before the switch starts a load, so the first page already
        // runs with script and DOM storage.
        settings.setDomStorageEnabled(true);//打开dom存储
        settings.setJavaScriptEnabled(true);//启用自定义JAVASCRIPT脚本
        switch (protocolType) {
            case REGISTERED_PROTOCOL: {
                setTitleText("示例应用注册协议");
                String url = BaseBuildConfig.INSTANCE.getRegisterProtocol();
                webView.loadUrl(url);
                // Every loadUrl in this class is followed by the same call with the same URL,
                // passing the load to the analytics helper.
                SensorsDataAutoTrackHelper.loadUrl2(webView, url);
                break;
            }
            case PRIVACY_PROTOCOL: {
                setTitleText("隐私政策");
                String url = BaseBuildConfig.INSTANCE.getPrivacyProtocol();
                webView.loadUrl(url);
                SensorsDataAutoTrackHelper.loadUrl2(webView, url);
                break;
            }
            case CONSULT_PROTOCOL:
                setTitleText("图文咨询服务协议");
                webView.loadUrl("file:///android_asset/consult_service_protocol.html");
                SensorsDataAutoTrackHelper.loadUrl2(webView, "file:///android_asset/consult_service_protocol.html");
                break;
            case CONTENT_PROTOCOL:
                setTitleText("示例应用内容协议");
                webView.loadUrl("file:///android_asset/content_protocol.html");
                SensorsDataAutoTrackHelper.loadUrl2(webView, "file:///android_asset/content_protocol.html");
                break;
            case WEIBO_BINDING_INTRODUCE:
                setTitleText("微博绑定");
                webView.loadUrl("file:///android_asset/weibobinding_indroduce.html");
                SensorsDataAutoTrackHelper.loadUrl2(webView, "file:///android_asset/weibobinding_indroduce.html");
                break;
            case WEIXIN_BINDING_INTRODUCE:
                setTitleText("微信公众号绑定");
                webView.loadUrl("file:///android_asset/weixinbinding_indroduce.html");
                SensorsDataAutoTrackHelper.loadUrl2(webView, "file:///android_asset/weixinbinding_indroduce.html");
                break;
            case PILOT_SCHEME: {
                setTitleText("领航计划");
                LoginService service = com.alibaba.android.arouter.launcher.ARouter.getInstance().navigation(LoginService.class);
                // With a configured prefix P, session S and version V this yields
                // "P?source=APP_ANDROID_DOCTOR&sid=S&versionNo=V"; the parts are joined without
                // encoding, and the "?" assumes P has no query of its own.
                String url = DoctorConfig.getInstance().getDoctorAppConfigModel().getNavigatorPlanH5PreURL() + "?source=APP_ANDROID_DOCTOR&sid=" + service.getLoginData().getSessionId() + "&versionNo=" + DoctorConfig.getInstance().getPacakgeVersion();
                webView.loadUrl(url);
                SensorsDataAutoTrackHelper.loadUrl2(webView, url);
                // The loading dialog stays up until the chrome client below sees progress reach
                // 100; the other page types never show it.
                showLoading();
                webView.setWebChromeClient(new WebChromeClient() {
                    // 加载完成后关闭加载框
                    @Override
                    public void onProgressChanged(WebView view, int newProgress) {
                        super.onProgressChanged(view, newProgress);
                        if (newProgress == 100) {
                            hideLoading();
                        }
                    }
                });
                // Page script reaches the bridge methods through the global name "navigatorPlan";
                // only the pilot-scheme page gets this object.
                webView.addJavascriptInterface(new ProtocolJsBridge(), "navigatorPlan");
                break;
            }
            case APP_INTRODUCE:
                setTitleText("示例应用简介");
                webView.loadUrl("file:///android_asset/app_introduce.html");
                SensorsDataAutoTrackHelper.loadUrl2(webView, "file:///android_asset/app_introduce.html");
                break;
            case NEW_CONSULT_HELP: {
                setTitleText("图文咨询帮助");
                String url = BaseBuildConfig.INSTANCE.getConsultHelpUrl();
                webView.loadUrl(url);
                SensorsDataAutoTrackHelper.loadUrl2(webView, url);
                break;
            }
            default:
                break;
        }
    }

    /**
     * Returning true after loading the URL into the same view keeps every clicked link inside this
     * WebView instead of handing it to another app.
     */
    @NBSInstrumented
    public class ProtocolWebViewClient extends NBSWebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            SensorsDataAutoTrackHelper.loadUrl2(view, url);
            return true;
        }
    }

    @Override
    public void initView() {
        webView = findViewById(R.id.protocol_web);
    }


    /**
     * The back key is always consumed here and sent to goBackOrFinish, so it moves through the
     * page history first; other keys keep the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            goBackOrFinish();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_protocol;
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Each lifecycle hook calls the monitoring agent around the super call, so the timed span
        // covers the framework work.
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

    public class ProtocolJsBridge {

        @JavascriptInterface
        public void showToast() {
        }

        /**
         * Clears the show flag on the in-memory config model, then writes the whole model to the
         * app config path so the change persists after restart.
         */
        @JavascriptInterface
        public void agreeAuthorize() {
            ToastUtils.show("授权成功");
            DoctorConfig.getInstance().getDoctorAppConfigModel().setShowNavigatorPlan(false);
            com.brivonex.doctor.sdk.utils.FileUtils.saveObject(DoctorConfig.getInstance().getAppConfigPath(), DoctorConfig.getInstance().getDoctorAppConfigModel());
        }
    }

}
