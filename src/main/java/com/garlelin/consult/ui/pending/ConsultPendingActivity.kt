/*
 * Shows a paged, pull-to-refresh list of pending consultations and opens a chosen item either in a
 * native detail screen or, for https links, in a web page. initView reads the optional type filter
 * from the router extras, builds the adapter over mList and binds refresh and load-more to
 * initData. initData requests page mNextPageNum from ConsultViewModel and turns each response into
 * list, paging and empty or error states. mNextPageNum and mList are shared by every path:
 * refresh, retry, load-more and resume all go through initData. initViewModel must run before
 * initData, and initView before initListener, because both lateinit fields are read there.
 */
package com.garlelin.consult.ui.pending

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.garlelin.consult.R
import com.garlelin.consult.data.PendingConsultationData
import com.garlelin.consult.databinding.ConsultPendingActivityBinding
import com.garlelin.consult.net.ConsultViewModel
import com.garlelin.consult.ui.pending.adapter.ConsultPendingAdapter
import com.brivonex.basenet.handleResponse
import com.brivonex.commlib.base.viewbinding.BaseBindingTitleActivity
import com.brivonex.jump.JumpUtil
import kotlin.jvm.JvmField

@Route(
    path = "/consult/ConsultPendingActivity",
    extras = 100
)

class ConsultPendingActivity : BaseBindingTitleActivity<ConsultPendingActivityBinding>() {

    /**
     * Assigned in initViewModel; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var mViewModel: ConsultViewModel
    lateinit var mConsultPendingAdapter: ConsultPendingAdapter

    /**
     * Page sent with the next request; the value 1 makes the response replace the list instead of
     * appending to it.
     */
    var mNextPageNum = 1

    /**
     * The same list is handed to the adapter and indexed by click position, so it must stay in
     * step with what is displayed.
     */
    var mList = ArrayList<PendingConsultationData>()

    @JvmField
    @Autowired(name = "router_bundle")
    var extras: Bundle? = null
    /**
     * Stays null when the extras lack the key, and is then passed as null to the page request.
     */
    var mPendingConsultType: String? = null

    override fun initView() {
        baseRootDelegate.apply {
            titleBar?.setTitle("待处理")
            // Retry keeps mNextPageNum, so it re-requests the page that last failed.
            setNetRetryClick {
                showLoading()
                initData()
            }
        }

        extras?.getString("PENDING_CONSULT_TYPE")?.let {
            mPendingConsultType = it
        }

        mConsultPendingAdapter = ConsultPendingAdapter(R.layout.consult_pending_item, mList)
        mBinding.refreshLayout.setEnableRefresh(true)
        mBinding.refreshLayout.setEnableLoadMore(true)
        mBinding.refreshLayout.setOnRefreshListener {
            // Resetting to 1 makes the response clear mList before adding rows.
            mNextPageNum = 1
            initData()
        }
        // Requests whatever page the last response stored in mNextPageNum.
        mBinding.refreshLayout.setOnLoadMoreListener {
            initData()
        }
        mBinding.rvPending.adapter = mConsultPendingAdapter

    }

    override fun initViewModel() {
        mViewModel = ViewModelProvider(this).get(ConsultViewModel::class.java)
    }

    override fun initData() {
        // Every call creates a request for the current page and observes its result for this
        // activity's lifecycle.
        val pendingConsultationPage =
            mViewModel.getPendingConsultationPage(mNextPageNum, mPendingConsultType)

        pendingConsultationPage.observe(this) { res ->
            res.handleResponse({
                baseRootDelegate.showContent()
            }, {
                // A first-page response replaces the list, so old rows are dropped and the refresh
                // spinner stops.
                if (mNextPageNum == 1) {
                    mList.clear()
                    mBinding.refreshLayout.finishRefresh()
                }
                res.data?.run {
                    // An empty page is handled like a missing one
                    rows?.takeIf { rowList -> rowList.isNotEmpty() }?.let {
                        // With more pages, the server's nextPageNum becomes the next request; for
                        // example, nextPageNum 3 makes the next load-more ask for page 3.
                        if (hasNext()) {
                            mBinding.refreshLayout.finishLoadMore()
                            mNextPageNum = nextPageNum.toInt()
                        } else {
                            mBinding.refreshLayout.finishLoadMoreWithNoMoreData()
                        }

                        // Rows are appended only after the paging state is updated;
                        // notifyDataSetChanged redraws the whole list.
                        mList.addAll(it)
                        mConsultPendingAdapter.notifyDataSetChanged()
                    } ?: run {
                        // An empty first page shows the empty state; an empty later page only ends
                        // paging.
                        if (mNextPageNum == 1) {
                            mConsultPendingAdapter.data.clear()
                            mConsultPendingAdapter.notifyDataSetChanged()
                            baseRootDelegate.showEmpty("暂无待处理咨询")
                        } else {
                            mBinding.refreshLayout.finishLoadMoreWithNoMoreData()
                        }
                    }
                } ?: run {
                    // A response without data follows the same first-page versus later-page rule
                    // as an empty row list.
                    if (mNextPageNum == 1) {
                        mConsultPendingAdapter.data.clear()
                        mConsultPendingAdapter.notifyDataSetChanged()
                        baseRootDelegate.showEmpty("暂无待处理咨询")
                    } else {
                        mBinding.refreshLayout.finishLoadMoreWithNoMoreData()
                    }

                }

            }, {
                // Both spinners are stopped because the failed request may have come from either
                // refresh or load-more.
                mBinding.refreshLayout.finishRefresh()
                mBinding.refreshLayout.finishLoadMore()
                baseRootDelegate.showError(res.errorCode)
            })
        }
    }

    override fun initListener() {


        mConsultPendingAdapter.setOnItemClickListener { adapter, view, position ->
            val pendingConsultationData = mList[position]
            val jumpAddress = pendingConsultationData.jumpAddress
            // Without a jump address, the native detail screen opens with businessId as CONSULT_ID
            // and the fixed type DR_ADVICE.
            if (jumpAddress.isNullOrEmpty()) {
                val bundle = Bundle()
                bundle.putString("CONSULT_ID", pendingConsultationData.businessId)
                bundle.putString(
                    "CONSULT_TYPE",
                    "DR_ADVICE"
                )

                ARouter.getInstance().build("/consult/ConsultDetailActivity")
                    .withBundle("router_bundle", bundle)
                    .navigation()

            } else {
                val parseUrl = JumpUtil.get().parseUrlToUri(pendingConsultationData.jumpAddress)
                parseUrl?.run {
                    // Only https addresses open the web view; any other scheme, or an address that
                    // fails to parse, leaves the click without effect.
                    if (scheme == "https") {
                        val bundle = Bundle()
                        bundle.putString("h5_url", pendingConsultationData.jumpAddress)
                        ARouter.getInstance().build("/web/CommWebViewActivity")
                            .withBundle("router_bundle", bundle)
                            .navigation()

                    }
                }
            }


        }
    }

    override fun onResume() {

        // Whenever mIsFirstIn is false, returning to the screen reloads from the first page.
        if (!mIsFirstIn) {
            mNextPageNum = 1
            initData()
        }
        super.onResume()
    }


    override fun supportNetLayout(): Boolean {
        return true
    }
}
