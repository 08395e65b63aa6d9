/*
 * Base fragment for a paged list inside a pull-to-refresh layout. initView hides the title bar,
 * finds the refresh layout and recycler view, and then calls the subclass's initRecyclerView. Both
 * the refresh and load-more gestures reach the subclass's refreshAndLoadMoreData, which loads the
 * page held in mPageNum. Responses go through mListObserver, which replaces the list on page 1,
 * appends on later pages, moves mPageNum forward and switches between the content, empty, error
 * and no-more-data states. A host that implements FragmentSendDataToActivityListener is kept in
 * mListener while the fragment is attached.
 */
package com.brivonex.commlib.base.newlist

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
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

abstract class BaseNewListFragment<M>: BaseBindingTitleFragment<CommlibBaseListActivityBinding>(),
    OnRefreshListener, OnLoadMoreListener {
    /**
     * 用于下拉刷新和加载
     */
    var mRefreshLayout: SmartRefreshLayout? = null
    var mRecyclerView: SwipeRecyclerView? = null
    var mNewAdapter: BaseQuickAdapter<M, BaseViewHolder>? = null
    /**
     * Starts at 1, and onRefresh sets it back to 1. mListObserver sets it to the response's
     * nextPageNum only while more pages remain, so it always names the page the next request
     * should fetch.
     */
    var mPageNum = 1//当前页码
    var mIsEnableLoadMore = true
    /**
     * Holds the total from the latest successful response, and becomes null when that response has
     * no data.
     */
    var mTotal: Long? = 0L
    /**
     * 空布局文案
     */
    var emptyTipMsg: String? = null
    /**
     * 空布局图片资源id
     */
    var emptyImgResId: Int? = null
    /**
     * 异常布局图片资源id
     */
    var errorImgResId: Int? = null

    /**
     * Set in onAttach only if the host context implements the interface, and cleared in onDetach.
     */
    var mListener: FragmentSendDataToActivityListener? = null

    interface FragmentSendDataToActivityListener {
        fun sendData(key: String, value: Any?)
    }

    override fun initView() {
        getBaseRootDelegate().getTitleBar()?.setVisibility(View.GONE)
        mRefreshLayout = getBaseRootDelegate().getRootView()?.findViewById(R.id.refresh_layout)
        mRecyclerView = getBaseRootDelegate().getRootView()?.findViewById(R.id.recycler_view)
        initRecyclerView()
    }

    override fun initListener() {
        mRefreshLayout?.setOnRefreshListener(this)
        mRefreshLayout?.setOnLoadMoreListener(this)
    }

    /**
     * 发起下拉刷新数据请求，即mPageNum = 1
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Must come before refresh() and the request so both see page 1, because mListObserver
        // treats page 1 as clear and replace rather than append.
        mPageNum = 1
        refresh()
        handleData()
    }

    /**
     * Leaves mPageNum unchanged and relies on the observer having moved it forward after the
     * previous page.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        handleData()
    }

    /**
     * 请求接口数据的回调
     */
    val mListObserver = Observer<Response<BaseListData<M>>> {
        // For example, page 1 with rows and hasNext true sets the list, calls finishLoadMore and
        // moves mPageNum to nextPageNum. An empty page 3 only ends load-more with no more data,
        // while an empty page 1 shows the empty layout.
        handleResponse(
            it,
            star = {
                getBaseRootDelegate().showContent()
                mRefreshLayout?.finishRefresh()
            },
            suc = {
                val rows = it.data?.rows
                mTotal = it.data?.total
                if (mPageNum == 1) {
                    // Runs before the rows check so an empty first page leaves no old items behind
                    // the empty layout.
                    mNewAdapter?.data?.clear()
                    getTotal(mTotal)
                }
                if (!rows.isNullOrEmpty()) {
                    if (mPageNum == 1) {
                        mNewAdapter?.setList(rows)
                    } else {
                        mNewAdapter?.addData(rows)
                    }
                    //没有更多数据
                    if (!it.data!!.hasNext()) {
                        mRefreshLayout?.finishLoadMoreWithNoMoreData()
                    } else {
                        mRefreshLayout?.finishLoadMore()
                        // mPageNum moves forward only here, so after a failed request it stays the
                        // same and the next load-more asks for the same page again.
                        mPageNum = it.data!!.nextPageNum
                    }
                } else {
                    if (mPageNum == 1) {
                        getBaseRootDelegate().showEmpty(emptyImgResId, emptyTipMsg)
                    } else {
                        mRefreshLayout?.finishLoadMoreWithNoMoreData()
                    }
                }
            },
            error = {
                getBaseRootDelegate().showError(errorImgResId, null)
            }
        )
    }

    /**
     * Hook called only for page-1 responses, with a total that may be null.
     */
    open fun getTotal(total: Long?) {}

    open fun refresh() {}

    abstract fun initRecyclerView()

    abstract fun refreshAndLoadMoreData()

    fun setRecyclerViewBg(colorId: Int) {
        mRecyclerView?.setBackgroundColor(getColors(colorId))
    }

    fun setTitle(title: String) {
        getBaseRootDelegate().getTitleBar()?.setTitle(title)
    }

    /**
     * 下拉刷新或加载更多都会调这个方法
     */

    private fun handleData() {
        refreshAndLoadMoreData()
    }

    /**
     * 设置margin
     */
    fun setMargin(left: Int, top: Int, right: Int, bottom: Int) {
        // Assumes the recycler view's layout params are margin params, since the cast throws
        // otherwise.
        val marginLayoutParams = mBinding.recyclerView.layoutParams as ViewGroup.MarginLayoutParams
        marginLayoutParams.setMargins(left, top, right, bottom)
        // requestLayout is needed for the changed margins to take effect.
        mBinding.recyclerView.requestLayout()
    }

    override fun supportNetLayout(): Boolean {
        return true
    }


    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is FragmentSendDataToActivityListener) {
            mListener = context
        }
    }

    override fun onDetach() {
        super.onDetach()
        if (mListener != null) {
            mListener = null
        }
    }
}
