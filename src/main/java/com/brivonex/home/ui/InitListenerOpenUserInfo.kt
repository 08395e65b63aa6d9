/*
 * Opens the user info web page at the configured URL through JumpUtil when invoked.
 */
package com.brivonex.home.ui

import com.brivonex.basenet.BaseBuildConfig
import com.brivonex.jump.JumpUtil

object InitListenerOpenUserInfo : ()->Unit {
    override fun invoke() {
        JumpUtil.get().gotoCommH5Page(BaseBuildConfig.userInfoUrl)
    }

}
