/*
 * Full-screen notice page. initData reads "FROM_TYPE" from the injected router bundle, fetches the
 * notice, and fills the title bar, the introduction and the HTML details. The base loading and
 * error layout is enabled, so a failed request shows the error state, and its retry shows loading
 * and reruns initData.
 */
package com.brivonex.wallet.ui.notify

import android.os.Bundle
import android.text.Html
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.brivonex.basenet.handleResponse
import com.brivonex.commlib.base.viewbinding.BaseBindingTitleActivity
import com.brivonex.wallet.databinding.WalletOfflineNotifyBinding
import com.brivonex.wallet.net.WalletViewModel

@Route(path = "/wallet/OffLineNotifyActivity", extras = 100)
class OffLineNotifyActivity : BaseBindingTitleActivity<WalletOfflineNotifyBinding>() {

    @Autowired(name = "router_bundle")
    @JvmField
    var extras: Bundle? = null
    private var mSceneType: String? = null
    /**
     * lateinit, so initViewModel must run before initData or this access throws.
     */
    private lateinit var mViewModel: WalletViewModel

    override fun supportNetLayout(): Boolean = true

    override fun initView() {
        baseRootDelegate.titleBar?.setTitle("通知")
        baseRootDelegate.setNetRetryClick {
            baseRootDelegate.showLoading()
            initData()
        }
    }

    override fun initViewModel() {
        mViewModel = ViewModelProvider(this).get(WalletViewModel::class.java)
    }

    override fun initData() {
        // With no bundle or no key, the scene type is an empty string.
        mSceneType = extras?.getString("FROM_TYPE") ?: ""
        mViewModel.getWalletOffLineNotify(mSceneType ?: "").observe(this) { response ->
            handleResponse(response, star = {
                baseRootDelegate.showContent()
            }, suc = {
                response.data?.let {
                    // Replaces the fixed title set in initView.
                    baseRootDelegate.titleBar?.setTitle(it.title)
                    mBinding.tvIntroduce.text = it.introduce
                    // Empty or null details hide tvContent entirely instead of leaving a blank
                    // gap.
                    if (!it.detailsText.isNullOrEmpty()) {
                        mBinding.tvContent.visibility = View.VISIBLE
                        // Compact mode separates block elements with single line breaks, and this
                        // two-argument form needs API level 24.
                        mBinding.tvContent.text = Html.fromHtml(it.detailsText,
                            Html.FROM_HTML_MODE_COMPACT)
                    } else {
                        mBinding.tvContent.visibility = View.GONE
                    }
                }
            }, error = {
                baseRootDelegate.showError()
            })
        }
    }

    override fun initListener() {
    }
}
