/*
 * Shows either the live-streaming guide or the live agreement in a WebView, with a bottom button
 * that leads the user through them to the live page. The intent flag picks the starting page, and
 * agreementMode then records which page is on screen. On the guide page, the button switches to
 * the agreement only if the stored login data shows no earlier agreement. Otherwise it opens
 * /video/VideoLive and finishes. On the agreement page, the button first writes the agreement into
 * the login data and then does the same.
 */
package doctor.operations.video.ui.live;

import android.net.http.SslError;
import android.os.Build;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.brivonex.doctor.commonlibrary.widgets.DoctorTitleBar;
import com.brivonex.doctor.commonlibrary.widgets.DoctorWebView;
import com.brivonex.doctor.sdk.utils.helper.LoadStatus;
import com.brivonex.doctor.sdk.widgets.LoadStatusView;
import com.brivonex.login_export.data.LoginData;
import com.brivonex.login_export.service.LoginService;

import doctor.operations.video.R;
import doctor.operations.video.ui.BaseVideoActivity;

import com.alibaba.android.arouter.launcher.ARouter;

import app.base.net.url.AppUrlConfig;

@Route(path = "/video/VideoLiveGuide", extras = 299)
public class VideoLiveGuideActivity extends BaseVideoActivity {

    private DoctorWebView webView;

    private DoctorTitleBar titleBar;

    private LoadStatusView loadStatusView;

    private TextView bottomButton;

    /**
     * True while the guide page is shown and false while the agreement page is shown. It starts
     * from the video_live_guide_type extra (default false) and is set false when the button
     * switches to the agreement.
     */
    private boolean agreementMode;

    @Override
    public int getLayoutId() {
        return R.layout.video_activity_video_live_guide;
    }

    @Override
    public void initData() {

        agreementMode = getIntent().getBooleanExtra("video_live_guide_type", false);

        // The loading view stays up until onPageFinished switches it to NORMAL.
        loadStatusView.updateDataStatus(LoadStatus.DataStatus.LOADING);

        if (agreementMode) {

            webView.loadUrl(AppUrlConfig.getLiveGuideUrl());

            titleBar.setTitle(getResources().getString(R.string.video_live_guide_title));

            bottomButton.setText(getResources().getString(R.string.video_live_start_user));

        } else {

            webView.loadUrl(AppUrlConfig.getLiveAgreementUrl());

            titleBar.setTitle(getResources().getString(R.string.video_live_agreement_title));

            bottomButton.setText(getResources().getString(R.string.video_live_agreement_user));

        }

    }

    @Override
    public void initView() {

        webView = findView(R.id.mWebView);

        titleBar = findView(R.id.title_bar);

        bottomButton = findView(R.id.bottomBt);

        loadStatusView = findView(R.id.loadView);

        loadStatusView.mNormalDataView = webView;

        webView.initSettings();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

            // On API 21 and later, https pages may load http resources as well.
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);

        }

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                // Every link is loaded inside this same WebView rather than handed to another app.
                view.loadUrl(url);

                return true;

            }


            @Override
            public void onPageFinished(WebView webView, String s) {

                super.onPageFinished(webView, s);

                loadStatusView.updateDataStatus(LoadStatus.DataStatus.NORMAL);

            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any certificate error cancels that load instead of proceeding.
                handler.cancel();
            }


        });

        titleBar.getCommonLeftIv().setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // The title bar's back icon and the back key both just finish, without opening the
                // live page.
                onBackPressed();

            }
        });

        bottomButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Login data is fetched fresh on each tap through the LoginService that ARouter
                // provides.
                LoginService loginService = ARouter.getInstance().navigation(LoginService.class);

                LoginData loginData = loginService.getLoginData();

                Boolean hasAgreeVideoAgreement = loginData.getHasAgreeVideoAgreement();

                // First tap in guide mode when the user has not yet agreed: show the agreement
                // page. The next tap goes to the live page because agreementMode is now false.
                if (agreementMode && !hasAgreeVideoAgreement) {

                    webView.loadUrl(AppUrlConfig.getLiveAgreementUrl());

                    titleBar.setTitle(getResources().getString(R.string.video_live_agreement_title));

                    bottomButton.setText(getResources().getString(R.string.video_live_agreement_user));

                    agreementMode = false;

                    loadStatusView.updateDataStatus(LoadStatus.DataStatus.LOADING);

                } else {

                    // A tap on the agreement page is the user's acceptance, saved here.
                    if (!agreementMode) {

                        loginData.setHasAgreeVideoAgreement(true);

                        loginService.updateLoginData(loginData);

                    }

                    // Reached from the guide when the user has already agreed, or from the
                    // agreement page after consent is saved. In both cases the live page opens and
                    // this one closes.
                    ARouter.getInstance().build("/video/VideoLive").navigation();

                    finish();

                }

            }
        });

    }

    @Override
    public void onBackPressed() {

        finish();

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Only reports the key to the instrumentation agent. Handling is left to the default,
        // which calls onBackPressed for the back key.
        NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());

        return super.onKeyDown(keyCode, event);

    }


}
