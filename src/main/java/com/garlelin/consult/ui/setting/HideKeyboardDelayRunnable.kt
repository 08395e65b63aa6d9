/*
 * Runnable posted by the cancel handler that hides the soft keyboard for the settings activity.
 */
package com.garlelin.consult.ui.setting

import com.brivonex.utils.keyboard.KeyboardUtil

/**
 * Description: 延迟隐藏键盘
 */
class HideKeyboardDelayRunnable(
    val cancel: CancelClickListener
) : Runnable {

    override fun run() {
        KeyboardUtil.hideKeyboard(cancel.outer.activity)
    }
}
