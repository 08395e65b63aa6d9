/*
 * Base screen for a paged list that loads rows through a subclass-supplied request and shows them
 * in a swipe recycler view with pull-to-refresh and load-more. Subclasses implement
 * initRecyclerView, which must assign mAdapter, and getListData, which should request the page
 * held in `page` and deliver the result to mListObserver. Refresh resets `page` to 1 and load-more
 * keeps it, and both run getListData again. The observer then either replaces or appends rows,
 * shows the empty or error layout, and moves `page` to the server's next page number.
 */
package com.brivonex.commlib.base.oldlist

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import com.old.adapter.BaseQuickAdapter
import com.old.adapter.BaseViewHolder
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.brivonex.basenet.data.Response
import com.brivonex.basenet.handleResponse
import com.brivonex.commlib.R
import com.brivonex.commlib.base.viewbinding.BaseBindingTitleActivity
import com.brivonex.commlib.data.BaseListData
import com.brivonex.commlib.databinding.CommlibBaseListActivityBinding
import com.brivonex.titlebar.OnTitleBarListener
import com.yanzhenjie.recyclerview.SwipeRecyclerView

/**
 * 描述：列表界面基类 ，老版本SwipeRecyclerView
 */

abstract class BaseListActivity<M> : BaseBindingTitleActivity<CommlibBaseListActivityBinding>(),
    OnRefreshListener, OnLoadMoreListener {
    lateinit var mRecyclerView: SwipeRecyclerView
    /**
     * Must be assigned in initRecyclerView before any response reaches mListObserver, which reads
     * it.
     */
    lateinit var mAdapter: BaseQuickAdapter<M, BaseViewHolder>
    /**
     * 1-based page to request; it changes only through onRefresh (back to 1) and the observer (to
     * nextPageNum when more pages exist).
     */
    var page = 1

    var emptyTipMsg: String? = null
    var emptyImgResId: Int? = null
    var errorImgResId: Int? = null
    var mIsEnableLoadMore = true


    override fun initView() {
        baseRootDelegate.titleBar?.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick(v: View) {
                finish()
            }
        })
        // On network retry the loading layout is shown and the first load runs again with whatever
        // `page` currently holds.
        baseRootDelegate.setNetRetryClick {
            baseRootDelegate.showLoading()
            initData()
        }
        mRecyclerView = findViewById(R.id.recycler_view)
        initRecyclerView()
    }

    override fun initListener() {
        mBinding.refreshLayout.setOnRefreshListener(this)
        mBinding.refreshLayout.setOnLoadMoreListener(this)
    }

    override fun initData() {
        getListData()
    }

    /**
     * 请求列表数据
     */
    abstract fun getListData()

    /**
     * 初始化列表
     */
    abstract fun initRecyclerView()

    override fun onRefresh(refreshLayout: RefreshLayout) {
        page = 1
        handleData()
    }

    /**
     * Load-more does not change `page`; the observer has already moved it to the next page after
     * the previous success.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        handleData()
    }

    fun setTitle(title: String) {
        baseRootDelegate.titleBar?.setTitle(title)
    }

    override fun supportNetLayout(): Boolean {
        return true
    }

    private fun handleData() {
        getListData()
    }

    val mListObserver = Observer<Response<BaseListData<M>>> { response ->
        handleResponse(response, {
            baseRootDelegate.showContent()
            mBinding.refreshLayout.finishRefresh()
        }, {
            val data = response.data
            val rows = data?.rows
            // Page 1 always starts from an empty adapter, so a refresh that returns no rows leaves
            // the list empty behind the empty view.
            if (page == 1) mAdapter.data.clear()
            if (rows.isNullOrEmpty()) {
                if (page == 1) {
                    baseRootDelegate.showEmpty(emptyImgResId, emptyTipMsg)
                } else {
                    //没有更多数据
                    mBinding.refreshLayout.finishLoadMoreWithNoMoreData()
                }
            } else {
                if (page == 1) {//第一页
                    mAdapter.setNewData(rows)
                } else {
                    mAdapter.addData(rows)
                }
                // `data` is non-null here because `rows` came from it and was found non-empty.
                if (!data.hasNext()) {
                    //不能加载更多
                    mBinding.refreshLayout.finishLoadMoreWithNoMoreData()
                } else {
                    mBinding.refreshLayout.finishLoadMore()
                    // Example: page 1 answers with nextPageNum 2, so the next load-more requests
                    // page 2; a later pull-to-refresh sets it back to 1.
                    page = data.nextPageNum
                }

            }
        }, {
            baseRootDelegate.showError(errorImgResId, null)
        })
    }


    /**
     * 设置RecyclerView外层整体RecyclerView布局的margin
     */
    fun setMargin(left: Int, top: Int, right: Int, bottom: Int) {
        // Requires the recycler view's layout params to be MarginLayoutParams, otherwise the cast
        // throws.
        val layoutParams = mBinding.recyclerView.layoutParams
        (layoutParams as ViewGroup.MarginLayoutParams).setMargins(left, top, right, bottom)
        mBinding.recyclerView.requestLayout()
    }

}
