/*
 * Clickable text span that opens the common web view route. The protocol text becomes the page
 * title, and the auto-clear-coin H5 URL is the address. Both values are passed to the route in a
 * router bundle.
 */
package com.brivonex.wallet.ui

import android.os.Bundle
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.brivonex.basenet.H5UrlConfig

class ProtocolClickSpan(protocol: String) : ClickableSpan() {
    private val protocol = protocol
    override fun onClick(widget: View) {
        val bundle = Bundle()
        bundle.putString("h5_title", protocol)
        bundle.putString("h5_url", H5UrlConfig.autoClearCoin)
        ARouter.getInstance()
                .build("/web/CommWebViewActivity")
                .withBundle("router_bundle", bundle)
                .navigation()
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        // Keeps the link styling set by super but draws the text without an underline.
        ds.isUnderlineText = false
    }
}
