/*
 * Wraps clickAction in a listener that throttles repeated clicks, using state that every view
 * shares through ViewClickDelay.
 */
package com.brivonex.commres

import android.view.View

/**
 * 防止View被快速连续点击重复执行
 */
infix fun View.clickDelay(clickAction: () -> Unit) {
    setOnClickListener {
        with(ViewClickDelay){
            // A different view runs at once; only repeat clicks on one view must wait longer than
            // SPACE_TIME milliseconds.
            if (this@clickDelay.hashCode() != hash) {
                hash = this@clickDelay.hashCode()
                lastClickTime = System.currentTimeMillis()
                clickAction()
            }else if ((System.currentTimeMillis() - lastClickTime) > SPACE_TIME) {
                lastClickTime = System.currentTimeMillis()
                clickAction()
            }
        }
    }
}
