/*
 * Walks the button list and calls the web view handler named by each matching button's callback,
 * so several buttons may fire on one click.
 */
package com.brivonex.web.ui

import android.widget.TextView
import com.brivonex.web.data.Button

internal class SaveCallbackAction(
    private val buttonList: ArrayList<Button>,
    private val activity: CommWebViewActivity,
    private val tvRight: TextView
) : () -> Unit {

    override fun invoke() {
        for (btn in buttonList) {
            when {
                // This case is checked first, so a SAVING useCallback button fires only once even
                // if its action also equals the tag.
                btn.icon == "SAVING" && btn.action == "useCallback" -> {
                    activity.mBinding.webView.callHandler(btn.callback, null)
                }
                // Other buttons fire when their action matches the tag set on the right-hand view
                btn.action == tvRight.tag -> {
                    activity.mBinding.webView.callHandler(btn.callback, null)
                }
            }
        }
    }
}
