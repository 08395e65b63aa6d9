/*
 * When invoked, goes through every toolbar button in buttonList and calls a web page handler named
 * by the button's callback.
 */
package com.brivonex.web.ui

import android.widget.ImageView
import com.brivonex.web.data.Button

internal class ToolbarButtonAction(
    private val buttonList: ArrayList<Button>,
    private val activity: CommWebViewActivity,
    private val settingIcon: ImageView
) : Function0<Unit> {
    override fun invoke() {
        // A SETTING button whose action is useCallback always fires; any other button fires only
        // if its action equals settingIcon's tag, so several may fire in one call.
        buttonList?.forEach { button ->
            if (button.icon == "SETTING" && button.action == "useCallback")
                // Handlers get a null argument array, so the page receives no data with the call.
                activity.mBinding.webView.callHandler(button.callback, null as Array<Any?>?)
            else
                if (button.action == settingIcon.tag)
                    activity.mBinding.webView.callHandler(button.callback, null as Array<Any?>?)
        }
    }
}
