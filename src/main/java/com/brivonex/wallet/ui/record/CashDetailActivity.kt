/*
 * Shows the details of one cash-out record. initView reads the trade id from the router bundle and
 * attaches an adapter to mChannelList. initData then requests the record through WalletViewModel
 * and fills the text views and the channel list from the response, so it relies on mFrozenId and
 * mListAdapter having been set by initView first. The net-retry click runs the same load again,
 * and the order row passes the loaded orders on to the order list screen.
 */
package com.brivonex.wallet.ui.record

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.brivonex.basenet.handleResponse
import com.brivonex.commlib.base.viewbinding.BaseBindingTitleActivity
import com.brivonex.commres.clickDelay
import com.brivonex.commres.extand.gone
import com.brivonex.commres.extand.visible
import com.brivonex.toast.comm.ToastUtils
import com.brivonex.wallet.R
import com.brivonex.wallet.data.CashRecordDetailData
import com.brivonex.wallet.data.ChannelAmount
import com.brivonex.wallet.data.OrderListData
import com.brivonex.wallet.databinding.WalletCashDetailActivityBinding
import com.brivonex.wallet.net.WalletViewModel
import com.brivonex.wallet.ui.exchange.ExchangeGoldAdapter

@Route(path = "/wallet/CashGoldDetailActivity", extras = 100)
class CashDetailActivity : BaseBindingTitleActivity<WalletCashDetailActivityBinding>() {
    lateinit var mViewModel: WalletViewModel
    /**
     * This stays null when the bundle or its "WALLET_TRADE_ID" key is missing, and then initData
     * shows a toast instead of making a request.
     */
    var mFrozenId: String? = null
    /**
     * This is null until the first successful load, so tapping the order row earlier wraps null
     * orders.
     */
    var mDetailModel: CashRecordDetailData? = null
    /**
     * mListAdapter holds this same instance, so loads refill it in place rather than replacing it.
     */
    val mChannelList: ArrayList<ChannelAmount> = ArrayList()
    lateinit var mListAdapter: ExchangeGoldAdapter

    /**
     * The ARouter injector fills this from the "router_bundle" intent extra.
     */
    @Autowired(name = "router_bundle")
    @JvmField
    var extras: Bundle? = null

    override fun supportNetLayout(): Boolean = true

    override fun initView() {
        getBaseRootDelegate().getTitleBar()?.setTitle(getString(R.string.wallet_cash_gold_title))
        // A retry shows the loading state and then repeats the whole detail request.
        getBaseRootDelegate().setNetRetryClick {
            getBaseRootDelegate().showLoading()
            initData()
        }
        extras?.let { bundle ->
            bundle.getString("WALLET_TRADE_ID")?.let { frozenId ->
                this@CashDetailActivity.mFrozenId = frozenId
            }
        }
        mListAdapter = ExchangeGoldAdapter(R.layout.wallet_exchange_gold_platform_item, mChannelList)
        mBinding.rvList.adapter = mListAdapter
    }

    override fun initViewModel() {
        mViewModel = ViewModelProvider(this).get(WalletViewModel::class.java)
    }

    override fun initListener() {
        // ivArrow's selected state alone records whether the channel list is expanded, so the
        // arrow and the list visibility flip together.
        mBinding.llExpectedAccount.setOnClickListener {
            if (mBinding.ivArrow.isSelected) {
                mBinding.ivArrow.isSelected = false
                mBinding.rvList.gone()
            } else {
                mBinding.ivArrow.isSelected = true
                mBinding.rvList.visible()
            }
        }
        mBinding.llOrder.clickDelay {
            // putSerializable requires OrderListData to be Serializable, and the orders of the
            // last loaded record travel inside it.
            val listData = OrderListData(mDetailModel?.orders)
            val bundle = Bundle()
            bundle.putSerializable("ORDER_LIST_MODEL", listData)
            ARouter.getInstance().build("/wallet/OrderListActivity")
                .withBundle("router_bundle", bundle)
                .navigation()
        }
    }

    @SuppressLint("SetTextI18n")
    override fun initData() {
        // An empty id is handled the same way as null and falls through to the run block.
        mFrozenId?.takeIf { it.isNotEmpty() }?.let {
            mViewModel.cashRecordDetailRequest(it).observe(this, Observer { response ->
                handleResponse(response, {
                    getBaseRootDelegate().showContent()
                }) {
                    mDetailModel = response.data

                    // When channelAmounts is null, the previous rows stay in the list, and the
                    // notify below still redraws them.
                    mDetailModel?.channelAmounts?.let { channel ->
                        mChannelList.clear()
                        mChannelList.addAll(channel)
                    }
                    mListAdapter.notifyDataSetChanged()
                    // For example, 12.500 becomes "12.5", and 100.00 strips to 1E+2, which
                    // toPlainString prints as "100".
                    mBinding.tvCashNum.text = mDetailModel?.cashGoldNumber?.stripTrailingZeros()?.toPlainString()
                    mBinding.tvCashTime.text = mDetailModel?.confirmTime
                    mBinding.tvAccount.text = mDetailModel?.remakeBank()
                    mBinding.tvTaxes.text = mDetailModel?.remakeTotalTax()
                    mBinding.tvExpectedAccount.text = mDetailModel?.remakeTotalAmount()
                    // The order count is followed directly by the localized unit string.
                    mBinding.tvOrderNum.text = "${mDetailModel?.orderNumber}${getStrings(R.string.wallet_order_unit)}"
                    mBinding.tvType.text = mDetailModel?.withdrawTypeName
                    mBinding.tvStatus.text = mDetailModel?.statusName
                }
            })
        } ?: run {
            // No request is made here, so the screen is switched straight to its content view.
            ToastUtils.show("cashId为空，请刷新")
            getBaseRootDelegate().showContent()
        }
    }
}
