package com.brivonex.jump

import com.alibaba.android.arouter.launcher.ARouter

/**
 * Leaves a flow (e.g. certification skipped with "先不认证") for the app's main page.
 */
object JumpManager {

    fun toMainPage() {
        ARouter.getInstance().build("/app/MainActivity").navigation()
    }
}
