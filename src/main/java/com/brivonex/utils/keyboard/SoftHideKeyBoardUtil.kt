package com.brivonex.utils.keyboard

import android.app.Activity

/**
 * Keeps an activity's content above the soft keyboard where adjustResize does not (full screen,
 * translucent bars): the content is resized to the visible frame while the keyboard is up.
 */
object SoftHideKeyBoardUtil {

    @JvmStatic
    fun assistActivity(activity: Activity) {
        KeyboardUtil.fixAndroidBug5497(activity)
    }
}
