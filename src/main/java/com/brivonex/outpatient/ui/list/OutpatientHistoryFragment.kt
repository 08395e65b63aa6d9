/*
 * Shows a paged list of past outpatient appointments inside a base fragment whose title bar is
 * hidden. initViewModel must run before lazyInit, and initView before initListener, because
 * refreshData uses the view model and the adapter. Each refreshData call requests page
 * mNextPageNum, clears mHistoryList when that page is 1, appends the returned rows, and advances
 * mNextPageNum to the page's nextPageNum. The adapter is built over mHistoryList. Load-more on the
 * refresh layout fetches the next page, and getRefreshData restarts from page 1.
 */
package com.brivonex.outpatient.ui.list

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.launcher.ARouter
import com.brivonex.basenet.handleResponse
import com.brivonex.commlib.base.viewbinding.BaseBindingTitleFragment
import com.brivonex.commres.extand.gone
import com.brivonex.outpatient.R
import com.brivonex.outpatient.data.AppointmentData
import com.brivonex.outpatient.databinding.OutpatientListFragmentBinding
import com.brivonex.outpatient.net.OutpatientViewModel
import com.brivonex.outpatient.ui.list.adapter.OutpatientHistoryAdapter

/**
 * 门诊预约
 * */
class OutpatientHistoryFragment : BaseBindingTitleFragment<OutpatientListFragmentBinding>() {

    lateinit var mViewModel: OutpatientViewModel

    lateinit var mOutpatientHistoryAdapter: OutpatientHistoryAdapter

    private val mHistoryList = arrayListOf<AppointmentData>()

    private var mIsFrist: Boolean = false

    /**
     * Page number that the next refreshData call requests. It starts at 1 and changes only when a
     * returned page reports hasNext or when getRefreshData resets it.
     */
    private var mNextPageNum = 1

    override fun initView() {
        baseRootDelegate.run {
            titleBar?.gone()
            // Retry reloads the current mNextPageNum, which is not always page 1.
            setNetRetryClick {
                showLoading()
                lazyInit()
            }
        }
        mOutpatientHistoryAdapter =
            OutpatientHistoryAdapter(R.layout.outpatient_history_item, mHistoryList)
        mBinding.rvOutpatient.adapter = mOutpatientHistoryAdapter
    }

    override fun initViewModel() {
        mViewModel = ViewModelProvider(this).get(
            OutpatientViewModel::class.java
        )
    }

    override fun lazyInit() {
        refreshData()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun refreshData() {
        // Each call observes a newly returned result, with this fragment as the lifecycle owner.
        mViewModel.findHistoryAppointmentPage(mNextPageNum).observe(this) { it ->
            it.handleResponse({
                baseRootDelegate.showContent()
                dismissLoadingDialog()
                mIsFrist = true
            }, {
                it.data?.let { page ->
                    if (mNextPageNum == 1) {
                        mHistoryList.clear()
                    }
                    if (!page.rows.isNullOrEmpty()) {
                        mHistoryList.addAll(page.rows!!)
                    } else {
                        if (mNextPageNum == 1) { //如果首次page就无数据，就显示空数据页
                            mOutpatientHistoryAdapter.data.clear()
                            mOutpatientHistoryAdapter.notifyDataSetChanged()
                            val emptyView =
                                LayoutInflater.from(requireContext())
                                    .inflate(R.layout.commlib_net_empty, null)
                            emptyView.findViewById<TextView>(R.id.tv_tip).text = "暂无预约"
                            mOutpatientHistoryAdapter.setEmptyView(emptyView)
                        } else {//列表中无数据了，停止加载
                            mBinding.refreshOutpatient.finishLoadMoreWithNoMoreData()
                        }
                    }
                    // This check runs even when rows were empty, so a page that reports hasNext
                    // turns load-more back on.
                    if (page.hasNext()) { //还有数据
                        mNextPageNum = page.nextPageNum
                        mBinding.refreshOutpatient.resetNoMoreData()
                        mBinding.refreshOutpatient.finishLoadMore()
                    } else {
                        mBinding.refreshOutpatient.finishLoadMoreWithNoMoreData()
                    }
                    mOutpatientHistoryAdapter.notifyDataSetChanged()
                }
            }, {
                // When the first page fails, the full error layout is shown. When a later page
                // fails, only the load-more state ends, and the rows already loaded stay.
                if (mNextPageNum == 1) {
                    baseRootDelegate.showError(it.errorCode)
                } else {
                    mBinding.refreshOutpatient.finishLoadMore(false)
                }
            })
        }
    }

    override fun supportNetLayout(): Boolean {
        return true
    }

    override fun initListener() {
        // Pull-to-refresh is switched off, so only load-more drives paging here.
        mBinding.refreshOutpatient.setEnableRefresh(false)
        mBinding.refreshOutpatient.setEnableLoadMore(true)
        mBinding.refreshOutpatient.setOnLoadMoreListener {
            refreshData()
        }

        mOutpatientHistoryAdapter.setOnItemClickListener { adapter, view, i ->
            val bundle = Bundle()
            // When the item has no id, the bundle stays empty, but navigation to the details
            // screen still happens.
            mHistoryList[i].id?.let {
                bundle.putString("OUT_PATIENT_ID", it)
            }
            ARouter.getInstance().build("/outpatientNew/OutpatientDetailsActivity")
                .withBundle("router_bundle", bundle).navigation()
        }
    }

    fun getRefreshData() {
        // Resetting the page number to 1 makes refreshData clear the list before it adds the first
        // page.
        mNextPageNum = 1
        refreshData()
    }

    companion object {
        fun newInstance() = OutpatientHistoryFragment()
    }

}
