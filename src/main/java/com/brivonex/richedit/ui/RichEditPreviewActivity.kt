/*
 * Reads an ArticleDetailData from the router bundle in initView and renders it once. The title is
 * shown as text, and the case history and content are loaded as HTML into web views. The listener,
 * view-model and data hooks do nothing.
 */
package com.brivonex.richedit.ui

import android.os.Bundle
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.brivonex.article_export.data.ArticleDetailData
import com.brivonex.commlib.base.viewbinding.BaseBindingTitleActivity
import com.brivonex.richedit.R
import com.brivonex.richedit.databinding.RicheditPreviewActivityBinding
import com.brivonex.web.widget.CustomChromeWebView
import com.brivonex.web_export.WebViewSetting

/**
 * 图文预览: shows the article being written as readers will see it, its title, the case
 * history (image-text cases only) and the body/doctor note, from the "article_model_key" the
 * editor passes. Nothing is saved here.
 */
@Route(path = "/richedit/RICH_EDIT_PREVIEW")
class RichEditPreviewActivity : BaseBindingTitleActivity<RicheditPreviewActivityBinding>() {

    @Autowired(name = "router_bundle")
    @JvmField
    var extras: Bundle? = null

    /**
     * Starts as an empty object, so initView still has something to read when the bundle is
     * missing or holds another type under the key.
     */
    var mArticleDetailData = ArticleDetailData()

    override fun initView() {
        baseRootDelegate.titleBar?.setTitle("预览")
        (extras?.getSerializable("article_model_key") as? ArticleDetailData)?.let {
            mArticleDetailData = it
        }
        mBinding.tvBigTitle.text = mArticleDetailData.title
        val caseHistory = mArticleDetailData.caseHistory
        // A null or empty case history hides the case title, its web view and the doctor-note
        // heading together. An article with no caseHistory shows only the big title and the
        // content.
        if (caseHistory.isNullOrEmpty()) {
            mBinding.tvCaseTitle.visibility = View.GONE
            mBinding.dwCase.visibility = View.GONE
            mBinding.tvDoctorNote.visibility = View.GONE
        } else {
            mBinding.tvCaseTitle.text = "病历"
            mBinding.tvDoctorNote.text = getString(R.string.richedit_doctor_notes_title)
            showHtml(mBinding.dwCase, caseHistory)
        }
        // Runs in both branches. A null content loads an empty HTML string.
        showHtml(mBinding.dwDoctorNoteContent, mArticleDetailData.content.orEmpty())
    }

    /**
     * Applies the shared default web settings before loading. The string is loaded as UTF-8 HTML
     * with no base URL or history URL.
     */
    private fun showHtml(webView: CustomChromeWebView, html: String) {
        WebViewSetting.setDefaultWebSettings(this, webView)
        webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null)
    }

    override fun initListener() {
    }

    override fun initViewModel() {
    }

    override fun initData() {
    }

    override fun supportNetLayout(): Boolean {
        return false
    }
}
