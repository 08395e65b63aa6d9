/*
 * Shows an offline notice for the scene type passed in the "FROM_TYPE" argument. The view and
 * title bar start hidden, and initViewModel creates the view model. lazyInit then requests the
 * notice and reveals the block only when the introduction is non-empty.
 */
package com.brivonex.wallet.ui.notify

import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Route
import com.brivonex.basenet.handleResponse
import com.brivonex.commlib.base.viewbinding.BaseBindingTitleFragment
import com.brivonex.commres.extand.gone
import com.brivonex.commres.extand.visible
import com.brivonex.wallet.databinding.WalletNotifyFragmentBinding
import com.brivonex.wallet.net.WalletViewModel

@Route(path = "/wallet/NotifyFragment", extras = 100)
class NotifyFragment : BaseBindingTitleFragment<WalletNotifyFragmentBinding>() {

    private var mSceneType: String? = null
    /**
     * Nullable, so lazyInit quietly skips the request if initViewModel has not run first.
     */
    private var mViewModel: WalletViewModel? = null

    /**
     * No loading or error layout is used, and no error callback is passed below, so a failed
     * request just leaves the block hidden.
     */
    override fun supportNetLayout(): Boolean = false

    override fun initView() {
        mBinding.rootLayout.gone()
        baseRootDelegate.titleBar?.gone()
    }

    override fun initViewModel() {
        mViewModel = ViewModelProvider(this).get(WalletViewModel::class.java)
    }

    override fun lazyInit() {
        // A missing argument becomes an empty scene type rather than null.
        mSceneType = arguments?.getString("FROM_TYPE") ?: ""
        mViewModel?.getWalletOffLineNotify(mSceneType ?: "")?.observe(this) { response ->
            handleResponse(response, suc = {
                response.data?.let {
                    // The notice block is only shown when there is an introduction to display
                    if (it.introduce.isNullOrEmpty()) {
                        mBinding.rootLayout.gone()
                    } else {
                        mBinding.rootLayout.visible()
                        mBinding.tvIntroduce.text = it.introduce
                    }
                }
            })
        }
    }

    override fun initListener() {
    }
}
