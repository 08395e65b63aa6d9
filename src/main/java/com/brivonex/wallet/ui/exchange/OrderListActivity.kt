/*
 * Shows the orders handed over in the launch bundle. initView copies the OrderListData orders into
 * mListData, which OrderListAdapter displays, and tapping a row opens the order detail screen with
 * that order's tradeId. The data arrives only through the bundle, and initData loads nothing.
 * initListener uses mListAdapter, which initView creates, so initView must run first.
 */
package com.brivonex.wallet.ui.exchange

import android.os.Bundle

import androidx.lifecycle.ViewModelProvider

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.brivonex.commlib.base.viewbinding.BaseBindingTitleActivity
import com.brivonex.wallet.R
import com.brivonex.wallet.data.Order
import com.brivonex.wallet.data.OrderListData
import com.brivonex.wallet.databinding.WalletOrderListActivityBinding
import com.brivonex.wallet.net.WalletViewModel

import java.util.ArrayList

import kotlin.jvm.JvmField

@Route(path = "/wallet/OrderListActivity", extras = 100)
class OrderListActivity : BaseBindingTitleActivity<WalletOrderListActivityBinding>() {
    lateinit var mViewModel: WalletViewModel
    lateinit var mListAdapter: OrderListAdapter
    /**
     * The same instance backs the adapter and is indexed by the click handler, so adapter
     * positions map directly onto it.
     */
    val mListData = ArrayList<Order>()

    // Auto injected by SyringeService
    @JvmField
    @Autowired(name = "router_bundle")
    var extras: Bundle? = null


    override fun supportNetLayout(): Boolean = false


    override fun initView() {
        baseRootDelegate.titleBar?.apply {
            setTitle(context.getString(R.string.wallet_order_list_title))
        }
        // A missing bundle, a missing key or null orders leave the list empty, while a value under
        // the key that is not OrderListData throws ClassCastException.
        extras?.also { bundle ->
            bundle.getSerializable("ORDER_LIST_MODEL")?.also { data ->
                (data as OrderListData).orders?.also { list ->
                    mListData.clear()
                    mListData.addAll(list)
                }
            }
        }
        mListAdapter = OrderListAdapter(R.layout.wallet_order_list_item, mListData)
        mBinding.rvList.adapter = mListAdapter
    }

    override fun initViewModel() {
        mViewModel = ViewModelProvider(this).get(WalletViewModel::class.java)
    }

    override fun initListener() {
        mListAdapter.setOnItemClickListener { _, _, position ->
            val bundle = Bundle().apply {
                // The detail screen receives the tradeId under WALLET_TRADE_ID inside
                // router_bundle, the same wrapping this screen reads its own input from.
                putString("WALLET_TRADE_ID", mListData[position].tradeId)
            }
            ARouter.getInstance().build("/wallet/OrderDetailActivity")
                .withBundle("router_bundle", bundle)
                .navigation()
        }

    }

    override fun initData() {

    }
}
