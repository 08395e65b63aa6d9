/*
 * Shows a wallet setup progress screen with three steps in fixed order: identity certification,
 * bank card binding and an extra signing step. On each resume and on pull-to-refresh,
 * getAbleAndSigned asks WalletViewModel for SignData, stores it in mSignData and calls
 * refreshUIView. That method lights up the step icons for the first unmet step. The button handler
 * checks the steps in the same order to pick where to navigate. The NEED_BACK extra decides
 * whether finishing the last step also opens the gold exchange screen.
 */
package com.brivonex.wallet.ui.manager

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.brivonex.basenet.handleResponse
import com.brivonex.commlib.base.viewbinding.BaseBindingTitleActivity
import com.brivonex.commres.clickDelay
import com.brivonex.wallet.R
import com.brivonex.wallet.data.SignData
import com.brivonex.wallet.databinding.WalletCheckingTableActivityBinding
import com.brivonex.wallet.net.WalletViewModel
import kotlin.jvm.JvmField

@Route(path = "/wallet/CheckingTableActivity", extras = 100)
class CheckingTableActivity : BaseBindingTitleActivity<WalletCheckingTableActivityBinding>(),
    OnRefreshListener {

    /**
     * ARouter fills this field from the bundle passed under the key "router_bundle", the same key
     * this screen uses when it launches other routes.
     */
    @Autowired(name = "router_bundle")
    @JvmField
    var extras: Bundle? = null //activity的参数

    /**
     * Assigned in initViewModel, so it must not be read before that call.
     */
    lateinit var mViewModel: WalletViewModel

    // back的时候，使用FINISH
    var mNeedBack: Boolean = false

    /**
     * Stays null until the first successful response and is replaced on every later fetch.
     */
    var mSignData: SignData? = null


    override fun initView() {
        baseRootDelegate.titleBar?.apply {
            setTitle(context.getString(R.string.wallet_add_info_title))
        }

        // Bundle.getBoolean returns false for a missing key, so without the extra the screen goes
        // on to the exchange page after completion.
        extras?.let { mNeedBack = it.getBoolean("NEED_BACK") }
    }

    /**
     * The when branches are tested top to bottom, and the first match wins. For example,
     * hasCertification true and hasBankCard false select step two: the real-name icon and the
     * first progress line are selected, and the others are not. If mSignData is null, none of the
     * three comparisons match, so the else branch applies.
     */
    private fun refreshUIView() {
        when {
            //第一步，实名认证未通过
            mSignData?.hasCertification == false -> {
                mBinding.apply {
                    ivRealName.isSelected = false
                    ivBank.isSelected = false
                    ivSign.isSelected = false
                    tvButton.text = getString(R.string.comm_audit_goto_certified)
                    tvTip.text = getString(R.string.wallet_certification_tip_content)

                    ivFirstPro.isSelected = false
                    ivSecondPro.isSelected = false
                }
            }

            //第二步，实名认证通过，去绑定银行卡
            mSignData?.hasBankCard == false -> {
                mBinding.apply {
                    ivRealName.isSelected = true
                    ivBank.isSelected = false
                    ivSign.isSelected = false
                    ivFirstPro.isSelected = true
                    ivSecondPro.isSelected = false
                    tvButton.text = getStrings(R.string.wallet_go_to_band_bank)
                    tvTip.text = getString(R.string.wallet_band_bank_tip_content)
                }
            }
            //第三步，需要额外签约
            mSignData?.needSigned == true -> {
                mBinding.apply {
                    ivRealName.isSelected = true
                    ivBank.isSelected = true
                    ivSign.isSelected = false
                    ivFirstPro.isSelected = true
                    ivSecondPro.isSelected = true
                    tvButton.text = getStrings(R.string.wallet_to_sign_title)
                    tvTip.text = getString(R.string.wallet_sign_tip_content)
                }
            }
            else -> {
                mBinding.apply {
                    tvTip.text = getString(R.string.wallet_complete_tip_content)
                    ivRealName.isSelected = true
                    ivBank.isSelected = true
                    ivSign.isSelected = true

                    ivFirstPro.isSelected = true
                    ivSecondPro.isSelected = true
                    tvButton.text = getStrings(R.string.wallet_complete)


                }
            }
        }


    }

    override fun initViewModel() {
        mViewModel = ViewModelProvider(this).get(WalletViewModel::class.java)
    }

    override fun initListener() {


        mBinding.refreshLayout.setOnRefreshListener(this)

        // The branch order must stay the same as in refreshUIView, so that the button does what
        // its label shows.
        mBinding.tvButton.clickDelay {
            when {
                mSignData?.hasCertification == false -> {
                    ARouter.getInstance()
                        .build("/user/IdCardAuthActivity")
                        .navigation()
                }
                mSignData?.hasBankCard == false -> {
                    val bundle = Bundle()
                    // These extras tell the bank detail screen to open in bind mode for a user
                    // with no card yet.
                    bundle.putString("BANK_DETAIL_TYPE", "BANK_DETAIL_TYPE_BIND")
                    bundle.putBoolean("NOT_BIND_ANY_BANK_CARD", true)
                    ARouter.getInstance()
                        .build("/wallet/BankDetailActivity")
                        .withBundle("router_bundle", bundle)
                        .navigation()
                }
                mSignData?.needSigned == true -> {
                    val bundle = Bundle()
                    // The URL is passed as is, and putString accepts null.
                    bundle.putString("h5_url", mSignData?.signedUrl)
                    ARouter.getInstance()
                        .build("/web/CommWebViewActivity")
                        .withBundle("router_bundle", bundle)
                        .navigation()
                }
                else -> {
                    // When mNeedBack is true, the screen only finishes and returns to whoever
                    // opened it.
                    if (!mNeedBack) {
                        ARouter.getInstance()
                            .build("/wallet/ExchangeGoldActivity")
                            .navigation()
                    }
                    finish()
                }
            }

        }
    }

    /**
     * Fetching again here updates the progress after the user comes back from the certification,
     * bank or signing screen.
     */
    override fun onResume() {
        super.onResume()
        getAbleAndSigned()
    }

    fun getAbleAndSigned() {
        showLoadingDialog()
        val signedResponse = mViewModel.getSignedResponse()
        // The activity is the lifecycle owner, so updates arrive only while it is active.
        signedResponse.observe(this) { response ->
            handleResponse(response, {
                dismissLoadingDialog()
                mBinding.refreshLayout.finishRefresh()
            }, {
                mSignData = response.data
                refreshUIView()
            }, {
                showToast(response.message)
            })
        }


    }

    override fun initData() {

    }


    override fun supportNetLayout(): Boolean {
        return false
    }


    /**
     * Reuses the same fetch; the refresh animation is stopped inside getAbleAndSigned's first
     * lambda.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        getAbleAndSigned()
    }


}
