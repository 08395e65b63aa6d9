/*
 * Shows the live-invitation community agreement page in a WebView and lets the doctor decline or
 * accept it. The router bundle supplies whether the user already agreed and which community is
 * concerned. If they already agreed, the agree/decline bar is hidden and the page is read-only.
 * Accepting posts a sign request through PromoteRepository. On success the bar is hidden and a
 * dialog opens, and confirming that dialog returns RESULT_OK with key_agree set to true to the
 * caller.
 */
package doctor.operations.promote.ui.others

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.brivonex.basenet.BaseBuildConfig
import com.brivonex.basenet.NetHelper
import com.brivonex.basenet.RxObserver
import com.brivonex.commlib.base.viewbinding.BaseBindingTitleActivity
import com.brivonex.commres.clickDelay
import com.brivonex.commres.extand.gone
import com.brivonex.commres.extand.visible
import com.brivonex.dialog.comm.CommDialog
import com.brivonex.service.app.AppConfig
import com.brivonex.utils.json.JsonUtil
import com.brivonex.utils.json.getHashMap
import com.brivonex.web_export.MyWebViewClient

import doctor.operations.promote.R
import doctor.operations.promote.databinding.PromoteActivityCommunityAgreementBinding
import doctor.operations.promote.model.CommunityAgreementModel
import doctor.operations.promote.net.PromoteRepository

/**
 * @desc 直播邀约社区活动用户协议
 */
@Route(path = "/promote/CommunityAgreementActivity", extras = 100)
class CommunityAgreementActivity : BaseBindingTitleActivity<PromoteActivityCommunityAgreementBinding>() {

    /**
     * Set by the injector from the "router_bundle" intent extra. It stays null when the activity
     * starts without one, and then the defaults of mAgree and mComtyId are used.
     */
    @Autowired(name = "router_bundle")
    @JvmField
    var extras: Bundle? = null
    /**
     * True when the caller reports that the agreement was already signed; read from key_agree.
     */
    var mAgree = false
    /**
     * Sent as comtyId in the sign request. It stays empty when the bundle is missing or has no
     * key_community entry.
     */
    var mComtyId = ""

    override fun initView() {
        baseRootDelegate.titleBar?.setTitle("直播邀约社区活动用户协议")
        extras?.apply {
            mAgree = getBoolean("key_agree", false)
            mComtyId = getString("key_community", "")
        }
        // An already-agreed user sees only the agreement text, so they cannot submit the sign
        // request again.
        if (mAgree) {
            mBinding.llPromoteContainer.gone()
        } else {
            mBinding.llPromoteContainer.visible()
        }
        mBinding.wbPromote.apply {
            setDefaultWebSettings(this)
            webViewClient = MyWebViewClient()
            webChromeClient = object : WebChromeClient() {
                override fun onProgressChanged(view: WebView?, newProgress: Int) {
                    super.onProgressChanged(view, newProgress)
                    // Content is shown only once the page reports full progress; earlier progress
                    // callbacks change nothing here.
                    if (newProgress >= 100) {
                        baseRootDelegate.showContent()
                    }
                }
            }
        }.loadUrl(BaseBuildConfig.liveInvitationProtocolUrl)
    }

    override fun initListener() {
        // Declining finishes without setResult, so the caller receives Activity.RESULT_CANCELED
        // and no data.
        mBinding.tvNotAgree.clickDelay {
            finish()
        }
        mBinding.tvAgree.clickDelay {
            showLoadingDialog()
            // The request body is serialized to JSON and carries the sign flag, the community id
            // (possibly empty) and a fixed type of 2.
            val bodyMap = getHashMap().apply {
                put("activitySign", true)
                put("comtyId", mComtyId)
                put("type", 2)
            }
            NetHelper.toSubscribe(PromoteRepository().updateDoctorActivitySign(JsonUtil.parseMapToJson(bodyMap)), object : RxObserver<CommunityAgreementModel>() {

                // onStart fires when the subscription begins, so the loading dialog is closed
                // before the response arrives.
                override fun onStart() {
                    super.onStart()
                    dismissLoadingDialog()
                }

                // The response object is not read, so a null body still counts as success and
                // still opens the dialog.
                override fun onSucceed(t: CommunityAgreementModel?) {
                    mBinding.llPromoteContainer.gone()
                    showGoToPcDialog()
                }

                override fun onCompleted() {
                }
            })
        }
    }

    override fun initData() {
    }

    override fun initViewModel() {
    }

    override fun supportNetLayout() = true

    /**
     * Only the positive button ends the flow. It returns key_agree = true, the same key this
     * activity reads from its own extras, so the caller can pass it back on a later launch.
     */
    fun showGoToPcDialog() {
        CommDialog.Builder(this)
            .setContent("APP版本暂不支持发布直播的功能，请前往爱问医生PC端完成~")
            .setPositiveTextColor(getColors(R.color.C_423BB8))
            .setPositiveButton("好的") {
                it.dismiss()

                val intent = Intent()
                intent.putExtra("key_agree", true)
                setResult(Activity.RESULT_OK, intent)
                finish()
            }.show()
    }

    /**
     * Configures the WebView before the agreement URL is loaded; initView calls this before
     * setting the clients.
     */
    @SuppressLint("SetJavaScriptEnabled")
    fun setDefaultWebSettings(webView: WebView) {
        val settings = webView.settings
        settings.javaScriptEnabled = true
        // 设置User-Agent信息
        val userAgent = settings.userAgentString + ";aiwen_doctor"
        settings.userAgentString = userAgent
        // 设置混合模式
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The API check guards mixedContentMode, which only exists from Lollipop onward.
            settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        }
        settings.cacheMode = WebSettings.LOAD_DEFAULT
        settings.setDomStorageEnabled(true)
        settings.setDatabaseEnabled(true)
        // Database storage goes to the app-private "db" directory of the application context.
        settings.setDatabasePath(AppConfig.application.getDir("db", Context.MODE_PRIVATE).path)
        settings.defaultTextEncodingName = "UTF-8"
        // 设置可以支持缩放
        settings.apply {
            loadWithOverviewMode = true
            useWideViewPort = true
            // 设置出现缩放工具
            setSupportZoom(true)
            builtInZoomControls = true
            displayZoomControls = false
            javaScriptCanOpenWindowsAutomatically = true
            // 设置大多数支持js的特征和API
            pluginState = WebSettings.PluginState.ON
            setAllowFileAccess(true)
            // Local file access is allowed, but pages loaded from file URLs cannot read other file
            // URLs or other origins.
            setAllowFileAccessFromFileURLs(false)
            setAllowUniversalAccessFromFileURLs(false)
            layoutAlgorithm = WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING
        }
        removeJavascriptInterfaces(webView)
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    fun removeJavascriptInterfaces(webView: WebView) {
        try {
            // Removes the "accessibility" and "accessibilityTraversal" interfaces only on API 11
            // through 16 and does nothing on other versions. Any Throwable is printed and
            // swallowed, so the setup continues.
            if (Build.VERSION.SDK_INT in Build.VERSION_CODES.HONEYCOMB..Build.VERSION_CODES.JELLY_BEAN) {
                webView.removeJavascriptInterface("accessibility")
                webView.removeJavascriptInterface("accessibilityTraversal")
            }
        } catch (tr: Throwable) {
            tr.printStackTrace()
        }
    }

}
