/*
 * Defines share-channel and event-name strings and reports the invite-friend click, sending
 * NCME_INVITE_FRIEND with the chosen channel through StatisticsUtil.
 */
package com.brivonex.mine_export.constant

import com.brivonex.statistics.StatisticsUtil

object MineClickEvent {
    /**
     * 分享渠道 微信好友
     */
    const val SHARE_WECHAT = "微信好友"

    /**
     * 分享渠道 朋友圈
     */
    const val SHARE_PYQ = "朋友圈"

    /**
     * 分享渠道 新浪微博
     */
    const val SHARE_SINA_WEIBO = "新浪微博"

    /**
     * 分享渠道 复制链接
     */
    const val SHARE_COPY_LINK = "复制链接"

    /**
     * 收藏
     */
    const val COLLECTION = "收藏"

    /**
     * 邀请好友
     */
    const val NCME_INVITE_FRIEND = "ncme_invite_2"

    /**
     * 我的页面 邀好友
     */
    fun inviteFriendEvent(channel: String) {
        StatisticsUtil.getMap().apply {
            put("share_channel", channel)
            // This runs inside apply after the put, so the map handed to clickEvent already
            // carries share_channel.
            StatisticsUtil.clickEvent(NCME_INVITE_FRIEND, this)
        }
    }
}
