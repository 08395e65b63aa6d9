package com.garlelin.consult.ui.consult.detail.article

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.garlelin.consult.R
import com.garlelin.consult.data.ArticleItemData
import com.garlelin.consult.data.ConsultChatData
import com.garlelin.consult.databinding.ConsultArcticleSelectFragmentBinding
import com.garlelin.consult.event.SearchTabEvent
import com.garlelin.consult.net.ConsultViewModel
import com.brivonex.basenet.BaseBuildConfig
import com.brivonex.basenet.handleResponse
import com.brivonex.commlib.base.viewbinding.BaseBindingTitleFragment
import com.brivonex.commres.extand.gone
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * One tab of 发送文章: the doctor's articles of one content type (ALL, DIARY, HEALTH_SCIENCE,
 * PATIENTS_README, CASE_ANALYSIS). The list comes whole; a search keyword filters it here by title
 * and marks the keyword. Picking an article returns it to the chat as a text message holding the
 * article link, which the chat shows as an article card.
 */
class ArticleFragment() :
    BaseBindingTitleFragment<ConsultArcticleSelectFragmentBinding>() {

    /**
     * The content type and consult id travel in the arguments, so the fragment the system
     * recreates keeps them.
     */
    constructor(contentType: String, consultId: String?) : this() {
        arguments = Bundle().apply {
            putString("CONTENT_TYPE", contentType)
            putString("CONSULT_ID", consultId)
        }
    }

    val mContentType: String
        get() = arguments?.getString("CONTENT_TYPE") ?: ""

    val mConsultId: String?
        get() = arguments?.getString("CONSULT_ID")

    private var mViewModel: ConsultViewModel? = null
    private val mAllArticles = ArrayList<ArticleItemData>()
    val mShowArticles = ArrayList<ArticleItemData>()
    private lateinit var mAdapter: ArticleSelectAdapter
    private var mSearchContent: String = ""

    override fun supportNetLayout(): Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    override fun initView() {
        baseRootDelegate.titleBar?.gone()
        baseRootDelegate.setNetRetryClick {
            baseRootDelegate.showLoading()
            lazyInit()
        }
        mSearchContent = arguments?.getString("SEARCH_CONTENT") ?: ""
        mAdapter = ArticleSelectAdapter(R.layout.consult_article_select_item, mShowArticles)
        mBinding.recyclerView.adapter = mAdapter
    }

    override fun initViewModel() {
        mViewModel = ViewModelProvider(this).get(ConsultViewModel::class.java)
    }

    override fun initListener() {
        mAdapter.setOnItemClickListener { _, _, position ->
            if (position < mShowArticles.size) {
                selectArticle(mShowArticles[position])
            }
        }
    }

    override fun lazyInit() {
        mViewModel?.getDoctorArticles(mContentType, mConsultId)?.observe(this) {
            handleResponse(it, {
                baseRootDelegate.showContent()
            }, {
                mAllArticles.clear()
                it.data?.let { list -> mAllArticles.addAll(list) }
                showArticles()
            }, {
                baseRootDelegate.showError()
            })
        }
    }

    /**
     * 搜索：every tab receives the keyword (the event names no tab).
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSearchTabEvent(event: SearchTabEvent) {
        if (event.checkTab == null || event.checkTab == mContentType) {
            mSearchContent = event.searchContent ?: ""
            // kept for the view the system recreates, which reads it in initView
            arguments?.putString("SEARCH_CONTENT", mSearchContent)
            if (isAdded && view != null) {
                showArticles()
            }
        }
    }

    fun showArticles() {
        mShowArticles.clear()
        val key = mSearchContent
        mAllArticles.filterTo(mShowArticles) { key.isEmpty() || it.name?.contains(key, true) == true }
        mAdapter.setInputKeyword(key)
        mAdapter.notifyDataSetChanged()
        if (mShowArticles.isEmpty()) {
            baseRootDelegate.showEmpty(if (key.isEmpty()) "暂无文章" else "没有找到相关文章")
        } else {
            baseRootDelegate.showContent()
        }
    }

    /**
     * The article goes back as a text (LAYOUT_TYPE 201) link <a href='…/article/psp/type/id'>《title》</a>,
     * the form ConsultChatData.getParseArticleUrl reads.
     */
    fun selectArticle(article: ArticleItemData) {
        val url = BaseBuildConfig.getH5Domain() + "h" + ConsultChatData.articlePath +
                "${article.type}/${article.id}"
        val content = "<a href='$url'>《${article.name}》</a>"
        val intent = Intent()
        intent.putExtra("LAYOUT_TYPE", 201)
        intent.putExtra("SEND_CONTENT", content)
        requireActivity().setResult(Activity.RESULT_OK, intent)
        requireActivity().finish()
    }
}
