/*
 * Shows the charity guide web page with JavaScript enabled and a custom user agent, and keeps a
 * dialog on screen until loading is complete. The next button opens the charity home screen and
 * closes this guide, so back navigation skips it.
 */
package com.brivonex.doctor.ui.consult.love;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.brivonex.basenet.H5UrlConfig;
import com.brivonex.doctor.R;
import com.brivonex.doctor.ui.BaseDoctorActivity;
import com.brivonex.web_export.constant.WebConst;

@Route(path = "/app/PublicWelfareGuideActivity")
public class PublicWelfareGuideActivity extends BaseDoctorActivity implements View.OnClickListener {
    public WebView mWebView;

    @Override
    public void initView() {
        mWebView = findViewById(R.id.public_welfare_guide_web);
        findViewById(R.id.go_next_button).setOnClickListener(this);
    }

    @Override
    public void initData() {
        initTopTitle("公益咨询");
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // The user agent string is built from this WebView by WebConst.
        webSettings.setUserAgentString(WebConst.INSTANCE.getUserAgent(mWebView));
        showCommonSubmitDialog();
        mWebView.loadUrl(H5UrlConfig.INSTANCE.getCommonWealGuided());
        // The client is set after loadUrl; the dialog is dismissed once reported progress reaches
        // 100.
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (newProgress == 100) {
                    //onPageFinished
                    dismissCommonSubmiDialog();
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_public_welfare_guide;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.go_next_button) {
            // The guide is finished after the home screen opens, so it is not left on the back
            // stack.
            goLoveIndexActivity();
            finish();
        }
    }
}
