/*
 * Lets the user cash out gold to a bank account in two stages. First a cash configuration is
 * loaded; it decides whether the amount field is enabled and fills the hint, minimum and
 * remaining-sum labels. Then a budget request for the typed amount returns tax, expected payout,
 * orders and per-channel amounts, which are shown in the detail panel before submission. The
 * config is kept in mCashConfigData and the budget in mCashBudgetData. A bank picked on another
 * screen arrives as an event into mBankData, and it overrides the budget's card both on screen and
 * on submit.
 */
package com.brivonex.wallet.ui.exchange

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.brivonex.basenet.H5UrlConfig
import com.brivonex.basenet.handleResponse
import com.brivonex.commlib.base.viewbinding.BaseBindingTitleActivity
import com.brivonex.commres.clickDelay
import com.brivonex.commres.extand.enabled
import com.brivonex.commres.extand.gone
import com.brivonex.commres.extand.unEnabled
import com.brivonex.commres.extand.visible
import com.brivonex.dialog.comm.CommDialog
import com.brivonex.service.event.BindEventBus
import com.brivonex.titlebar.OnTitleBarListener
import com.brivonex.utils.string.StringUtil
import com.brivonex.wallet.R
import com.brivonex.wallet.data.BankData
import com.brivonex.wallet.data.CashBudgetData
import com.brivonex.wallet.data.CashConfigData
import com.brivonex.wallet.data.ChannelAmount
import com.brivonex.wallet.data.OrderListData
import com.brivonex.wallet.databinding.WalletExchangeGoldActivityBinding
import com.brivonex.wallet.net.WalletViewModel
import com.brivonex.wallet.ui.bank.ChangeBankEvent
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Route(path = "/wallet/ExchangeGoldActivity", extras = 100)
@BindEventBus
class ExchangeGoldActivity : BaseBindingTitleActivity<WalletExchangeGoldActivityBinding>() {
    /**
     * Backing list shared with mListAdapter; refreshUIView clears and refills it in place, so the
     * adapter keeps the same reference.
     */
    val mChannelListData = arrayListOf<ChannelAmount>()
    lateinit var mListAdapter: ExchangeGoldAdapter


    lateinit var mViewModel: WalletViewModel
    /**
     * Result of the last successful cashBudgetRequest and null before it; the order button and the
     * submit card fallback both read it.
     */
    var mCashBudgetData: CashBudgetData? = null
    var mCashConfigData: CashConfigData? = null
    /**
     * Set only by onChangeBankEvent; when present it wins over mCashBudgetData's bank in
     * refreshUIView and cashGoldSubmit.
     */
    var mBankData: BankData? = null
    override fun supportNetLayout(): Boolean {
        return true
    }

    /**
     * The detail panel starts hidden and only refreshUIView shows it. The network-layout retry
     * reruns initData, so the config can load more than once.
     */
    override fun initView() {
        mBinding.svInfo.gone()
        baseRootDelegate.titleBar?.let {
            it.setTitleRightIcon(getDrawables(R.mipmap.commres_title_right_icon))
            it.setTitle(getStrings(R.string.wallet_exchange_title))
            it.setOnTitleBarListener(object : OnTitleBarListener {
                override fun onLeftClick(view: View) {
                    finish()
                }

                override fun onTitleClick(view: View) {
                    val bundle = Bundle()
                    bundle.putString("h5_url", H5UrlConfig.goldChangeRule)
                    bundle.putString("h5_title", "提现规则")//提现规则
                    ARouter.getInstance()
                        .build("/web/CommWebViewActivity").withBundle("router_bundle", bundle).navigation()
                }
            })
        }
        mListAdapter = ExchangeGoldAdapter(R.layout.wallet_exchange_gold_platform_item, mChannelListData)
        mBinding.rvList.adapter = mListAdapter
        baseRootDelegate.run {
            setNetRetryClick {
                showLoading()
                initData()
            }
        }
    }

    override fun initViewModel() {
        mViewModel = ViewModelProvider(this).get(WalletViewModel::class.java)
    }

    /**
     * The success lambda stores a non-null config and rebuilds the input area; the failure lambda
     * locks the amount field and hides the all/confirm button.
     */
    override fun initData() {
        mViewModel.cashConfigRequest().observe(this, Observer {
            it.handleResponse({ baseRootDelegate.showContent() }, {
                it.data?.let {
                    mCashConfigData = it
                    remakeInputUIView()
                }
            }, {
                mBinding.etNumber.unEnabled()
                mBinding.tvTotal.gone()
            })
        })
    }

    @SuppressLint("SetTextI18n")
    fun remakeInputUIView() {
        // For display only: 100.50 becomes "100.5", and 100 becomes "100" instead of exponent
        // form.
        val canCashNumber = mCashConfigData?.canCashNumber?.stripTrailingZeros()?.toPlainString()
        if ((mCashConfigData?.canCashNumber?.toInt() ?: 0) == 0) {
            mBinding.tvHint.text = mCashConfigData?.tipsMessage//不满足提现条件，不可提现
            mBinding.etNumber.unEnabled()
            mBinding.tvTotal.gone()
        } else {
            if (mCashConfigData?.useNumber == mCashConfigData?.monthTotalNumber) {
                mBinding.tvHint.text = getString(R.string.wallet_cash_time_tip)//本月已达到提现次数，不可提现
                mBinding.etNumber.unEnabled()
                mBinding.tvTotal.gone()
            } else {
                mBinding.etNumber.enabled()
                val amountFilter =
                    InputFilter { source, start, end, dest, dstart, dend ->
                        if (source == "") return@InputFilter null //删除等特殊字符，直接返回
                        val result =
                            StringBuilder(mBinding.etNumber.text.toString().trim())
                        result.replace(dstart, dend, source.subSequence(start, end).toString()) //光标所在位置插入文字
                        //以0开头时，第二位只允许输入小数点
                        if (result.startsWith("0") && dstart == 1 && source != ".") return@InputFilter ""
                        if (StringUtil.isDecimalCheck(result.toString()))
                            return@InputFilter null
                        else
                            return@InputFilter ""
                    }
                // Assigning the array replaces any earlier filters, so repeated config loads don't
                // stack them. The length filter caps the field at 20 characters.
                mBinding.etNumber.filters = arrayOf(amountFilter, InputFilter.LengthFilter(20))
                mBinding.tvTotal.visible()
                mBinding.tvHint.text = getStrings(R.string.wallet_cash_number_tip)+"${canCashNumber}元"//可提现
            }
        }
        // The minimum line appears only when a positive minimum exists and the monthly count isn't
        // used up; otherwise it is cleared.
        if (mCashConfigData?.reMinGoldNumber()!! > 0F && mCashConfigData?.useNumber != mCashConfigData?.monthTotalNumber) {
            mBinding.tvMinMoney.text = "本次最少提现${mCashConfigData?.remakeMinGoldNumber()}元"
        } else {
            mBinding.tvMinMoney.text=""

        }
        val surplusCashNumber = mCashConfigData?.surplusCashNumber?.stripTrailingZeros()?.toPlainString()
        val html ="<font color='#2D2D2D'>剩余</font><font color='#F07202'>$surplusCashNumber</font><font color='#2D2D2D'>元，本月已提现</font><font color='#F07202'>${mCashConfigData?.useNumber}</font><font color='#2D2D2D'>/${mCashConfigData?.monthTotalNumber}次</font>"





        // The HTML colours the remaining amount and the used/total count in orange between grey
        // text.
        mBinding.tvRemainingSum.text = StringUtil.getFromHtml(html)

    }

    @SuppressLint("SetTextI18n")
    override fun initListener() {
        // Every edit hides the error and the detail panel, so changing the amount after a budget
        // forces a new confirm. An amount above reCanCashNumber disables the button and shows the
        // maximum. The button reads "all" for an empty field and "confirm" otherwise.
        mBinding.etNumber.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                val number = s.toString().trim()
                mBinding.tvError.gone()
                mBinding.svInfo.gone()
                mBinding.tvTotal.visible()
                mBinding.tvTotal.enabled()
                if (number.isNotEmpty()) {
                    val input = number.toFloat()
                    if (input > mCashConfigData?.reCanCashNumber()!!) {
                        mBinding.tvTotal.unEnabled()
                        mBinding.tvError.visible()
                        mBinding.tvError.text = getStrings(R.string.wallet_cash_number_tip) + "${mCashConfigData?.remakeCanCashNumber()}元"//可提现
                    }
                    mBinding.tvHint.gone()
                    mBinding.tvTotal.text = getStrings(R.string.common_determine)//确定
                } else {
                    mBinding.tvHint.visible()
                    mBinding.tvTotal.text = getStrings(R.string.wallet_all_title)
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

        })
        // With an empty field, the full cashable amount is filled in first, which fires the
        // watcher, and is then used as the input. An amount below the minimum shows an error and
        // stops; with a minimum of 10, input 5 makes no request.
        mBinding.tvTotal.clickDelay {
            if (mBinding.etNumber.text.isNullOrEmpty()) {
                mBinding.etNumber.setText("${mCashConfigData?.canCashNumber?.stripTrailingZeros()?.toPlainString()}")
                mBinding.etNumber.setSelection(mBinding.etNumber.text.length)
            }
            val input = mBinding.etNumber.text.toString().toFloat()
            if (input < mCashConfigData?.reMinGoldNumber()!!) {
                mBinding.tvError.visible()
                mBinding.tvError.text = "本次最少提现${mCashConfigData?.remakeMinGoldNumber()}元，请重新输入～"
                return@clickDelay
            }
            cashBudgetRequest()
        }
        // The chosen bank comes back through onChangeBankEvent rather than an activity result.
        mBinding.llAccountCredited.clickDelay {
            //去银行账户列表选择银行卡
            val bundle = Bundle()
            bundle.putBoolean("FROM_COIN_CONVERSION", true)
            ARouter.getInstance()
                .build("/wallet/BankListActivity")
                .withBundle("router_bundle", bundle)
                .navigation()
        }
        // The arrow's selected state is the only record of whether the channel list is expanded.
        mBinding.llExpectedAccount.setOnClickListener {
            if (mBinding.ivArrow.isSelected) {
                mBinding.ivArrow.isSelected = false
                mBinding.rvList.gone()
            } else {
                mBinding.ivArrow.isSelected = true//展开收起
                mBinding.rvList.visible()
            }
        }
        mBinding.llOrder.clickDelay {
            //查看订单
            val orderListData = OrderListData(mCashBudgetData?.orders)
            val bundle = Bundle()
            bundle.putSerializable("ORDER_LIST_MODEL", orderListData)
            ARouter.getInstance()
                .build("/wallet/OrderListActivity")
                .withBundle("router_bundle", bundle)
                .navigation()
        }
        mBinding.tvSign.clickDelay {
            cashGoldSubmit()
        }
        mBinding.tvTip.clickDelay {
            //各项税种及税率，以在平台当地申报数据为准
            CommDialog.Builder(this)
                .setTitle(getStrings(R.string.comm_audit_warm_prompt))//温馨提示
                .setContent("各项税种及税率，以在平台当地申报数据为准")
                .setPositiveButton(getStrings(R.string.comm_audit_sure)) {
                    it.dismiss()
                }.show()
        }
    }

    /**
     * The card is mBankData.account when a bank was picked, else the budget's bankCard; a null or
     * empty card shows a toast and sends nothing. The amount is the field's raw text. On success
     * the success page opens and this screen finishes; on failure the message is toasted.
     */
    fun cashGoldSubmit() {
        val bankId = mCashBudgetData?.bankCard
        val card = if (mBankData != null) mBankData?.account else bankId
        if (card.isNullOrEmpty()) {
            showToast(getString(R.string.wallet_select_account_tip))
            return
        }
        showLoadingDialog()
        mViewModel.cashGoldSubmit(card, mBinding.etNumber.text.toString()).observe(this, Observer {
            it.handleResponse({ dismissLoadingDialog() }, {
                //跳转成功页面
                ARouter.getInstance().build("/wallet/SubmitSucActivity").navigation()
                finish()//回收这个页面
            }, {
                //提示失败原因
                showToast(it.message)
            })
        })

    }

    /**
     * The budget returns its own cash amount. When it equals the typed amount as floats, the
     * details show at once; otherwise a dialog asks the user to accept it. Typing 100.5 with a
     * budget of 100 opens the dialog, and accepting sets the field to 100. When the budget has no
     * amount, the data is stored but nothing is shown.
     */
    fun cashBudgetRequest() {
        val number = mBinding.etNumber.text.toString().trim()
        showLoadingDialog()
        mViewModel.cashBudgetRequest(number).observe(this, Observer {
            it.handleResponse({ dismissLoadingDialog() }, {
                mCashBudgetData = it.data
                mCashBudgetData?.remakeCashGoldNumber()?.let { cashGoldNumber ->
                    if (cashGoldNumber.toFloat() == number.toFloat()) {
                        refreshUIView()
                    } else {
                        showMoneyDialog()
                    }
                }

            }, {
                // Budget errors go to the inline error label, not a toast.
                mBinding.tvError.text = it.message
                mBinding.tvError.visible()
            })
        })
    }

    /**
     * Cancelling leaves the typed amount and the hidden detail panel as they were; only the
     * positive button applies the budget.
     */
    fun showMoneyDialog() {
        CommDialog.Builder(this)
            .setTitle(getStrings(R.string.comm_audit_warm_prompt))//温馨提示
            .setContent(getContentStr())
            .setCancelableOutSide(true)
            .setPositiveButton(getStrings(R.string.comm_ensure)) {
                it.dismiss()
                refreshUIView()
            }
            .setNegativeButton(getStrings(R.string.comm_cancel)) {
                it.dismiss()
            }
            .show()
    }

    /**
     * Builds title, then amount, then "，expected" plus total as one string, and colours by lengths
     * of the same templates. With a 6-character title and amount "100", characters 6..9 turn
     * orange and the rest grey.
     */
    fun getContentStr(): SpannableStringBuilder {
        val builder = SpannableStringBuilder()
        val titleStr = getStrings(R.string.wallet_cash_gold_sure_tip)
        val cashGoldNumber = mCashBudgetData?.remakeCashGoldNumber()//可提现
        val totalNumber = "，" + getStrings(R.string.wallet_expected_account_title) + mCashBudgetData?.remakeTotalAmount()//预计到账
        builder.append(
            "$titleStr$cashGoldNumber$totalNumber"
        )
        val colorValue1 = ForegroundColorSpan(getColors(R.color.C_666666))
        val colorValue2 = ForegroundColorSpan(getColors(R.color.C_FFA200))
        builder.setSpan(colorValue1, 0, titleStr.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        builder.setSpan(
            colorValue2,
            "$titleStr".length,
            "$titleStr$cashGoldNumber".length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        if (cashGoldNumber != null) {
            builder.setSpan(
                ForegroundColorSpan(getColors(R.color.C_666666)),
                "$titleStr$cashGoldNumber".length,
                "$titleStr$cashGoldNumber$totalNumber".length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        return builder
    }

    /**
     * Runs on the main thread. Events without bankData are ignored. Otherwise the choice is kept
     * for refreshUIView and submission, and the account label updates at once.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onChangeBankEvent(event: ChangeBankEvent) {
        event.bankData?.let {
            mBankData = it
            mBinding.tvAccount.text = it.remakeBankNameAndCard()//银行信息
        }
    }

    @SuppressLint("SetTextI18n")
    private fun refreshUIView() {
        mBinding.etNumber.setText("")
        mBinding.etNumber.setText(mCashBudgetData?.remakeCashGoldNumber())//兑换数量
        mBinding.etNumber.setSelection(mBinding.etNumber.text.length)//最后一个位置
        mBinding.tvTotal.gone()
        mBinding.svInfo.visible()

        // A bank chosen earlier through the event keeps priority over the budget's bank text.
        mBinding.tvAccount.text = if (mBankData != null) mBankData?.remakeBankNameAndCard() else mCashBudgetData?.remakeBank()//银行信息
        mBinding.tvTaxes.text = mCashBudgetData?.remakeTotalTax()//预计税费
        mBinding.tvExpectedAccount.text = mCashBudgetData?.remakeTotalAmount()//预计到账
        mBinding.tvOrderNum.text = "${mCashBudgetData?.orderNumber}${getString(R.string.wallet_order_unit)}"//订单笔数
        val channelAmounts = mCashBudgetData?.channelAmounts
        // Without channel amounts, the previous list is left unchanged.
        channelAmounts?.let { mData ->
            mChannelListData.clear()
            mChannelListData.addAll(mData)
            mListAdapter.notifyDataSetChanged()
        }

    }
}
