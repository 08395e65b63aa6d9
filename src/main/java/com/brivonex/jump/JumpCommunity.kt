/*
 * Maps a deep-link Uri to an ARouter navigation for the community-activity screens. The route is
 * chosen by the path with its slashes removed, and communityId or activityId is copied from the
 * query into the extras. A path that matches no case, or a null path, does nothing.
 */
package com.brivonex.jump

import android.net.Uri
import android.os.Bundle

import com.alibaba.android.arouter.launcher.ARouter
import com.brivonex.utils.singleton.BaseSingleton

class JumpCommunity private constructor() {
    companion object : BaseSingleton<JumpCommunity>() {
        override fun creator() = JumpCommunity()
    }

    fun goToSomePage(uri: Uri) {
        when (uri.path?.replace("/", "")) {
            "communityWeb" -> {//社区活动推广
                val communityId = uri.getQueryParameter("communityId")
                // Opens the web page with the jump type fixed to "join" and an empty
                // community_type, whatever else the link carries.
                ARouter.getInstance().build("/promote/CommunityWebActivity")
                    .withString("community_id", communityId)
                    .withString("community_jump_type", "join")
                    .withString("community_type", "")
                    .navigation()
            }
            "communityActivity" -> {//社区活动主页
                // Always requests list_show_type "3"; the link cannot change it.
                ARouter.getInstance().build("/promote/CommunityActivity")
                    .withString("list_show_type", "3")
                    .navigation()
            }
            "myCommunity" -> {//我的社区活动
                ARouter.getInstance().build("/promote/CommunityListActivity")
                    .navigation()
            }
            "communityDetail" -> {//社区活动软文详情
                val communityId = uri.getQueryParameter("communityId")
                ARouter.getInstance().build("/promote/CommunityActivityDetailsActivity")
                    .withString("community_id", communityId)
                    .navigation()
            }
            "activityDetailNew" -> {//社区品牌推广详情
                // Reads activityId, not communityId, and sends it as community_id inside a Bundle
                // under router_bundle. communityDetail, by contrast, passes its id as a direct
                // string extra.
                val communityId = uri.getQueryParameter("activityId")
                val bundle = Bundle()
                bundle.putString("community_id", communityId)
                ARouter.getInstance().build("/promote/CommunityDetailsActivity")
                    .withBundle("router_bundle", bundle)
                    .navigation()
            }
        }
    }
}
