/*
 * Shows the user's bank cards in a pull-to-refresh list and lets them add a card, edit one, or
 * choose a default card. initData observes WalletViewModel.bankCardList and refills mBankList in
 * place. mBankList is handed to the adapter once, and every later change is followed by
 * notifyDataSetChanged. Adding and editing both open BankDetailActivity under REQUEST_CODE_DETAIL,
 * and an OK result reloads the list. When FROM_COIN_CONVERSION is set, the default card is posted
 * as a ChangeBankEvent, and picking a new default also closes the screen. initData must not run
 * before initViewModel, because mViewModel is lateinit.
 */
package com.brivonex.wallet.ui.bank

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.brivonex.basenet.handleResponse
import com.brivonex.commlib.base.viewbinding.BaseBindingTitleActivity
import com.brivonex.dialog.comm.CommDialog
import com.brivonex.titlebar.OnTitleBarListener
import com.brivonex.wallet.R
import com.brivonex.wallet.data.BankData
import com.brivonex.wallet.databinding.WalletBankListActivityBinding
import com.brivonex.wallet.net.WalletViewModel
import com.brivonex.web_export.event.WebEvent
import kotlin.jvm.JvmField
import org.greenrobot.eventbus.EventBus

@Route(path = "/wallet/BankListActivity", extras = 100)
class BankListActivity : BaseBindingTitleActivity<WalletBankListActivityBinding>() {

    companion object {
        /**
         * Both BankDetailActivity launches use this request code, so onActivityResult reloads the
         * list after either one.
         */
        const val REQUEST_CODE_DETAIL = 12423
    }

    /**
     * Read from extras in initView. When true, loads report the default card, and choosing a new
     * default finishes the activity.
     */
    var mFromCoinConversion: Boolean = false

    /**
     * The generated injector fills this from the intent. If it stays null, mFromCoinConversion
     * keeps false.
     */
    @Autowired(name = "router_bundle")
    @JvmField
    var extras: Bundle? = null

    lateinit var mViewModel: WalletViewModel
    /**
     * The same list instance is cleared and refilled rather than replaced, because the adapter was
     * built from it.
     */
    val mBankList: ArrayList<BankData> = ArrayList()
    var mAdapter: BankAdapter? = null
    override fun supportNetLayout(): Boolean {
        return true
    }

    override fun initView() {
        baseRootDelegate.getTitleBar()?.let { titleBar ->
            titleBar.setTitle("我的银行卡")
            titleBar.setRightIcon(this.getDrawables(R.mipmap.commres_plus_black))
            titleBar.setOnTitleBarListener(object : OnTitleBarListener {
                override fun onLeftClick(v: View) {
                    setResult(Activity.RESULT_OK)
                    finish()
                }

                override fun onRightClick(v: View) {
                    // Five cards is the cap: with five loaded, tapping the plus icon only shows a
                    // toast.
                    if (mBankList.size >= 5) {
                        showToast("最多添加5张银行卡")
                        return
                    }
                    val bundle = Bundle()
                    bundle.putString("BANK_DETAIL_TYPE", "BANK_DETAIL_TYPE_BIND")
                    // Tells the detail screen whether this would be the first card. It is also
                    // true before any load has filled the list.
                    bundle.putBoolean(
                        "NOT_BIND_ANY_BANK_CARD", mBankList.isEmpty()
                    )
                    ARouter.getInstance().build("/wallet/BankDetailActivity")
                        .withBundle("router_bundle", bundle)
                        .navigation(this@BankListActivity, REQUEST_CODE_DETAIL)
                }
            })
        }

        // Retrying shows loading and simply reruns the whole load.
        baseRootDelegate.setNetRetryClick {
            baseRootDelegate.showLoading()
            initData()
        }
        // A missing key leaves the flag false.
        extras?.apply {
            mFromCoinConversion = getBoolean("FROM_COIN_CONVERSION", false)
        }
        mAdapter = BankAdapter(R.layout.wallet_bank_list_item, mBankList)
        mBinding.recyclerView.adapter = mAdapter
    }

    override fun initViewModel() {
        mViewModel = ViewModelProvider(this).get(WalletViewModel::class.java)
    }

    override fun initData() {
        // This is called again by pull-to-refresh, by the retry click and by an OK detail result,
        // and each call registers another observer.
        mViewModel.bankCardList().observe(this, { result ->
            handleResponse(result, {
                baseRootDelegate.showContent()
                mBinding.refreshLayout.finishRefresh()
            }, {
                // Clearing first means a null or empty response leaves an empty list and shows the
                // empty state.
                mBankList.clear()
                val data = result.data
                if (!data.isNullOrEmpty()) {
                    mBankList.addAll(data)
                } else {
                    baseRootDelegate.showEmpty()
                }
                mAdapter?.notifyDataSetChanged()
                // 兑换
                if (mFromCoinConversion && mBankList.size > 0) {
                    val bankData = mBankList.find {
                        return@find it.defaultCard == true
                    }
                    if (bankData != null) {
                        EventBus.getDefault().post(ChangeBankEvent(bankData))
                    }
                }
            }, {
                baseRootDelegate.showError()
            })
        })
    }

    override fun initListener() {
        mBinding.refreshLayout.setEnableRefresh(true)
        mBinding.refreshLayout.setEnableLoadMore(false)
        mBinding.refreshLayout.setOnRefreshListener {
            initData()
        }
        mAdapter?.addChildClickViewIds(R.id.tv_edit)
        // position indexes mBankList directly, so it must match the adapter's rows.
        mAdapter?.setOnItemChildClickListener { _, _, position ->
            val bundle = Bundle()
            bundle.putString("BANK_ACCOUNT", mBankList[position].account)
            bundle.putString("BANK_DETAIL_TYPE", "BANK_DETAIL_TYPE_EDIT")
            ARouter.getInstance().build("/wallet/BankDetailActivity")
                .withBundle("router_bundle", bundle)
                .navigation(this, REQUEST_CODE_DETAIL)
        }
        mAdapter?.setOnItemClickListener { _, _, position ->
            val bankData = mBankList[position]
            // Tapping the card that is already the default does nothing. Any other card asks for
            // confirmation first.
            if (bankData.defaultCard != true) {
                CommDialog.Builder(this)
                    .setContent("确定更换银行卡？")
                    .setNegativeButton("取消") {
                        it.dismiss()
                    }
                    .setPositiveButton("确定") {
                        it.dismiss()
                        // The flag is set before the request. The last handleResponse callback in
                        // setDefaultBankCard clears it again.
                        bankData.defaultCard = true
                        setDefaultBankCard(bankData, position)
                        // WebEvent is posted at once, before the update result is known.
                        EventBus.getDefault().post(WebEvent())
                    }
                    .show()
            }
        }
    }

    /**
     * 设置默认银行卡
     */
    fun setDefaultBankCard(bankData: BankData, position: Int) {
        showLoadingDialog()
        mViewModel.updateBankCard(bankData).observe(this, { updateResult ->
            handleResponse(updateResult, {
                dismissLoadingDialog()
            }, {
                // Only one card stays default: all flags are cleared, then position is set. For
                // example, choosing row 2 of 3 leaves only index 2 true.
                for (i in mBankList.indices) {
                    mBankList[i].defaultCard = false
                }
                mBankList[position].defaultCard = true
                mAdapter?.notifyDataSetChanged()
                if (mFromCoinConversion) {
                    EventBus.getDefault().post(ChangeBankEvent(bankData)) // 通知更新银行卡
                    finish()
                }
            }, {
                // Undoes the flag that was set before the request, so the list keeps its previous
                // default.
                bankData.defaultCard = false
            })
        })
    }

    /**
     * RESULT_OK is set before super, so the caller receives it when the activity closes.
     */
    override fun onBackPressed() {
        setResult(Activity.RESULT_OK)
        super.onBackPressed()
        finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only OK results from the detail screen trigger a reload. Cancelled results leave the
        // list unchanged.
        if (REQUEST_CODE_DETAIL == requestCode && Activity.RESULT_OK == resultCode) {
            initData()
        }
    }
}
