/*
 * Stateless callback that navigates through ARouter to the wallet record activity route.
 */
package com.brivonex.wallet.ui

import com.alibaba.android.arouter.launcher.ARouter

internal object InitListenerOpenRecord : () -> Unit {
    override fun invoke() {
        ARouter.getInstance().build("/wallet/WalletRecordActivity").navigation()
    }
}
