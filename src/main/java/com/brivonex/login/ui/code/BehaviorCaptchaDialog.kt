/*
 * Shows a behaviour verification page in a dialog using a DSBridge web view. The view is built in
 * onCreateView, loads the URL from BaseBuildConfig and records that URL on the web view client.
 * Each resume reloads the recorded URL. Destroying the view tears down the web view and clears
 * both fields.
 */
package com.brivonex.login.ui.code

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView

import androidx.fragment.app.DialogFragment

import com.brivonex.basenet.BaseBuildConfig
import com.brivonex.login.R
import com.brivonex.utils.keyboard.KeyboardUtil
import com.brivonex.web_export.MyWebViewClient
import com.brivonex.web_export.WebViewSetting
import com.brivonex.web_export.js.CommBindingJsExport

import wendu.dsbridge.DWebView

class BehaviorCaptchaDialog : DialogFragment() {

    @JvmField
    var mWebView: DWebView? = null
    @JvmField
    var myWebViewClient: MyWebViewClient? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view =
            LayoutInflater.from(context).inflate(R.layout.login_behavior_captcha_dialog, container)
        mWebView = view.findViewById(R.id.web_view)
        initWebView()
        return view
    }

    private fun initWebView() {
        mWebView?.let {
            WebViewSetting.setDefaultWebSettings(requireContext(), it)
            val webViewClient = MyWebViewClient(requireActivity())
            myWebViewClient = webViewClient
            it.webViewClient = webViewClient
            it.webChromeClient = object : WebChromeClient() {
                override fun onProgressChanged(view: WebView?, newProgress: Int) {
                    super.onProgressChanged(view, newProgress)
                    newProgress.toString()
                }

                override fun onReceivedTitle(view: WebView?, title: String?) {
                    super.onReceivedTitle(view, title)
                }
            }
            val behaviorVerificationCode = BaseBuildConfig.getBehaviorVerificationCode()
            it.loadUrl(behaviorVerificationCode)
            // Recording the URL on the client lets onResume reload the same page.
            myWebViewClient!!.mCurrentUrl = behaviorVerificationCode
            // Registering with a null namespace exposes the object's methods under the default
            // namespace.
            it.addJavascriptObject(CommBindingJsExport(), null)
        }
    }

    override fun onResume() {
        super.onResume()
        KeyboardUtil.hideSoftInput(requireActivity())
        // 重新加载当前页面
        myWebViewClient?.run {
            val mCurrentUrl = mCurrentUrl
            if (mCurrentUrl != null) mWebView?.loadUrl(mCurrentUrl)
        }
        WebViewSetting.webViewResume(mWebView)
    }

    override fun onPause() {
        mWebView?.onPause()
        super.onPause()
    }

    override fun onDestroyView() {
        mWebView?.let {
            (it.parent as? ViewGroup)?.removeView(it)
            it.destroy()
        }
        mWebView = null
        myWebViewClient = null
        super.onDestroyView()
    }
}
