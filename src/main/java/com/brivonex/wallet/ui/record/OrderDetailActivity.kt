/*
 * Shows one wallet record's detail for a trade id passed in the router bundle. initView reads the
 * id and sets up the title and the retry click, initViewModel creates WalletViewModel, and
 * initData requests the detail and binds it. The layout switches between loading, content and
 * error states through baseRootDelegate.
 */
package com.brivonex.wallet.ui.record

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.brivonex.basenet.handleResponse
import com.brivonex.commlib.base.viewbinding.BaseBindingTitleActivity
import com.brivonex.commres.extand.gone
import com.brivonex.commres.extand.visible
import com.brivonex.utils.string.StringUtil
import com.brivonex.wallet.R
import com.brivonex.wallet.databinding.WalletOrderDetailActivityBinding
import com.brivonex.wallet.net.WalletViewModel
import kotlin.jvm.JvmField

@Route(path = "/wallet/OrderDetailActivity",extras = 100)
class OrderDetailActivity : BaseBindingTitleActivity<WalletOrderDetailActivityBinding>() {

    @Autowired(name = "router_bundle")
    @JvmField
    var extras: Bundle? = null

    lateinit var mViewModel: WalletViewModel

    private  var mTradeId = ""

    override fun supportNetLayout(): Boolean {
        return true
    }

    override fun initView() {
        baseRootDelegate.titleBar?.apply {
            setTitle(context.getString(R.string.wallet_order_detail_title))
        }
        baseRootDelegate.setNetRetryClick(
            View.OnClickListener{
                baseRootDelegate.showLoading()
                initData()
            }
        )
        // If the bundle or the WALLET_TRADE_ID key is absent, mTradeId keeps its initial value.
        extras?.let { bundle->
            bundle.getString("WALLET_TRADE_ID")?.let{
                mTradeId = it
            }
        }
    }

    override fun initListener() {

    }

    override fun initViewModel() {
        mViewModel = ViewModelProvider(this).get(WalletViewModel::class.java)
    }

    /**
     * Requires initViewModel to have run first. The three handleResponse callbacks show the
     * content layout, bind the returned data, and show the error layout.
     */
    override fun initData() {
        mViewModel.incomeRecordDetailRequest(mTradeId).observe(this) {
            it.handleResponse({ baseRootDelegate.showContent() }, {
                it.data?.let { bean ->
                    mBinding.tvSource.text = bean.orderType
                    // Trailing zeros are dropped and plain notation is kept, so 12.500 shows as
                    // 12.5 and 100.00 as 100 instead of 1E+2.
                    mBinding.tvGoldNum.text = bean.cashGoldNumber?.stripTrailingZeros()?.toPlainString()
                    mBinding.tvTime.text = bean.settlementTime
                    mBinding.tvStatus.text = bean.statusName
                    // 状态为0、3、6时隐藏提现方式及账户信息
                    if (bean.status == 0
                        || bean.status == 3
                        || bean.status == 6
                    ) {
                        gone(mBinding.llUnfixed)
                    } else {
                        // The withdrawal fields are filled only in this branch; while llUnfixed is
                        // hidden they are left untouched.
                        visible(mBinding.llUnfixed)
                        mBinding.tvCashWay.text = bean.withdrawTypeName
                        mBinding.tvPlatform.text = bean.signedName
                        // This is the bank type, two spaces, then the text
                        // StringUtil.bankCardTakeLastFourText produces for the account.
                        mBinding.tvAccount.text = "${bean.bankType}  ${StringUtil.bankCardTakeLastFourText(bean.account)}"
                    }
                }

            }, {baseRootDelegate.showError()})


        }
    }
}
