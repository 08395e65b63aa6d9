/*
 * Shows a paged list of wallet transactions that two pop-up selectors filter, one for the coin
 * record type and one for income or payment. The lists, adapter and popups are built in initView.
 * initData then sends the current page number and both filter values through WalletViewModel and
 * merges the rows it gets back into mRecordList. pageNum, mGoldTypeEnum and mIncomeTypeEnum are
 * state shared by all handlers: a filter pick, retry or pull-to-refresh resets pageNum to 1, and
 * load-more reuses the page number stored by the previous response. Tapping a row routes to a
 * detail screen chosen by the row's income type or frozen id.
 */
package com.brivonex.wallet.ui.record

import android.os.Bundle
import android.view.Gravity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.brivonex.basenet.handleResponse
import com.brivonex.commlib.base.viewbinding.BaseBindingTitleActivity
import com.brivonex.wallet.R
import com.brivonex.wallet.data.FilterItemData
import com.brivonex.wallet.data.WalletRecordItemData
import com.brivonex.wallet.databinding.WalletRecordActivityBinding
import com.brivonex.wallet.net.WalletViewModel

/**
 * @describe 余额交易记录页
 */
@Route(path = "/wallet/WalletRecordActivity", extras = 100)
class WalletRecordActivity : BaseBindingTitleActivity<WalletRecordActivityBinding>() {

    /**
     * Assigned in initViewModel, and initData reads it, so initData run before initViewModel would
     * throw for an uninitialized lateinit property.
     */
    lateinit var mViewModel: WalletViewModel
    lateinit var mRecordAdapter: RecordAdapter
    /**
     * The adapter shares this list: initData clears it for page 1 and appends to it for later
     * pages, and the item click handler indexes it by adapter position.
     */
    val mRecordList = ArrayList<WalletRecordItemData>()

    /**
     * An empty string means no income filter; the field takes the value of the item picked in
     * mFilterAllPop.
     */
    var mIncomeTypeEnum = "" //记录类型 全部，入账，支出  默认全部
    /**
     * Starts as "gold_receipt", matching the first mCoinList item, which is built already
     * selected.
     */
    var mGoldTypeEnum = "gold_receipt" // 金币余额交易，默认选中余额交易
    /**
     * The page initData requests. It returns to 1 on refresh, retry and filter picks, and moves to
     * nextPageNum after a response that reports a next page.
     */
    var pageNum = 1
    lateinit var mFilterCoinPop: AllFilterPopWindow
    lateinit var mFilterAllPop: AllFilterPopWindow

    val mCoinList = ArrayList<FilterItemData>()
    val mAllList = ArrayList<FilterItemData>()            //全部

    override fun supportNetLayout(): Boolean {
        return true
    }

    override fun initView() {
        baseRootDelegate.titleBar?.let {
            it.setTitle(getStrings(R.string.wallet_record_title))
            it.setLineVisible(true)
        }
        // A retry after a network error shows the loading state and reloads from the first page
        // with the filters as they stand.
        baseRootDelegate.setNetRetryClick {
            baseRootDelegate.showLoading()
            pageNum = 1
            initData()
        }

        // The adapter gets mRecordList itself, so initData changes show after
        // notifyDataSetChanged.
        mRecordAdapter = RecordAdapter(R.layout.wallet_item_record, mRecordList)
        mBinding.rvRecord.adapter = mRecordAdapter

        initPopWindow()
    }


    /**
     * Each call adds three more items to each list and builds two new popups, so it runs from
     * initView.
     */
    fun initPopWindow() {
        mCoinList.add(FilterItemData(getStrings(R.string.wallet_record_select_balance_payments), "gold_receipt", true))
        mCoinList.add(FilterItemData(getStrings(R.string.wallet_record_select_freeze), "gold_unfrozen", false))
        mCoinList.add(FilterItemData(getStrings(R.string.wallet_record_select_unfreeze), "coin_unfrozen", false))

        mAllList.add(FilterItemData(getStrings(R.string.wallet_record_select_all), "", true))
        mAllList.add(FilterItemData(getStrings(R.string.wallet_record_select_balance), "coin_income", false))
        mAllList.add(FilterItemData(getStrings(R.string.wallet_record_select_payments), "coin_pay", false))

        mFilterCoinPop = AllFilterPopWindow(this, R.layout.wallet_filter_all, mCoinList)
        mFilterAllPop = AllFilterPopWindow(this, R.layout.wallet_filter_all, mAllList)

        mFilterCoinPop.setOnSelectListener(object : AllFilterPopWindow.PopClick {
            override fun onPopClick(position: Int, isSelected: Boolean) {
                mBinding.ivCoin.setImageResource(R.mipmap.wallet_select_down_gray)
                mBinding.tvCoin.setTextColor(getColors(R.color.C_666666))

                val data = mCoinList[position]
                mBinding.tvCoin.text = data.title
                mGoldTypeEnum = data.value.toString()
                // The page reloads only when the popup reports isSelected, but the label and
                // filter value change either way.
                if (isSelected) {
                    pageNum = 1
                    initData()
                }
                // The pick is found by comparing titles with string resources. The balance choice
                // enables the second selector and the freeze choice dims it. The third choice
                // leaves llAll as it was.
                if (data.title == getStrings(R.string.wallet_record_select_balance_payments)) {
                    mBinding.llAll.isEnabled = true
                    mBinding.llAll.alpha = 1f
                } else if (data.title == getStrings(R.string.wallet_record_select_freeze)) {
                    mBinding.llAll.isEnabled = false
                    mBinding.llAll.alpha = 0.5f
                }

            }
        })
        mFilterAllPop.setOnSelectListener(object : AllFilterPopWindow.PopClick {
            override fun onPopClick(position: Int, isSelected: Boolean) {
                mBinding.ivAll.setImageResource(R.mipmap.wallet_select_down_gray)
                mBinding.tvAll.setTextColor(getColors(R.color.C_666666))
                val data = mAllList[position]
                mBinding.tvAll.text = data.title

                // The "all" entry has an empty value, so picking it clears the income filter.
                mIncomeTypeEnum = data.value.toString()
                if (isSelected) {
                    pageNum = 1
                    initData()
                }
            }
        })

    }


    override fun initViewModel() {
        mViewModel = ViewModelProvider(this).get(WalletViewModel::class.java)

    }

    override fun initData() {
        // Copies the page at request time, so the callback still knows this was a first-page load
        // even if pageNum changes before the response arrives.
        val requestPage = pageNum
        // Every call observes a new LiveData from walletRecordRequest, with this activity as its
        // lifecycle owner.
        mViewModel.walletRecordRequest(mGoldTypeEnum, mIncomeTypeEnum, requestPage).observe(this, Observer { baseResponse ->
            baseResponse.handleResponse({
                baseRootDelegate.showContent()
                mBinding.refreshLayout.finishRefresh()
            }, {
                // A first-page result replaces the list, and later pages add to it.
                if (requestPage == 1) {
                    mRecordList.clear()
                }

                baseResponse.data?.let { data ->
                    val rows = data.rows
                    // With no next page the footer shows that there is no more data, and pageNum
                    // keeps its last value.
                    if (data.hasNext()) {
                        pageNum = data.nextPageNum
                        mBinding.refreshLayout.finishLoadMore()
                    } else {
                        mBinding.refreshLayout.finishLoadMoreWithNoMoreData()
                    }
                    if (!rows.isNullOrEmpty()) {
                        // A row gets a year header when its year differs from the row before it.
                        // The first row of a page is compared with the last row already in
                        // mRecordList. So if one page ends in year A and the next starts in year
                        // A, the new row gets no header. A first page always starts with a header
                        // because the list was just cleared.
                        for (position in rows.indices) {
                            val currentData = rows[position]
                            // year has to be set here, because the next row compares its own year
                            // with this one.
                            currentData.year = currentData.getTimeY()
                            if (position == 0) {
                                if (mRecordList.size > 0) {
                                    val previousData = mRecordList.last()
                                    currentData.showTimeItem = !currentData.year.equals(previousData.year)
                                } else {
                                    currentData.showTimeItem = true
                                }
                            } else {
                                val previousData = rows[position - 1]
                                currentData.showTimeItem = !currentData.year.equals(previousData.year)
                            }
                        }
                        mRecordList.addAll(rows)
                    }
                    // When nothing is loaded, the adapter data is cleared and the empty layout is
                    // shown in place of rows.
                    if (mRecordList.isEmpty()) {
                        mRecordAdapter.data.clear()
                        mRecordAdapter.setEmptyView(R.layout.commlib_net_empty)
                    }
                    mRecordAdapter.notifyDataSetChanged()

                }
            }, {
                baseRootDelegate.showError()
            })
        })

    }

    override fun initListener() {
        mBinding.refreshLayout.setEnableRefresh(true)
        mBinding.refreshLayout.setEnableLoadMore(true)
        // Pull-to-refresh reloads page 1 with the current filters.
        mBinding.refreshLayout.setOnRefreshListener {
            pageNum = 1
            initData()
        }
        // Load-more requests pageNum as the last successful response left it.
        mBinding.refreshLayout.setOnLoadMoreListener {
            initData()
        }
        // Opening a popup turns its arrow and label blue. The popup's select listener turns them
        // gray again once an item is picked.
        mBinding.llCoin.setOnClickListener {
            mBinding.ivCoin.setImageResource(R.mipmap.wallet_select_up_blue)
            mBinding.tvCoin.setTextColor(getColors(R.color.C_423BB8))
            mFilterCoinPop.setPopupFadeEnable(true)
            mFilterCoinPop.setAlignBackground(true)
                .setAlignBackgroundGravity(Gravity.TOP)
                .showPopupWindow(mBinding.llCoin)

        }

        mBinding.llAll.setOnClickListener {
            mBinding.ivAll.setImageResource(R.mipmap.wallet_select_up_blue)
            mBinding.tvAll.setTextColor(getColors(R.color.C_423BB8))
            mFilterAllPop.setPopupFadeEnable(true)
            mFilterAllPop.setAlignBackground(true)
                .setAlignBackgroundGravity(Gravity.TOP)
                .showPopupWindow(mBinding.llAll)

        }
        // Income rows with a non-empty id open the order detail. Otherwise a row with a frozen id
        // opens the cash detail. Rows that match neither do nothing.
        mRecordAdapter.setOnItemClickListener { adapter, view, position ->
            val orderId = mRecordList[position].id.toString()
            val frozenId = mRecordList[position].frozenId
            val incomeType = mRecordList[position].incomeType
            if (orderId.isNotEmpty() && incomeType == "coin_income") {//收入
                val bundle = Bundle()
                bundle.putString("WALLET_TRADE_ID", orderId)
                ARouter.getInstance().build("/wallet/OrderDetailActivity").withBundle("router_bundle", bundle).navigation()
            } else if (!frozenId.isNullOrEmpty()) { //提现
                val bundle = Bundle()
                bundle.putString("WALLET_TRADE_ID", frozenId)
                ARouter.getInstance().build("/wallet/CashGoldDetailActivity").withBundle("router_bundle", bundle).navigation()
            }
        }
    }
}
