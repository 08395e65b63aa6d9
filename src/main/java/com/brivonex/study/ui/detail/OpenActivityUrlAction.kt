/*
 * Opens activityUrl through the web view route, passing it as h5_url inside the router_bundle
 * extra. It then closes the dialog.
 */
package com.brivonex.study.ui.detail

import android.os.Bundle
import com.alibaba.android.arouter.launcher.ARouter
import com.brivonex.dialog.comm.IDialog

internal class OpenActivityUrlAction(private val activityUrl: String, private val dialog: IDialog) : () -> Unit {
    override fun invoke() {
        val bundle = Bundle()
        bundle.putString("h5_url", activityUrl)
        ARouter.getInstance().build("/web/CommWebViewActivity").withBundle("router_bundle", bundle).navigation()
        dialog.dismiss()
    }
}
