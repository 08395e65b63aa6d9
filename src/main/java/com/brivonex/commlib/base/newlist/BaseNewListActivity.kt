/*
 * Drives a paged list screen where refresh resets mNextPageNum to 1, and both refresh and
 * load-more call the subclass's getListData. mListObserver turns each response into adapter and
 * refresh-layout updates: page 1 replaces the rows, later pages append them, and the page number
 * advances only to the response's nextPageNum. initRecyclerView must assign mAdapter, because the
 * observer reads it without a check.
 */
package com.brivonex.commlib.base.newlist

import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.lifecycle.Observer
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.brivonex.basenet.data.Response
import com.brivonex.basenet.handleResponse
import com.brivonex.commlib.base.viewbinding.BaseBindingTitleActivity
import com.brivonex.commlib.data.BaseListData
import com.brivonex.commlib.databinding.CommlibBaseListActivityBinding
import com.brivonex.titlebar.OnTitleBarListener
import com.yanzhenjie.recyclerview.SwipeRecyclerView

abstract class BaseNewListActivity<M> :
    BaseBindingTitleActivity<CommlibBaseListActivityBinding>() ,OnRefreshListener, OnLoadMoreListener{
    lateinit var mAdapter: BaseQuickAdapter<M, BaseViewHolder>
    var mRecyclerView: SwipeRecyclerView? = null
    /**
     * Page that the next getListData call should fetch; it is set to 1 on refresh and to
     * nextPageNum after a response that has more data.
     */
    var mNextPageNum = 1
    var emptyTipMsg: String? = null
    @DrawableRes
    var emptyImgResId:Int?=null

    @DrawableRes
    var errorImgResId:Int?=null
    override fun supportNetLayout(): Boolean {
        return true
    }
    override fun initView() {
        baseRootDelegate.titleBar?.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick(v: View) {
                finish()
            }
        })
        // Retry does not reset mNextPageNum, so the reload asks for whichever page was pending.
        baseRootDelegate.setNetRetryClick {
            baseRootDelegate.showLoading()
            initData()
        }
        mRecyclerView = mBinding.recyclerView
        initRecyclerView()
    }

    abstract fun initRecyclerView()

    override fun initListener() {
        mBinding.refreshLayout.setOnRefreshListener(this)
        mBinding.refreshLayout.setOnLoadMoreListener(this)
    }

    override fun initData() {
         getListData()
    }

    abstract fun  getListData()

    override fun onRefresh(refreshLayout: RefreshLayout) {
        mNextPageNum = 1
        handleData()
    }

    /**
     * Loads the page stored by the last response rather than a computed one; for example, after
     * page 1 reports nextPageNum 2, this fetches page 2.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        handleData()
    }
    fun setTitle(title: String){
        baseRootDelegate.titleBar?.setTitle(title)
    }
    var mIsEnableLoadMore = true
    fun handleData() {
            getListData()
    }
    val mListObserver =
        Observer<Response<BaseListData<M>>> {
            it.handleResponse({
                baseRootDelegate.showContent()
                mBinding.refreshLayout.finishRefresh()
            }, {
                it.data?.let { data ->
                    if (mNextPageNum == 1) {
                        // Clearing first means a first page with no rows leaves the list empty
                        // instead of keeping the previous rows.
                        mAdapter.data.clear()
                    }
                    val rows = data.rows
                    if (!rows.isNullOrEmpty()) {
                        if (mNextPageNum == 1) {
                            mAdapter.setList(rows)
                        } else {
                            mAdapter.addData(rows)
                        }
                    } else if (mNextPageNum == 1) {
                        // Shown only when the first page returns no rows.
                        baseRootDelegate.showEmpty(emptyImgResId, emptyTipMsg)
                    }

                    // Example: page 1 returns rows with hasNext and nextPageNum 2, so load-more
                    // finishes and stays available. When hasNext is false, the layout is marked as
                    // having no more data.
                    if (data.hasNext()) {
                        mNextPageNum = data.nextPageNum
                        mBinding.refreshLayout.finishLoadMore()
                    } else {
                        mBinding.refreshLayout.finishLoadMoreWithNoMoreData()
                    }

                }
            }, {
                // On this path mNextPageNum is left unchanged, so a retry or a later load-more
                // requests the same page again.
                baseRootDelegate.showError(errorImgResId, null)
            })
        }

    /**
     * The recycler view's layout params must be MarginLayoutParams, or the cast throws;
     * requestLayout makes the new margins take effect.
     */
    fun setMargin(left: Int, top: Int, right: Int, bottom: Int) {
        val params: ViewGroup.MarginLayoutParams =
            mBinding.recyclerView.layoutParams as ViewGroup.MarginLayoutParams
        params.setMargins(left, top, right, bottom)
        mBinding.recyclerView.requestLayout()
    }
}
