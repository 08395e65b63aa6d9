/*
 * Opens the message screen through ARouter by its route path when invoked.
 */
package com.brivonex.home.ui

import com.alibaba.android.arouter.launcher.ARouter

object InitListenerOpenMessage : ()->Unit {
    override fun invoke() {
        ARouter.getInstance().build(
            "/message/MessageActivity"
        ).navigation()
    }

}
