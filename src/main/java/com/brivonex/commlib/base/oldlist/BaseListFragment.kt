/*
 * Fragment counterpart of the paged list base, showing rows with pull-to-refresh and load-more
 * inside a hidden-title layout. Refresh resets `page` to 1, calls the refresh hook, then runs the
 * subclass's refreshAndLoadMoreData. Load-more runs that same request with the current page.
 * Responses delivered to mListObserver replace or append adapter rows, record the total, show
 * empty or error states and advance `page`. The host activity is kept as mListener while attached
 * when it implements FragmentSendDataToActivityListener.
 */
package com.brivonex.commlib.base.oldlist

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import com.old.adapter.BaseQuickAdapter
import com.old.adapter.BaseViewHolder
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.brivonex.basenet.data.Response
import com.brivonex.basenet.handleResponse
import com.brivonex.commlib.R
import com.brivonex.commlib.base.viewbinding.BaseBindingTitleFragment
import com.brivonex.commlib.data.BaseListData
import com.brivonex.commlib.databinding.CommlibBaseListActivityBinding
import com.yanzhenjie.recyclerview.SwipeRecyclerView

/**
 * 描述：列表页基类  Fragment
 */
abstract class BaseListFragment<M> : BaseBindingTitleFragment<CommlibBaseListActivityBinding>(),
    OnRefreshListener, OnLoadMoreListener {

    /**
     * Looked up from the root view in initView; they stay null if the layout lacks these ids, and
     * every later call on them is null-safe.
     */
    var mRecyclerView: SwipeRecyclerView? = null
    var mRefreshLayout: SmartRefreshLayout? = null
    lateinit var mAdapter: BaseQuickAdapter<M, BaseViewHolder>
    var page = 1
    /**
     * Holds the total from the latest successful response, or null when that response has no data.
     */
    var mTotal: Long? = 0L

    /**
     * Set only while attached and only if the host activity implements the interface; otherwise
     * null.
     */
    var mListener: FragmentSendDataToActivityListener? = null

    var emptyTipMsg: String? = null
    var emptyImgResId: Int? = null
    var errorImgResId: Int? = null
    var mIsEnableLoadMore = true


    override fun initView() {
        baseRootDelegate.titleBar?.visibility = View.GONE
        mRefreshLayout = baseRootDelegate.rootView?.findViewById(R.id.refresh_layout)
        mRecyclerView = baseRootDelegate.rootView?.findViewById(R.id.recycler_view)
        initRecyclerView()
    }

    abstract fun initRecyclerView()


    override fun initListener() {
        mRefreshLayout?.setOnRefreshListener(this)
        mRefreshLayout?.setOnLoadMoreListener(this)
    }


    override fun onRefresh(refreshLayout: RefreshLayout) {
        page = 1
        // The hook runs before the request, so subclass state reset there is in place when
        // refreshAndLoadMoreData reads it.
        refresh()
        handleData()
    }

    /**
     * 下拉刷新开始时调用，子类可重写
     */
    open fun refresh() {}


    override fun onLoadMore(refreshLayout: RefreshLayout) {
        handleData()
    }

    fun setRecyclerViewBg(colorId: Int) {
        mRecyclerView?.setBackgroundColor(getColors(colorId))
    }

    fun setTitle(title: String) {
        baseRootDelegate.titleBar?.setTitle(title)
    }

    override fun supportNetLayout(): Boolean {
        return true
    }

    private fun handleData() {
        refreshAndLoadMoreData()
    }

    /**
     * Should request the page held in `page` and post the result to mListObserver.
     */
    abstract fun refreshAndLoadMoreData()

    val mListObserver = Observer<Response<BaseListData<M>>> { response ->
        handleResponse(response, {
            baseRootDelegate.showContent()
            mRefreshLayout?.finishRefresh()
        }, {
            val data = response.data
            val rows = data?.rows
            // Updated on every successful page, but passed to getTotal only for page 1.
            mTotal = data?.total
            if (page == 1) {
                // Clearing before getTotal means the hook sees an emptied list.
                mAdapter.data.clear()
                getTotal(mTotal)
            }
            if (rows.isNullOrEmpty()) {
                if (page == 1) {
                    baseRootDelegate.showEmpty(emptyImgResId, emptyTipMsg)
                } else {//没有更多数据
                    mRefreshLayout?.finishLoadMoreWithNoMoreData()
                }
            } else {
                if (page == 1) {//第一页
                    mAdapter.setNewData(rows)
                } else {
                    mAdapter.addData(rows)
                }
                // `data` is non-null because `rows` came from it and was non-empty.
                if (!data.hasNext()) {//不能加载更多
                    mRefreshLayout?.finishLoadMoreWithNoMoreData()
                } else {
                    mRefreshLayout?.finishLoadMore()
                    // Example: page 1 reports nextPageNum 2, so the next load-more asks for page
                    // 2.
                    page = data.nextPageNum
                }

            }
        }, {
            baseRootDelegate.showError(errorImgResId, null)
        })
    }

    /**
     * No-op hook called once per first-page response with that response's total.
     */
    open fun getTotal(total: Long?) {}

    /**
     * 设置RecyclerView外层整体RecyclerView布局的margin
     */
    fun setMargin(left: Int, top: Int, right: Int, bottom: Int) {
        // The layout params must be MarginLayoutParams, otherwise the cast throws.
        val layoutParams = mBinding.recyclerView.layoutParams
        (layoutParams as ViewGroup.MarginLayoutParams).setMargins(left, top, right, bottom)
        mBinding.recyclerView.requestLayout()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is FragmentSendDataToActivityListener) {
            mListener = context
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Cleared on detach so the fragment no longer holds the activity it was attached to.
        if (mListener != null) {
            mListener = null
        }
    }

    /**
     * 与 Activity 进行交互 接口
     */
    interface FragmentSendDataToActivityListener {
        fun sendData(key: String, obj: Any?)
    }


}
