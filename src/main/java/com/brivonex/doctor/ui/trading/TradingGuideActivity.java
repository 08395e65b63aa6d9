/*
 * Shows the business-activity guide page in a WebView, using the app's user agent and with
 * JavaScript on. The next button opens the activity list, clears the first-entry flag in the
 * stored login data and closes this guide, so the flag is cleared only after the user taps
 * through.
 */
package com.brivonex.doctor.ui.trading;

import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.brivonex.basenet.H5UrlConfig;
import com.brivonex.doctor.R;
import com.brivonex.doctor.ui.BaseDoctorActivity;
import com.brivonex.login_export.data.LoginData;
import com.brivonex.login_export.service.LoginService;
import com.brivonex.web_export.constant.WebConst;

/**
 * 商业活动
 */
@Route(path = "/app/TradingGuideActivity")
public class TradingGuideActivity extends BaseDoctorActivity implements View.OnClickListener {

    public WebView mWebView;

    @Override
    public int getLayout_id() {
        return R.layout.activity_trading_guide;
    }

    @Override
    public void initView() {
        mWebView = getView(R.id.guide_webView);
        findViewById(R.id.go_next_button).setOnClickListener(this);
    }

    @Override
    public void initData() {
        initTopTitle("商业活动");
        WebSettings settings = mWebView.getSettings();
        // The app's own user agent is set before the page loads so the H5 page receives it on the
        // first request.
        settings.setUserAgentString(WebConst.INSTANCE.getUserAgent(mWebView));
        settings.setJavaScriptEnabled(true);
        mWebView.loadUrl(H5UrlConfig.INSTANCE.getTradingGuide());
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.go_next_button) {
            goTradingIndexActivity();
            //更改首次进入商业活动的标志
            LoginService loginService = ARouter.getInstance().navigation(LoginService.class);
            LoginData value = loginService.getLoginData();
            // The changed data is written back through updateLoginData; changing the object alone
            // would not store the flag.
            value.setHasEnterBusinessActivity(false);
            loginService.updateLoginData(value);
            this.finish();
        }
    }
}
