/*
 * Lists the user's electronic-signing channels and decides whether to offer a sign button. Each
 * onResume calls getSignedResponse, which copies the response's signedChannels into mRecordList,
 * refreshes the adapter built on that same list, and shows tvSign only when some channel is
 * unsigned. A tap on tvSign routes to a checking screen when certification or a bank card is
 * missing; otherwise it opens signedUrl in a web view. mViewModel and mListAdapter are lateinit,
 * so they must be set before the first getSignedResponse call.
 */
package com.brivonex.wallet.ui.manager

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.brivonex.basenet.handleResponse
import com.brivonex.commlib.base.viewbinding.BaseBindingTitleActivity
import com.brivonex.commres.clickDelay
import com.brivonex.commres.extand.gone
import com.brivonex.commres.extand.visible
import com.brivonex.wallet.R
import com.brivonex.wallet.data.SignData
import com.brivonex.wallet.data.SignedChannel
import com.brivonex.wallet.databinding.WalletElectricSignManagerActivityBinding
import com.brivonex.wallet.net.WalletViewModel

@Route(path = "/wallet/ElectricSigningManager", extras = 100)
class ElectricSignManagerActivity :
    BaseBindingTitleActivity<WalletElectricSignManagerActivityBinding>() {

    /**
     * This same list instance is handed to the adapter, so it is cleared and refilled in place
     * rather than replaced.
     */
    val mRecordList = arrayListOf<SignedChannel>()
    var mSignData: SignData? = null
    lateinit var mViewModel: WalletViewModel
    lateinit var mListAdapter: ElectricSignManagerAdapter

    override fun supportNetLayout(): Boolean {
        return false
    }

    override fun initView() {
        baseRootDelegate.titleBar?.setTitle(getStrings(R.string.wallet_electric_sign_title))

        mListAdapter = ElectricSignManagerAdapter(
            R.layout.wallet_electric_sign_manager_item,
            mRecordList
        )

        mBinding.rvList.adapter = mListAdapter
    }

    override fun initViewModel() {
        mViewModel = ViewModelProvider(this).get(WalletViewModel::class.java)
    }

    fun getSignedResponse() {
        showLoadingDialog()
        mViewModel.getSignedResponse().observe(this) {
            it.handleResponse({
                dismissLoadingDialog()
            }, {
                mSignData = it.data
                // If signedChannels is null, the previous rows are kept, but notifyDataSetChanged
                // and the button check still run on them.
                mSignData?.signedChannels?.let {
                    mRecordList.clear()
                    mRecordList.addAll(it)
                }
                mListAdapter.notifyDataSetChanged()

                // The sign button is shown only while some channel is still unsigned
                mBinding.tvSign.gone()
                // The labeled run lets return@breaking stop forEach at the first unsigned channel.
                // Example: statuses true, null, false show the button only because of false; a
                // null status does not count as unsigned.
                run breaking@{
                    mRecordList.forEach() {
                        if (it.signedStatus == false) {
                            mBinding.tvSign.visible()
                            return@breaking
                        }
                    }
                }
            }, {
                showToast(it.message)
            })
        }
    }


    override fun initData() {

    }


    override fun initListener() {
        mBinding.tvSign.clickDelay {
            // Comparing with false means a null flag or a null mSignData skips the checking screen
            // and falls through to the web view.
            if (mSignData?.hasCertification == false
                || mSignData?.hasBankCard == false
            ) {
                ARouter.getInstance()
                    .build("/wallet/CheckingTableActivity")
                    .navigation()
                return@clickDelay
            }
            val bundle = Bundle()
            // signedUrl is null here if no successful response has arrived yet.
            bundle.putString("h5_url", mSignData?.signedUrl)
            ARouter.getInstance()
                .build("/web/CommWebViewActivity")
                .withBundle("router_bundle", bundle)
                .navigation()

        }
    }


    override fun onResume() {
        super.onResume()
        // Reloading on every resume refreshes the statuses after the user returns from the web
        // view or checking screen.
        getSignedResponse()
    }
}
