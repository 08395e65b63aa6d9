/*
 * Shows a paged, pull-to-refresh list of temporary closure records. initView ties the adapter to
 * temporaryCloseList, initViewModel gets the view model, and initData requests the page held in
 * mNextPageNum. Rows from page 1 replace the list, and rows from later pages are appended to it.
 * Refresh resets the page to 1 before reloading, while load-more reuses the page number stored by
 * the last response.
 */
package com.brivonex.outpatient.ui.close

import android.annotation.SuppressLint
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Route
import com.brivonex.basenet.handleResponse
import com.brivonex.commlib.base.viewbinding.BaseBindingTitleActivity
import com.brivonex.outpatient.R
import com.brivonex.outpatient.data.TemporaryCloseData
import com.brivonex.outpatient.databinding.OutpatientCloseRecordActivityBinding
import com.brivonex.outpatient.net.OutpatientViewModel
import com.brivonex.outpatient.ui.close.adapter.CloseRecordOutpatientAdapter

@Route(path = "/outpatientNew/OutpatientCloseRecordActivity")
class OutpatientCloseRecordActivity :
    BaseBindingTitleActivity<OutpatientCloseRecordActivityBinding>() {

    lateinit var mViewModel: OutpatientViewModel

    /**
     * Page to request next. A value of 1 also makes the response clear the list before adding
     * rows.
     */
    var mNextPageNum = 1

    /**
     * The adapter shares this list, so it is changed in place and then redrawn with
     * notifyDataSetChanged rather than replaced.
     */
    val temporaryCloseList = ArrayList<TemporaryCloseData>()
    lateinit var mCloseRecordOutpatientAdapter: CloseRecordOutpatientAdapter

    override fun initView() {
        baseRootDelegate.titleBar?.setTitle("停诊记录")

        mCloseRecordOutpatientAdapter = CloseRecordOutpatientAdapter(
            R.layout.outpatient_close_record_item,
            temporaryCloseList
        )

        mBinding.ryCloseRecord.adapter = mCloseRecordOutpatientAdapter
    }

    override fun initViewModel() {
        mViewModel =
            ViewModelProvider(this).get(OutpatientViewModel::class.java)
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun initData() {
        // Each call, from refresh or load-more, observes a fresh LiveData with this activity as
        // owner.
        mViewModel.findTemporaryCloseSettingPage(true, mNextPageNum).observe(this) { response ->
            handleResponse(response, {
                baseRootDelegate.showContent()
            }, {
                // Ends the refresh spinner whether or not any rows came back.
                mBinding.refreshLayout.finishRefresh()
                // A refresh reloads page 1, so clearing first keeps old rows from being listed
                // twice.
                if (mNextPageNum == 1) temporaryCloseList.clear()
                response.data?.let {
                    if (it.rows.isNullOrEmpty()) {
                        // An empty first page empties the adapter and shows the empty state. An
                        // empty later page only stops further loading.
                        if (mNextPageNum == 1) {
                            mCloseRecordOutpatientAdapter.data.clear()
                            mCloseRecordOutpatientAdapter.notifyDataSetChanged()
                            baseRootDelegate.showEmpty("暂无停诊记录")
                        } else {
                            mBinding.refreshLayout.finishLoadMoreWithNoMoreData()
                        }
                    } else {
                        temporaryCloseList.addAll(it.rows!!)
                    }

                    // For example, page 1 with hasNext true and nextPageNum 2 stores 2, so the
                    // next load-more asks for page 2. Without a next page, load-more is shut off
                    // until a refresh.
                    if (it.hasNext()) {
                        mBinding.refreshLayout.finishLoadMore()
                        mNextPageNum = it.nextPageNum
                    } else {
                        mBinding.refreshLayout.finishLoadMoreWithNoMoreData()
                    }
                    mCloseRecordOutpatientAdapter.notifyDataSetChanged()
                }
            })
        }
    }

    override fun initListener() {
        mBinding.refreshLayout.setEnableRefresh(true)
        mBinding.refreshLayout.setEnableLoadMore(true)
        mBinding.refreshLayout.setOnRefreshListener {
            // Restarts paging so that initData clears the list and loads from the top.
            mNextPageNum = 1
            initData()
        }
        mBinding.refreshLayout.setOnLoadMoreListener {
            initData()
        }
    }

    override fun supportNetLayout(): Boolean {
        return true
    }
}
