/*
 * Runnable posted by the confirm handler that hides the soft keyboard for the settings activity.
 */
package com.garlelin.consult.ui.setting

import com.brivonex.utils.keyboard.KeyboardUtil

/**
 * Description: 延迟隐藏键盘
 */
class HideKeyboardRunnable(
    val sure: SureClickListener
) : Runnable {

    override fun run() {
        KeyboardUtil.hideKeyboard(sure.outer.activity)
    }
}
