/*
 * Shows a paged history of consultations, fetching more pages through load-more and opening a
 * consultation's detail page when an item is tapped. mNextPageNum holds the page that the next
 * lazyInit call will request. Retry and refreshData reset it to 1, and each successful response
 * moves it to the server's nextPageNum. Rows are appended to mConsultList, which the adapter
 * wraps, except that a page-1 response replaces the list. On each response, the refresh layout's
 * no-more-data state follows hasNext.
 */
package com.garlelin.consult.ui.consult.fragment

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.launcher.ARouter
import com.garlelin.consult.R
import com.garlelin.consult.data.ConsultItemData
import com.garlelin.consult.databinding.ConsultHistoryFragmentBinding
import com.garlelin.consult.net.ConsultViewModel
import com.garlelin.consult.ui.consult.adapter.ConsultHistoryAdapter
import com.brivonex.basenet.handleResponse
import com.brivonex.commlib.base.viewbinding.BaseBindingTitleFragment
import com.brivonex.commres.extand.gone

class ConsultHistoryFragment : BaseBindingTitleFragment<ConsultHistoryFragmentBinding>() {

    private val mConsultList = ArrayList<ConsultItemData>()

    private var mConsultAdapter: ConsultHistoryAdapter? = null

    /**
     * This starts at 1. For example, after page 1 reports hasNext with nextPageNum 2, the next
     * load-more requests page 2 and appends its rows.
     */
    private var mNextPageNum = 1
    private var mConsultId: String? = null

    private var mViewModel: ConsultViewModel? = null

    override fun initView() {

        baseRootDelegate.titleBar?.gone()

        baseRootDelegate.setNetRetryClick {
            mNextPageNum = 1
            baseRootDelegate.showLoading()
            lazyInit()
        }

        // Pull-to-refresh is off, so load-more and retry trigger requests here, and refreshData is
        // the way for outside code to start over.
        mBinding.refreshHistory.setEnableRefresh(false)
        mBinding.refreshHistory.setEnableLoadMore(true)
        mBinding.refreshHistory.setOnLoadMoreListener {
            lazyInit()
        }

        mConsultAdapter = ConsultHistoryAdapter(R.layout.consult_history_item, mConsultList)
        mBinding.rvConsulting.adapter = mConsultAdapter
    }

    override fun initViewModel() {
        mViewModel = ViewModelProvider(this).get(ConsultViewModel::class.java)
    }

    override fun initListener() {
        mConsultAdapter?.setOnItemClickListener { adapter, view, position ->
            if (position < mConsultList.size){
                val consultItem = mConsultList[position]
                if (consultItem.id != null) {
                    mConsultId = consultItem.id
                }
                val bundle = Bundle()
                bundle.putString("CONSULT_ID", mConsultId)
                // The detail page receives the id and this fixed type inside a bundle stored under
                // router_bundle.
                bundle.putString("CONSULT_TYPE", "DR_ADVICE")
                ARouter.getInstance()
                        .build("/consult/ConsultDetailActivity")
                        .withBundle("router_bundle", bundle)
                        .navigation()
            }
        }
    }

    fun refreshData() {
        mNextPageNum = 1
        mConsultList.clear()
        lazyInit()
    }

    override fun lazyInit() {
        mViewModel?.getConsultHistoryList(mNextPageNum)?.observe(this, { result ->
            result.handleResponse(star = {

                baseRootDelegate.showContent()
            }, suc = {
                if (mNextPageNum == 1) {
                    // Page 1 replaces earlier rows, so a retry or refresh does not duplicate
                    // items.
                    mConsultList.clear()
                }
                val rows = result.data?.rows
                if (!rows.isNullOrEmpty()) {
                    mConsultList.addAll(rows)
                    mConsultAdapter?.setNewData(mConsultList)
                } else {
                    if (mNextPageNum == 1)
                        // Only an empty first page shows the empty state. An empty later page
                        // keeps the rows already shown.
                        baseRootDelegate.showEmpty("经常回复患者的图文咨询\n可以提升您的个人品牌，让更多人认识您")
                }
                if (result.data!!.hasNext()) {
                    mNextPageNum = result.data!!.nextPageNum
                    mBinding.refreshHistory.resetNoMoreData()
                    mBinding.refreshHistory.finishLoadMore()
                } else {
                    // At the last page, load-more reports no more data until a later response with
                    // more pages calls resetNoMoreData.
                    mBinding.refreshHistory.finishLoadMoreWithNoMoreData()
                }
            }, error = {
                mBinding.refreshHistory.finishLoadMore()
                baseRootDelegate.showError()
            })
        })
    }

    override fun supportNetLayout(): Boolean {
        return true
    }

    companion object {
        fun newInstance(): ConsultHistoryFragment {
            return ConsultHistoryFragment()
        }
    }
}
