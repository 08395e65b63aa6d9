/*
 * Router-registered screen that shows a web page from a configured URL. A progress bar tracks
 * loading, and the title bar follows the page title. Its next button opens the consult screen and
 * finishes this one, so pressing back from there does not return here.
 */
package com.garlelin.consult.ui.guide

import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.elvishew.xlog.XLog
import com.garlelin.consult.databinding.ConsultGuideActivityBinding
import com.brivonex.basenet.H5UrlConfig
import com.brivonex.commlib.base.viewbinding.BaseBindingTitleActivity
import com.brivonex.commres.clickDelay
import com.brivonex.web_export.MyWebViewClient
import com.brivonex.web_export.WebViewSetting

@Route(path = "/consult/ConsultGuideActivity")
class ConsultGuideActivity : BaseBindingTitleActivity<ConsultGuideActivityBinding>() {

    override fun initView() {
        mBinding.webView.apply {
            WebViewSetting.setDefaultWebSettings(this@ConsultGuideActivity, this)
            webViewClient = MyWebViewClient()
            webChromeClient = object : WebChromeClient() {
                override fun onProgressChanged(view: WebView?, newProgress: Int) {
                    super.onProgressChanged(view, newProgress)

                    mBinding.progressBar.apply {
                        progress = newProgress
                        // The bar stays visible below 100 and is removed from layout at 100, so it
                        // reappears if a later load reports lower progress.
                        visibility = if (newProgress < 100) View.VISIBLE else View.GONE
                    }
                }

                override fun onReceivedTitle(view: WebView?, title: String?) {
                    super.onReceivedTitle(view, title)
                    // When titleBar is null, the page title is dropped.
                    baseRootDelegate.titleBar?.setTitle(title)
                }
            }
            val url = H5UrlConfig.consultUpgradeNotice
            XLog.d(url)
            loadUrl(url)
        }
    }

    override fun initData() {
    }

    override fun initViewModel() {
    }

    override fun initListener() {
        // clickDelay wraps the handler, so the navigation runs through that wrapper rather than a
        // plain click listener.
        mBinding.tvNext.clickDelay {
            ARouter.getInstance().build("/consult/ConsultActivity")
                .navigation()

            finish()
        }
    }

    /**
     * Returns false so the base class does not use its network layout for this screen.
     */
    override fun supportNetLayout() = false
}
