/*
 * Lets the user pick articles from a paged, searchable list and returns the picks to the caller as
 * an activity result. initData fetches one page for mSearchText and currentPageNumber into
 * listData, the list the adapter shows. Refresh and both search triggers reset the page to 1
 * before fetching, while load-more reuses the page number that the last successful response
 * advanced. selectedListData keeps picks across pages and searches until the complete button
 * copies them out.
 */
package com.brivonex.richedit.ui.article

import android.app.Activity
import android.content.Intent
import android.view.inputmethod.EditorInfo
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Route
import com.brivonex.article_export.data.ArticleDetailData
import com.brivonex.article_export.data.ArticleListNewData
import com.brivonex.basenet.handleResponse
import com.brivonex.commlib.base.viewbinding.BaseBindingTitleActivity
import com.brivonex.commres.clickDelay
import com.brivonex.richedit.R
import com.brivonex.richedit.databinding.RicheditInsertArticleActivityBinding
import com.brivonex.richedit.net.RichEditViewModel
import com.brivonex.utils.keyboard.KeyboardUtil

@Route(path = "/richedit/InsertArticleActivity")
class InsertArticleActivity : BaseBindingTitleActivity<RicheditInsertArticleActivityBinding>() {

    /**
     * Shared with the adapter and changed in place (cleared, appended, then notifyDataSetChanged),
     * so assigning a new list here would leave the adapter showing the old one.
     */
    var listData: ArrayList<ArticleListNewData> = arrayListOf()
    lateinit var mInsertArticleAdapter: InsertArticleAdapter
    lateinit var mViewModel: RichEditViewModel
    /**
     * Picks survive page loads and new searches; initData matches them to freshly loaded rows by
     * articleId.
     */
    var selectedListData: ArrayList<ArticleListNewData> = arrayListOf()
    /**
     * Moves forward only to nextPageNum when a response reports more pages, so a failed load-more
     * retries the same page.
     */
    var currentPageNumber = 1
    var mSearchText: String = ""


    override fun initView() {
        baseRootDelegate.apply {
            titleBar?.setTitle(getStrings(R.string.richedit_insert_article_title))
            // A retry re-requests the current page and search text unchanged.
            setNetRetryClick {
                showLoading()
                initData()
            }
            mInsertArticleAdapter =
                InsertArticleAdapter(R.layout.richedit_insert_article_item, listData)
            mBinding.rvArticle.adapter = mInsertArticleAdapter
        }
    }


    override fun initViewModel() {
        mViewModel = ViewModelProvider(this).get(RichEditViewModel::class.java)
    }

    override fun initData() {
        mViewModel.getArticleList(
            mSearchText,
            currentPageNumber,
            "AVAILABLE"
        )
            .observe(this, Observer { response ->
                response.handleResponse(
                    {
                        baseRootDelegate.showContent()
                    },
                    {
                        var articleListData = response.data
                        var rows = articleListData?.rows
                        mBinding.rlRefreshLayout.finishRefresh()
                        // Page 1 replaces the list and later pages append, e.g. 20 rows then a
                        // second page of 20 shows 40.
                        if (currentPageNumber == 1) {
                            listData.clear()
                        }
                        if (rows != null && rows.isNotEmpty()) {
                            // With no further page, load-more is closed off and currentPageNumber
                            // is left as it is.
                            if (!articleListData!!.hasNext()) {
                                mBinding.rlRefreshLayout.finishLoadMoreWithNoMoreData()
                            } else {
                                mBinding.rlRefreshLayout.finishLoadMore()
                                currentPageNumber = articleListData.nextPageNum
                            }
                            var data = response.data!!.rows
                            if (data != null && data.isNotEmpty()) {
                                for (row in data) {
                                    // Loaded rows are new objects, so an already picked row is
                                    // marked selected and replaces its entry in selectedListData;
                                    // a later unselect then removes the very object the list
                                    // shows.
                                    val index = selectedListData.indexOfFirst { it.articleId == row.articleId }
                                    if (index >= 0) {
                                        row.isSelect = true
                                        selectedListData[index] = row
                                    }
                                }
                                listData.addAll(data)
                                mInsertArticleAdapter.notifyDataSetChanged()
                            }
                        } else {
                            // An empty first page shows the empty state, while an empty later page
                            // only ends load-more.
                            if (currentPageNumber == 1) {
                                baseRootDelegate.showEmpty()
                            } else {
                                mBinding.rlRefreshLayout.finishLoadMoreWithNoMoreData()
                            }
                        }
                    },
                    {
                        mBinding.rlRefreshLayout.finishRefresh(false)
                        // A failed first page shows the error view, whose retry calls initData; a
                        // failed later page only ends the load-more spinner.
                        if (currentPageNumber == 1) {
                            baseRootDelegate.showError()
                        } else {
                            mBinding.rlRefreshLayout.finishLoadMore(false)
                        }
                    }
                )
            })
    }


    override fun supportNetLayout(): Boolean {
        return true
    }

    override fun initListener() {
        mBinding.rlRefreshLayout.setEnableRefresh(true)//是否启用下拉刷新功能
        mBinding.rlRefreshLayout.setEnableLoadMore(true)//是否启用上拉加载功能
        mBinding.rlRefreshLayout.setOnRefreshListener {
            currentPageNumber = 1
            initData()
        }
        //上拉加载更多
        mBinding.rlRefreshLayout.setOnLoadMoreListener {
            initData()
        }
        // Returning false leaves the editor action unconsumed even after a search starts.
        mBinding.etSearch.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                mSearchText = getTrimText(mBinding.etSearch)
                currentPageNumber = 1
                KeyboardUtil.hideSoftInput(this)
                initData()
            }
            false
        }
        mBinding.tvSearch.setOnClickListener {
            mSearchText = getTrimText(mBinding.etSearch)
            currentPageNumber = 1
            KeyboardUtil.hideSoftInput(this)
            initData()
        }
        mInsertArticleAdapter.setOnItemClickListener { adapter, view, position ->
            var articleDetailModel = listData.get(position)
            // Toggling flips the row's own flag, which the adapter reads when redrawing the icon.
            articleDetailModel.isSelect = !articleDetailModel.isSelect
            if (articleDetailModel.isSelect) {
                selectedListData.add(articleDetailModel)
            } else {
                selectedListData.remove(articleDetailModel)
            }
            mInsertArticleAdapter.notifyDataSetChanged()
            // Enabled only while at least one pick exists, including picks made under an earlier
            // search.
            mBinding.tvComplete.isEnabled = selectedListData.size > 0
        }
        mBinding.tvComplete.clickDelay {
            //回传列表
            var list = arrayListOf<ArticleDetailData>()
            // Only articleId, title and type are copied into each result object.
            for (i in 0 until selectedListData.size) {
                var articleListNewData: ArticleListNewData = selectedListData[i]
                var articleDetailData = ArticleDetailData()
                articleDetailData.articleId = articleListNewData.articleId
                articleDetailData.title = articleListNewData.title
                articleDetailData.type = articleListNewData.type
                list.add(articleDetailData)
            }
            var intent = Intent()
            // The caller reads the picks under "article_model_key" once RESULT_OK is set.
            intent.putExtra("article_model_key", list)
            setResult(Activity.RESULT_OK, intent)
            this.finish()
        }


    }
}
