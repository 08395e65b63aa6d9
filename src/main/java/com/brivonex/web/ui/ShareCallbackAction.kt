/*
 * Calls the web view handler named by the callback of every button whose icon is SHARE and whose
 * action is useCallback, and ignores all other buttons.
 */
package com.brivonex.web.ui

import com.brivonex.web.data.Button

internal class ShareCallbackAction(
    private val buttonList: ArrayList<Button>,
    private val activity: CommWebViewActivity
) : () -> Unit {

    override fun invoke() {
        for (btn in buttonList) {
            if (btn.icon == "SHARE" && btn.action == "useCallback") {
                activity.mBinding.webView.callHandler(btn.callback, null)
            }
        }
    }
}
