/*
 * Clickable text span that opens the auto-clear protocol page in the shared web view screen,
 * titled with the span's own text, and draws without an underline.
 */
package com.brivonex.wallet.ui.autoclear

import android.os.Bundle
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

import com.alibaba.android.arouter.launcher.ARouter
import com.brivonex.basenet.H5UrlConfig

class ProtocolClickSpan : ClickableSpan {
    private var protocol:String

    constructor (protocol: String) {
        this.protocol = protocol;
    }
    override fun onClick(widget: View) {
        var bundle = Bundle();
        bundle.putString("h5_title",protocol)
        bundle.putString("h5_url", H5UrlConfig.autoClearCoin)
        // Title and URL travel together in one bundle passed under the "router_bundle" key.
        ARouter.getInstance().build("/web/CommWebViewActivity").withBundle("router_bundle", bundle).navigation();
    }
    override fun updateDrawState(ds: TextPaint) {
        // super applies the default link styling first; only the underline is then cleared.
        super.updateDrawState(ds)
        ds.isUnderlineText = false
    }
}
