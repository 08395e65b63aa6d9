/*
 * A callback that does nothing, used for the unread message count request.
 */
package com.brivonex.home.ui

/**
 * Func: 获取消息通知数目为空
 */
object GetMsgNumberEmpty : ()->Unit {
    override fun invoke() {
    }

}
