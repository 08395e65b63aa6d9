package com.brivonex.utils.keyboard

import android.app.Activity

/**
 * Tells a listener when the activity's soft keyboard opens or closes, with its height.
 */
class KeyboardChangeListener(activity: Activity) {

    interface KeyBoardListener {
        fun onKeyboardChange(isShow: Boolean, keyboardHeight: Int)
    }

    private var listener: KeyBoardListener? = null

    init {
        KeyboardUtil.registerSoftInputChangedListener(activity) { height ->
            listener?.onKeyboardChange(height > 0, height)
        }
    }

    fun setKeyBoardListener(listener: KeyBoardListener?) {
        this.listener = listener
    }
}
