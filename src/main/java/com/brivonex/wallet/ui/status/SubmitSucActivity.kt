/*
 * Shows a screen confirming a submission succeeded, with 提交成功 set as the title bar text. Both the
 * title bar's left button and the tvNext button navigate through ARouter to the
 * /wallet/MyWalletActivity path, so either action leads to the wallet page.
 */
package com.brivonex.wallet.ui.status

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.brivonex.commlib.base.viewbinding.BaseBindingTitleActivity
import com.brivonex.commres.clickDelay
import com.brivonex.titlebar.OnTitleBarListener
import com.brivonex.wallet.databinding.WalletSubmitSucActivityBinding
import android.view.View

@Route(path = "/wallet/SubmitSucActivity", extras = 100)
class SubmitSucActivity : BaseBindingTitleActivity<WalletSubmitSucActivityBinding>() {


    override fun supportNetLayout(): Boolean = false

    override fun initView() {
        // The title bar is nullable on the delegate, so the title and listener are applied only
        // when one exists.
        baseRootDelegate.titleBar?.apply {
            setTitle("提交成功")
            setOnTitleBarListener(object : OnTitleBarListener {
                // Back returns to the wallet page
                override fun onLeftClick(v: View) {
                    ARouter.getInstance().build("/wallet/MyWalletActivity").navigation()

                }
            })
        }
    }

    override fun initListener() {
        // This goes to the same destination as the title bar's left button, so change both if the
        // target path changes.
        mBinding.tvNext.clickDelay() {
            ARouter.getInstance().build("/wallet/MyWalletActivity").navigation()
        }
    }

    override fun initData() {
    }

    override fun initViewModel() {
    }
}
