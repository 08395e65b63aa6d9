/*
 * Hosts a community web page in a DoctorWebView, builds its address from intent extras and the
 * logged-in saas domain, and lets page scripts call back into the activity. initWebView sets up
 * the WebView clients, registers the activity itself as the "kxx" JavaScript object, then reads
 * the extras and loads the page; after that the page can call appTitle, appTokenInvalid and
 * webFinish. A file upload begins in onShowFileChooser, which stores the WebView callback in
 * fileCallback; it is then answered once and cleared by the dialog's cancel, by onActivityResult
 * or by deliverFileUri. Every view lookup goes through getCachedView, and the lifecycle overrides
 * wrap their super calls in tracing hooks.
 */
package doctor.operations.promote.ui

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.net.http.SslError
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.SslErrorHandler
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine
import com.networkbench.agent.impl.instrumentation.NBSWebViewClient
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.brivonex.doctor.commonlibrary.widgets.DoctorTitleBar
import com.brivonex.doctor.commonlibrary.widgets.DoctorWebView
import com.brivonex.doctor.commonlibrary.widgets.dialog.BaseDialog
import com.brivonex.doctor.commonlibrary.widgets.dialog.PhotoSelectDialog
import com.brivonex.doctor.sdk.net.okhttp.ErrorItem
import com.brivonex.doctor.sdk.net.okhttp.Param
import com.brivonex.login_export.service.LoginService

import doctor.operations.promote.BaseOperationsActivity
import doctor.operations.promote.R

import app.base.common.tools.web.HtmlUtils
import app.base.common.tools.web.image.ImagePickerManager
import app.base.common.util.general.DensityUtils
import app.base.common.util.general.StringUtils
import app.base.log.LogUtils

import java.util.ArrayList
import java.util.HashMap

import org.json.JSONException
import org.json.JSONObject

/**
 * 圈子
 */
@Route(path = "/promote/CommunityWebActivity", extras = 299)
@NBSInstrumented
class CommunityWebActivity : BaseOperationsActivity() {

    /**
     * Created on first use by getCachedView; maps a layout ID to the view found for it.
     */
    private var viewCache: HashMap<Int, View?>? = null
    /**
     * Holds the file chooser callback between onShowFileChooser and the point where a URI or null
     * is passed back to the page.
     */
    private var fileCallback: ValueCallback<Array<Uri>>? = null
    /**
     * Stays empty unless the "community_type" extra is present, and while empty buildCommunityUrl
     * leaves the communityType parameter out.
     */
    private var communityType = ""
    /**
     * Comes straight from an extra and may be null; a null value does not match "join".
     */
    private var jumpType: String? = ""

    /**
     * Returns the cached view or looks it up and stores it. A missing ID is stored as null and
     * looked up again on the next call, and callers cast the result directly.
     */
    fun getCachedView(resId: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var cachedView = viewCache!![resId]

        //使用CashMap 提升UI加载速度
        if (cachedView == null) {
            cachedView = findViewById(resId)
            viewCache!![resId] = cachedView
        }
        return cachedView
    }

    /**
     * 清除View缓存
     */
    fun clearViewCache() {
        // After clearing, the next getCachedView calls go back to findViewById.
        viewCache?.clear()
    }

    /**
     * Worked example: ID "42" with an empty communityType gives only comtyId=42; a jumpType of
     * exactly "join" selects "docJoinComty", while "JOIN" or null selects "openCommunityHomePage".
     */
    private fun buildCommunityUrl(communityID: String): String {
        val params: MutableList<Param> = ArrayList()
        params.add(Param("comtyId", communityID))
        if (communityType.isNotEmpty()) {
            params.add(Param("communityType", communityType))
        }

        //saas的域名
        val loginService = ARouter.getInstance().navigation(LoginService::class.java)
        val saasUrl = loginService.getLoginInfo().saasUrl
        // ignoreCase is false, so the comparison is case-sensitive.
        val url = if (jumpType.equals("join", false)) {
            HtmlUtils.getAppUrl(saasUrl, "docJoinComty", params)
        } else {
            HtmlUtils.getAppUrl(saasUrl, "openCommunityHomePage", params)
        }
        return url
    }

    override fun getLayoutResId(): Int {
        return R.layout.promote_activity_community_web
    }

    @SuppressLint("AddJavascriptInterface")
    override fun initWebView() {
        (getCachedView(R.id.mWebView) as DoctorWebView).initWebSettings()
        (getCachedView(R.id.mWebView) as DoctorWebView).addJavascriptInterface(this, "kxx")
        (getCachedView(R.id.mWebView) as DoctorWebView).webViewClient =
            object : NBSWebViewClient() {
                override fun onPageFinished(view: WebView, url: String) {
                    super.onPageFinished(view, url)
                    onPageLoadFinished()
                }

                // Cancelling means that any certificate error stops the load rather than showing
                // the page.
                override fun onReceivedSslError(
                    view: WebView,
                    handler: SslErrorHandler,
                    error: SslError
                ) {
                    // 证书校验失败时不继续加载
                    handler.cancel()
                }

                // For a non-empty URL with a null hit test result, the URL is loaded in this same
                // WebView, the load is reported to analytics, and the method returns true; every
                // other case goes to the default handling.
                override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                    val hitTestResult = view.hitTestResult
                    if (!TextUtils.isEmpty(url) && hitTestResult == null) {
                        view.loadUrl(url)
                        SensorsDataAutoTrackHelper.loadUrl2(view, url)
                        return true
                    }
                    return super.shouldOverrideUrlLoading(view, url)
                }

                // The request-based overload adds nothing and uses the default handling.
                override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                    return super.shouldOverrideUrlLoading(view, request)
                }
            }

        (getCachedView(R.id.mWebView) as DoctorWebView).webChromeClient =
            object : WebChromeClient() {
                override fun onProgressChanged(view: WebView?, newProgress: Int) {
                    super.onProgressChanged(view, newProgress)
                    // At 100 the bar is hidden; any other value, for example 45, shows the bar at
                    // that value.
                    if (newProgress == 100) {
                        (getCachedView(R.id.progressBar) as ProgressBar).visibility = View.GONE
                    } else {
                        (getCachedView(R.id.progressBar) as ProgressBar).visibility = View.VISIBLE
                        (getCachedView(R.id.progressBar) as ProgressBar).progress = newProgress
                    }
                }

                // The title falls back to the promote_my_community string in three cases: when
                // there is no URL, when the URL contains the reported title, or when the title is
                // empty. In any other case the page's own title is shown.
                override fun onReceivedTitle(view: WebView, title: String) {
                    super.onReceivedTitle(view, title)
                    val url = (getCachedView(R.id.mWebView) as DoctorWebView).url
                    if (url == null || url.isEmpty()) {
                        (getCachedView(R.id.titleBar) as DoctorTitleBar).setTitle(
                            resources.getString(R.string.promote_my_community)
                        )
                    } else {
                        // The URL is read again here; the check above has already ruled out null.
                        if (!(getCachedView(R.id.mWebView) as DoctorWebView).url!!.contains(title)) {
                            if (StringUtils.isEmpty(title)) {
                                (getCachedView(R.id.titleBar) as DoctorTitleBar).setTitle(
                                    resources.getString(R.string.promote_my_community)
                                )
                            } else {
                                (getCachedView(R.id.titleBar) as DoctorTitleBar).setTitle(title)
                            }
                        } else {
                            (getCachedView(R.id.titleBar) as DoctorTitleBar).setTitle(
                                resources.getString(R.string.promote_my_community)
                            )
                        }
                    }
                }

                // Returning true takes over the chooser, so fileCallback must later get exactly
                // one onReceiveValue, either with a URI or with null.
                override fun onShowFileChooser(
                    webView: WebView?,
                    filePathCallback: ValueCallback<Array<Uri>>?,
                    fileChooserParams: FileChooserParams?
                ): Boolean {
                    fileCallback = filePathCallback
                    val dialog = PhotoSelectDialog(this@CommunityWebActivity)
                    dialog.setOnDialogClickListener(object : BaseDialog.OnDialogClickListener {
                        // Passing null lets the page know the selection was abandoned, and
                        // clearing the field keeps a later result from reusing the callback.
                        override fun onCancel(position: Int) {
                            if (fileCallback != null) {
                                fileCallback!!.onReceiveValue(null)
                            }
                            fileCallback = null
                        }

                        override fun onSelected(position: Int, data: Any?) {}
                    })
                    // Stops a tap outside the dialog from dismissing it.
                    dialog.setCanceledOnTouchOutside(false)
                    dialog.show()
                    return true
                }
            }

        // The extras are read after the clients are set, so that buildCommunityUrl sees the
        // current jumpType and communityType.
        jumpType = intent.getStringExtra("community_jump_type")
        intent.getStringExtra("community_type")?.let {
            communityType = it
        }
        // Nothing is loaded when "community_id" is missing.
        intent.getStringExtra("community_id")?.let {
            LogUtils.tag(TAG).d("url = ${buildCommunityUrl(it)}")
            val url = buildCommunityUrl(it)
            (getCachedView(R.id.mWebView) as DoctorWebView).loadUrl(url)
            SensorsDataAutoTrackHelper.loadUrl2(
                (getCachedView(R.id.mWebView) as DoctorWebView),
                url
            )
        }
    }

    @JavascriptInterface
    @Throws(JSONException::class)
    fun appTitle(json: String) {
        // Bad JSON or a missing "hidden" or "title" key throws before any UI change. For example,
        // {"hidden":false,"title":"X"} shows the bar with the title X.
        val jsonObject = JSONObject(json)
        val notShowTitle = jsonObject.getBoolean("hidden")
        val appTitle = jsonObject.getString("title")
        // JavaScript interface calls arrive on a WebView background thread, so the view changes
        // are posted to the UI thread.
        runOnUiThread {
            if (!notShowTitle) {
                (getCachedView(R.id.titleBar) as DoctorTitleBar).visibility = View.VISIBLE
                (getCachedView(R.id.titleBar) as DoctorTitleBar).setTitle(appTitle)
            } else {
                (getCachedView(R.id.titleBar) as DoctorTitleBar).visibility = View.GONE
            }
        }
    }

    /**
     *Token失效
     */
    @JavascriptInterface
    fun appTokenInvalid() {
        LogUtils.tag(TAG).e("appTokenInvalid ")
        // The page reports an expired token through handleError, which is inherited, using code
        // 1013 and its matching string.
        handleError(
            ErrorItem(
                1013,
                resources.getString(R.string.common_error_code_1013)
            )
        )
    }

    /**
     * 关闭webView
     */
    @JavascriptInterface
    fun webFinish(json: String) {
        // The JSON argument is ignored, and any call closes the activity.
        finish()
    }

    override fun initView() {
        (getCachedView(R.id.titleBar) as DoctorTitleBar).commonLeftIv.setOnClickListener(object : View.OnClickListener {
            @SensorsDataInstrumented
            override fun onClick(view: View) {
                NBSActionInstrumentation.onClickEventEnter(view, this)
                // The title bar's back icon steps back through the web history and only closes the
                // screen when there is no history left.
                if ((getCachedView(R.id.mWebView) as DoctorWebView).canGoBack()) {
                    (getCachedView(R.id.mWebView) as DoctorWebView).goBack()
                } else {
                    finish()
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
                NBSActionInstrumentation.onClickEventExit()
            }
        })
        // Adds a close icon to the right of the back icon; it always finishes the activity,
        // whatever the history.
        val closeRightIv = ImageView(this)
        closeRightIv.setImageResource(R.drawable.common_icon_close_title)
        val layoutParams = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.WRAP_CONTENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT
        )
        layoutParams.addRule(RelativeLayout.RIGHT_OF, (getCachedView(R.id.titleBar) as DoctorTitleBar).commonLeftIv.id)
        layoutParams.addRule(RelativeLayout.CENTER_VERTICAL)
        // Adds a left gap of 10 dp, converted to pixels for this device.
        closeRightIv.setPadding(DensityUtils.dp2px(this, 10), 0, 0, 0)
        closeRightIv.layoutParams = layoutParams
        closeRightIv.setOnClickListener(object : View.OnClickListener {
            @SensorsDataInstrumented
            override fun onClick(view: View) {
                NBSActionInstrumentation.onClickEventEnter(view, this)
                this@CommunityWebActivity.finish()
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
                NBSActionInstrumentation.onClickEventExit()
            }
        })
        (getCachedView(R.id.titleBar) as DoctorTitleBar).commonLayout.addView(closeRightIv)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any result other than RESULT_OK answers the pending callback with null, so the page is
        // not left waiting.
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                3334 -> {
                    // Request 3334 needs an intent that carries a data URI; the picker helper
                    // resolves it to the image URI.
                    if (data != null && data.data != null) {
                        val originalUri = ImagePickerManager.getHelper().getImageUri(data, this)
                        LogUtils.tag(TAG).d("originalUri=$originalUri")
                        deliverFileUri(originalUri)
                    }
                }
                3333 -> {
                    // Request 3333 ignores the intent and uses the file URI the picker helper
                    // already holds.
                    if (ImagePickerManager.getHelper().imageFileUri != null)
                        deliverFileUri(ImagePickerManager.getHelper().imageFileUri)
                }
            }
        } else {
            if (fileCallback != null) {
                fileCallback!!.onReceiveValue(null)
                fileCallback = null
            }
        }
    }

    /**
     * Wraps a single URI in an array and hands it to the pending callback, then clears the field.
     * With no pending callback it does nothing.
     */
    private fun deliverFileUri(uri: Uri) {
        if (fileCallback != null) {
            val results = arrayOf(uri)
            fileCallback!!.onReceiveValue(results)
            fileCallback = null
        }
    }

    override fun onBackPressed() {
        // The hardware back key follows the same rule as the title back icon, and it logs the
        // current URL after stepping back.
        if ((getCachedView(R.id.mWebView) as DoctorWebView).canGoBack()) {
            (getCachedView(R.id.mWebView) as DoctorWebView).goBack()
            val mUrl = (getCachedView(R.id.mWebView) as DoctorWebView).url
            if (mUrl != null) {
                LogUtils.tag(TAG).d(mUrl)
            }
        } else {
            finish()
        }
    }

    override fun onDestroy() {
        // The WebView is released after the base class has finished its own teardown.
        super.onDestroy()
        (getCachedView(R.id.mWebView) as DoctorWebView).release()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Tracing starts before super.onCreate so that the creation work falls inside the measured
        // span.
        NBSTraceEngine.startTracing(javaClass.getName())
        super.onCreate(savedInstanceState)
        NBSAppInstrumentation.activityCreateEndIns()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Records the key press, then leaves the handling to the base class.
        NBSActionInstrumentation.onKeyDownAction(keyCode, javaClass.getName())
        return super.onKeyDown(keyCode, event)
    }

    override fun onRestart() {
        // The restart, resume and start overrides place begin and end markers around their super
        // calls for timing.
        NBSAppInstrumentation.activityRestartBeginIns(javaClass.getName())
        super.onRestart()
        NBSAppInstrumentation.activityRestartEndIns()
    }

    override fun onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(javaClass.getName())
        super.onResume()
        NBSAppInstrumentation.activityResumeEndIns()
    }

    override fun onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(javaClass.getName())
        super.onStart()
        NBSAppInstrumentation.activityStartEndIns()
    }

    override fun onStop() {
        // Reports the stop to the app-state monitor before the base class handles it.
        NBSApplicationStateMonitor.getInstance().activityStopped(javaClass.getName())
        super.onStop()
    }
}
