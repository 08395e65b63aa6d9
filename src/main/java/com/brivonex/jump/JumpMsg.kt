/*
 * Maps message URIs to list screens. "interactionMsg" opens its own list with no extras.
 * "systemMsg", "serviceMsg" and "communityMsg" all open one shared list screen and differ only in
 * the Bundle passed under "router_bundle". Unmatched or null paths do nothing.
 */
package com.brivonex.jump

import android.net.Uri
import android.os.Bundle

import com.alibaba.android.arouter.launcher.ARouter
import com.brivonex.utils.singleton.BaseSingleton

class JumpMsg {

    companion object : BaseSingleton<JumpMsg>() {
        override fun creator() = JumpMsg()
    }

    fun goToSomePage(uri: Uri) {
        when (uri.path?.replace("/", "")) {
            "systemMsg" -> {
                // Each shared-screen branch sets the same two keys as a pair, a type constant such
                // as SYSTEM and its title text. The branches differ from each other only in those
                // two values.
                val bundle = Bundle().apply {
                    putString("BUNDLE_MSG_TYPE", "SYSTEM")
                    putString("BUNDLE_COMM_MSG_TITLE", "系统消息")
                }
                ARouter.getInstance().build("/message/CommMsgListActivity").withBundle("router_bundle", bundle).navigation()
            }

            "interactionMsg" -> {
                ARouter.getInstance().build("/message/InteractMsgListActivity").navigation()
            }

            "serviceMsg" -> {
                val bundle = Bundle().apply {
                    putString("BUNDLE_MSG_TYPE", "SERVICE")
                    putString("BUNDLE_COMM_MSG_TITLE", "服务消息")
                }
                ARouter.getInstance().build("/message/CommMsgListActivity").withBundle("router_bundle", bundle).navigation()
            }

            "communityMsg" -> {
                val bundle = Bundle().apply {
                    putString("BUNDLE_MSG_TYPE", "COMMUNITY")
                    putString("BUNDLE_COMM_MSG_TITLE", "社区消息")
                }
                ARouter.getInstance().build("/message/CommMsgListActivity").withBundle("router_bundle", bundle).navigation()
            }
        }
    }
}
