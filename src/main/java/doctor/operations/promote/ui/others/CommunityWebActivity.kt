/*
 * Hosts a community H5 page in a WebView and links it to the native screen. initData sets up the
 * WebView clients and registers this activity as a JavaScript object. It then loads a URL that
 * getAppUrl builds from intent extras and the logged-in user's saasUrl. A file input in the page
 * opens a photo dialog, and the pending ValueCallback waits in a field until onActivityResult or
 * the dialog's cancel answers it with a Uri or null. Back presses step through WebView history
 * before closing, and page scripts can retitle or hide the bar, close the screen or log the user
 * out.
 */
package doctor.operations.promote.ui.others

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.net.http.SslError
import android.text.TextUtils
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.SslErrorHandler
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.RelativeLayout

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.elvishew.xlog.XLog
import com.brivonex.commlib.base.viewbinding.BaseBindingTitleActivity
import com.brivonex.commres.extand.gone
import com.brivonex.doctor.commonlibrary.utils.HtmlUtils
import com.brivonex.doctor.commonlibrary.utils.helper.ImageSelectHelper
import com.brivonex.doctor.commonlibrary.widgets.dialog.BaseDialog
import com.brivonex.doctor.commonlibrary.widgets.dialog.PhotoSelectDialog
import com.brivonex.doctor.sdk.net.okhttp.Param
import com.brivonex.doctor.sdk.utils.ActivityUtils
import com.brivonex.doctor.sdk.utils.StringUtils
import com.brivonex.login_export.service.LoginService

import doctor.operations.promote.R
import doctor.operations.promote.databinding.PromoteActivityCommunityWebBinding

import org.json.JSONObject

/**
 * @desc:我的社群H5页面
 */
@Route(path = "/promote/CommunityWebActivity", extras = 100)
class CommunityWebActivity : BaseBindingTitleActivity<PromoteActivityCommunityWebBinding>() {

    /**
     * Pending file-chooser callback stored by onShowFileChooser; each answer path invokes it once
     * and then sets it to null.
     */
    private var callback: ValueCallback<Array<Uri>>? = null
    /**
     * Set from the community_jump_type extra; "join" picks the join route in getAppUrl, and any
     * other value or null picks the community home page.
     */
    private var mJumpType: String? = ""
    /**
     * Stays empty unless a community_type extra is present, and getAppUrl adds it as a parameter
     * only when it is non-empty.
     */
    private var mCommunityType: String = ""
    override fun supportNetLayout() = false

    override fun initView() {
        // Hides the base class bar because the layout has its own title bar, whose back icon steps
        // back through WebView history before finishing.
        baseRootDelegate.titleBar?.gone()
        mBinding.titleBar.commonLeftIv.setOnClickListener {
            if (mBinding.mWebView.canGoBack()) {
                mBinding.mWebView.goBack()
            } else {
                this.finish()
            }
        }

        // Adds a close icon to the right of the back icon, so the user can leave at once from deep
        // in the page history.
        val ivView = ImageView(this)
        ivView.setImageResource(R.drawable.common_icon_close_title)
        val p2 = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
        p2.addRule(RelativeLayout.RIGHT_OF, mBinding.titleBar.commonLeftIv.id)
        p2.addRule(RelativeLayout.CENTER_VERTICAL)
        ivView.setPadding(ActivityUtils.dpToPx(this, 10f), 0, 0, 0)
        ivView.layoutParams = p2
        ivView.setOnClickListener {
            this.finish()
        }
        mBinding.titleBar.commonLayout.addView(ivView)
    }

    @SuppressLint("AddJavascriptInterface")
    override fun initData() {
        mBinding.mWebView.initWebView()
        // Exposes the @JavascriptInterface methods below to page scripts under the name kxx.
        mBinding.mWebView.addJavascriptInterface(this, "kxx")
        mBinding.mWebView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                val hit: WebView.HitTestResult = view.hitTestResult
                TextUtils.isEmpty(url)
                return super.shouldOverrideUrlLoading(view, url)
            }

            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                return super.shouldOverrideUrlLoading(view, request)
            }

            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                // Ends the loading dialog when a page load finishes.
                dismissLoadingDialog()
            }

            override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
                // Any TLS certificate error cancels the load rather than proceeding.
                handler.cancel()
            }
        }
        mBinding.mWebView.webChromeClient = object : WebChromeClient() {
            override fun onReceivedTitle(view: WebView, title: String) {
                super.onReceivedTitle(view, title)
                var titleValue = title
                // With no current URL, or a URL that contains the page title, the default
                // community title is used; otherwise the page title is used, with the default
                // again when that title is empty.
                if (mBinding.mWebView.url == null || mBinding.mWebView.url.isEmpty()) {
                    mBinding.titleBar.setTitle(this@CommunityWebActivity.resources.getString(R.string.promote_my_community))
                } else {
                    if (!mBinding.mWebView.url.contains(titleValue, false)) {
                        if (StringUtils.isEmpty(titleValue)) {
                            titleValue = resources.getString(R.string.promote_my_community)
                        }
                        mBinding.titleBar.setTitle(titleValue)
                    } else {
                        mBinding.titleBar.setTitle(this@CommunityWebActivity.resources.getString(R.string.promote_my_community))
                    }
                }
            }

            override fun onProgressChanged(view: WebView?, i: Int) {
                super.onProgressChanged(view, i)
                // Progress runs from 0 to 100: the bar is hidden at 100 and otherwise shown with
                // the current value.
                if (i == 100) {
                    mBinding.progressBar.visibility = View.GONE
                } else {
                    mBinding.progressBar.visibility = View.VISIBLE
                    mBinding.progressBar.progress = i
                }
            }

            override fun onShowFileChooser(webView: WebView?, filePathCallback: ValueCallback<Array<Uri>>?, fileChooserParams: FileChooserParams?): Boolean {
                // Kept in the field so that onActivityResult or the dialog's cancel can answer it
                // later.
                callback = filePathCallback
                val photoSelectDialog = PhotoSelectDialog(this@CommunityWebActivity)
                photoSelectDialog.callback = object : BaseDialog.IDialogCallback {
                    override fun onConfirm(type: Int, value: Any?) {
                    }

                    override fun onCancel(type: Int) {
                        if (callback != null) {
                            // Null tells the WebView that nothing was chosen, which releases the
                            // page's file input.
                            callback!!.onReceiveValue(null)
                        }
                        callback = null
                    }
                }
                photoSelectDialog.setCanceledOnTouchOutside(false)
                photoSelectDialog.show()
                // Returning true tells the WebView that this activity will invoke the callback
                // itself.
                return true
            }
        }

        mJumpType = intent.getStringExtra("community_jump_type")
        val communityType = intent.getStringExtra("community_type")
        if (communityType != null) {
            mCommunityType = communityType
        }

        // Without a community_id extra nothing is loaded and the WebView stays blank.
        val communityId = intent.getStringExtra("community_id")
        if (communityId != null) {
            XLog.e("url = ${getAppUrl(communityId)}")
            mBinding.mWebView.loadUrl(getAppUrl(communityId))
        }
    }

    /**
     * Example: id "12", an empty community type and jump type "join" pass route docJoinComty and
     * only comtyId=12 to HtmlUtils.getAppUrl with the user's saasUrl.
     */
    fun getAppUrl(communityId: String): String {
        val urlParams: MutableList<Param> = ArrayList()
        urlParams.add(Param("comtyId", communityId))
        if (mCommunityType.isNotEmpty()) {
            urlParams.add(Param("communityType", mCommunityType))
        }
        // Login data is read through the ARouter LoginService on every call, so the base URL
        // follows the current login.
        val data = ARouter.getInstance().navigation(LoginService::class.java).getLoginData()
        val baseUrl = data.saasUrl
        // equals on a nullable String, so a null jump type counts as not "join".
        if (mJumpType.equals("join")) {
            return HtmlUtils.getAppUrl(baseUrl, "docJoinComty", urlParams)!!
        }
        return HtmlUtils.getAppUrl(baseUrl, "openCommunityHomePage", urlParams)!!
    }

    /**
     * Hardware back works like the title back icon: it goes back in WebView history and logs the
     * new URL, leaving the screen only when no history remains.
     */
    override fun onBackPressed() {
        if (mBinding.mWebView.canGoBack()) {
            mBinding.mWebView.goBack()
            val url = mBinding.mWebView.url
            if (url != null) {
                XLog.e(url)
            }

        } else {
            super.onBackPressed()
        }
    }

    /**
     * Hands a single picked Uri to the pending chooser and clears it, so the chooser is not
     * answered twice.
     */
    private fun onActivityCallBack(uri: Uri) {
        if (callback != null) {
            val uris = arrayOf(uri)
            if (callback != null) {
                callback!!.onReceiveValue(uris)
            }
            callback = null
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any result other than OK answers the chooser with null; an OK result with another
        // request code, or a gallery result without data, leaves the callback pending.
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                ImageSelectHelper.REQUEST_CAMERA -> {
                    // The camera branch reads the image Uri from the ImageSelectHelper singleton,
                    // not from the result intent.
                    if (ImageSelectHelper.getHelper().imageFileUri != null) {
                        val imageFileUri = ImageSelectHelper.getHelper().imageFileUri
                        onActivityCallBack(imageFileUri)
                    }
                }
                ImageSelectHelper.REQUEST_GALLERY -> {
                    if (data != null && data.data != null) {
                        // Gallery results are turned into a Uri by ImageSelectHelper.getPictureUri
                        // from the returned intent.
                        val originalUri = ImageSelectHelper.getHelper().getPictureUri(data, this)
                        XLog.d("originalUri=$originalUri")
                        onActivityCallBack(originalUri!!)
                        return
                    }
                }
            }
        } else {
            if (callback != null) {
                callback!!.onReceiveValue(null)
                callback = null
            }
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        // Clears the WebView caches when the screen is destroyed.
        mBinding.mWebView.cleanAllCache()
    }

    /**
     * 会话token失效，退出重新登录
     *
     * 退出登录
     */
    @JavascriptInterface
    fun appTokenInvalid() {
        XLog.d("appTokenInvalid ")
        // Called by the page when its session token is no longer valid; it logs the user out
        // through LoginService.
        val service = ARouter.getInstance().navigation(LoginService::class.java)
        service.loginOut()
    }

    @JavascriptInterface
    fun webFinish(json: String) {
        // The json argument is ignored, so any call closes the screen.
        finish()
    }


    @JavascriptInterface
    fun appTitle(json: String) {
        // Expects a boolean "hidden" and a string "title"; getBoolean and getString throw if
        // either key is missing, even when hidden is true, before any view changes.
        var jsonObject = JSONObject(json)
        val hidden = jsonObject.getBoolean("hidden")
        val title = jsonObject.getString("title")
        // Bridge calls arrive off the main thread, so view changes are posted with runOnUiThread.
        runOnUiThread {
            if (!hidden) {
                mBinding.titleBar.setVisibility(View.VISIBLE)
                mBinding.titleBar.setTitle(title)
            } else {
                mBinding.titleBar.setVisibility(View.GONE)
            }
        }
    }

    override fun initListener() {
    }

    override fun initViewModel() {
    }
}
