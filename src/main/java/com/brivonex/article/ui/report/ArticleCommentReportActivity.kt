/*
 * Lets the user report a comment by ticking one or more of seven fixed reasons and submitting
 * them. The comment id comes from the routed "router_bundle" extras. initView sets up the title
 * bar and list, and initData fills the shared reason list. Item clicks flip each reason's
 * hasSelected flag in place. Tapping the right title button joins the ticked titles and sends them
 * with the id through the view model, showing a loading dialog while the request runs.
 */
package com.brivonex.article.ui.report

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.brivonex.article.R
import com.brivonex.article.data.ArticleCommentReportData
import com.brivonex.article.databinding.ArticleCommentReportActivityBinding
import com.brivonex.article.net.ArticleViewModel
import com.brivonex.basenet.handleResponse
import com.brivonex.commlib.base.viewbinding.BaseBindingTitleActivity
import com.brivonex.titlebar.OnTitleBarListener
import kotlin.jvm.JvmField

@Route(path = "/article_new/ArticleCommentReportActivity", extras = 100)
class ArticleCommentReportActivity : BaseBindingTitleActivity<ArticleCommentReportActivityBinding>() {

    lateinit var mReportAdapter: ArticleCommentReportAdapter
    lateinit var mViewModel: ArticleViewModel
    /**
     * Stays empty when the extras or the key are missing, and is sent unchanged.
     */
    private var mCommentId = ""
    /**
     * The adapter is given this same list instance and clicks change it in place, so the activity
     * and the adapter share the selection state.
     */
    private var mListData = arrayListOf<ArticleCommentReportData>()

    @JvmField
    @Autowired(name = "router_bundle")
    var extras: Bundle? = null

    companion object {
        const val COMMENT_REPORT_ID = "COMMENT_REPORT_ID"
    }

    override fun initView() {
        baseRootDelegate.titleBar?.run {
            setTitle(getStrings(R.string.article_comment_report))
            setRightTitle(R.string.article_comment_submit)
            setRightColor(getColors(R.color.C_423BB8))
            setOnTitleBarListener(object : OnTitleBarListener {
                override fun onLeftClick(v: View) {
                    finish()
                }

                override fun onRightClick(v: View) {
                    reportCommentRequest()
                }
            })
        }
        // Reads the literal key, which has the same value as COMMENT_REPORT_ID.
        extras?.run {
            getString("COMMENT_REPORT_ID")?.run {
                mCommentId = this
            }
        }
        // The adapter is created here, so initView must run before initData and initListener,
        // which both use this lateinit adapter.
        mReportAdapter = ArticleCommentReportAdapter(R.layout.article_comment_report_item, mListData)
        mBinding.rvRecycler.run {
            adapter = mReportAdapter
        }
    }

    override fun initViewModel() {
        mViewModel = ViewModelProvider(this).get(ArticleViewModel::class.java)
    }

    override fun initData() {
        mListData.add(ArticleCommentReportData("广告或垃圾信息"))
        mListData.add(ArticleCommentReportData("色情淫秽"))
        mListData.add(ArticleCommentReportData("激进时政或意识形态话题"))
        mListData.add(ArticleCommentReportData("辱骂或人身攻击"))
        mListData.add(ArticleCommentReportData("诈骗信息"))
        mListData.add(ArticleCommentReportData("侵犯他人信息"))
        mListData.add(ArticleCommentReportData("其他"))
        mReportAdapter.setList(mListData)
    }

    override fun initListener() {
        mReportAdapter.setOnItemClickListener { _, _, position ->
            mListData[position].hasSelected = !mListData[position].hasSelected
            mReportAdapter.setList(mListData)
        }
    }

    fun reportCommentRequest() {
        // Selected reasons joined, each followed by a comma
        val builder = StringBuilder()
        // Keeps list order, so ticking the first and fourth reasons gives "<first>,<fourth>," with
        // a trailing comma.
        mListData.forEach {
            if (it.hasSelected) {
                builder.append(it.title).append(",")
            }
        }

        showLoadingDialog()
        // One handleResponse callback dismisses the loading dialog and the other closes the
        // screen.
        mViewModel.reportComment(mCommentId, builder.toString()).observe(this) {
            handleResponse(it, {
                dismissLoadingDialog()
            }, {
                finish()
            })
        }
    }

    override fun supportNetLayout(): Boolean {
        return false
    }
}
