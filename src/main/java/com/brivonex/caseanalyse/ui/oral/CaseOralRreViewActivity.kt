/*
 * Shows an oral template preview in a WebView. It loads a local HTML page, then, once that page
 * finishes, calls its renderTpl script with the JSON taken from the routed extras. The loading
 * dialog closes at the same point.
 */
package com.brivonex.caseanalyse.ui.oral

import android.annotation.SuppressLint
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.brivonex.caseanalyse.databinding.CaseOralPreViewActivityBinding
import com.brivonex.commlib.base.viewbinding.BaseBindingTitleActivity
import com.brivonex.web_export.WebViewSetting

@Route(path = "/case/CaseOralRreViewActivity")
class CaseOralRreViewActivity : BaseBindingTitleActivity<CaseOralPreViewActivityBinding>() {
    @Autowired(name = "router_bundle")
    @JvmField var extras: Bundle? = null
    var mJsonTemplate: String? = null
    override fun initViewModel() {
    }

    override fun initData() {
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun initView() {
        mJsonTemplate = extras?.run {
            getString("article_oral_cavity_preview")
        }
        baseRootDelegate.titleBar?.setTitle("口腔模板")
        val webPre = mBinding.webViewPre
        WebViewSetting.setDefaultWebSettings(this, webPre)
        //初始化模板，然后再加载数据
        webPre.loadUrl("file:///android_asset/oral_template.html")
        // The JSON is inserted as raw script text, so a template {"a":1} becomes
        // javascript:renderTpl({"a":1}).
        val methodName = StringBuilder("javascript:renderTpl(").append(mJsonTemplate).append(")")
        //显示弹窗
        showLoadingDialog()
        webPre.webViewClient = object : WebViewClient() {
            // Waiting for the page to finish means the render call runs against the loaded
            // template page, not before that page exists.
            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                //关闭弹窗
                dismissLoadingDialog()
                webPre.loadUrl(methodName.toString())
            }
        }
    }

    override fun initListener() {

    }

    override fun supportNetLayout(): Boolean {
        return false
    }
}
