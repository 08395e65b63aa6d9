/*
 * A web view client that cancels loads on certificate errors and hands links that are not http(s)
 * to other apps through its optional activity. It also blocks network images while a page loads,
 * so they are fetched once the page finishes.
 */
package com.brivonex.web_export

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.webkit.SslErrorHandler
import android.webkit.WebView
import android.webkit.WebViewClient

class MyWebViewClient constructor(val activity: Activity? = null) : WebViewClient() {

    //证书校验失败时取消加载
    override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
        if (handler != null) {
            handler.cancel()
        }
    }

    var mCurrentUrl: String? = null

    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        if (url != null) {
            // Other schemes are wrapped in an ACTION_VIEW intent. With no activity, or no app to
            // handle it, nothing opens, and returning true keeps the web view from loading it.
            if (!url.startsWith("http://") && !url.startsWith("https://")) {
                //如果url既不是http协议也不是https，则不能用loadUrl去请求
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                try {
                    activity?.startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                }
                return true
            } else if (url.contains("http") || url.contains("https")) {
                view?.loadUrl(url)
                mCurrentUrl = url
                return super.shouldOverrideUrlLoading(view, url)
            }
        }
        // A null URL is also reported as handled, so nothing is loaded.
        return true
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        view?.settings?.blockNetworkImage = true
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        view?.settings?.blockNetworkImage = false
    }
}
