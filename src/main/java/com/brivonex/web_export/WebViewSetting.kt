/*
 * Holds shared WebView setup and lifecycle helpers. setDefaultWebSettings prepares a view before
 * its first load, and webViewResume and webViewPause follow the host's lifecycle. On teardown
 * cleanAllCache must run before webViewDestroy, because webViewDestroy destroys the view. The
 * cookie, storage and timer calls act on every WebView in the process, not only the one passed in.
 */
package com.brivonex.web_export

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.content.Context
import android.os.Build
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.CookieSyncManager
import android.webkit.WebSettings
import android.webkit.WebStorage
import android.webkit.WebView

/**
 * @description WebView 通用设置
 */
object WebViewSetting {

    /**
     * 设置webview缓存规则
     * @param boolean 为true时不使用缓存
     *
     */
    @SuppressLint("SetJavaScriptEnabled")
    fun setDefaultWebSettings(context: Context, webView: WebView, boolean: Boolean? = false) {
        val webSettings: WebSettings = webView.settings
        webSettings.run {
            javaScriptEnabled = true
            //兼容http和https混合显示，加载http图片，不加载http脚本
            userAgentString = userAgentString + ";sample_client"
            mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
            // With true, only the cache mode changes; DOM storage and the database keep whatever
            // settings they had.
            if (boolean == true) {
                cacheMode = WebSettings.LOAD_NO_CACHE
            } else {
                // 使用默认的缓存机制
                cacheMode = WebSettings.LOAD_DEFAULT

                //开启DOM storage API功能
                domStorageEnabled = true

                //开启数据库缓存
                databaseEnabled = true

                // The database path is a private app directory named db, which getDir creates if
                // it is missing.
                setDatabasePath(context.getDir("db", Context.MODE_PRIVATE).path)
            }
            //编码
            defaultTextEncodingName = "UTF-8"

            //加载页面自适应屏幕
            loadWithOverviewMode = true

            //滑动自适应屏幕
            useWideViewPort = true

            //缩放 放大
            setSupportZoom(true)

            //显示放大缩小
            builtInZoomControls = true

            //隐藏原生的缩放控件
            displayZoomControls = false

            //允许js自动打开窗口
            javaScriptCanOpenWindowsAutomatically = true

            //支持插件
            pluginState = WebSettings.PluginState.ON

            //设置允许访问文件数据
            allowFileAccess = true
            allowFileAccessFromFileURLs = false //file 协议页面中的 js 不可跨域访问其他文件和https
            allowUniversalAccessFromFileURLs = false

            layoutAlgorithm = WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING
        }
        removeJavascriptInterfaces(webView)
    }

    /**
     * 在页面显示前执行
     */
    fun webViewResume(webView: WebView?) {
        webView?.run {
            onResume()
            resumeTimers()
        }
    }

    /**
     * 在页面隐藏或离开时执行
     */
    fun webViewPause(webView: WebView?) {
        webView?.run {
            onPause()
            // pauseTimers stops JavaScript timers for all WebViews in the process, so other web
            // views stay paused until webViewResume is called.
            pauseTimers()
        }
    }

    /**
     * 在页面销毁时执行
     */
    fun webViewDestroy(webView: WebView?) {
        webView?.run {
            //检测到webview存在，先移除
            val webViewParent = parent as? ViewGroup
            // Detaching from the parent first takes the view out of the layout before it is
            // destroyed.
            webViewParent?.removeView(webView)

            loadUrl("about:blank")
            stopLoading()
            clearHistory()
            webChromeClient = null
            // destroy comes last, because the view must not be used after it.
            destroy()
        }
    }

    fun cleanAllCache(context: Context, webView: WebView?) {
        webView?.run {
            CookieSyncManager.createInstance(context)
            // Cookies and web storage are cleared for the whole app, not just this view, and
            // clearCache(true) also deletes the disk cache files.
            CookieManager.getInstance().removeAllCookie()
            CookieSyncManager.getInstance().sync()

            //清理webView
            webChromeClient = null
            settings.javaScriptEnabled = false

            clearCache(true)

            WebStorage.getInstance().deleteAllData()
        }
    }

    /**
     * 移除webview的js接口，当前不做处理
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    fun removeJavascriptInterfaces(webView: WebView) {
    }

}
