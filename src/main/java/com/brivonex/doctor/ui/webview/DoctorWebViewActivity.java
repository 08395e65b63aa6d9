/*
 * Shows one web page inside the screen. The title extra, if it is present, is fixed; otherwise the
 * page's own title fills the header. The WebViewClient keeps only http and https navigation inside
 * the WebView and shows the close button once there is history to go back through. The back arrow
 * and the system back key both go through onBackPressed, which walks the WebView history before it
 * closes the screen.
 */
package com.brivonex.doctor.ui.webview;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.brivonex.doctor.databinding.ActivityDoctorWebViewBinding;

/**
 * Plain H5 page of the legacy screens (the public-welfare and business-activity guides and
 * introductions): loads the "web_url" extra, takes its title from the page, the back arrow steps
 * back in the page history before it closes the screen, the close button closes it at once.
 */
@Route(path = "/app/DoctorWebViewActivity")
public class DoctorWebViewActivity extends AppCompatActivity {

    public static final String WEB_URL = "web_url";
    public static final String WEB_TITLE = "web_title";

    ActivityDoctorWebViewBinding binding;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityDoctorWebViewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // A non-empty title extra wins, so onReceivedTitle below only uses the page title when
        // this title is empty or missing.
        String title = getIntent().getStringExtra(WEB_TITLE);
        if (!TextUtils.isEmpty(title)) {
            binding.tilteText.setText(title);
        }
        binding.leftArrowImg.setOnClickListener(v -> onBackPressed());
        // Closes the screen at once, however deep the page history is.
        binding.leftArrowClose.setOnClickListener(v -> finish());
        binding.mWebView.getSettings().setJavaScriptEnabled(true);
        binding.mWebView.getSettings().setDomStorageEnabled(true);
        binding.mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // A URL with no scheme gives null here, and that counts as not http, so the
                // WebView does not load it either.
                String scheme = request.getUrl().getScheme();
                // Only web pages load here; other schemes are left to the system.
                return !"http".equals(scheme) && !"https".equals(scheme);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // The close button appears only when the page can go back, meaning after at least
                // one navigation inside the WebView.
                binding.leftArrowClose.setVisibility(view.canGoBack() ? View.VISIBLE : View.GONE);
            }
        });
        binding.mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String pageTitle) {
                if (TextUtils.isEmpty(title) && !TextUtils.isEmpty(pageTitle)) {
                    binding.tilteText.setText(pageTitle);
                }
            }
        });
        String url = getIntent().getStringExtra(WEB_URL);
        // With no URL extra nothing is loaded, and the WebView stays blank.
        if (!TextUtils.isEmpty(url)) {
            binding.mWebView.loadUrl(url);
        }
    }

    @Override
    public void onBackPressed() {
        // Steps back one page while there is history, and closes the screen only from the first
        // page.
        if (binding.mWebView.canGoBack()) {
            binding.mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // The WebView is destroyed before the activity's own teardown runs.
        binding.mWebView.destroy();
        super.onDestroy();
    }
}
